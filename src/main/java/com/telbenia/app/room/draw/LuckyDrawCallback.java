/*
 * Receives any RoomBeans.PayloadBase, and LuckyDrawEventHandler passes each of its event types
 * here.
 */
package com.telbenia.app.room.draw;

import com.telbenia.telbenia.service.room.control.RoomBeans;

public interface LuckyDrawCallback {
    void onResult(RoomBeans.PayloadBase result);
}
