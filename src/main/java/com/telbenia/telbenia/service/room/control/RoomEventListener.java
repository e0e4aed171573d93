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

    /** Enters the room of the given owner (a hall card of room type 2). */
    void enter(long ownerId, String ownerName, int moduleId, int source, String hallParam);
}
