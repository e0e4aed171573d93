/*
 * View contract through which the presenter adds a newly created room.
 */
package com.telbenia.app.room.activitys.roomlist;

import app.room.RoomMessages3;

public interface RoomListView {
    void addRoom(RoomMessages3.RoomInfo2 roomInfoExt);
}
