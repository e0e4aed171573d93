/*
 * Reports whether a room is an activity room, and gives the chat interval.
 */
package com.telbenia.telbenia.service.room.control;

public interface RoomOwnerModule {
    boolean isInActivityRoom(long roomId);

    int getChatInterval();
}
