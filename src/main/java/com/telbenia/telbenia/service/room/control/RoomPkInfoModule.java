package com.telbenia.telbenia.service.room.control;

import com.telbenia.telbenia.service.room.RoomConfig;

/**
 * PK lifecycle hooks for start, end and a numeric status, plus the room config.
 */
public interface RoomPkInfoModule {
    void requestRoomData();

    void requestNextTime();

    void requestDispatchRoom(int type);

    /** The dispatch window's exposure config and next time, as the requests above left them. */
    RoomConfig getSessionData();
}
