/*
 * Listens on the main thread for add-room responses. When the response flag is set, it passes the
 * new room to the attached list view; a false flag or a missing view does nothing.
 */
package com.telbenia.app.room.activitys.roomlist;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomListPresenter extends BasePresenter<RoomListView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddRoomRsp(RoomBeans.DataFlag rsp) {
        Intrinsics.checkParameterIsNotNull(rsp, "rsp");
        if (rsp.getFlag()) {
            RoomListView view = getView();
            if (view != null) {
                view.addRoom(rsp.getData().roomInfoExt);
            }
        }
    }
}
