/*
 * Declares the callbacks an egg screen implements, covering loading, error and retry, counts,
 * progress and crack status, the reward pool, award and crack-log results, countdown gifts, and
 * show, hide and close events; no implementation appears here.
 */
package com.telbenia.app.egg.ui;

import app.room.RoomMessages;

import com.telbenia.app.egg.serviceapi.bean.EggRewardPool;

public interface EggView {
    void showAward(RoomMessages.AwardList awardList);

    void showCount(int count);

    void showEgg(EggRewardPool rewardPool);

    void showError();

    void showGift(RoomMessages.ShiftCountdown shiftCountdown);

    void showLoading();

    void showReward(RoomMessages.CrackLogPage rewardList);

    void hideGift(RoomMessages.ShiftCountdown countdown);
    void hideLoading();

    void onClose();

    void onHide();

    void onRetry();

    void onShow();

    void setCrackStatus(int status);

    void setProgress(int progress);
}
