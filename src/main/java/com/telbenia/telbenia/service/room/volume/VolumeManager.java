/*
 * Reports changes to the music and voice-call stream volumes through one process-wide instance.
 * getInstance builds it once, registerReceiver attaches a broadcast receiver for volume-change
 * intents, and the receiver reads the stream type from each intent and calls the current
 * VolumeListener with volumes read back from AudioManager. unregisterReceiver detaches the
 * receiver and drops the listener, so the expected order is setListener, registerReceiver, then
 * unregisterReceiver.
 */
package com.telbenia.telbenia.service.room.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.dalvenix.core.log.Logger;

import java.lang.ref.WeakReference;

public class VolumeManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile VolumeManager instance;
    private static AudioManager audioManager;
    private VolumeListener listener;
    private VolumeReceiver receiver;
    private boolean registered = false;
    private Context context;

    /**
     * The AudioManager comes from the application context, while the context passed in is kept as
     * given and used to register and unregister the receiver.
     */
    private VolumeManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }


    /**
     * Only the context from the first call is used; later calls return the same instance and
     * ignore their argument.
     */
    public static VolumeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VolumeManager.class) {
                if (instance == null) {
                    instance = new VolumeManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * Returns -1 when no AudioManager was obtained; getVoiceCallVolume follows the same rule.
     */
    public int getMusicVolume() {
        if (audioManager != null)
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        else
            return -1;
    }


    public int getVoiceCallVolume() {
        if (audioManager != null)
            return audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        else
            return -1;
    }


    public VolumeListener getListener() {
        return listener;
    }


    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }


    /**
     * Guarded by the registered flag, so repeated calls register only one receiver until
     * unregisterReceiver succeeds.
     */
    public void registerReceiver() {
        Logger.debug("VolumeManager", "registerReceiver mRegistered: %b", registered);
        if (!registered) {
            receiver = new VolumeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            filter.addAction("android.media.EXTRA_VOLUME_STREAM_TYPE");
            context.registerReceiver(receiver, filter);
            registered = true;
        }

    }


    /**
     * On success the listener is cleared as well, so a caller that registers again must set its
     * listener again. If unregistering throws, the fields stay unchanged and registered stays
     * true.
     */
    public void unregisterReceiver() {
        Logger.debug("VolumeManager", "unregisterReceiver mRegistered: %b", registered);
        if (registered) {
            try {
                context.unregisterReceiver(receiver);
                listener = null;
                receiver = null;
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("VolumeManager", "unregisterReceiver exception %s", e.getMessage());
            }
        }

    }

    private class VolumeReceiver extends BroadcastReceiver {
        /**
         * Held weakly so the receiver does not keep the manager reachable.
         */
        private WeakReference<VolumeManager> owner;

        public VolumeReceiver(VolumeManager manager) {
            owner = new WeakReference<>(manager);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("VolumeManager", "onReceive: action = " + intent.getAction());
            // A missing stream-type extra reads as -1, which matches none of the branches, so such
            // broadcasts are only logged. For example, stream type STREAM_MUSIC leads to
            // onMusicVolumeChanged with the current music volume.
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC) {
                VolumeManager manager = owner.get();
                if (manager != null) {
                    VolumeListener listener = manager.getListener();
                    if (listener != null) {
                        listener.onMusicVolumeChanged(manager.getMusicVolume());
                    }
                }
            } else if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent
                    .getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_VOICE_CALL) {
                VolumeManager manager = owner.get();
                if (manager != null) {
                    VolumeListener listener = manager.getListener();
                    if (listener != null) {
                        listener.onVoiceVolumeChanged(manager.getVoiceCallVolume());
                    }
                }
            } else if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent
                    .getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_DTMF) {
                VolumeManager manager = owner.get();
                if (manager != null) {
                    VolumeListener listener = manager.getListener();
                    if (listener != null) {
                        listener.onVolumeChanged(manager.getVoiceCallVolume(), manager.getMusicVolume());
                    }
                }
            }

        }
    }

    public interface VolumeListener {
        void onMusicVolumeChanged(int volume);

        void onVoiceVolumeChanged(int volume);

        void onVolumeChanged(int voiceVolume, int musicVolume);
    }
}
