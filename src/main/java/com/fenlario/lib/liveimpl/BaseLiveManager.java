/*
 * Base LiveManager that records channel and audio changes in a shared LiveSession instead of
 * driving an audio engine itself. Most methods log the call and write one session field, so a
 * subclass overriding them can call up to keep the session in step. joinChannel and leaveChannel
 * only post events on CoreEvents, and handleLeaveChannelSuccess marks the session disconnected
 * before posting its success event. Publishing and play methods report success without doing
 * anything, and pause and resume return 0. readSoundEffects parses a JSON asset into a list cached
 * on the instance.
 */
package com.fenlario.lib.liveimpl;

import android.os.Handler;

import com.fenlario.lib.liveapi.LiveEmpty;
import com.fenlario.lib.liveapi.LiveManager;
import com.fenlario.lib.liveapi.LiveModels;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.JsonUtils;
import com.dalvenix.core.util.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLiveManager implements LiveManager {
    private static LiveEmpty sSdkHelper = new LiveEmpty();
    private static List<Object> sRetainedObjects = new ArrayList<>();
    protected long mUserId;
    /**
     * Bound to the looper of the thread that constructs the manager; LiveSvr.setHandler replaces
     * it in every manager with the service's handler.
     */
    protected Handler mHandler = new Handler();
    /**
     * Filled by the first readSoundEffects call that parses successfully; callers get this same
     * list object back, not a copy.
     */
    List<SoundEffect> mSoundEffects = new ArrayList<>();
    /**
     * Supplied by the owner; LiveSvr passes one LiveSession to each of its managers, so they all
     * write the same channel state.
     */
    protected LiveSession mSession;
    private int mSdkType;

    /**
     * sdkType is only stored here and reported back by getSdkType.
     */
    public BaseLiveManager(LiveSession session, int sdkType) {
        this.mSession = session;
        mSdkType = sdkType;
    }

    @Override
    public void init(long uid) {
        // The base version only records the uid; it does no engine setup.
        this.mUserId = uid;
    }

    @Override
    public void deinit() {
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    public void joinChannel() {
        CoreEvents.post(new LiveModels.JoinChannelEvent());
    }

    @Override
    public void leaveChannel() {
        CoreEvents.post(new LiveModels.LeaveChannelEvent());
    }

    /**
     * Clears the connected flag before posting, so subscribers that query isConnected while
     * handling the event already see false.
     */
    public void handleLeaveChannelSuccess() {
        Logger.log("LiveService", "onLeaveChannelSuccess");
        mSession.setConnected(false);
        CoreEvents.post(new LiveModels.LeaveChannelSuccessEvent());

    }

    @Override
    public void switchRole(boolean isBroadcaster) {
        Logger.logFormat("LiveService", "switchRole %b", isBroadcaster);
        mSession.setBroadcaster(isBroadcaster);
    }

    @Override
    public void renewToken(String newToken) {
        Logger.log("LiveService", "renewToken");
        mSession.setToken(newToken);
    }

    @Override
    public void onConnectLost() {
        Logger.log("LiveService", "onConnectLost");
        mSession.setConnected(false);
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        Logger.logFormat("LiveService", "enableInEarMonitoring: enabled %b", enabled);
        mSession.setInEarMonitoring(enabled);
    }

    @Override
    public void startAccompany(String accompanyFilePath, boolean loopback, boolean replace, int cycle) {
        Logger.logFormat("LiveService", "startAccompany path: %s, loopback: %b, replace: %b, cycle: %d", accompanyFilePath
                , loopback, replace, cycle);
        // Only the accompanying flag is kept; path, loopback, replace and cycle are logged but not
        // stored.
        mSession.setAccompanying(true);
    }

    @Override
    public void stopAccompany(int timeMs) {
        Logger.logFormat("LiveService", "stopAccompany currentTimeMs: %d", timeMs);
        mSession.setAccompanying(false);
    }

    @Override
    public int pauseAccompany() {
        // The base version changes no session state and always returns 0; resumeAccompany below
        // does the same.
        Logger.log("LiveService", "pauseAccompany");
        return 0;
    }

    @Override
    public int resumeAccompany() {
        Logger.log("LiveService", "resumeAccompany");
        return 0;
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {

    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        // Only the number is stored in the session; no range is checked, so any int is kept as
        // given.
        mSession.setPlaybackVolume(volume);
    }

    @Override
    public boolean isBroadcaster() {
        return mSession.isBroadcaster();
    }

    @Override
    public boolean isOW() {
        return mSession.isOW();
    }

    @Override
    public void enableMic() {
        Logger.log("LiveService", "enableMic");
        mSession.setMicEnabled(true);
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        // Only logged; unlike adjustPlaybackSignalVolume, this volume is not written to the
        // session.
        Logger.logFormat("LiveService", "adjustAudioMixingVolume volume: %d", volume);
    }

    @Override
    public void disableMic() {
        Logger.log("LiveService", "disableMic");
        mSession.setMicEnabled(false);
    }

    @Override
    public String getMyPublishingStreamId() {
        // An empty stream id here, and true from the publishing and play methods below, mean the
        // base class reports success without publishing or playing anything.
        return "";
    }

    @Override
    public boolean startPublishing(String url) {
        return true;
    }

    @Override
    public boolean stopPublishing() {
        return true;
    }

    @Override
    public boolean startPlay(String url) {
        return true;
    }

    @Override
    public boolean stopPlay(String url) {
        return true;
    }

    @Override
    public boolean isConnected() {
        return mSession.isConnected();
    }

    @Override
    public void changeAudioProfile(int audioProfile) {
        Logger.logFormat("LiveService", "changeAudioProfile %d", audioProfile);
        mSession.setAudioProfile(audioProfile);
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        Logger.logFormat("LiveService", "muteLocalAudioStream %b", muted);
        mSession.setLocalAudioMuted(muted);
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean muted) {
        Logger.logFormat("LiveService", "muteAllRemoteAudioStreams %b", muted);
        mSession.setAllRemoteAudioMuted(muted);
    }

    @Override
    public void muteRemoteAudioStream(long uid, boolean muted) {
        Logger.logFormat("LiveService", "muteRemoteAudioStream %d %b", uid, muted);
        // Unmuting removes the uid from the session's remote mute map rather than storing false.
        mSession.setRemoteAudioMuted(uid, muted);
    }

    @Override
    public int getSdkType() {
        return mSdkType;
    }

    /**
     * Reads the asset text through BaseApp.gContext and parses it only while the cache is empty,
     * so later calls return the cached list even for a different path. Example: a first call with
     * a file of 3 effects returns those 3; a second call with another file still returns the same
     * 3.
     */
    public List<SoundEffect> readSoundEffects(String path) {
        String soudJson = Utils.readAssetText(BaseApp.gContext, path);
        Logger.logFormat("LiveService", "readAssetsFileToList soundJson: %s ", soudJson);
        // If parsing throws, the trace is printed and reported through CoreEvents.crashIfDebug,
        // the cache stays empty, and the next call parses again.
        try {
            if (mSoundEffects.size() == 0) {
                mSoundEffects.clear();
                mSoundEffects.addAll(JsonUtils.fromJsonList(soudJson, SoundEffect.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CoreEvents.crashIfDebug(e, "readAssetsFileToList json parse to list error");
        }
        return mSoundEffects;
    }

    @Override
    public int resume() {
        Logger.log("LiveService", "resume");
        return 0;
    }

    @Override
    public int pause() {
        Logger.log("LiveService", "pause");
        return 0;
    }

    @Override
    public void startRoomSharing(String roomId, String extra) {
        Logger.log("LiveService", "startRoomSharing");
    }

    @Override
    public void stopRoomSharing() {
        Logger.log("LiveService", "stopRoomSharing");
    }
}
