/*
 * Feeds the room toolbar view from room and user session state and from pushes received on the
 * event bus. Subscribers run on the main thread. Before calling the matching RoomToolBarContract
 * method, they check that a view is attached and, where a room id is carried, that it matches the
 * current room. The viewer count is not taken from a push; it is reread from the room session's
 * base info.
 */
package com.telbenia.app.room.home.toolbar;

import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.RoomConstants;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.RoomMessages3;

public class RoomToolBarPresenter extends RoomBasePresenter<RoomToolBarContract> {

    /**
     * 创建view
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        updateViewerNum();
    }


    /**
     * Opens the popup through the view when one is attached; saveLoadRoomClick runs either way.
     */
    public void showMore() {
        if (getView() != null) {
            getView().showMorePopup();
        }
        saveLoadRoomClick();

    }

    /**
     * Reads the online count from RoomBaseInfo of the current session, so callers only trigger a
     * refresh and never supply a number.
     */
    private void updateViewerNum() {
        if (getView() != null) {
            getView().setViewerNum(ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getOnlineCount());

        }
    }

    /**
     * 进入房间成功
     */
    @Override
    protected void enterRoomSuccess() {
        if (getView() != null) {
            getView().onEnterRoomSuccess();
            updateViewerNum();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastViewerNumEvent(RoomMessages3.RoomHeat push) {
        // Heat pushes for other rooms are dropped; for this room the push only acts as a trigger,
        // and no field other than roomId is read.
        if (push.roomId != ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId())
            return;

        updateViewerNum();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomBeans.SeatState event) {
        if (getView() != null) {
            getView().updateRoomSetting(event.getOccupied());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomNewSettingBack(RoomBeans.AvatarHolder event) {
        if (getView() != null) {
            getView().updateRoomSetting(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteShare(FlowPayloads.SilentPayload event) {
        if (getView() != null) {
            getView().onInviteShared();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStatusEvent(RoomBeans.OrderPayload data) {
        if (getView() != null) {
            getView().setNetWorkStatus(data.getOrder());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followRsp(MessageWrappers.FlagTimeText event) {
        if (getView() != null && event.getTime() != getRoomId()) {
        }
    }


    /**
     * Stores the pushed image in the session's room base info for the current room only; nothing
     * on the view changes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomImg(RoomMessages3.RoomInfo2 event) {
        if (getView() != null && event.roomId == getRoomId()) {
            ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setRoomImage(event.roomImage);
        }
    }

    /**
     * Status 1 means collected and any other value means not collected. Pushes for another room or
     * another player are ignored. The session flag is set before the view is updated, so a later
     * refreshRoomUI reads the same state. For example, status 1 shows the success toast, sets
     * favorite to true and hides the follow button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectPush(RoomMessages3.RoomActionResult push) {
        Logger.info(RoomConstants.ENTER_ROOM_LOG_TAG, "BroadcastCollectRoom push——》 " + push);
        if (getView() != null && push.roomId == getRoomId()) {
            if (push.playerId != ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                return;
            }

            if (push.status == 1) {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.room_collect_success));
            } else {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.room_uncollect_success));
            }
            ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setFavorite(push.status == 1);
            getView().setCollected(push.status == 1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserRecords.TimeSpan event) {
        if (event != null && getView() != null) {
            getView().updateGoodAccount(event.getStart(), event.getEnd());
        }
    }


}
