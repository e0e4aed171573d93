/*
 * Listens on the main thread for FlowResults.StepCounter events. It asks its
 * RoomRankRefreshListener view to refresh only when the count is exactly 2, and ignores other
 * counts and a detached view.
 */
package com.telbenia.app.room.rank;

import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.flow.FlowResults;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RankViewPresenter extends RoomBasePresenter<RoomRankRefreshListener> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showRoomRankView(FlowResults.StepCounter action) {
        if (getView() == null) {
            return;
        }
        if (action.getCount() == 2) {
            RoomRankRefreshListener view = getView();
            if (view != null) {
                view.refresh();
            }
        }
    }
}
