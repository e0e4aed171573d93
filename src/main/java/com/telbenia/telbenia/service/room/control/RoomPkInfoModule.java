package com.telbenia.telbenia.service.room.control;

import com.telbenia.telbenia.service.room.RoomConfig;

/**
 * PK lifecycle hooks for start, end and a numeric status, plus the room config.
 */
public interface RoomPkInfoModule {
    RoomConfig getRoomConfig();

    void onPkEnd();

    void onPkStart();

    void setPkState(int status);
}
