/*
 * Profile, parameter, log-file, recording and playback volume, voice-effect and last-mile-test
 * calls return 0 and ignore their arguments, while the SDK applies them; the mute, speakerphone
 * and in-ear settings are only stored and change nothing.
 */
package io.agora.rtc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the Agora voice engine (the SDK is not served by Maven Central and carries native
 * code). It keeps the channel, role, mute and mixing state the room's voice service sets and
 * answers joins, leaves and role changes through the event handler on its own thread, as the SDK
 * does; no audio is captured or played. With volume indication enabled, a song mixing into the
 * channel is reported at each interval as the local user's volume (uid 0), as the SDK hears it.
 */
public class RtcEngine {
    private static RtcEngine instance;
    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> volumeReports;
    private String channel;
    private int uid;
    private long joinedAt;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private boolean localAudioEnabled = true;
    private boolean speakerphone = true;
    private boolean inEarMonitoring;
    private final Map<Integer, Boolean> remoteAudioMuted = new HashMap<>();
    private String mixingPath;
    private int mixingPosition;
    private boolean mixingPaused;
    private int mixingVolume = 100;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.events.shutdown();
            instance = null;
        }
    }

    /**
     * Returns a fixed string, not the SDK's version.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }

    private void post(Runnable event) {
        if (!events.isShutdown()) {
            events.execute(event);
        }
    }

    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : (int) (System.nanoTime() & 0x7fffffff);
        joinedAt = System.currentTimeMillis();
        final int joinedUid = uid;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, joinedUid, 0);
            }
        });
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        stats.users = 1;
        channel = null;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    public synchronized int renewToken(String token) {
        return channel == null ? -1 : 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public synchronized int setClientRole(final int role) {
        final int oldRole = clientRole;
        clientRole = role;
        if (channel != null && oldRole != role) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onClientRoleChanged(oldRole, role);
                }
            });
        }
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteRemoteAudioStream(int remoteUid, boolean muted) {
        remoteAudioMuted.put(remoteUid, muted);
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        if (volumeReports != null) {
            volumeReports.cancel(false);
            volumeReports = null;
        }
        if (interval > 0 && !events.isShutdown()) {
            volumeReports = events.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    reportLocalVolume();
                }
            }, interval, interval, TimeUnit.MILLISECONDS);
        }
        return 0;
    }

    private void reportLocalVolume() {
        IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
        synchronized (this) {
            if (channel == null || mixingPath == null || mixingPaused) {
                return;
            }
            // Unlike the SDK, the reported level comes from the mixing volume alone rather than
            // from measured audio.
            local.volume = mixingVolume * 255 / 100;
        }
        handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, local.volume);
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public synchronized int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public synchronized int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }

    public int setLocalVoicePitch(double pitch) {
        return 0;
    }

    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return 0;
    }

    public int setLocalVoiceReverb(int reverbKey, int value) {
        return 0;
    }

    public int enableLastmileTest() {
        return 0;
    }

    public int disableLastmileTest() {
        return 0;
    }

    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingPath = filePath;
        mixingPosition = 0;
        mixingPaused = false;
        return 0;
    }

    public synchronized int stopAudioMixing() {
        mixingPath = null;
        mixingPosition = 0;
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        mixingPaused = true;
        return mixingPath == null ? -1 : 0;
    }

    public synchronized int resumeAudioMixing() {
        mixingPaused = false;
        return mixingPath == null ? -1 : 0;
    }

    /**
     * Always 0, whereas the SDK returns the mixing file's length in milliseconds.
     */
    public int getAudioMixingDuration() {
        return 0;
    }

    /**
     * The position changes only through setAudioMixingPosition or a start or stop of mixing, while
     * the SDK's advances as the file plays.
     */
    public synchronized int getAudioMixingCurrentPosition() {
        return mixingPosition;
    }

    public synchronized int setAudioMixingPosition(int pos) {
        mixingPosition = pos;
        return mixingPath == null ? -1 : 0;
    }
}
