/*
 * Main-thread EventBus subscriber that passes a TimeSpan event to the view as updateRoomId, using
 * its start as the good id and its end as the room id; null events or a detached view are dropped.
 */
package com.telbenia.app.hall.hall.room;

import com.telbenia.telbenia.service.user.model.UserRecords;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallRoomPresenter extends BasePresenter<HallRoomView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserRecords.TimeSpan timeSpan) {
        if (timeSpan == null || getView() == null) {
            return;
        }
        getView().updateRoomId(timeSpan.getStart(), timeSpan.getEnd());
    }
}
