/*
 * Drives an Agora RtcEngine for a live audio room and keeps it in step with a shared LiveSession.
 * init builds the engine once, taking the app id from ServerConfig and the settings from
 * AgoraConfig. joinChannel then leaves any current channel, replays the session's mute state,
 * pushes the audio parameters and the client role, and joins the session's room; deinit destroys
 * the engine. Most public controls first forward to BaseLiveManager and then apply the value to
 * the engine, returning early, or with 0, when the engine is absent. Join results arrive through
 * onJoinChannelSuccess and onJoinChannelFail, which post events and finish the session's one-shot
 * ChannelCallback.
 */
package com.fenlario.lib.liveimpl.rtc;

import android.text.TextUtils;

import com.fenlario.lib.liveapi.agora.AgoraConfig;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.fenlario.lib.liveapi.ExtendedLiveManager.ChannelCallback;
import com.fenlario.lib.liveapi.config.ServerConfig;
import com.fenlario.lib.liveapi.event.JoinChannelFailEvent;
import com.fenlario.lib.liveapi.event.JoinChannelSuccessEvent;
import com.fenlario.lib.liveimpl.BaseLiveManager;
import com.fenlario.lib.liveimpl.LiveSession;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.util.ConfigStore;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import java.util.List;
import java.util.Map;

public class RtcLiveService extends BaseLiveManager  {
    /**
     * Used only by onRequestChannelToken, to report the session's room and user ids.
     */
    private LiveCallbacks tokenRequester = new LiveCallbacks();
    /**
     * Created together with the engine in initRtcEngine and destroyed together with it in
     * destroyRtcEngine.
     */
    private AudioRouteManager audioHelper;

    /**
     * Read from AgoraConfig once, when the engine is created; enableMic restores this value.
     */
    private int recordingVolume;

    /**
     * Null until initRtcEngine succeeds and again after destroyRtcEngine; nearly every method
     * checks it first.
     */
    private RtcEngine rtcEngine;

    /**
     * Acts only when the session's room type is already the broadcaster role: it reapplies that
     * role to the engine and then replays the mute state. leaveChannel removes it from mHandler so
     * that a pending run cannot re-promote after leaving.
     */
    private Runnable roleSwitchTask = new Runnable() {
        @Override
        public void run() {
            Logger.debug("LiveService", "real setClientRole %d:%s",
                    mSession.getRoomType(), mSession.getToken());
            if (mSession.getRoomType() == Constants.CLIENT_ROLE_BROADCASTER) {
                rtcEngine.setClientRole(mSession.getRoomType());
                resetMuteState();
            }
        }
    };

    public RtcLiveService(LiveSession session){
        super(session, 2);
    }

    @Override
    public void init(long userId){
        super.init(userId);

        // Logs whether the engine still has to be built; initRtcEngine returns at once if it
        // already exists.
        Logger.debug("LiveService", "RtcManager init mRtcEngine is need init:  %b",rtcEngine == null);
        ServerConfig serverConfig = new ServerConfig();
        // The app id handed to the engine is whatever ServerConfig.getServerUrl returns.
        String appId = serverConfig.getServerUrl();
        try {
            // The last argument, 2, is only logged inside initRtcEngine.
            initRtcEngine(appId, mSession.isBroadcaster(), 2);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("LiveService", "RtcManager init exception : %s ", e.getMessage());
        }
    }

    @Override
    public void deinit(){
        super.deinit();
        // Runs after the superclass teardown; destroyRtcEngine does nothing on a second call, so
        // repeated deinit is harmless.
        destroyRtcEngine();
    }

    @Override
    public void renewToken(String token) {
        if (rtcEngine == null) {
            Logger.error("LiveService", "mRtcEngine == null");
            return;
        }
        // The superclass records the token only when an engine exists to receive it.
        super.renewToken(token);
        rtcEngine.renewToken(token);
    }

