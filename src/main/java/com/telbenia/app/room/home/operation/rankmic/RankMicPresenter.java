/*
 * Connects room-service events to the rank-queue view and forwards queue actions to the room's
 * seat manager. EventBus subscribers running on the main thread respond to queue, seat and admin
 * events by pushing the session's ranking list or asking the view to refresh. Handlers that touch
 * the view check getView() first, so events after detach are dropped, while toasts still show. The
 * ranking list is not kept here: every getRankList call reads it again from the room session.
 */
package com.telbenia.app.room.home.operation.rankmic;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.RoomMessages3;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankMicPresenter extends RoomBasePresenter<RankMicView> {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankChairQueueChangeEvent(RoomBeans.TypePayload typePayload) {
        if (getView() != null) {
            List<RoomMessages3.PlayerInfo3> list = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().getRankingList();
            // Pushes the fresh list first, then calls showEmpty for admins and hideLoading for
            // others. In RankMicDialog both of these rebuild the footer button.
            getView().showRankMicList(list);
            if (isMeAdmin()) {
                getView().showEmpty();
            } else {
                getView().hideLoading();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void banChairQuueStatus(RoomBeans.ClosePayload closePayload) {
        if (getView() != null) {
            // Both calls make the view rebuild its button, so the pair amounts to refreshing it
            // from current state.
            getView().showLoading();
            getView().hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearChairQuue(RoomBeans.CancelPayload cancelPayload) {
        if (getView() != null) {
            List<RoomMessages3.PlayerInfo3> list = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().getRankingList();
            RankMicView view = getView();
            view.showRankMicList(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void optChairQuueSuccess(RoomBeans.FlagTriple flagTriple) {
        // The success toast appears only when the flag is enabled, but the view refresh below runs
        // either way.
        if (flagTriple.getEnabled()) {
            ToastUtil.showToast("操作成功");
        }
        if (getView() != null) {
            if (isMeAdmin()) {
                getView().showEmpty();
            } else {
                getView().hideLoading();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adminChangeBackEvent(RoomBeans.TimeValue timeValue) {
        if (getView() != null) {
            // Rebuilds the button, then redraws the list and title without reloading the ranking
            // list.
            getView().showError();
            getView().refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowRankButton(RoomBeans.SyncPayload syncPayload) {
        if (getView() != null) {
            getView().refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpChairBackSuccess(RoomBeans.SyncRequest syncRequest) {
        ToastUtil.showToast("操作成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpChairBackFail(RoomBeans.TextPayload textPayload) {
        ToastUtil.showToast(textPayload.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftView(EnterRoomKit.RoomTarget roomTarget) {
        if (getView() != null) {
            getView().dismissView();
        }
    }

    public boolean isInRankList() {
        // A linear scan comparing each id with getMyUserId. An empty list gives false.
        for (RoomMessages3.PlayerInfo3 playerInfo : getRankList()) {
            if (playerInfo.id == getMyUserId()) {
                return true;
            }
        }
        return false;
    }

    public void cancelChairApply(long userId) {
        // Always passes false, so this path only removes the given user from the queue.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().optChairQueue(false, userId);
    }

    public void setChairApply(boolean isJoin, long userId) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().optChairQueue(isJoin, userId);
    }

    public void setChairLock(boolean isJoin, long userId) {
        // Takes the same arguments as setChairApply but calls applyChairQueue instead of
        // optChairQueue. The dialog's footer button uses this one.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().applyChairQueue(isJoin, userId);
    }

    public List<RoomMessages3.PlayerInfo3> getRankList() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().getRankingList();
    }

    public void clearChairs() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().clearChairQueue();
    }

    public void cancelChairApplyFor(long userId) {
        cancelChairApply(userId);
    }

    @Override
    public void showUserProfile(long userId) {
        // Posts an EnterOptions event for the given user with the flag true and does not touch the
        // view.
        CoreEvents.post(new EnterRoomKit.EnterOptions(userId, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveChairEvent(RoomBeans.TimeSeq timeSeq) {
        if (getView() != null) {
            getView().hideLoading();
        }
    }
}
