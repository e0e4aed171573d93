/*
 * Holds the per-room client state. Most of it lives in one SessionState instance, so initState
 * resets it in a single step by swapping in fresh objects. loading, paused, roomDetail and
 * roomConfig sit outside SessionState and survive that reset. Getters return the live objects, so
 * callers mutate shared state directly.
 */
package com.telbenia.telbenia.service.room;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.control.ChairManager;
import com.telbenia.telbenia.service.room.control.RoomMemberCache;
import com.telbenia.telbenia.service.room.control.RoomMemberList;
import com.telbenia.telbenia.service.room.session.ChairList;
import com.telbenia.telbenia.service.room.session.PlayerState;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.session.RoomTicket;
import com.telbenia.telbenia.service.room.session.RoomUserInfo;
import com.telbenia.telbenia.service.room.session.TalkMessageBuffer;
import com.telbenia.telbenia.service.room.session.VoiceSettings;
import com.dalvenix.core.request2.MarsRequest;

public class RoomSession implements RoomStateProvider {

    /**
     * Replaced as a whole by initState; references fetched from it earlier keep pointing at the
     * old objects.
     */
    private SessionState state;

    /**
     * Kept outside SessionState, so initState leaves it intact.
     */
    private RoomMessages3.RoomInfo2 roomDetail;
    private RoomMessages3.PlayerState roomConfig;

    /**
     * Like paused, a plain field that initState does not reset.
     */
    private boolean loading = false;
    private boolean paused = false;

    /**
     * The state exists from construction, so getters never see a null state.
     */
    public RoomSession() {
        initState();
    }

    @Override
    public boolean isReady() {
        return state.ready;
    }

    @Override
    public void setReady(boolean ready) {
        state.ready = ready;
    }

    /**
     * Every field starts as a new empty object, so after initState no per-room getter returns null
     * until a setter stores null.
     */
    private class SessionState {

        RoomTicket roomInfo = new RoomTicket();
        RoomBaseInfo basicInfo = new RoomBaseInfo();
        PlayerState memberInfo = new PlayerState();
        ChairManager attrInfo = new ChairManager();
        RoomMemberList themeInfo = new RoomMemberList();
        RoomUserInfo seatInfo = new RoomUserInfo();
        RoomMemberCache giftInfo = new RoomMemberCache();
        TalkMessageBuffer micInfo = new TalkMessageBuffer();
        ChairList rankInfo = new ChairList();
        RoomConfig extraInfo = new RoomConfig();
        VoiceSettings voiceSettings = new VoiceSettings();

        /**
         * Starts null until setRoomChannel is called.
         */
        MarsRequest channel;
        boolean locked = false;
        /**
         * Defaults to true on each fresh state.
         */
        boolean ready = true;
        boolean showWelcomePopup = true;
    }

    /**
     * Discards all per-room objects and flags at once.
     */
    public void initState() {
        state = new SessionState();
    }

    @Override
    public boolean isShowWelcomePopup() {
        return state.showWelcomePopup;
    }

    @Override
    public void setShowWelcomePopup(boolean show) {
        state.showWelcomePopup = show;
    }

    public void setRoomInfo(RoomTicket ticket) {
        state.roomInfo = ticket;
    }

    @Override
    public RoomTicket getRoomInfo() {
        return state.roomInfo;
    }

    @Override
    public RoomBaseInfo getRoomBaseInfo() {
        return state.basicInfo;
    }

    @Override
    public PlayerState getRoomStatus() {
        return state.memberInfo;
    }

    @Override
    public ChairManager getRoomAttr() {
        return state.attrInfo;
    }

    @Override
    public RoomMemberList getRoomDecor() {
        return state.themeInfo;
    }

    @Override
    public RoomUserInfo getRoomSeatInfo() {
        return state.seatInfo;
    }

    @Override
    public RoomMemberCache getRoomGift() {
        return state.giftInfo;
    }

    @Override
    public TalkMessageBuffer getRoomMic() {
        return state.micInfo;
    }

    @Override
    public ChairList getRoomRank() {
        return state.rankInfo;
    }

    /**
     * 是否是房主
     * @return boolean
     */
    @Override
    public boolean isOwner() {
        // True when the self id in PlayerState equals the uid in RoomUserInfo.
        return getRoomStatus().getSelfId() == getRoomSeatInfo().getUid();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isInRoom() {
        // Delegates to the current ticket, which setRoomInfo can replace.
        return state.roomInfo.isInRoom();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLocked(boolean locked) {
        state.locked = locked;
    }

    public void setRoomChannel(MarsRequest channel) {
        state.channel = channel;
    }

    public MarsRequest getRoomChannel() {
        return state.channel;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    public void setRoomDetail(RoomMessages3.RoomInfo2 detail) {
        this.roomDetail = detail;
    }

    @Override
    public RoomMessages3.RoomInfo2 getRoomDetail() {
        return roomDetail;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public RoomMessages3.PlayerState getRoomConfig() {
        // When nothing is stored, a new empty message is returned each call; changes made to it
        // are not kept.
        return this.roomConfig == null ? new RoomMessages3.PlayerState() : this.roomConfig;
    }

    @Override
    public void setRoomConfig(RoomMessages3.PlayerState playerState) {
        this.roomConfig = playerState;
    }

    @Override
    public VoiceSettings getVoiceSettings() {
        return state.voiceSettings;
    }
}
