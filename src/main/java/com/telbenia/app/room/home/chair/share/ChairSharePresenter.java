/*
 * Presenter for the chair-share view that reads and drives the pk state held by PkPluginService,
 * which every method fetches anew through ServiceHelper and RoomNavigator instead of keeping it in
 * a field. Query methods report the pk room's first chair, whether the logged-in user holds the
 * current room's first chair, and whether pk is running or matching. Command methods start, end or
 * reset pk and jump to the pk room. Two EventBus handlers run on the main thread and pass
 * stop-sharing events, and the speaking state of the pk room's first-chair player, to the attached
 * view.
 */
package com.telbenia.app.room.home.chair.share;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.room.enter.PkPluginService;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.enter.flow.EnterFlowSentinel;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChairSharePresenter extends BasePresenter<ChairShareView> {
    /**
     * Returns the pk room detail from the plugin; every caller treats null as no pk in progress.
     */
    private final RoomMessages3.RoomDetail getPkInfo() {
        PkPluginService pkPluginService = ServiceHelper.getService(RoomNavigator.class).getPkPluginService();
        return pkPluginService.getPkInfo();
    }

    /**
     * Yields chairs[0] of the pk room, or null when there is no pk info, the chair array is empty
     * or its first slot is null.
     */
    public final RoomMessages3.ChairInfo getFirstChair() {
        RoomMessages3.RoomDetail pkInfo = getPkInfo();
        if (pkInfo != null) {
            RoomMessages3.ChairInfo[] chairInfoArr = pkInfo.chairs;
            if (chairInfoArr.length != 0 && pkInfo.chairs[0] != null) {
                return pkInfo.chairs[0];
            }
        }
        return null;
    }

    /**
     * Compares the id of the player on the current room's first chair with the logged-in profile
     * id, and returns false when that chair has no player.
     */
    public final boolean isMasterOnChair() {
        RoomMessages3.PlayerInfo3 firstChairPlayer = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().getFirstChairPlayer();
        if (firstChairPlayer != null) {
            long playerId = firstChairPlayer.id;
            UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
            if (playerId == userSession.getProfile().getId()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPkRunning() {
        PkPluginService pkPluginService = ServiceHelper.getService(RoomNavigator.class).getPkPluginService();
        return pkPluginService.isPkRunning();
    }

    /**
     * Reports the plugin's matching state, which this presenter treats as the preparing phase.
     */
    public final boolean isPkPreparing() {
        PkPluginService pkPluginService = ServiceHelper.getService(RoomNavigator.class).getPkPluginService();
        return pkPluginService.isMatching();
    }

    /**
     * Starts pk from the current room's id towards the pk room's id; with no pk info it only shows
     * a toast and returns.
     */
    public final void joinPkRoom() {
        RoomMessages3.RoomDetail pkInfo = getPkInfo();
        if (pkInfo == null) {
            ToastUtil.showToast("没有正在pk的房间");
            return;
        }
        PkPluginService pkPluginService = ServiceHelper.getService(RoomNavigator.class).getPkPluginService();
        RoomStateProvider roomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
        pkPluginService.startPk(roomSession.getRoomBaseInfo().getRoomId(), pkInfo.roomId);
    }

    /**
     * While matching, pk is ended; in every other state the plugin is reset, which is the same
     * call exitPk makes.
     */
    public final void togglePk() {
        if (isPkPreparing()) {
            PkPluginService pkPluginService = ServiceHelper.getService(RoomNavigator.class).getPkPluginService();
            pkPluginService.endPk();
            return;
        }
        PkPluginService pkPluginService2 = ServiceHelper.getService(RoomNavigator.class).getPkPluginService();
        pkPluginService2.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStopRoomSharing(EnterFlowSentinel.SentinelToken event) {
        // Skipped when getView() returns null.
        ChairShareView view = getView();
        if (view != null) {
            view.stopSharing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveSdkSpeakerBackEvent(LiveModels.TimedCounter speakerVolume) {
        // The event is dropped when there is no pk info, and its getTimestamp() value is what gets
        // compared with the first chair's player id.
        RoomMessages3.RoomDetail pkInfo = getPkInfo();
        if (pkInfo != null) {
            RoomMessages3.ChairInfo[] chairInfoArr = pkInfo.chairs;
            // Only react to the speaker sitting on the first chair of the pk room
            if (chairInfoArr == null || chairInfoArr.length == 0 || pkInfo.chairs[0] == null || pkInfo.chairs[0].player == null || pkInfo.chairs[0].player.id != speakerVolume.getTimestamp()) {
                return;
            }
            ChairShareView view = getView();
            if (view != null) {
                // hasCount() on the matching event becomes the speaking flag shown by the view.
                view.setIsSpeaking(speakerVolume.hasCount());
            }
        }
    }

    public final void jumpToPkRoom() {
        RoomMessages3.RoomDetail pkInfo = getPkInfo();
        if (pkInfo != null) {
            // A roomId of 0 counts as no room, so no jump is made.
            if (!(pkInfo.roomId != 0)) {
                return;
            }
            ServiceHelper.getService(RoomNavigator.class).jumpRoom(pkInfo.roomId);
        }
    }

    /**
     * Resets the plugin whatever its state, unlike togglePk, which ends a matching pk instead.
     */
    public final void exitPk() {
        PkPluginService pkPluginService = ServiceHelper.getService(RoomNavigator.class).getPkPluginService();
        pkPluginService.reset();
    }
}
