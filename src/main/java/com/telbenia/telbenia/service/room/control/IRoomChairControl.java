package com.telbenia.telbenia.service.room.control;

/**
 * Chairs are addressed by index and players by id. The chair-to-user and user-to-chair links are
 * set by separate calls.
 */
public interface IRoomChairControl {
  void reset();

  void setChairState(int index, int action);

  void setChairUser(int chair, long playerId);

  void setChairLocked(int index, boolean locked);

  void setUserChair(long playerId, int chair);

  void setEnabled(boolean enabled);

  void setMicOpen(boolean mute, long playerId);

  void clearChairUser(int chair, long playerId);

  void clearUserChair(long playerId, int chair);

  void setMuted(boolean mute);

  void setMutedUser(boolean mute, long playerid);

  void setLockedUser(boolean mute, long playerid);
}
