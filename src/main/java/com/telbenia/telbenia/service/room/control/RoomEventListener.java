package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;

/**
 * Looks up players by id, reports event changes and messages, and resets.
 */
public interface RoomEventListener {
    RoomMessages3.PlayerInfo3 getPlayer(long playerId);

    void onEventChanged(int subjectId, int gold);

    void onEventMessage(long receiver, String toName, int flag, String format, String name);

    void reset();
}
