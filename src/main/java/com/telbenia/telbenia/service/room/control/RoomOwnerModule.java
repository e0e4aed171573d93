package com.telbenia.telbenia.service.room.control;

/**
 * Reports the room type and whether a player id owns the room.
 */
public interface RoomOwnerModule {
  int getRoomType();

  boolean isOwner(long playerId);
}
