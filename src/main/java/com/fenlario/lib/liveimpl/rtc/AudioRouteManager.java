/*
 * Points the RTC engine's speakerphone at the device's current audio output whenever any activity
 * in the app resumes, but only while a channel is joined. Join and leave events from the event bus
 * set a flag that the resume callback reads. The constructor registers both the lifecycle
 * callbacks and the event subscriber, so destroy must be called to undo both, or this object stays
 * reachable from the application and the bus.
 */
package com.fenlario.lib.liveimpl.rtc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import io.agora.rtc.RtcEngine;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioRouteManager {
    private RtcEngine rtcEngine;
    /**
     * Volatile because the subscribers write it on an event-bus background thread while the
     * lifecycle callback reads it on the main thread.
     */
    private volatile boolean joined = false;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Registered on the application context, so this runs on every activity's resume, not
            // one screen's.
            routeAudio();

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }


        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public AudioRouteManager(RtcEngine rtcEngine) {
        this.rtcEngine = rtcEngine;
        BaseApp.getContext().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        CoreEvents.register(this);
    }

    public void destroy() {
        CoreEvents.unregister(this);
        BaseApp.getContext().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onJoinChannel(LiveModels.JoinChannelEvent evt) {
        joined = true;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLeaveChannel(LiveModels.LeaveChannelEvent evt) {
        joined = false;
    }

    /**
     * Maps the system route to a flag: a Bluetooth device or wired headset gives 0, which turns
     * the engine speakerphone off, while speakerphone-on and the earpiece fallback give 1, which
     * turns it on.
     */
    private void routeAudio() {
        int mEndCallAudioRoute;
        AudioManager audioManager;
        if (!joined) {
            return;
        }
        audioManager = getAudioManager();
        if (audioManager == null) {
            return;
        }

        // Check order sets precedence: speakerphone wins even with Bluetooth connected, and
        // Bluetooth (SCO or A2DP) wins over a wired headset.
        if (audioManager.isSpeakerphoneOn()) {
            Logger.i("AudioRouteUtils","AUDIO_ROUTE_SPEAKERPHONE");
            mEndCallAudioRoute = 1;
        } else if (!(audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn())) {
            if (audioManager.isWiredHeadsetOn()) {
                Logger.i("AudioRouteUtils","AUDIO_ROUTE_HEADSET");
                mEndCallAudioRoute = 0;
            } else {
                Logger.i("AudioRouteUtils","AUDIO_ROUTE_EARPIECE");
                mEndCallAudioRoute = 1;
            }
        } else {
            Logger.i("AudioRouteUtils","AUDIO_ROUTE_HEADSETBLUETOOTH");
            mEndCallAudioRoute = 0;
        }

        if (mEndCallAudioRoute != 0) {
            rtcEngine.setEnableSpeakerphone(true);
        } else {
            rtcEngine.setEnableSpeakerphone(false);
        }
    }

    /**
     * Returns null when CoreEnv.app is not yet set, which makes routeAudio do nothing.
     */
    private AudioManager getAudioManager() {
        Context context = CoreEnv.app;
        if (context == null) {
            return null;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager;
    }
}
