package com.telbenia.telbenia.service.room.session;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.control.ChairManager;
import com.telbenia.telbenia.service.room.control.RoomMemberCache;
import com.telbenia.telbenia.service.room.control.RoomMemberList;

/**
 * Access point for the current room session's state. setRoomData and setRoomActive are the only
 * setters it declares.
 */
public interface RoomStateProvider {
    void setRoomData(RoomMessages3.RoomData roomData);

    void setRoomActive(boolean active);

    boolean isRoomActive();

    RoomTicket getRoomTicket();

    RoomBaseInfo getRoomBaseInfo();

    PlayerState getPlayerState();

    ChairManager getChairManager();

    RoomMemberList getMemberList();

    RoomUserInfo getRoomUserInfo();

    RoomMemberCache getMemberCache();

    TalkMessageBuffer getTalkMessageBuffer();

    ChairList getChairList();

    boolean isEnterFinished();

    boolean isReconnecting();

    boolean isInitialized();

    boolean isLeaving();

    RoomMessages3.RoomExtra getRoomExtra();
}
