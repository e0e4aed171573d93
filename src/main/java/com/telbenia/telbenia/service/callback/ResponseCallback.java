/*
 * Receives either a numeric status with a message, or an intimate-info message.
 */
package com.telbenia.telbenia.service.callback;

import app.room.RoomMessages2;

public interface ResponseCallback {
    void onStatus(int i, String message);

    void onInfo(RoomMessages2.IntimateInfo info);
}
