/*
 * Routes requests to enter, jump to or leave rooms, and reacts to room events posted on the event
 * bus. Every entry overload fills an EnterRoomParams and passes it to checkAndEnterRoom. That
 * method compares the target id with the room id held by the room session, then starts
 * RoomActivity directly, leaves first, or asks the user. When game-room info exists, the target is
 * parked in leaveGameRoomParam until a MaxPayload event starts it or a DurationPayload event drops
 * it. Subscriber methods turn kick, mic, ban and level events into toasts or local chat lines, and
 * lifecycle hooks manage cake configs, room state and a foreground notification.
 */
package com.telbenia.app.room.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.common.LevelData;
import com.telbenia.app.common.foregroundservice.ForegroundServiceHelper;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.RoomActivity;
import com.telbenia.app.room.charge.ChargeDialog;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.PkPluginService;
import com.telbenia.app.room.enter.RoomHelperStub;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.enter.RoomRouteStub;
import com.telbenia.app.room.enter.flow.FlowResults;
import com.telbenia.app.room.enter.params.EnterRoomParams;
import com.telbenia.app.room.plugin.cake.CakeDialog;
import com.telbenia.app.room.plugin.cake.CakeMgr;
import com.telbenia.app.widgets.dialog.CommonTipsDialog;
import com.google.protobuf.nano.MessageNano;
import com.lansabex.utils.TextUtil;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.data.SharedData;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.DialogQueue;

import app.room.GameRoomProto;
import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Room module main service implementation
 */
public class RoomModuleService extends BaseService implements RoomNavigator {
    private static final String TAG = "RoomModuleService";
    /**
     * Created once with the service and handed out unchanged by getPkPluginService.
     */
    private ShareZeroChairService pkPluginService = new ShareZeroChairService();
    /**
     * Shared cake manager: both getters return this instance, onLogin requests its rocket configs,
     * and leaveRoom clears its rocket info.
     */
    private CakeMgr cakeMgr = new CakeMgr();
    /**
     * Pending target room, waiting for the current room to be left; null means nothing is pending.
     * It is set in checkAndEnterRoom and on dialog confirm, consumed by onLeaveRoomSuccess and
     * cleared by onLeaveRoomFail.
     */
    private EnterRoomParams leaveGameRoomParam;


