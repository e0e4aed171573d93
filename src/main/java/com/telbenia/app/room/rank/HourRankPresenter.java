/*
 * Drives a rank list view from room service events. When the view is created, and again after each
 * room join event, it tells the view whether the session has a room id. requestHourRank asks the
 * mic manager for the rank type list. The reply comes back as a ConfigFlag event on the main
 * thread, and its config is passed to the view.
 */
package com.telbenia.app.room.rank;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HourRankPresenter extends BasePresenter<RoomRankListCallback> {
	/**
	 * When true, the next ConfigFlag event with a true flag also sends its config to
	 * showRankSummary, then resets this to false so the summary is shown once.
	 */
	private boolean pendingRefresh;


    @Override
    public void onCreateView() {
        super.onCreateView();
        bindRoomInfo();
    }

    public final void requestHourRank() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getMicMgr().queryRankTypeList();
    }

	private final void bindRoomInfo() {
		RoomRankListCallback view = getView();
		if (view != null) {
			RoomBaseInfo roomBaseInfo = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo();
			// The loading flag is true only for a nonzero room id, so an id of 0 passes
			// showLoading(false).
			view.showLoading(roomBaseInfo.getRoomId() != 0);
		}

	}

	/**
	 * Integer.MAX_VALUE priority makes EventBus deliver ConfigFlag here before lower-priority
	 * main-thread subscribers. An event whose flag is false is ignored completely.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
	public final void onGetMyRoomRankingHourEvent(RoomBeans.ConfigFlag event) {
		if (event.getFlag()) {

			RoomRankListCallback view = getView();
			if (view != null) {
				RoomMessages3.RoomUpdate config = event.getConfig();
				view.showRankList(config);

			}

			if (pendingRefresh) {
				RoomRankListCallback view2 = getView();
				if (view2 != null) {
					RoomMessages3.RoomUpdate config = event.getConfig();
					view2.showRankSummary(config);

				}

				pendingRefresh = false;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
	public final void onJoinRoomSuccess(RoomBeans.IntPair event) {
		bindRoomInfo();
	}

}
