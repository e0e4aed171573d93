/*
 * Passes rank events to the attached RankView on the main thread and does nothing when no view is
 * attached.
 */
package com.telbenia.app.hall.rank.mvp;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.serviceapi.hall.model.RankEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankPresenter extends BasePresenter<RankView> {
    /**
     * Must equal the fragment's rank type, because only reload events for this type reach the
     * view.
     */
    private int rankType = 2;

    public RankPresenter() {

    }

    @Override
    public void onDestroyView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvents.RankReloadEvent event) {
        // Reload events for other rank types are ignored.
        if (event.getRequest().getRankType() == rankType) {
            if (getView() != null) {
                getView().showRankList(event.getRequest());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPlayerRoomStatus(RoomBeans.ClearPayload payload) {
        if (getView() != null) {
            getView().refreshList();
        }
    }
}
