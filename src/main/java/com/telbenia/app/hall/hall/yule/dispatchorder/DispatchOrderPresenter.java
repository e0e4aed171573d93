/*
 * Starts a room dispatch for the type the user picks. When a RoomBeans.TimeStamp event arrives on
 * the main thread, it enters the room that event names and closes the view, but only while a view
 * is attached.
 */
package com.telbenia.app.hall.hall.yule.dispatchorder;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchOrderPresenter extends BasePresenter<DispatchOrderView> {

    /**
     * 按所选类型发起派单
     */
    public void sendOrder(int orderedType) {
        // Nothing comes back from this call; room entry happens only in onDispatchOrderEnter.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getEffectMgr().requestDispatchRoom(orderedType);
    }

    /**
     * 活动按类型调度成功后跳转房间逻辑
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchOrderEnter(RoomBeans.TimeStamp timeStamp) {
        // Skipped when the view is gone, so an event that arrives after the dialog closes neither
        // enters a room nor touches a null view.
        if (getView() != null) {
            ServiceHelper.getService(RoomNavigator.class).enterRoom(timeStamp.timestamp);
            getView().closeView();
        }
    }
}
