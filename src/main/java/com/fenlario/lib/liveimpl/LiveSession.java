/*
 * Holds the state of the current channel in a single inner SessionState object, so resetState
 * discards every field at once by swapping in a fresh instance. The constructor calls resetState,
 * which means mState is set before any getter or setter can run. Remote mutes are kept as a map
 * holding only muted uids, and turning the all-remote mute off clears that map as well. LiveSvr
 * resets the session after leaving a channel, and the managers write their flags into it as calls
 * arrive.
 */
package com.fenlario.lib.liveimpl;

import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.liveapi.LiveMarker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 当前频道的状态，离开频道时通过resetState重置
 */
public class LiveSession implements LiveMarker {
    /**
     * Replaced rather than mutated by resetState; a map obtained from getRemoteMuteMap before a
     * reset still belongs to the old state.
     */
    private SessionState mState;

    public LiveSession() {
        resetState();
    }
    public void setSdkType(int sdkType) {
        mState.mSdkType = sdkType;
    }

    /**
     * Every field goes back to its SessionState default: empty room id, audio profile 1, playback
     * volume 100, every flag false, references null and an empty mute map. User id and SDK type
     * also drop to 0, so getUserId returns 0 until it is set again.
     */
    public void resetState() {
        mState = new SessionState();
    }
    public long getUserId() {
        return mState.mUserId;
    }

    public void setUserId(long userId) {
        mState.mUserId = userId;
    }

    public String getRoomId() {
        return mState.mRoomId;
    }

    public void setRoomId(String roomId) {
        mState.mRoomId = roomId;
    }

    public boolean isBroadcaster() {
        return mState.mBroadcaster;
    }

    public void setBroadcaster(boolean broadcaster) {
        this.mState.mBroadcaster = broadcaster;
    }

    /**
     * Only muted uids are stored, always mapped to true; unmuting removes the entry, so a missing
     * key means not muted. Example: muting 42 and then unmuting 42 leaves the map empty.
     */
    public void setRemoteAudioMuted(long uid, boolean muted) {
        if (muted) {
            mState.mRemoteMuteMap.put(uid, muted);
        } else {
            mState.mRemoteMuteMap.remove(uid);
        }
    }

    public ExtendedLiveManager.ChannelCallback getChannelBuilder() {
        return mState.mChannelBuilder;
    }

    public void setChannelBuilder(ExtendedLiveManager.ChannelCallback channelBuilder) {
        this.mState.mChannelBuilder = channelBuilder;
    }

    public boolean isConnected() {
        return mState.mConnected;
    }

    public void setConnected(boolean connected) {
        this.mState.mConnected = connected;
    }

    public int getRoomType() {
        return mState.mRoomType;
    }

    public void setRoomType(int roomType) {
        this.mState.mRoomType = roomType;
    }

    public String getStreamUrl() {
        return mState.mStreamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.mState.mStreamUrl = streamUrl;
    }

    public String getToken() {
        return mState.mToken;
    }

    public void setToken(String token) {
        this.mState.mToken = token;
    }

    public String getPublishingStreamId() {
        return mState.mPublishingStreamId;
    }

    /**
     * Reads the mOwner flag, which is false in every freshly reset state.
     */
    public boolean isOW() {
        return mState.mOwner;
    }

    public boolean isMicEnabled() {
        return mState.mMicEnabled;
    }

    public void setMicEnabled(boolean micEnabled) {
        this.mState.mMicEnabled = micEnabled;
    }

    public boolean isLocalAudioMuted() {
        return mState.mLocalAudioMuted;
    }

    public void setLocalAudioMuted(boolean localAudioMuted) {
        this.mState.mLocalAudioMuted = localAudioMuted;
    }

    public boolean isAllRemoteAudioMuted() {
        return mState.mAllRemoteAudioMuted;
    }

    /**
     * Turning the all-remote mute off also drops every per-uid mute, so earlier
     * muteRemoteAudioStream calls do not survive it; turning it on leaves the map untouched.
     */
    public void setAllRemoteAudioMuted(boolean allRemoteAudioMuted) {
        this.mState.mAllRemoteAudioMuted = allRemoteAudioMuted;
        if (!allRemoteAudioMuted) {
            mState.mRemoteMuteMap.clear();
        }
    }

    /**
     * Returns the live map of the current state, not a copy, so callers see later mutes and
     * unmutes.
     */
    public Map<Long, Boolean> getRemoteMuteMap() {
        return mState.mRemoteMuteMap;
    }

    public int getAudioProfile() {
        return mState.mAudioProfile;
    }

    public void setAudioProfile(int audioProfile) {
        this.mState.mAudioProfile = audioProfile;
    }

    public void setAccompanying(boolean accompanying) {
        this.mState.mAccompanying = accompanying;
    }

    public void setInEarMonitoring(boolean inEarMonitoring) {
        this.mState.mInEarMonitoring = inEarMonitoring;
    }

    public void setPlaybackVolume(int playbackVolume) {
        this.mState.mPlaybackVolume = playbackVolume;
    }

    /**
     * Its field initializers define exactly what resetState restores, so changing a default here
     * changes the state after every channel leave.
     */
    private class SessionState {
        private long mUserId;
        private int mSdkType;
        private String mRoomId = "";
        private String mToken;
        private boolean mBroadcaster = false;
        private boolean mOwner = false;
        private String mStreamUrl;
        private String mPublishingStreamId;
        private boolean mMicEnabled = false;
        private boolean mLocalAudioMuted = false;
        private boolean mAllRemoteAudioMuted = false;
        private boolean mAccompanying = false;
        private ExtendedLiveManager.ChannelCallback mChannelBuilder;
        private int mRoomType;
        private int mAudioProfile = 1;
        /**
         * A ConcurrentHashMap, so it can be read and written from different threads without extra
         * locking; it accepts no null keys or values.
         */
        private Map<Long, Boolean> mRemoteMuteMap = new ConcurrentHashMap<>();
        private boolean mConnected = false;
        private boolean mInEarMonitoring = false;
        private int mPlaybackVolume = 100;
    }
}
