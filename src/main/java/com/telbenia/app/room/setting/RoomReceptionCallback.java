/*
 * Receives the outcome of saving the room notice or the welcome message; each carries the new
 * status and the new text.
 */
package com.telbenia.app.room.setting;

import app.room.RoomMessages3;

public interface RoomReceptionCallback {
    void onNoticeUpdated(RoomMessages3.NoticeUpdate noticeUpdate);

    void onReceptionUpdated(RoomMessages3.ReceptionStatusChange receptionStatusChange);
}
