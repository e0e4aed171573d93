/*
 * Presenter for room admin settings. It asks the room service to load when created and again on
 * each ReplyPayload or TimeValue event, and it hands the admin info from each InfoHolder event to
 * the view. The request methods return nothing, so the view learns results only through the
 * InfoHolder subscriber. EventBus runs all three subscribers on the main thread.
 */
package com.telbenia.app.room.setting;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AdminSettingPresenter extends BasePresenter<RoomAdminCallback> {
    @Override
    public void onCreate() {
        super.onCreate();
        requestAdminList();
    }

    private final void requestAdminList() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().start();
    }

    public final void setAdmin(long uid, int adminId) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().setRoomAdmin(uid, adminId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetAdminEvent(RoomBeans.ReplyPayload event) {
        requestAdminList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void adminListBackEvent(RoomBeans.InfoHolder event) {
        RoomAdminCallback view = getView();
        if (view != null) {
            // A null event passes null to the view.
            view.onAdminListLoaded(event != null ? event.getInfo() : null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void adminChangeBackEvent(RoomBeans.TimeValue event) {
        requestAdminList();
    }
}
