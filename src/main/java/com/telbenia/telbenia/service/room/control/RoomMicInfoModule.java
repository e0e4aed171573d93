/*
 * Returns a stored room password; RoomPasswordModule implements it per user and room.
 */
package com.telbenia.telbenia.service.room.control;

public interface RoomMicInfoModule {
  String getRoomPassword(long roomId);
}
