/*
 * Callbacks that TopLinePresenter drives from event-bus events: countdown, top-line info and
 * result, headline, send failure, recharge prompt, speak range and on/off status.
 */
package com.telbenia.app.hall.friend;

import com.telbenia.telbenia.service.app.AppDataHolder;
import app.room.RoomMessages3;

public interface HallFriendView {
    void showChargeDialog();

    void startCountDown(long timestamp);

    void countDownFinish();

    void showSpeak(int start, int end);

    void showTopLineResult(String msg);

    void showTopLineInfo(RoomMessages3.GoldReward rsp);

    void showHeadLine(RoomMessages3.GoldRewardResult resp);

    void showSendFailed();

    void updateOnOffStatus(AppDataHolder.CountHolder data);
}
