package com.telbenia.app.room.setting;

import app.room.RoomMessages;

/**
 * Delivers save results. A status of 1 in either update locks editing.
 */
public interface RoomReceptionCallback {
    void onNoticeUpdated(RoomMessages.NoticeUpdate noticeUpdate);

    void onReceptionUpdated(RoomMessages.ReceptionStatusChange receptionStatusChange);
}
