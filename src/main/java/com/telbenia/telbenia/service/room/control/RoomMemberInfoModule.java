/*
 * Takes a player id; RoomMemberModule answers it with a mate-choice chair request.
 */
package com.telbenia.telbenia.service.room.control;

public interface RoomMemberInfoModule {
    void onMemberChanged(long playerId);
}
