/*
 * Receives RTC engine callbacks, logs them, and forwards the relevant ones to RtcLiveService,
 * mostly by posting work to its handler. It keeps one ChannelEventPoster per remote uid: each
 * volume report re-arms that poster for 2000 ms, so it runs after two seconds without a report, or
 * at once when the user goes offline. The map is only read or written inside posted runnables,
 * keeping access on the handler's thread. Leaving the channel cancels and clears the posters on
 * that thread, while handleLeaveChannelSuccess is called directly from the engine callback.
 */
package com.fenlario.lib.liveimpl.rtc;

import android.util.LongSparseArray;

import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.NetworkUtils;
import com.dalvenix.core.util.ThrottleHelper;

import io.agora.rtc.IRtcEngineEventHandler;

public class RtcEventHandler extends IRtcEngineEventHandler {

    private RtcLiveService listener;
    /**
     * One throttle shared by the volume logging and network-quality keys.
     */
    private ThrottleHelper volumeThrottle = new ThrottleHelper();
    /**
     * Keys are the engine's int uids widened with sign extension, both here and in reportVolume,
     * so they match each other but not toUnsignedUid values.
     */
    private LongSparseArray<ChannelEventPoster> remoteUsers = new LongSparseArray<>();

    public RtcEventHandler(RtcLiveService listener) {
        this.listener = listener;
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        Logger.i("LiveService", "onTokenPrivilegeWillExpire");
        listener.getHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestChannelToken();
            }
        });
    }

    @Override
    public void onRequestToken() {
        super.onRequestToken();
        Logger.i("LiveService", "onRequestToken");
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        Logger.d("LiveService", "onFirstLocalVideoFrame " + width + " " + height + " " + elapsed);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                Logger.d("LiveService", "onUserJoined %d", toUnsignedUid(uid));
                // A second join for the same uid replaces the stored poster.
                remoteUsers.put(uid, new ChannelEventPoster(uid));
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, final int reason) {
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                Logger.d("LiveService", "onUserOffline %d %d", uid, Integer.valueOf(reason));
                // Offline events for zero or negative uids are ignored entirely.
                if (uid >0) {
                    CoreEvents.post(new LiveModels.CodeHolder(uid));
                    // Cancels the poster's delayed post and runs it immediately, then
                    // forgets it.
                    listener.getHandler().removeCallbacks(remoteUsers.get(uid));
                    remoteUsers.get(uid).run();
                    remoteUsers.remove(uid);
                }
            }
        });
    }

    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                Logger.d("LiveService", "onUserMuteAudio %d %b", toUnsignedUid(uid), muted);
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        Logger.d("LiveService", "onRtcStats  uid = " + uid + ", enabled = " + enabled);
    }

    @Override
    public void onRtcStats(RtcStats rtcStats) {
    }

    @Override
    public void onLeaveChannel(RtcStats rtcStats) {
        Logger.i("LiveService", "onLeaveChannel");
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (remoteUsers != null) {
                    for (int i = 0; i < remoteUsers.size(); i++) {
                        // Cancels every pending delayed post so no poster fires after leaving.
                        listener.getHandler().removeCallbacks(remoteUsers.valueAt(i));
                    }
                    remoteUsers.clear();
                }
            }
        });
        // Not posted, so it can run before the cleanup runnable above.
        listener.handleLeaveChannelSuccess();
    }

    @Override
    public void onConnectionLost() {
        Logger.i("LiveService", "onConnectionLost");
        // Both a lost and an interrupted connection go to the same service method.
        listener.onConnectLost();
    }

    @Override
    public void onConnectionInterrupted() {
        Logger.i("LiveService", "onConnectionInterrupted");
        listener.onConnectLost();
    }

    @Override
    public void onLastmileQuality(int quality) {
        Logger.i("LiveService", "onLastmileQuality " + quality);
    }

    @Override
    public void onJoinChannelSuccess(final String channel, int uid, int elapsed) {
        Logger.d("LiveService", "onJoinChannelSuccess " + channel + " " + uid + " " + toUnsignedUid(uid) + " " + elapsed);
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                // False marks a first join; the rejoin callback passes true.
                listener.onJoinChannelSuccess(channel, false);
            }
        });
    }

    @Override
    public void onMicrophoneEnabled(boolean enabled) {
        super.onMicrophoneEnabled(enabled);
        Logger.i("LiveService", "onMicrophoneEnabled enabled = " + enabled);
    }

    @Override
    public void onRejoinChannelSuccess(final String channel, int uid, int elapsed) {
        Logger.i("LiveService", "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                listener.onJoinChannelSuccess(channel, true);
            }
        });
    }

    @Override
    public void onMediaEngineLoadSuccess() {
        super.onMediaEngineLoadSuccess();
    }

    @Override
    public void onAudioMixingFinished() {
        super.onAudioMixingFinished();
        Logger.i("LiveService", "onAudioMixingFinished");
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                CoreEvents.post(new LiveModels.AudioMixingFinishedEvent());
            }
        });
    }

    @Override
    public void onAudioVolumeIndication(final AudioVolumeInfo[] speakers, final int totalVolume) {
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (NetworkUtils.isNetworkConnected(BaseApp.gContext)) {
                    for (AudioVolumeInfo speaker : speakers) {
                        // Logs at most once per 3000 ms for all speakers together, while every
                        // speaker is still reported below.
                        if (!volumeThrottle.isThrottled("onAudioVolumeIndication", 3000)) {
                            Logger.d("LiveService", "onAudioVolumeIndication speaker:%d -> %d ", Integer.valueOf(speaker.uid), Integer.valueOf(speaker.volume));
                        }
                        // Passes the mix's total volume, not this speaker's volume, so every
                        // speaker in one callback gets the same value.
                        reportVolume((long) speaker.uid, totalVolume);
                    }
                }
            }
        });
    }

    /**
     * Debounces per uid: reports at 0 ms and 1500 ms cancel and re-post the poster, so it runs at
     * 3500 ms if no further report arrives. A uid with no poster yet gets one created here, even
     * without a join callback.
     */
    private void reportVolume(long uid, int totalVolume) {
        ChannelEventPoster poster = remoteUsers.get(uid);
        if (poster == null) {
            poster = new ChannelEventPoster(uid);
            remoteUsers.put(uid, poster);
        }
        listener.getHandler().removeCallbacks(poster);
        listener.getHandler().postDelayed(poster, 2000);
        CoreEvents.post(new LiveModels.TimedCounter(uid, totalVolume));
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats localVideoStats) {
        Logger.w("LiveService", "onLocalVideoStats bit:%d fps:%d", Integer.valueOf(localVideoStats.sentBitrate), Integer.valueOf(localVideoStats.sentFrameRate));
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (volumeThrottle.isThrottled("onNetworkQuality")) {
        }
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        super.onAudioQuality(uid, quality, delay, lost);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {
        Logger.d("LiveService", "onRemoteVideoStats " + remoteVideoStats);
    }

    @Override
    public void onError(final int err) {
        Logger.e("LiveService", "onError " + err);
        // Only these three codes are treated as join failures; every other error is only logged.
        if (err == 17 || err == 101 || err == 102) {
            listener.getHandler().post(new Runnable() {
                @Override
                public final void run() {
                    listener.onJoinChannelFail(err);
                }
            });
        }
    }

    @Override
    public void onWarning(int warn) {
        if (warn == 1019) {
            listener.getHandler().post(new Runnable() {
                @Override
                public final void run() {
                }
            });
        }
        Logger.d("LiveService", "onWarning " + warn);
    }

    @Override
    public void onClientRoleChanged(final int oldRole, final int newRole) {
        Logger.d("LiveService", "onClientRoleChanged %d->%d", Integer.valueOf(oldRole), Integer.valueOf(newRole));
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                // The service receives both roles and decides whether to reset mute.
                listener.resetMuteIfReady(oldRole, newRole);
            }
        });
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
        Logger.d("LiveService", "onAudioRouteChanged -----------> %d", Integer.valueOf(routing));
    }

    /**
     * Reads the 32 bits as unsigned for logging: -1 becomes 4294967295, while positive uids stay
     * unchanged.
     */
    private long toUnsignedUid(int uid) {
        return ((long) uid) & 4294967295L;
    }

}
