/*
 * View contract through which the presenter asks the activity to relabel its room.
 */
package com.telbenia.app.hall.hall.room;

public interface HallRoomView {
    void updateRoomId(long goodId, long roomId);
}
