/*
 * Presenter for the room user list. It asks the member manager for a page of users, and the result
 * comes back later as a DataListHolder event on the main thread, which it hands to the view. A
 * level-1 page-change event resets paging and reloads page 1. Online-count broadcasts are stored
 * in the room session and shown. Each event handler returns early when no view is attached.
 */
package com.telbenia.app.room.user;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomUserListPresenter extends RoomBasePresenter<RoomUserContract> {

    public void postUserInfoEvent(RoomMessages3.PlayerInfo3 playerInfo3) {
        // Posts an EnterOptions event for the player's id with the flag set to true; whatever
        // subscribes to that event does the handling.
        CoreEvents.post(new EnterRoomKit.EnterOptions(playerInfo3.id, true));
    }

    //房间分页数量发生变化，重新获取数据列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEventChangeRoomPage(RoomBeans.LevelHolderR eventChangeRoomPage) {
        if (eventChangeRoomPage == null) {
            return;
        }
        RoomUserContract view = getView();
        if (view == null) {
            return;
        }
        // Only level 1 triggers a reload, and paging is reset before page 1 of 50 is requested.
        if (eventChangeRoomPage.getLevel() == 1) {
            getView().resetPaging();
            loadPlayerList(1, 50);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastRoomNum(RoomMessages3.RoomCount event) {
        //记录在线人数
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setOnlineCount(event.num);
        if (event == null) {
            return;
        }
        RoomUserContract view = getView();
        if (view == null) {
            return;
        }
        view.showOnlineNum(event.num);
    }

    public void loadPlayerList(int current, int pageNum) {
        // Returns nothing; the list arrives later through getPlayerListSuccess.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getMemberMgr().loadUserList(current, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayerListSuccess(RoomBeans.DataListHolder holder) {
        // 用户列表
        if (holder == null) {
            return;
        }
        RoomUserContract view = getView();
        if (view == null) {
            return;
        }
        view.showUserList(holder.getDataList());
    }
}
