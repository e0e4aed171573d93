package com.fenlario.lib.liveimpl.rtc;

import android.util.LongSparseArray;

import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.NetworkUtils;
import com.dalvenix.core.util.ThrottleHelper;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * remoteUsers is read and changed only inside runnables posted to listener's handler. That handler
 * runs on a single looper thread, so the map needs no locking.
 */
public class RtcEventHandler extends IRtcEngineEventHandler {

    private RtcLiveService listener;
    private ThrottleHelper volumeThrottle = new ThrottleHelper();
    private LongSparseArray<ChannelEventPoster> remoteUsers = new LongSparseArray<>();

    public RtcEventHandler(RtcLiveService listener) {
        this.listener = listener;
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        Logger.i("LiveService", "onTokenPrivilegeWillExpire");
        // A fresh token is requested on the handler thread, not on the engine callback thread.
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
    public void onFirstLocalVideoFrame(int i, int i2, int i3) {
        Logger.d("LiveService", "onFirstLocalVideoFrame " + i + " " + i2 + " " + i3);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int i, int i2, int i3, int i4) {
    }

    @Override
    public void onUserJoined(final int i, int i2) {
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                Logger.d("LiveService", "onUserJoined %d", toUnsignedUid(i));
                // Replaces any poster already stored for this uid. A poster still scheduled on the
                // handler stays scheduled.
                remoteUsers.put(i, new ChannelEventPoster(i));
            }
        });
    }

    @Override
    public void onUserOffline(final int i, final int reason) {
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                Logger.d("LiveService", "onUserOffline %d %d", i, Integer.valueOf(reason));
                // Only uids that are positive as a signed int are handled. Others are just logged.
                if (i >0) {
                    CoreEvents.post(new LiveModels.CodeHolder(i));
                    // Cancels the poster's delayed post and runs it immediately, then
                    // forgets it.
                    listener.getHandler().removeCallbacks(remoteUsers.get(i));
                    remoteUsers.get(i).run();
                    remoteUsers.remove(i);
                }
            }
        });
    }

    @Override
    public void onUserMuteAudio(final int i, final boolean z) {
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                Logger.d("LiveService", "onUserMuteAudio %d %b", toUnsignedUid(i), z);
            }
        });
    }

    @Override
    public void onUserMuteVideo(int i, boolean z) {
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
                    // Pending posters are cancelled before the map is cleared; afterwards there
                    // are no references left to cancel them.
                    for (int i = 0; i < remoteUsers.size(); i++) {
                        listener.getHandler().removeCallbacks(remoteUsers.valueAt(i));
                    }
                    remoteUsers.clear();
                }
            }
        });
        // Not posted, so this runs on the engine callback thread and may run before the cleanup
        // above.
        listener.handleLeaveChannelSuccess();
    }

    @Override
    public void onConnectionLost() {
        Logger.i("LiveService", "onConnectionLost");
        listener.onConnectLost();
    }

    @Override
    public void onConnectionInterrupted() {
        Logger.i("LiveService", "onConnectionInterrupted");
        listener.onConnectLost();
    }

    @Override
    public void onLastmileQuality(int i) {
        Logger.i("LiveService", "onLastmileQuality " + i);
    }

    @Override
    public void onJoinChannelSuccess(final String str, int i, int i2) {
        Logger.d("LiveService", "onJoinChannelSuccess " + str + " " + i + " " + toUnsignedUid(i) + " " + i2);
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                // false marks a first join; onRejoinChannelSuccess passes true.
                listener.onJoinChannelSuccess(str, false);
            }
        });
    }

    @Override
    public void onMicrophoneEnabled(boolean z) {
        super.onMicrophoneEnabled(z);
        Logger.i("LiveService", "onMicrophoneEnabled enabled = " + z);
    }

    @Override
    public void onRejoinChannelSuccess(final String str, int i, int i2) {
        Logger.i("LiveService", "onRejoinChannelSuccess " + str + " " + i + " " + i2);
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                listener.onJoinChannelSuccess(str, true);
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
    public void onAudioVolumeIndication(final AudioVolumeInfo[] audioVolumeInfoArr, final int i) {
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (NetworkUtils.isNetworkConnected(BaseApp.gContext)) {
                    for (AudioVolumeInfo audioVolumeInfo : audioVolumeInfoArr) {
                        // One throttle key covers every speaker, so at most one volume line is
                        // logged per 3000 ms in total.
                        if (!volumeThrottle.isThrottled("onAudioVolumeIndication", 3000)) {
                            Logger.d("LiveService", "onAudioVolumeIndication speaker:%d -> %d ", Integer.valueOf(audioVolumeInfo.uid), Integer.valueOf(audioVolumeInfo.volume));
                        }
                        reportVolume((long) audioVolumeInfo.uid, i);
                    }
                }
            }
        });
    }

    /**
     * Each report cancels and re-posts the uid's poster 2000 ms ahead. The poster therefore fires
     * only after 2 s with no volume report for that uid. For example, reports at 0, 1500 and 3000
     * ms make it run at 5000 ms.
     */
    private void reportVolume(long j, int i) {
        ChannelEventPoster channelEventPoster = remoteUsers.get(j);
        if (channelEventPoster == null) {
            // A uid seen here before any onUserJoined still gets a poster.
            channelEventPoster = new ChannelEventPoster(j);
            remoteUsers.put(j, channelEventPoster);
        }
        listener.getHandler().removeCallbacks(channelEventPoster);
        listener.getHandler().postDelayed(channelEventPoster, 2000);
        CoreEvents.post(new LiveModels.TimedCounter(j, i));
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats localVideoStats) {
        Logger.w("LiveService", "onLocalVideoStats bit:%d fps:%d", Integer.valueOf(localVideoStats.sentBitrate), Integer.valueOf(localVideoStats.sentFrameRate));
    }

    @Override
    public void onNetworkQuality(int i, int i2, int i3) {
        if (volumeThrottle.isThrottled("onNetworkQuality")) {
        }
    }

    @Override
    public void onAudioQuality(int i, int i2, short s, short s2) {
        super.onAudioQuality(i, i2, s, s2);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {
        Logger.d("LiveService", "onRemoteVideoStats " + remoteVideoStats);
    }

    @Override
    public void onError(final int i) {
        Logger.e("LiveService", "onError " + i);
        // Only these three codes are forwarded as join failures; every other error is only logged.
        if (i == 17 || i == 101 || i == 102) {
            listener.getHandler().post(new Runnable() {
                @Override
                public final void run() {
                    listener.onJoinChannelFail(i);
                }
            });
        }
    }

    @Override
    public void onWarning(int i) {
        if (i == 1019) {
            listener.getHandler().post(new Runnable() {
                @Override
                public final void run() {
                }
            });
        }
        Logger.d("LiveService", "onWarning " + i);
    }

    @Override
    public void onClientRoleChanged(final int i, final int i2) {
        Logger.d("LiveService", "onClientRoleChanged %d->%d", Integer.valueOf(i), Integer.valueOf(i2));
        listener.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                // Forwards the old and new role in that order.
                listener.resetMuteIfReady(i, i2);
            }
        });
    }

    @Override
    public void onAudioRouteChanged(int i) {
        super.onAudioRouteChanged(i);
        Logger.d("LiveService", "onAudioRouteChanged -----------> %d", Integer.valueOf(i));
    }

    private long toUnsignedUid(int uid) {
        // Reads the uid as unsigned 32-bit. For example, -1 becomes 4294967295.
        return ((long) uid) & 4294967295L;
    }

}
