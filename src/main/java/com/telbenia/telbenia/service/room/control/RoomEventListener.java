package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;

/**
 * Looks up players by id, reports event changes and messages, and resets.
 */
public interface RoomEventListener {
    RoomMessages3.PlayerInfo3 getPlayer(long playerId);

    void loadUserList(int pageNo, int pageSize);

    void sendFollowNotice(long roomId, String playerName, int followType, String gameName, String modeName);

    void requestRoomConfig();
}
