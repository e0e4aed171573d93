package com.telbenia.telbenia.service.room.control;

/**
 * Resets props, or switches them on and off.
 */
public interface RoomPropInfoModule {
  void reset();
  void setPropEnabled(boolean enabled);
}
