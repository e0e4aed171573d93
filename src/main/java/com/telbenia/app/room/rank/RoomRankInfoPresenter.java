/*
 * Feeds a RoomRankDataView with rank records and online-count state. After a successful room entry
 * it asks the mic manager for online-number data. RecordHolder events carry a rank list to
 * showRankData. RoomCount broadcasts store the new total in the session member list and then show
 * the empty state, while an AvatarHolder event hides that state again.
 */
package com.telbenia.app.room.rank;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.control.RoomMemberList;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomRankInfoPresenter extends RoomBasePresenter<RoomRankDataView> {
    @Override
    protected void enterRoomSuccess() {
        // Runs the base room-entry handling before issuing the request.
        super.enterRoomSuccess();
        requestRankData();
    }

    private final void requestRankData() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getMicMgr().queryRoomOnlineNum(1, 3);
    }

    public final int getOnlineUserCount() {
        // Returns the cached total from the session member list without making a request;
        // onBroadcastRoomNum keeps that total current.
        RoomMemberList userListInfo = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomDecor();
        return userListInfo.getTotalNum();
    }

    /**
     * Highest priority, so this subscriber gets RecordHolder before lower-priority main-thread
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
    public final void onRoomEventGetRankIcon(RoomBeans.RecordHolder event) {
        if (getView() != null) {
            RoomRankDataView view = getView();
            RoomMessages3.RoomRankList record = event.getRecord();
            view.showRankData(record);
        }
    }

    @Override
    protected void userListInit() {
        RoomRankDataView view = getView();
        if (view != null) {
            view.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBroadcastRoomNum(RoomMessages3.RoomCount event) {

        RoomMemberList userListInfo = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomDecor();
        // Writing into the session object lets getOnlineUserCount, and anything else reading the
        // session, see the latest broadcast number.
        userListInfo.setTotalNum(event.num);
        userListInit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomPatternChange(RoomBeans.AvatarHolder roomSettingBack) {
        RoomRankDataView view = getView();
        if (view != null) {
            view.hideEmpty();
        }
    }
}
