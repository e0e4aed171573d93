/*
 * Relays rank and room-status events, delivered on the main thread, to a StarRankView.
 */
package com.telbenia.app.hall.rank.star;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.serviceapi.hall.model.RankEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarRankPresenter extends BasePresenter<StarRankView> {
    private int rankType = 1;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvents.RankSelectEvent event) {
        // Only requests of rank type 1, the type the fragment asks for, are passed on; other types
        // are ignored, as is every event when no view is attached.
        if (event.getRequest().getRankType() == rankType && getView() != null) {
            getView().showRankList(event.getRequest());
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPlayerRoomStatus(RoomBeans.ClearPayload payload) {
        // A ClearPayload makes the view redraw its list.
        if (getView() != null) {
            getView().refreshStarList();
        }
    }

    @Override
    public void onDestroyView() {

    }
}