    @Override
    public void adjustRecordingSignalVolume(int value){
        if (rtcEngine == null) {
            Logger.error("LiveService", "mRtcEngine == null");
            return;
        }
        super.adjustRecordingSignalVolume(value);
        rtcEngine.adjustRecordingSignalVolume(value);
    }

    @Override
    public void joinChannel(){
        super.joinChannel();

        Logger.info("LiveService", "joinChannel begin.");
        // With no engine, the pending ChannelCallback is failed with -1 instead of being left
        // waiting.
        if (rtcEngine == null) {
            Logger.error("LiveService", "mRtcEngine == null");
            onJoinChannelFail(-1);
            return;
        }

        // The first argument goes to doJoinChannel, but the channel that is actually joined is the
        // session's room id.
        doJoinChannel(mSession.getStreamUrl(), mSession.getToken(), mSession.getPublishingStreamId());
    }

    private void doJoinChannel(String channelID, String token, String realChannelId) {
        Logger.debug("LiveService",
                "doJoinChannel broadcaster:%b,profile:%d,scenario:%d,recordVolume:%d",
                mSession.isBroadcaster(), AgoraConfig.getInstance().getAudioProfile(),
                AgoraConfig.getInstance().getAudioScenario(), AgoraConfig.getInstance().getRecordingSignal());
        // Leaves any current channel first, so that a repeated join starts from a clean state
        // before the settings below are reapplied.
        rtcEngine.leaveChannel();
        ignoreChannelId(realChannelId);
        // reset audio state
        resetMuteState();
        // debug pcm
        startDebugRecording(AgoraConfig.getInstance().isEnablePcmDump());

        // AGC, AEC and noise suppression are all read from config on each join, so changes made
        // between joins take effect here.
        enableAgc(AgoraConfig.getInstance().isEnableAgc());
        // valid echo eliminate domain(en or disable)

        enableAec(AgoraConfig.getInstance().isEnableAec());
        // valid noise suppress domain(en or disable)

        applyNoiseSuppression(mUserId);
        setAudioBitrate();
        setGameStreamVolume("100");
        // These three volume-indication settings come straight from AgoraConfig and are passed
        // unchanged to enableAudioVolumeIndication.
        int interval = AgoraConfig.getInstance().getVolumeInterval();
        int indication = AgoraConfig.getInstance().getVolumeIndication();
        boolean volumeReportVad = AgoraConfig.getInstance().isVolumeReportVad();
        Logger.verbose("LiveService", "doJoinChannel interval: %d, indication: %d", interval, indication);
        rtcEngine.enableAudioVolumeIndication(interval, indication, volumeReportVad);
        // The forSet value of true forces the role to be applied even when it matches the session,
        // because the engine may have been reset by leaveChannel.
        setClientRole(mSession.isBroadcaster(), token, true);
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        // This sets the configured profile and scenario before joining; changeAudioProfile later
        // overrides them with a fixed pair.
        rtcEngine.setAudioProfile(AgoraConfig.getInstance().getAudioProfile(), AgoraConfig.getInstance().getAudioScenario());
        // The user id is narrowed to int, so only its low 32 bits reach the engine.
        rtcEngine.joinChannel(token, mSession.getRoomId(), "XHXLive", (int) mUserId);
    }

    private void setGameStreamVolume(String volume) {
        // The volume string is inserted unquoted into the JSON, so the caller must pass a numeric
        // literal such as "100".
        int backCode = rtcEngine.setParameters(String.format("{\"che.audio.gamestreaming.volume\":%s}", volume));
        Logger.debug("LiveService", "---enableNoiseReduce----setGameStreamVolume %s backCode:%d", volume, backCode);
    }

    private void enableAec(boolean enable) {
        Logger.debug("LiveService", "---enableNoiseReduce----enableAEC %b", enable);
        // The value is written as an unquoted JSON boolean, true or false.
        rtcEngine.setParameters(String.format("{\"che.audio.enable.aec\":%s}", enable ? "true" : "false"));
    }

    private void stopInEarMonitoring() {
        rtcEngine.enableInEarMonitoring(false);
    }