    /**
     * Delegates to getCakeManager, so both getters always return the same cakeMgr.
     */
    public CakeMgr getCakeMgr() {
        return getCakeManager();
    }


    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);
        Logger.info(TAG, "onStart --");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop --");
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // Rocket configs are requested only after the base class has handled login.
        cakeMgr.requestRocketConfigs();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Leaving on logout resets the session flags, music and rocket info so that nothing
        // carries over to the next login.
        leaveRoom();
    }

    public CakeMgr getCakeManager() {
        return cakeMgr;
    }

    @Override
    public View createCakeDialog(Context context, BaseViewStub baseViewStub) {
        // A new dialog is built on every call. It is attached to the stub only when one is given,
        // and returned either way.
        CakeDialog cakeDialog = new CakeDialog(context);
        if (baseViewStub != null) {
            baseViewStub.setStubView(cakeDialog);
        }
        return cakeDialog;
    }

    /**
     * Decides how to reach the target room. The jump flag matters only when the target equals the
     * current room: true shows a toast, false relaunches the room screen. Example: current room
     * 100, target 100, jump false, RoomActivity in the stack and dragon ball not showing, so
     * pending enter events are reset and start2 runs.
     */
    private void checkAndEnterRoom(EnterRoomParams params, boolean jump) {
        long roomId = getCurrentRoomId();
        // A room id of zero or less means no room is joined, so the else branch starts the
        // activity at once.
        if (roomId > 0) {
            if (roomId != params.getRoomId()) {
                GameRoomProto.GameRoomInfo gameRoomInfo = ServiceHelper.getService(GameManager.class).getGameSession().getRoomInfo();
                boolean isPlayingGame = ServiceHelper.getService(GameManager.class).getGameSession().isRunning();

                // All four checks must hold for the confirmation dialog: game info exists, its
                // state equals 4, its room differs from the target, and the game session is
                // running.
                if (gameRoomInfo != null && gameRoomInfo.gameState == 4 && gameRoomInfo.roomid != params.getRoomId() && isPlayingGame) {
                    // a running game in another room: ask before leaving it
                    showLeaveGameRoomDialog(params);
                } else if (gameRoomInfo != null) {
                    // the target room is entered once leaving has succeeded
                    this.leaveGameRoomParam = params;
                    leaveRoom();
                } else {
                    // With no game-room info there is no need to wait for a leave event, so the
                    // current room is left and the target is started straight away.
                    leaveRoom();
                    RoomActivity.start2(params);
                }
            } else {
                // 点击同一个房间进入房间另做处理
                if (jump) {
                    ToastUtil.showToast("已经在同一个房间");
                } else {
                    // Enter events are reset only when RoomActivity is already in the stack, so a
                    // flow still in progress for the same room is cancelled before relaunching.
                    if (BaseApp.gStack.containsActivity(RoomActivity.class)) {
                        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isDragonBallShowing()) {
                            ToastUtil.showToast("龙珠正在展示...");
                            // Returning here skips the relaunch entirely while the dragon ball is
                            // showing.
                            return;
                        }
                        resetRoomEvents();
                    }
                    RoomActivity.start2(params);
                }
            }
        } else {
            RoomActivity.start2(params);
        }
    }

    private void showLeaveGameRoomDialog(final EnterRoomParams params) {
        // With no top activity no dialog is shown and the params are not stored, so the request is
        // dropped.
        Activity top = BaseApp.gStack.getTopActivity();
        if (top != null) {
            CommonTipsDialog<String> dialog = new CommonTipsDialog<>();
            dialog.setDialogData(top.getString(R.string.wram_remind), top.getString(R.string.exit_game_room_hint),
                    top.getString(R.string.cancel), top.getString(R.string.confirm), null);
            // Only the confirm button has a listener. Cancel leaves the current room untouched and
            // stores nothing.
            dialog.setOnMakeSureListener(new CommonTipsDialog.MakeSureListener<String>() {
                @Override
                public void onMakeSure(String s) {
                    // The params are stored before leaving so that the MaxPayload handler can find
                    // them.
                    leaveGameRoomParam = params;
                    leaveRoom();

                }
            });
            // Shown through the shared dialog queue rather than directly on the activity.
            DialogQueue.INSTANCE.show(dialog);
        }
    }

    /**
     * Runs on the main thread. The field is cleared after start2 so that a later MaxPayload does
     * not open the same room again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveRoomSuccess(RoomBeans.MaxPayload s) {
        if (leaveGameRoomParam != null) {
            RoomActivity.start2(leaveGameRoomParam);
            leaveGameRoomParam = null;
        }
    }

    /**
     * No thread mode is given, so the default delivery thread is used. Clearing the field abandons
     * the pending target.
     */
    @Subscribe
    public void onLeaveRoomFail(RoomBeans.DurationPayload s) {
        leaveGameRoomParam = null;
    }


    /**
     * Posts the same two events that leaveRoom posts, without touching session flags, music or
     * rocket info.
     */
    private void resetRoomEvents() {
        CoreEvents.post(new EnterRoomKit.ExitRecord());
        CoreEvents.post(new FlowResults.CancelResult());
    }


    /**
     * Room id only, with jump false, so choosing the current room relaunches it rather than
     * showing a toast.
     */
    @Override
    public void enterRoom(long id) {
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(id);
        checkAndEnterRoom(params, false);
    }


    @Override
    public void enterMyRoom() {
        // No activity is started here; the only action is stop() on the room basic manager.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().stop();
    }

    @Override
    public void enterUserRoom(long uid) {
        // Only records the owner id on the room basic manager; no navigation happens in this
        // method.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().setOwnerId(uid);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomListRsp(RoomBeans.DetailHolder rsp) {
        RoomMessages3.RoomInfo2[] roomArray = rsp.getDetail().roomInfoExt;

        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getClanId() <= 0 && roomArray.length <= 1) {
            if (roomArray.length == 0) {
                ToastUtil.showToast(BaseApp.getContext().getResources().getString(R.string.err_no_room));
            } else {
                RoomMessages3.RoomInfo2 room = roomArray[0];
                // Goes through the registered RoomNavigator service rather than calling this
                // instance directly.
                ServiceHelper.getService(RoomNavigator.class).enterRoom(room.roomId);
            }
        } else {
            // The whole response is serialized with MessageNano.toByteArray under "room_list_res".
            // greenChannel makes ARouter skip its interceptors for this route.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/room/RoomList/RoomListActivity")
                    .withByteArray("room_list_res", MessageNano.toByteArray(rsp.getDetail()))
                    .greenChannel().navigation(BaseApp.gStack.getTopActivity());
        }
    }


    /**
     * Same as enterRoom(id) but with jump true, so the current room yields a toast instead of a
     * relaunch.
     */
    @Override
    public void jumpRoom(long id) {
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(id);
        checkAndEnterRoom(params, true);
    }


    @Override
    public void enterRoom(long id, long uid, String iconUrl) {
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(id);
        params.setUid(uid);
        // The third argument is stored through setName.
        params.setName(iconUrl);
        checkAndEnterRoom(params, false);
    }

    @Override
    public void enterGreetRoom(long roomId, long uid, String name, int mode) {
        // Fills icon and ownerName with empty strings and forwards to the full overload.
        enterGreetRoom(roomId, uid, name, "", mode, "");
    }

    @Override
    public void enterGreetRoom(long roomId, long uid, String name, String icon, int mode, String ownerName) {
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(roomId);
        params.setUid(uid);
        params.setName(name);
        params.setMode(mode);
        params.setIcon(icon);
        params.setFrom(ownerName);
        checkAndEnterRoom(params, false);
    }

    @Override
    public void enterHallRoom(long roomId, long uid, String name, String icon, int mode, String ownerName, String password, String from, int announce, int source) {
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(roomId);
        params.setUid(uid);
        params.setName(name);
        params.setMode(mode);
        params.setIcon(icon);
        params.setPassword(password);
        params.setOwnerName(from);
        params.setSource(source);
        params.setFrom(ownerName);

        Bundle extras = new Bundle();
        extras.putInt("from", announce);
        extras.putInt("source", 1);
        params.setExtras(extras);
        checkAndEnterRoom(params, false);
    }

    @Override
    public void enterHallRoom(long roomId, long uid, String name, int announce) {
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(roomId);
        params.setUid(uid);
        params.setName(name);

        Bundle extras = new Bundle();
        extras.putInt("from", announce);
        params.setExtras(extras);
        checkAndEnterRoom(params, false);
    }

    @Override
    public void enterHallRoom(long roomId, long uid, String ownerName, int source, int from, String hallParam, String roomName, String cover, int extraType, int mode) {
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(roomId);
        params.setUid(uid);
        params.setName(roomName);
        params.setOwnerName(ownerName);
        params.setIcon(cover);
        params.setMode(mode);
        params.setSource(source);
        params.setFrom(hallParam);

        Bundle extras = new Bundle();
        extras.putInt("from", from);
        extras.putInt("source", 1);
        extras.putInt("extraType", extraType);
        params.setExtras(extras);
        checkAndEnterRoom(params, false);
    }

    @Override
    public void enterRoom(long id, boolean jumpRoom, Bundle extras, int source) {
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(id);
        params.setExtras(extras);
        params.setSource(source);
        checkAndEnterRoom(params, jumpRoom);
    }


    private long getCurrentRoomId() {
        // Read from the room session on every call; a value above zero is treated as being in a
        // room.
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
    }

    @Override
    public void leaveRoom() {
        SharedData.getInstance().putLong("exceptionRoomId", 0L);
        ServiceHelper.getService(MusicPlayer.class).getMusicContext().realseAll();
        CoreEvents.post(new EnterRoomKit.ExitRecord());
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setDragonBallShowing(false);
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setOnChair(false);
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setSelfOnMic(false);
        CoreEvents.post(new FlowResults.CancelResult());
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().init();
        cakeMgr.clearRocketInfo();
    }

    public void toCharge(AppCompatActivity activity, long price, long rbAmount, boolean showFirst, boolean hot, int activityFlag, kotlin.jvm.functions.Function0<Object> closeClick, kotlin.jvm.functions.Function1<Integer, Integer> payClick) {
        // Builds and shows the charge dialog at once, forwarding the close and pay callbacks
        // unchanged.
        new ChargeDialog(activity, price, rbAmount, showFirst, hot, activityFlag, closeClick, payClick).show();
    }

    @Override
    public PkPluginService getPkPluginService() {
        return pkPluginService;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kickedOutRoomEvent(RoomBeans.RangePayload oer) {
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isSelfId(oer.getStart())) {
            ToastUtil.showToast(StringUtils.replace(KerryEnvironment.getString(R.string.room_player_out_1), "$", KerryEnvironment.getString(R.string.u)));
            leaveRoom();
        } else if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isRoomOwner() || ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isAdmin()) {
            if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isSelfId(oer.getEnd())) {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.room_player_out_2));
            }
            TalkMessage message = new TalkMessage(oer.getStart());
            // The format string takes the event's tag and description as its two arguments.
            message.setContent(String.format(KerryEnvironment.getString(R.string.room_kick_out), oer.getTag(), oer.getDescription()));
            message.setData(new TalkBean());
            message.setType(1);
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(message);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMember(RoomBeans.ValuePayload em) {
        // Forwards the event value as a local tip in the room chat.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().sendLocalTip(em.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairAdminOpt(RoomBeans.ModelPayload rcp) {
        RoomMessages3.OperationRecord or = rcp.getModel();
        RoomStateProvider roomStateProvider = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
        if (roomStateProvider.getRoomStatus().isSelfId(or.targetId) ||
                roomStateProvider.getRoomStatus().isRoomOwner() ||
                roomStateProvider.getRoomStatus().isAdmin() ||
                roomStateProvider.getRoomStatus().isSelfId(or.operatorId)) {
            String content = or.targetName + " 被 " + or.operatorName +
                    (or.optType == 0 ? " 抱麦" : " 移麦");
            TalkMessage message = new TalkMessage(roomStateProvider.getRoomStatus().getSelfId());
            TalkBean data = new TalkBean();
            message.setContent(content);
            message.setData(data);
            message.setType(1);
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairSpeakChange(RoomBeans.AcCount cbs) {
        RoomMessages3.ChairBanSpeak cb = cbs.getInfo();
        RoomStateProvider roomStateProvider = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
        if (roomStateProvider.getRoomStatus().isAdmin() ||
                roomStateProvider.getRoomStatus().isSelfId(cb.targetId) ||
                roomStateProvider.getRoomStatus().isRoomOwner() ||
                roomStateProvider.getRoomStatus().isSelfId(cb.operatorId)) {
            String content = cb.targetName + " 被 " + cb.operatorName +
                    (cb.chairBanSpeak ? " 禁麦" : " 解麦");
            TalkMessage message = new TalkMessage(cb.targetId);
            TalkBean data = new TalkBean();
            message.setContent(content);
            message.setData(data);
            message.setType(1);
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(message);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomBanSpeak(RoomBeans.TimedText timedText) {
        // Both checks run independently, so a user whose id equals both endTime and startTime sees
        // two toasts.
        if (timedText.getEndTime() == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
            ToastUtil.showToast(" 禁言成功");
        }
        if (timedText.getStartTime() == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
            ToastUtil.showToast(" 您被禁言3分钟");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCharmLevelChange(UserEvents.ChangeEvent changeEvent) {
        String levelDesc = LevelData.getCharmLevelDesc(changeEvent.getChange().charmLevel, changeEvent.getChange().oldCharmLevel);
        // An empty description means no change to announce, so no chat line is added.
        if (TextUtil.isEmpty(levelDesc)) {
            return;
        }
        String content = " 魅力升级到" + levelDesc;

        // Flag 12 makes createLevelNoticeMessage store the new value as the charm level.
        TalkMessage message = createLevelNoticeMessage(changeEvent.getChange().id, changeEvent.getChange().name, 12,changeEvent.getChange().charmLevel);
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWealthLevelChange(UserEvents.ProgressEvent progressEvent) {
        String levelDesc = LevelData.getWealthLevelDesc(progressEvent.getProgress().wealthLevel, progressEvent.getProgress().oldWealthLevel);
        if (TextUtil.isEmpty(levelDesc)) {
            return;
        }
        String content = "威望升级到" + levelDesc;
        // Flag 11 makes createLevelNoticeMessage store the new value as the wealth level.
        TalkMessage message = createLevelNoticeMessage(progressEvent.getProgress().id, progressEvent.getProgress().name, 11,progressEvent.getProgress().wealthLevel);
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(message);
    }


    /**
     * freeFlag 11 stores the level as wealth; any other value, such as 12, stores it as charm. The
     * message is built with the own user id and then given the changed user's uid through setId.
     */
    private TalkMessage createLevelNoticeMessage(long uid, String name, int freeFlag, int level) {
        Logger.info(TAG, "getCrakeShiftNoticeMsg()");
        TalkBean data = new TalkBean();
        data.setName(name);
        if (freeFlag == 11) {
            data.setWealthLevel(level);
        } else {
            data.setCharmLevel(level);
        }
        data.setFreeFlag(freeFlag);
        TalkMessage message =new TalkMessage(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        message.setId(uid);
        message.setType(1);
        message.setData(data);
        return message;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairChairMicSpeakChange(RoomMessages3.ChairStatusUpdate chairStatusUpdate) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastPushEvent(RoomBeans.RoomInfo room) {
        // Enters only when the pushed room is locked, passing its fields by position through the
        // navigator service with nulls and zeros for the rest.
        if (room.getLocked()) {
            ServiceHelper.getService(RoomNavigator.class).enterHallRoom(
                    room.getStartTime(), room.getEndTime(),
                    room.getSubtitle(), room.getTitle(),
                    room.getSize(), room.getFooter(),
                    null, null, 0, 0);
        }
    }


    public RoomRouteStub getRoomBaseMgr() {
        return null;
    }

    public RoomHelperStub getRoomSession() {
        return null;
    }

    @Override
    public void onForeground() {
        super.onForeground();
        // Coming back to the foreground removes the notification started in onBackground.
        ForegroundServiceHelper.INSTANCE.stopForeground();
    }

    @Override
    public void onBackground() {
        super.onBackground();
        // The foreground notification starts only while a room is joined, which keeps the room
        // alive in the background.
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId() > 0) {
            String ownerName = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomName();
            String notification;
            // The room name is used when it is not empty; otherwise a generic description is
            // shown.
            if (!TextUtils.isEmpty(ownerName)) {
                notification = String.format(BaseApp.gContext.getString(R.string.room_in_room), ownerName);
            } else {
                notification = BaseApp.getContext().getString(R.string.skin_notification_desc);
            }
            ForegroundServiceHelper.INSTANCE.startForeground(notification);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomBeans.StopPayload payload) {

    }
}
