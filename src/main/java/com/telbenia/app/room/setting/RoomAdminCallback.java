/*
 * Receives a room's admin list for display; RoomAdminActivity passes it on to its adapter.
 */
package com.telbenia.app.room.setting;

import app.room.RoomMessages;

public interface RoomAdminCallback {
    void onAdminListLoaded(RoomMessages.RoomAdminList adminList);
}