    private void applyNoiseSuppression(long userId) {
        boolean enable = isNoiseReduceEnabled(userId);
        Logger.info("LiveService", "---enableNoiseReduce---switchNoise = " + enable);
        // This reads the stored preference on each call, so enableNoiseReduce can change it
        // between joins.
        rtcEngine.setParameters(String.format("{\"che.audio.enable.ns\":%s}", enable ? "true" : "false"));
    }

    private boolean isNoiseReduceEnabled(long userId) {
        // The preference is kept separately for each user under the key "ROOM_ENABLE_NOISE" plus
        // the user id. It defaults to true, so noise suppression is on until it is explicitly
        // turned off.
        return ConfigStore.getDefault(BaseApp.getContext()).getBoolean("ROOM_ENABLE_NOISE" + userId, true);
    }

    private void enableAgc(boolean enable) {
        Logger.debug("LiveService", "----enableNoiseReduce-----enableAGC %b", enable);
        rtcEngine.setParameters(String.format("{\"che.audio.enable.agc\":%s}", enable ? "true" : "false"));
    }


    private void startDebugRecording(boolean enable) {
        // When enable is false nothing is sent, so a recording that was started earlier is not
        // stopped here.
        if (enable) {
            rtcEngine.setParameters("{\"che.audio.start_debug_recording\":\"NoName\"}");
        }
    }

    private void ignoreChannelId(String cid) {

    }


    /**
     * The connected flag and the success event are set and posted for every channel. The
     * ChannelCallback, however, completes only when the joined channel equals the session's room
     * id.
     */
    public void onJoinChannelSuccess(String channelID, boolean rejoin) {
        Logger.debug("LiveService", "onJoinChannelSuccess  channelId %s,rejoin:%b ", channelID,rejoin);

        mSession.setConnected(true);
        CoreEvents.post(new JoinChannelSuccessEvent());
        if (mSession.getChannelBuilder() != null) {
            if (!mSession.getRoomId().equals(channelID)) {
                Logger.info("LiveService", "channelId not equip %s-%s",mSession.getRoomId(), channelID);
                // On a mismatch the callback stays registered, so a later successful join into the
                // right room can still complete it.
                return;
            }
            mSession.getChannelBuilder().onComplete();
            // The callback is cleared after it fires, so each join request is answered at most
            // once.
            mSession.setChannelBuilder((ChannelCallback) null);
        }
    }

    public void onJoinChannelFail(int errorType) {
        Logger.info("LiveService", "onJoinChannelFail \uff1acode = " + errorType);

        // The event is posted even when no callback is waiting; the callback, if any, receives the
        // error code and is then cleared.
        CoreEvents.post(new JoinChannelFailEvent());
        if (mSession.getChannelBuilder() != null) {
            mSession.getChannelBuilder().onResult(errorType);
            mSession.setChannelBuilder((ChannelCallback) null);
        }
    }

    private void resetMuteState() {
        // The caller may run before the engine exists, so this returns quietly instead of failing.
        if (rtcEngine == null) {
            return;
        }
        Logger.debug("LiveService", "resetMuteState mute localAudio:%b,remoteAudio:%b",mSession.isLocalAudioMuted(), mSession.isAllRemoteAudioMuted());
        // Global flags go first and per-user entries after them, so an entry in the remote mute
        // map overrides muteAllRemoteAudioStreams for that uid.
        rtcEngine.muteLocalAudioStream(mSession.isLocalAudioMuted());
        rtcEngine.muteAllRemoteAudioStreams(mSession.isAllRemoteAudioMuted());
        for (Map.Entry<Long, Boolean> entry : mSession.getRemoteMuteMap().entrySet()) {
            long uid = entry.getKey();
            // The map's long keys are narrowed to int, the same way the local uid is narrowed in
            // joinChannel.
            rtcEngine.muteRemoteAudioStream((int) uid, entry.getValue());
        }
    }

