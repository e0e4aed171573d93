/*
 * Turns hall event-bus events into HallFriendView calls. Each handler runs on the main thread and
 * does nothing when no view is attached. Events reach it only while the presenter is registered on
 * the greenrobot bus. Most handlers pass the event's payload straight through. The exception is
 * the broadcast-friend send failure, which is filtered by count.
 */
package com.telbenia.app.hall.friend;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopLinePresenter extends BasePresenter<HallFriendView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestBaseHeadLine(HallEvents.RoomListEvent event) {
        if (getView() != null) {
            // Passes the RoomListEvent payload as the top-line GoldReward info.
            getView().showTopLineInfo(event.getData());
        }
    }

    /**
     * TopLineDialog posts RefreshEvent when the balance is below the bid, so the recharge prompt
     * appears through this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showChargeDialog(HallEvents.RefreshEvent event) {
        if (getView() != null) {
            getView().showChargeDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownFinish(HallEvents.StopEvent event) {
        if (getView() != null) {
            getView().countDownFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCountDown(HallEvents.TimestampEvent event) {
        if (getView() != null) {
            getView().startCountDown(event.getTimestamp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeak(HallEvents.RangeHolder event) {
        if (getView() != null) {
            getView().showSpeak(event.getStart(), event.getEnd());
        }
    }

    /**
     * Despite the method name, the NameEvent's name is shown as a top-line result message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailSendTopLineCallback(HallEvents.NameEvent event) {
        if (getView() != null) {
            getView().showTopLineResult(event.getName());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topLineCallbackBack(HallEvents.ProfileEvent event) {
        if (getView() != null) {
            getView().showHeadLine(event.getProfile());
        }
    }

    /**
     * Only a count of exactly 0 counts as a failure. Any other count is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendBroadcastFriendFail(HallEvents.CountHolder event) {
        if (getView() != null && event.getCount() == 0) {
            getView().showSendFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(AppDataHolder.CountHolder event) {
        if (getView() != null) {
            getView().updateOnOffStatus(event);
        }
    }

}
