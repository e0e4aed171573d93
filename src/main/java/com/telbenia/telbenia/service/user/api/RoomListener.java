/*
 * Callbacks for room events, each keyed by a room id: entry; count, flag, mode and update changes
 * carrying one int; and extra, level, score, slot and tick changes carrying two.
 */
package com.telbenia.telbenia.service.user.api;

public interface RoomListener {
    void onEnterRoom(long roomId);

    void onRoomCount(long roomId, int value);

    void onRoomExtra(long roomId, int arg1, int arg2);

    void onRoomFlag(long roomId, int value);

    void onRoomLevel(long roomId, int arg1, int arg2);

    void onRoomMode(long roomId, int value);

    void onRoomScore(long roomId, int arg1, int arg2);

    void onRoomSlot(long roomId, int arg1, int arg2);

    void onRoomTick(long roomId, int arg1, int arg2);

    void onRoomUpdate(long roomId, int value);
}