    public void onRequestChannelToken() {
        Logger.info("LiveService", "onRequestChannelToken");
        tokenRequester.reportEvent(mSession.getRoomId(), mSession.getUserId(), new LiveCallbacks.Listener() {
        });
    }

    @Override
    public void onConnectLost() {
        Logger.info("LiveService", "onConnectLost");
    }

    @Override
    public void leaveChannel(){
        Logger.info("LiveService", "leaveChannel");

        if (rtcEngine == null) {
            return;
        }
        super.leaveChannel();
        // Only when a handler exists is the pending role task removed and the role dropped to
        // audience. The drop is not forced, so it is skipped when the session is already audience.
        if (mHandler != null) {
            mHandler.removeCallbacks(roleSwitchTask);
            setClientRole(false, null, false);
        }
        stopInEarMonitoring();
        // In-ear monitoring is turned off before leaving, so it does not carry over into the next
        // channel.
        rtcEngine.leaveChannel();

    }

    @Override
    public void switchRole(boolean broadcaster) {
        if (rtcEngine == null) {
            return;
        }
        // This is not forced, so asking for the current role only logs and changes nothing.
        setClientRole(broadcaster, null, false);
    }

    private void setClientRole(boolean broadcaster, String token, boolean forSet) {
        if (rtcEngine == null) {
            return;
        }
        // Example: when the session is already broadcaster and switchRole(true) is called, this
        // returns. The doJoinChannel call with forSet set to true still applies the role.
        if (broadcaster == mSession.isBroadcaster() && !forSet) {
            Logger.info("LiveService", "setClientRole %b:same role", broadcaster);
            return;
        }
        // The session is updated before the engine, so roleSwitchTask and resetMuteState read the
        // new room type.
        mSession.setBroadcaster(broadcaster);
        mSession.setRoomType(broadcaster ?
                Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        Logger.debug("LiveService", "setClientRole isBroadcaster:%b", broadcaster);
        rtcEngine.setClientRole(mSession.getRoomType());
        // Local capture follows the role: on as broadcaster and off as audience.
        rtcEngine.enableLocalAudio(broadcaster);
    }

    @Override
    public void enableMic() {
        if (rtcEngine == null) {
            Logger.info("LiveService", "enableMic mRtcEngine is null.");
            return;
        }
        super.enableMic();
        // Restores the volume cached when the engine was created, not a value passed later to
        // adjustRecordingSignalVolume.
        rtcEngine.adjustRecordingSignalVolume(recordingVolume);
    }

    @Override
    public void disableMic() {
        if (rtcEngine == null) {
            Logger.info("LiveService", "disableMic mRtcEngine is null.");
            return;
        }
        super.disableMic();
        // The mic is muted by setting recording volume to 0, not by muting the stream, so the
        // stream flags are left untouched.
        rtcEngine.adjustRecordingSignalVolume(0);
    }

    @Override
    public void adjustAudioMixingVolume(int value) {
        if (rtcEngine == null) {
            return;
        }
        super.adjustAudioMixingVolume(value);
        rtcEngine.adjustAudioMixingVolume(value);
    }

    @Override
    public void adjustPlaybackSignalVolume(int value) {
        if (rtcEngine == null) {
            return;
        }
        super.adjustPlaybackSignalVolume(value);
        rtcEngine.adjustPlaybackSignalVolume(value);
    }

    @Override
    public void startAccompany(String path,boolean replace,boolean continueEndlessly,int cycleCount) {
        if (rtcEngine == null) {
            Logger.error("LiveService", "startClientAccompany, you is not a broadcaster");
            return;
        }

        // The caller's replace argument is not used; this flag comes from the role instead, false
        // for a broadcaster and true otherwise. The superclass receives the same flag.
        boolean canBeHeard = !isBroadcaster();
        super.startAccompany(path,canBeHeard,continueEndlessly,cycleCount);
        rtcEngine.startAudioMixing(path, canBeHeard, continueEndlessly, cycleCount);
    }

    @Override
    public void stopAccompany(int reasonCode) {
        if (rtcEngine == null) {
            return;
        }
        super.stopAccompany(reasonCode);
        rtcEngine.stopAudioMixing();
    }

    @Override
    public int pauseAccompany(){
        if ( rtcEngine == null)
        {
            // With no engine this returns 0, and the accompaniment getters below return 0 ms.
            return 0;
        }
        return rtcEngine.pauseAudioMixing();
    }

    @Override
    public int resumeAccompany(){
        if ( rtcEngine == null)
        {
            return 0;
        }
        return rtcEngine.resumeAudioMixing();
    }

    @Override
    public long getAccompanyFileTotalTimeByMs(){
        if (rtcEngine == null) {
            return 0;
        }
        return rtcEngine.getAudioMixingDuration();
    }

    @Override
    public long getAccompanyFileCurrentPlayedTimeByMs(){
        if (rtcEngine == null) {
            return 0;
        }
        return rtcEngine.getAudioMixingCurrentPosition();
    }

    @Override
    public int setAccompanyFileCurrentPlayedTimeByMs(int pos){
        if (rtcEngine == null) {
            return 0;
        }
        return rtcEngine.setAudioMixingPosition(pos);
    }

    @Override
    public void changeAudioProfile(int profileStatus) {
        // The superclass receives profileStatus, but the engine always gets the same fixed profile
        // and scenario.
        super.changeAudioProfile(profileStatus);
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY,
                Constants.AUDIO_SCENARIO_GAME_STREAMING);
    }

