/*
 * Drives the room home screen. It handles room events on the main thread and forwards each one to
 * the attached RoomHomeView, skipping the call when no view is attached. Room and app services are
 * looked up through ServiceHelper on each call rather than held in fields. On room entry and on
 * the SeatState event, it first replaces the view-pattern strategy from the current room pattern
 * and then refreshes the view, so the new style is set before the redraw. Most other handlers only
 * use their event as a trigger or read one value from it.
 */
package com.telbenia.app.room.home;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.home.style.RoomHomeStyleFactory;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;

import app.room.PkMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomHomePresenter extends RoomBasePresenter<RoomHomeView> {
    @Override
    protected void enterRoomSuccess() {
        setRoomViewPatternStrategy(getRoomPattern());
        if (getView() != null) {
            CoreEvents.post(new PkMessages.RoomClosedState());
        }
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            roomHomeView.refreshRoomView();
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        initFeatureState();
    }

    private final void initFeatureState() {
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            // Flag 11 of the app session sets the feature state. In this class it is read only
            // here, at view creation.
            roomHomeView.setFeatureEnabled(isFeatureEnabled(11));
        }
    }

    private final boolean isFeatureEnabled(int configId) {
        Object service = ServiceHelper.getService(AppProvider.class);
        // The cast and chained calls need getService to return an AppProvider whose session
        // exists.
        return ((AppProvider) service).getAppSession().getFlag(configId);
    }

    /**
     * Hands the three containers to the room template service. detachRoomTemplate undoes this
     * through the same service.
     */
    public final void attachRoomTemplate(FrameLayout backgroundContainer, LinearLayout childContainer, FrameLayout foregroundContainer) {
        Object service = ServiceHelper.getService(RoomServiceApi.class);
        ((RoomServiceApi) service).getRoomTemplate().attach(backgroundContainer, childContainer, foregroundContainer);
    }

    public final void detachRoomTemplate() {
        Object service = ServiceHelper.getService(RoomServiceApi.class);
        ((RoomServiceApi) service).getRoomTemplate().detach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomSettingBack(RoomBeans.SeatState seatState) {
        setRoomViewPatternStrategy(getRoomPattern());
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            roomHomeView.refreshRoomView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMasterChairChange(RoomBeans.AckPayload ackPayload) {
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            roomHomeView.onMasterChairChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void forcedOnMicDialogEvent(RoomBeans.CodeTime codeTime) {
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            // The event's code and time go to the view as its first and second arguments, which
            // RoomHomeView names chairId and uid.
            roomHomeView.showForcedOnMicDialog(codeTime.getCode(), codeTime.getTime());
        }
    }

    /**
     * Takes player playerId off chair chairId (the forced-on-mic dialog's leave button).
     */
    public final void applyRoomBasicOption(int chairId, long playerId) {
        Object service = ServiceHelper.getService(RoomServiceApi.class);
        RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) service).getRoomBasicMgr();
        // leaveChair takes the player id first and the chair id second, the reverse of this
        // method's parameter order.
        roomBasicMgr.getSeatMgr().leaveChair(playerId, chairId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNewRoomSettingBack(RoomBeans.AvatarHolder avatarHolder) {
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            roomHomeView.refreshRoomView();
        }
    }

    @Override
    public void setRoomViewPatternStrategy(int roomPattern) {
        // Replaces the inherited strategy field with the style the factory returns for this
        // pattern. It does not redraw by itself, so callers refresh the view afterwards.
        this.mRoomViewPatternStrategy = RoomHomeStyleFactory.getStyle(roomPattern);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showEgg(EnterRoomKit.JoinRecord joinRecord) {
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            roomHomeView.showEgg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void hideEgg(EnterRoomKit.ExitRecord exitRecord) {
        Logger.info("hideEgg", "hideEgg");
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            roomHomeView.hideEgg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void optChairQuneSuccess(RoomBeans.FlagTriple flagTriple) {
        // The toast shows only in rank-only mode, when the event reports not enabled but visible.
        // Its text tells the user they joined the mic queue and are waiting for an admin. Every
        // other combination stays silent.
        if (isOnlyRank() && !flagTriple.getEnabled() && flagTriple.getVisible()) {
            ToastUtil.showToast("已加入排麦，等待管理员抱麦");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void optChairQuneFail(RoomBeans.TitleHolder titleHolder) {
        // The failure message is taken directly from the event's title.
        ToastUtil.showToast(titleHolder.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChangeRewardRoom(RoomBeans.TimestampHolder timestampHolder) {
        // The event's timestamp value is what gets passed to enterRoom as the target.
        ServiceHelper.getService(RoomNavigator.class).enterRoom(timestampHolder.getTimestamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowUserListInRoomDialogEvent(RoomBeans.LevelHolder levelHolder) {
        RoomHomeView roomHomeView = getView();
        if (roomHomeView != null) {
            // The event's level is passed as the dialog argument, which RoomHomeView names
            // chairId.
            roomHomeView.showUserListDialog(levelHolder.getLevel());
        }
    }
}
