package com.telbenia.app.room.rank;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.flow.FlowResults;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for a rank content view. requestRankPage asks the mic manager for one room's rank list
 * of a given type. The result arrives later as EventBus events on the main thread: a SummaryHolder
 * is shown through showRank, and a LabelHolder's label is toasted. A FlowResults.SkipResult event
 * hides the view.
 */
public class RoomPrestigeRankPresenter extends RoomBasePresenter<RoomRankContentView> {

	/**
	 * Empty and does not call the superclass, so entering a room starts no rank request here;
	 * pages load only through requestRankPage.
	 */
	@Override
	protected void enterRoomSuccess() {
	}

	public void requestRankPage(int roomId, int rankType) {
		ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getMicMgr().queryRoomRankList(roomId, rankType);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getRankDataSuccess(RoomBeans.SummaryHolder holder) {
		if (getView() != null) {
			getView().showRank(holder.getSummary());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getRankDataFaile(RoomBeans.LabelHolder holder) {
		// Shown even when no view is attached, because the toast does not use the view.
		ToastUtil.showToast(holder.getLabel());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRoomRankViewCloseAction(FlowResults.SkipResult event) {
		if (getView() != null) {
			getView().hide();
		}
	}
}
