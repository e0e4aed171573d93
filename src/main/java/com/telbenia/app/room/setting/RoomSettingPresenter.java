/*
 * Presenter for the room settings screen. On creation it first asks the chat manager to load
 * images and then starts the room basic manager. Results and other room changes arrive as EventBus
 * events, and each subscriber relays them on the main thread to the attached view, if there is
 * one. Three different success events (ConfigHolder, ExtraHolder and QualityHolder) all map to the
 * same onAdminsRefreshed call.
 */
package com.telbenia.app.room.setting;

import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomSettingPresenter extends RoomBasePresenter<RoomAdminView> {
    @Override
    public void onCreate() {
        super.onCreate();
        requestRoomSettings();
        refreshRoomInfo();
    }

    /**
     * Public so the view can run the room info load again; it makes the same start() call as
     * AdminSettingPresenter's request.
     */
    public final void refreshRoomInfo() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().start();
    }

    public final void requestRoomSettings() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().loadImages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomPatternConfigRes(RoomBeans.ItemHolder event) {
        RoomAdminView view = getView();
        if (view != null) {
            // The whole event object goes to the view, not a single field from it.
            view.onAdminActionResult(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetRoomNameSuccess(RoomBeans.ConfigHolder event) {
        RoomAdminView view = getView();
        if (view != null) {
            view.onAdminsRefreshed();
        }
    }

    /**
     * ReceptionNoticePresenter also subscribes to this event type, and EventBus delivers it to
     * every registered subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetReceptionSuccessEvent(RoomBeans.ExtraHolder event) {
        RoomAdminView view = getView();
        if (view != null) {
            view.onAdminsRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetNoticeSuccessEvent(RoomBeans.QualityHolder event) {
        RoomAdminView view = getView();
        if (view != null) {
            view.onAdminsRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetRoomAdminInfoEvent(RoomBeans.InfoHolder event) {
        RoomAdminView view = getView();
        if (view != null) {
            view.onAdminListLoaded(event.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomRankModeEvent(RoomBeans.StatusHolder event) {
        // The mode is written into the shared session RoomBaseInfo before the view check, so the
        // session stays current even when no view is attached. The same status value then goes to
        // onAdminCountChanged.
        RoomBaseInfo roomBaseInfo = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo();
        roomBaseInfo.setMode(event.getStatus());
        RoomAdminView view = getView();
        if (view != null) {
            view.onAdminCountChanged(event.getStatus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomChairCountEvent(RoomBeans.TypeHolder event) {
        RoomAdminView view = getView();
        if (view != null) {
            view.onAdminRemoved(event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onModifyRoomCoverRsp(UserEvents.ToggledEvent event) {
        RoomAdminView view = getView();
        if (view != null) {
            // The user event is passed through unchanged.
            view.onUserInfoUpdated(event);
        }
    }
}
