/*
 * Gives one entry point to the current room session. Its getters hand out the objects that hold
 * each part: the entry ticket (RoomTicket), base room info, local player state, the room user's
 * info, the chat buffer (TalkMessageBuffer), the chair list (ChairList) and other session caches.
 * It also offers the ready, loading, in-room, paused and owner checks and the welcome-popup
 * switch. Rely on the return types, not the method names, to know which object each getter yields.
 */
package com.telbenia.telbenia.service.room.session;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.control.ChairManager;
import com.telbenia.telbenia.service.room.control.RoomMemberCache;
import com.telbenia.telbenia.service.room.control.RoomMemberList;

/**
 * Access point for the current room session's state.
 */
public interface RoomStateProvider {
    boolean isReady();

    void setReady(boolean ready);

    RoomTicket getRoomInfo();

    RoomBaseInfo getRoomBaseInfo();

    PlayerState getRoomStatus();

    ChairManager getRoomAttr();

    RoomMemberList getRoomDecor();

    RoomUserInfo getRoomSeatInfo();

    RoomMemberCache getRoomGift();

    TalkMessageBuffer getRoomMic();

    ChairList getRoomRank();

    boolean isOwner();

    boolean isLoading();

    boolean isInRoom();

    boolean isPaused();

    RoomMessages3.RoomInfo2 getRoomDetail();

    void setRoomConfig(RoomMessages3.PlayerState playerState);

    /** The one-shot welcome popup on the followed player's seat (RoomChairsView). */
    boolean isShowWelcomePopup();

    void setShowWelcomePopup(boolean show);

    VoiceSettings getVoiceSettings();
}
