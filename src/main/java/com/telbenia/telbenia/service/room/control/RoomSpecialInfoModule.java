/*
 * Looks up a room summary for the given player id.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;

public interface RoomSpecialInfoModule {
    RoomMessages3.RoomSummary getRoomStatus(long playerId);
}
