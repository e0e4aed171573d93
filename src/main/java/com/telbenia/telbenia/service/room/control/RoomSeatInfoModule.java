package com.telbenia.telbenia.service.room.control;

/**
 * Seats are addressed by index for changes and text, and by player id for state and swaps.
 */
public interface RoomSeatInfoModule {
  void clearSeats();

  void onSeatChanged(int index);

  void onSeatText(int seatIndex, int textId, String text);

  void onSeatUser(long playerid);

  void reset();

  void setSeatName(String seatKey);

  void setSeatState(long playerid, int state);

  void setSeatStatus(String status);

  void setSeatTitle(String title);

  void swapSeat(long playerid, long targetId);

  void updateSeat(long text, int agreeId);
}
