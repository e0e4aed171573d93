/*
 * View callbacks for the room user list: online count, paging reset, and each loaded page of
 * players.
 */
package com.telbenia.app.room.user;

import app.room.RoomMessages3;

import java.util.List;

public interface RoomUserContract {
    void showOnlineNum(int onlineNum);

    void resetPaging();

    void showUserList(List<RoomMessages3.PlayerInfo3> userList);
}
