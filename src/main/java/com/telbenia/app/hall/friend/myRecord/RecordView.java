/*
 * Implemented by views that RecordPresenter fills with RoomMessages3.GiftRankList data.
 */
package com.telbenia.app.hall.friend.myRecord;

import app.room.RoomMessages3;

public interface RecordView {

    /**
     * 赠送的礼物记录
     */
    void showSendRecords(RoomMessages3.GiftRankList list);

    /**
     * 接受的礼物记录
     */
    void showRecvRecords(RoomMessages3.GiftRankList list);
}
