/*
 * Receives the whole accumulated list of collected rooms after each page loads.
 */
package com.telbenia.app.user.ui.collect;

import app.room.RoomMessages3.RoomRecord;

import java.util.List;

public interface CollectRoomView {
    void showRooms(List<RoomRecord> list);
}
