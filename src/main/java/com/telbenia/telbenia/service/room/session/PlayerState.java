/*
 * Extends PlayerInfo with the local session's flags in a room: admin type, seat and rank, mic,
 * mute, lock, block, visibility and some display switches. Most members are plain getters and
 * setters. getSelfId, getSelfId2, checkSelf and isSelfId instead read the logged-in profile
 * through the user service on every call, so they need that service registered and a session
 * profile present. checkSelf stores its comparison in isSelf, while isSelfId recomputes it and
 * stores nothing.
 */
package com.telbenia.telbenia.service.room.session;

import com.telbenia.telbenia.service.room.bean.PlayerInfo;

import com.telbenia.telbenia.service.user.UserServiceApi;

import com.dalvenix.core.service.ServiceHelper;

public class PlayerState extends PlayerInfo {
    private int adminType;
    private boolean adminPlayer;
    private boolean banSpeak;
    private boolean blocked;
    private boolean invisible;
    private boolean isSelf;
    private boolean locked;
    private boolean muted;
    private boolean onChair;
    private boolean roomOwner;
    private boolean selfCheckedFlag;
    private boolean selfOnMic;
    /**
     * Starts at -1 rather than 0, so an unset rank can be told apart from index 0.
     */
    private int selfRankIndex = -1;
    private int seatIndex;
    private boolean speakOnOff;
    private boolean presenter;
    private boolean chairEmpty;
    private boolean pcAssistMode;
    private boolean dragonSummoned;
    private boolean summonFlag;
    private boolean dragonBallShowing;

    public boolean isAdminPlayer() {
        return this.adminPlayer;
    }

    public void setAdminPlayer(boolean adminPlayer) {
        this.adminPlayer = adminPlayer;
    }

    public int getSeatIndex() {
        return this.seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public boolean isRoomOwner() {
        return this.roomOwner;
    }

    public void setRoomOwner(boolean roomOwner) {
        this.roomOwner = roomOwner;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSelfOnMic() {
        return this.selfOnMic;
    }

    public void setSelfOnMic(boolean selfOnMic) {
        this.selfOnMic = selfOnMic;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isSelfChecked() {
        return this.selfCheckedFlag;
    }

    public void setSelfChecked(boolean selfChecked) {
        this.selfCheckedFlag = selfChecked;
    }

    public long getSelfId() {
        // Nothing is cached: each call goes through the service lookup and reads the id from the
        // current session's profile.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    public long getSelfId2() {
        // Same lookup as getSelfId, but it returns the profile's getId2 value.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2();
    }

    public boolean isSelf() {
        return this.isSelf;
    }

    public void checkSelf(long id) {
        // The result is stored, so isSelf reflects the id passed here and goes stale if the
        // logged-in user changes before the next checkSelf call.
        this.isSelf = getSelfId() == id;
    }

    public int getAdminType() {
        return this.adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    // admin types 15 and 40 both count as admin
    public boolean isAdmin() {
        return this.adminType == 15 || this.adminType == 40;
    }

    public boolean isSuperAdmin() {
        // Only 40 passes here, while isAdmin also accepts 15, so every super admin is an admin as
        // well.
        return this.adminType == 40;
    }

    public boolean isOnChair() {
        return this.onChair;
    }

    public void setOnChair(boolean onChair) {
        this.onChair = onChair;
    }

    public int getSelfRankIndex() {
        return this.selfRankIndex;
    }

    public void setSelfRankIndex(int selfRankIndex) {
        this.selfRankIndex = selfRankIndex;
    }

    public boolean isBanSpeak() {
        return this.banSpeak;
    }

    public void setBanSpeak(boolean banSpeak) {
        this.banSpeak = banSpeak;
    }

    public boolean isSpeakOnOff() {
        return this.speakOnOff;
    }

    public void setSpeakOnOff(boolean speakOnOff) {
        this.speakOnOff = speakOnOff;
    }

    public boolean isSelfId(long id) {
        // Unlike checkSelf, this stores nothing and leaves isSelf unchanged.
        return getSelfId() == id;
    }

    public boolean isDragonSummoned() {
        return this.dragonSummoned;
    }

    public void setDragonSummoned(boolean dragonSummoned) {
        this.dragonSummoned = dragonSummoned;
    }

    public boolean isSummonFlag() {
        return this.summonFlag;
    }

    public void setSummonFlag(boolean summonFlag) {
        this.summonFlag = summonFlag;
    }

    public boolean isPcAssistMode() {
        return this.pcAssistMode;
    }

    public void setPcAssistMode(boolean pcAssistMode) {
        this.pcAssistMode = pcAssistMode;
    }

    public boolean isChairEmpty() {
        return this.chairEmpty;
    }

    public void setChairEmpty(boolean chairEmpty) {
        this.chairEmpty = chairEmpty;
    }

    public boolean isPresenter() {
        return this.presenter;
    }

    public void setPresenter(boolean presenter) {
        this.presenter = presenter;
    }

    public boolean isDragonBallShowing() {
        return this.dragonBallShowing;
    }

    public void setDragonBallShowing(boolean dragonBallShowing) {
        this.dragonBallShowing = dragonBallShowing;
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public String toString() {
        // Only adminType, onChair, selfRankIndex, banSpeak and speakOnOff appear, under labels
        // with an m prefix; the other flags are left out.
        return "[mAdminType:" + this.adminType + ", mIsOnChair:" + this.onChair + ", mSelfRankIndex:" + this.selfRankIndex + ", mIsBanSpeak:" + this.banSpeak + ", mIsSpeakOnOff:" + this.speakOnOff + ']';
    }

    /**
     * Clears only the mic, invisible and self-checked flags through their setters. Admin type,
     * seat, rank, ban, mute, lock and isSelf keep their values.
     */
    public void reset() {
        setSelfOnMic(false);
        setInvisible(false);
        setSelfChecked(false);
    }
}
