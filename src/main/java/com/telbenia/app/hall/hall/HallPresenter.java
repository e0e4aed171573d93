package com.telbenia.app.hall.hall;

import com.telbenia.app.hall.hall.yule.dispatchorder.HallDispatchOrderDialogFragment;
import com.telbenia.app.hall.hall.yule.guide.HallGuideDialogFragment;
import com.telbenia.app.hall.hall.yule.update.HallUpdateContentDialogFragment;
import com.telbenia.app.hall.hall.yule.update.UpdateContentRequest;
import com.telbenia.rpc.RoomCall;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.telbenia.telbenia.community.CommunityHost;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.ApiMessages;
import app.room.ImageProtos;
import app.room.RoomMessages3;
import app.trends.ConfigProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hall screen presenter: the bottom tabs from the main tab manager, the community switch and the
 * jump the server asks for on entry.
 */
public class HallPresenter extends BasePresenter<HallView> {

    public ConfigProtos.TabInfo[] getMainTabs() {
        return ServiceHelper.getService(HallService.class).getMainTabManager().getTabs();
    }

    public boolean isCommunityOpen() {
        return ServiceHelper.getService(CommunityHost.class).getIsCommunityOpen();
    }

    public void requestJumpInfo() {
        new RoomCall.GetJumpInfoCall(new RoomMessages3.EmptyResponse5()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (getView() != null) {
                    getView().showJumpInfo((RoomMessages3.JumpAction) response);
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn("HallPresenter", "requestJumpInfo error: %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * What is new in this version, when the server has notes for it: shown over the hall.
     */
    public void requestUpdateContent() {
        ApiMessages.VersionInfo version = new ApiMessages.VersionInfo();
        version.version = CoreEnv.getVersionName();
        new UpdateContentRequest(version) {
            @Override
            public void onResponse(ImageProtos.UpdateContent response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response.contents.length > 0) {
                    HallUpdateContentDialogFragment.newInstance().showUpdateInfo(response);
                }
            }
        }.execute();
    }

    /**
     * The main tab manager posts this once new tabs are held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabUpdate(HallBroadcastEvents.MainTabUpdateEvent event) {
        if (getView() != null) {
            getView().refreshMainTabs();
        }
    }

    /**
     * Set when the server opens a dispatch window while the hall is covered; shown on the next
     * focus.
     */
    private boolean orderDialogPending;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchWindow(RoomBeans.CountPayload payload) {
        orderDialogPending = payload.count > 0;
        showPendingOrderDialog();
    }

    /**
     * Shows the pending dispatch-order dialog once, when the hall has focus.
     */
    public void showPendingOrderDialog() {
        if (orderDialogPending && getView() != null && getView().isHallVisible()) {
            orderDialogPending = false;
            HallDispatchOrderDialogFragment.newInstance().showInHallActivity();
        }
    }

    /**
     * PushService re-posts the server's room guide (push 100169) only while the hall is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomGuide(RoomMessages3.RoomMessage guide) {
        HallGuideDialogFragment.newInstance().showGuide(guide);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodAccount(UserRecords.TimeSpan event) {
        if (event != null && getView() != null) {
            getView().updateGoodAccount(event.getStart(), event.getEnd());
        }
    }
}
