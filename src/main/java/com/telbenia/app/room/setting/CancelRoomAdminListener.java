/*
 * Receives the player id of an admin whose rights should be removed; RoomAdminActivity implements
 * it.
 */
package com.telbenia.app.room.setting;

public interface CancelRoomAdminListener {
    void cancelAdmin(long playerId);
}
