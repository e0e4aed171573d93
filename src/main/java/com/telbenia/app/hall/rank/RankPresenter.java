/*
 * Turns two EventBus events, delivered on the main thread, into calls on the rank view, and drops
 * each one when no view is attached.
 */
package com.telbenia.app.hall.rank;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankPresenter extends BasePresenter<RankView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(AppDataHolder.CountHolder countHolder) {
        // Only the holder for switch key 70 matters, and its enabled state is passed through.
        if (countHolder == null || countHolder.getCount() != 70 || getView() == null) {
            return;
        }
        getView().setOnOffStatus(countHolder.isEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRankByType(HallBroadcastEvents.CodeEvent event) {
        if (getView() != null) {
            getView().showRankType(event.getCode());
        }
    }

}