    @Override
    public void enableInEarMonitoring(boolean enable) {
        if (rtcEngine == null) {
            return;
        }
        super.enableInEarMonitoring(enable);
        rtcEngine.enableInEarMonitoring(enable);
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        if (rtcEngine == null) {
            return;
        }
        super.muteLocalAudioStream(mute);
        rtcEngine.muteLocalAudioStream(mute);
    }

    @Override
    public boolean isAccompanyPlayEnd() {
        return false;
    }

    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        if (rtcEngine == null) {
            return;
        }
        super.muteRemoteAudioStream(uid, mute);
        rtcEngine.muteRemoteAudioStream((int) uid, mute);
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        if (rtcEngine == null) {
            return;
        }
        super.muteAllRemoteAudioStreams(mute);
        rtcEngine.muteAllRemoteAudioStreams(mute);
    }

    @Override
    public void enableLastmileTest() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.enableLastmileTest();
    }

    @Override
    public void disableLastmileTest() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.disableLastmileTest();
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        // The list comes from the named JSON asset and does not need the engine.
        return readSoundEffects("caramel_sound_effect.json");
    }

    @Override
    public void setSoundType(SoundEffect soundEffect) {
        if (rtcEngine == null) {
            return;
        }
        // Expects a non-null effect with band and reverb set. Equalization indices 0 to 9 follow
        // the bands from 31 Hz to 16 kHz in order.
        rtcEngine.setLocalVoicePitch(soundEffect.getPitch());
        rtcEngine.setLocalVoiceEqualization(0, soundEffect.getBand().getHz31());
        rtcEngine.setLocalVoiceEqualization(1, soundEffect.getBand().getHz62());
        rtcEngine.setLocalVoiceEqualization(2, soundEffect.getBand().getHz125());
        rtcEngine.setLocalVoiceEqualization(3, soundEffect.getBand().getHz250());
        rtcEngine.setLocalVoiceEqualization(4, soundEffect.getBand().getHz500());
        rtcEngine.setLocalVoiceEqualization(5, soundEffect.getBand().getHz1k());
        rtcEngine.setLocalVoiceEqualization(6, soundEffect.getBand().getHz2k());
        rtcEngine.setLocalVoiceEqualization(7, soundEffect.getBand().getHz4k());
        rtcEngine.setLocalVoiceEqualization(8, soundEffect.getBand().getHz8k());
        rtcEngine.setLocalVoiceEqualization(9, soundEffect.getBand().getHz16k());
        // Reverb keys 0 to 4 take, in order, the dry level, wet level, room size, wet delay and
        // strength.
        rtcEngine.setLocalVoiceReverb(0, soundEffect.getReverb().getDryLevel());
        rtcEngine.setLocalVoiceReverb(1, soundEffect.getReverb().getWetLevel());
        rtcEngine.setLocalVoiceReverb(2, soundEffect.getReverb().getRoomSize());
        rtcEngine.setLocalVoiceReverb(3, soundEffect.getReverb().getWetDelay());
        rtcEngine.setLocalVoiceReverb(4, soundEffect.getReverb().getStrength());
    }

    /**
     * Both arguments are ignored; any such notice simply replays the session's full mute state.
     */
    public void resetMuteIfReady(int state, int uid) {
        if (rtcEngine == null) {
            Logger.error("LiveService", "mRtcEngine == null");
            return;
        }
        resetMuteState();

    }

    @Override
    public void enableNoiseReduce(boolean enable, long userId) {
        // The preference is stored under the given userId, but reapplyAudioConfig reads the one
        // for mUserId. The engine therefore changes only when the two ids match.
        ConfigStore.getDefault(BaseApp.getContext()).putBoolean("ROOM_ENABLE_NOISE" + userId, enable);
        reapplyAudioConfig();
    }

    @Override
    public void enableMicEnforce(boolean enable) {
        // Each of these toggles writes AgoraConfig first, so that the next doJoinChannel also
        // picks up the value.
        AgoraConfig.getInstance().setEnableAgc(enable);
        reapplyAudioConfig();
    }

    @Override
    public void enableEchoRemove(boolean enable) {
        AgoraConfig.getInstance().setEnableAec(enable);
        reapplyAudioConfig();
    }

    /**
     * Calls the engine without a null check, so it expects an engine to exist.
     */
    private void reapplyAudioConfig() {
        // valid noise suppress domain(en or disable)
        applyNoiseSuppression(mUserId);
        // valid echo eliminate domain(en or disable)
        enableAec(AgoraConfig.getInstance().isEnableAec());
        enableAgc(AgoraConfig.getInstance().isEnableAgc());
    }

    @Override
    public boolean isInitTMGEngine(){
        return false;
    }

    /**
     * Synchronized and idempotent: once an engine exists, later calls return without rebuilding it
     * or checking appId.
     */
    public synchronized void initRtcEngine(
            String appId, boolean isBroadcaster, int profileStatus) throws Exception {
        if (rtcEngine != null) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
        }

        Logger.verbose("LiveService", "rtc appId:%s", appId);

        // Engine callbacks go to an RtcEventHandler built with this service.
        rtcEngine = RtcEngine.create(BaseApp.getContext(), appId, new RtcEventHandler(this));
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        // The log file goes into the Logger.logDir folder under the parent of the SD card storage
        // directory.
        rtcEngine.setLogFile(String.format("%s/%s/%s", StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard).getParentFile(), Logger.logDir, "/agora-rtc.log"));
        rtcEngine.adjustAudioMixingVolume(100);
        // The recording volume is cached here, once per engine.
        recordingVolume = AgoraConfig.getInstance().getRecordingSignal();
        audioHelper = new AudioRouteManager(rtcEngine);
        Logger.debug("LiveService", "version:%s configEngine %b %d",
                RtcVersion.sdkVersion, isBroadcaster, profileStatus);
    }

    private synchronized void destroyRtcEngine() {
        Logger.info("LiveService", "destroyRtcEngine");
        if (rtcEngine != null) {
            // RtcEngine.destroy is static and takes no instance; the field is then nulled so that
            // every null guard applies again.
            RtcEngine.destroy();
            rtcEngine = null;
            audioHelper.destroy();
        }
    }

    private void setAudioBitrate() {
        // The bitrate is fixed at 128000 and is sent on every join.
        rtcEngine.setParameters("{\"che.audio.codec.bitrate\":128000}");
    }


}
