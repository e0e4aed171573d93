/*
 * Drives a visiting card for one player. loadPlayer records the player id, shows any cached user
 * at once and requests fresh data; the EventBus handlers, each run on the main thread, then push
 * replies into the attached VisitingCardView. The shared state is playerId and playerInfo: user
 * replies and effect events for other players are filtered against playerId, and onDestroy resets
 * it to -1. Most action methods (muting, banning, seat, admin and follow changes) look up their
 * service through ServiceHelper on every call and forward their arguments, keeping no result.
 * Every view update first checks that a view is attached and is skipped otherwise.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.app.Activity;
import android.text.TextUtils;

import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.effect.EffectEvents;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.im.ImBasicManager;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.IRoomChairControl;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.PlayerState;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserFlagsView;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.activitys.webview.LiveEvent;
import com.telbenia.app.user.model.UserModels;
import com.lansabex.bridge.ArgList;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.room.ApiMessages;
import app.room.EffectGroup;
import app.room.RoomMessages3;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VisitingCardPresenter extends BasePresenter<VisitingCardView> {
    /**
     * Id of the player on the card, or -1 when none is loaded. loadPlayer sets it, onDestroy
     * resets it, and getPlayerDataRsp and playerEffect compare incoming events against it.
     */
    private long playerId;
    /**
     * Last known user for playerId, taken from the session cache in loadPlayer or from
     * getPlayerDataRsp, and null until one arrives. isTopActivityRoom and modifyGoodAccount return
     * early while it is null.
     */
    private UserInfo playerInfo;
    /**
     * Read only by showEntranceBanner.
     */
    private final ActivityApi activityService;
    /**
     * Captured once in the constructor and used by loadPlayer for the cached lookup; other methods
     * fetch the session from the service again on each call.
     */
    private final UserSession userSession;

    public VisitingCardPresenter() {
        Logger.info("Visiting", "VisitingPresenter");
        // Each Intrinsics check in this class throws as soon as a service, session or profile
        // lookup returns null, so a missing service fails at the lookup rather than later.
        Object activityApi = ServiceHelper.getService(ActivityApi.class);
        Intrinsics.checkExpressionValueIsNotNull(activityApi, "SC.get(IActivityService::class.java)");
        this.activityService = (ActivityApi) activityApi;
        // -1 is the same "no player" value that onDestroy restores.
        this.playerId = (long) -1;
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        UserSession session = ((UserServiceApi) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IUserService::class.java).userSession");
        this.userSession = session;
        // The card asks for the player in setView, before onCreate registers this presenter; the
        // answers come back on the network thread, so it listens from the start.
        CoreEvents.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Answers in three steps, stopping at the first true: being in a room gives true; otherwise a
     * room status that reports presenter gives true; otherwise the result is the user's muted
     * flag.
     */
    public final boolean checkVisitPermission() {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        if (roomSession.isInRoom()) {
            return true;
        }
        // The room service is looked up again here instead of reusing the first lookup; both calls
        // go through ServiceHelper.
        Object roomServiceForMaster = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomServiceForMaster, "SC.get(IRoomService::class.java)");
        RoomStateProvider masterRoomSession = ((RoomServiceApi) roomServiceForMaster).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(masterRoomSession, "SC.get(IRoomService::class.java).roomSession");
        PlayerState masterInfo = masterRoomSession.getRoomStatus();
        Intrinsics.checkExpressionValueIsNotNull(masterInfo, "SC.get(IRoomService::cla\u2026a).roomSession.masterInfo");
        if (masterInfo.isPresenter()) {
            return true;
        }
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        UserSession session = ((UserServiceApi) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IUserService::class.java).userSession");
        UserFlagsView flagInfo = session.getFlags();
        Intrinsics.checkExpressionValueIsNotNull(flagInfo, "SC.get(IUserService::cla\u2026ava).userSession.flags");
        return flagInfo.isMuted();
    }

    public final boolean isInRoom() {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        return roomSession.isInRoom();
    }

    /**
     * Returns false when no activity is resumed or no player has been loaded yet, so a card with
     * playerInfo still null never reports the room as on top.
     */
    public final boolean isTopActivityRoom() {
        Activity activity;
        ActivityStack activityStack = BaseApp.gStack;
        Intrinsics.checkExpressionValueIsNotNull(activityStack, "BaseApp.gStack");
        Activity resumedActivity = activityStack.getResumedActivity();
        if (resumedActivity == null || (activity = resumedActivity) == null) {
            return false;
        }
        if (activity.getClass() == null) {
            return false;
        }
        if (this.playerInfo == null) {
            return false;
        }
        // The log reads the resumed activity from the stack a second time, and throwNpe throws a
        // NullPointerException if that second read returns null.
        Object[] logArgs = new Object[1];
        ActivityStack logStack = BaseApp.gStack;
        Intrinsics.checkExpressionValueIsNotNull(logStack, "BaseApp.gStack");
        Activity loggedActivity = logStack.getResumedActivity();
        if (loggedActivity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(loggedActivity, "BaseApp.gStack.topActivity!!");
        logArgs[0] = loggedActivity.getLocalClassName();
        Logger.debug("VisitingPresenter", " onRewordClick topActivity name = %s .", logArgs);
        // The match is on the exact simple class name, so a subclass or any other class name
        // yields false.
        return Intrinsics.areEqual((Object) "RoomActivity", activity.getClass().getSimpleName());
    }

    /**
     * playerId is set before anything else so that replies arriving afterwards are filtered
     * against the new id.
     */
    public final void loadPlayer(long targetId) {
        this.playerId = targetId;
        UserInfo userInfo = this.userSession.getUser(this.playerId);
        this.playerInfo = userInfo;
        // A cached user is shown at once; the view is fetched twice, and throwNpe is reached only
        // if the second fetch returns null.
        if (userInfo != null && getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.setPlayerView(this.playerInfo);
        }
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) userService).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        // The request is sent even when a cached copy was just shown, with the same arguments that
        // refreshUserInfo uses.
        userBasicMgr.getStatsReporter().queryUserInfo(1, targetId);
    }

    /**
     * Replies for a user other than playerId are ignored; every other such event replaces
     * playerInfo, including ones with a count other than 1. A null user leaves playerInfo null and only shows a toast.
     * The view is redrawn only when the count is exactly 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getPlayerDataRsp(UserEvents.UserTimestampEvent userTimestampEvent) {
        Intrinsics.checkParameterIsNotNull(userTimestampEvent, "res");
        Logger.debug("UserVisiting", "getPlayerDataRsp  queryFrom = %d ", Integer.valueOf(userTimestampEvent.getCount()));
        // Example: with playerId 42, an event for user 7 returns here; an event for user 42 with
        // count 2 replaces playerInfo but skips the redraw.
        if (userTimestampEvent.getUser() != null && userTimestampEvent.getUser().getId() != this.playerId) {
            return;
        }
        this.playerInfo = userTimestampEvent.getUser();
        if (this.playerInfo == null) {
            ToastUtil.showToast("获取用户信息失败");
        } else if (userTimestampEvent.getCount() == 1 && getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.setPlayerView(this.playerInfo);
        }
    }

    /**
     * Passes targetId and adminType on unchanged to the chat manager's setRoomAdmin; nothing is
     * stored here.
     */
    public final void updateRoomPosition(long targetId, int adminType) {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) roomService).getRoomBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
        roomBasicMgr.getChatMgr().setRoomAdmin(targetId, adminType);
    }

    /**
     * Forwards followType to the system message manager; the view's followed state is changed only
     * by the beFriendRsp and followRsp handlers.
     */
    public final void followPlayer(long targetId, int followType) {
        Object imService = ServiceHelper.getService(ImServiceAccessor.class);
        Intrinsics.checkExpressionValueIsNotNull(imService, "SC.get(IImService::class.java)");
        ImBasicManager iImBasicMgr = ((ImServiceAccessor) imService).getIImBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(iImBasicMgr, "SC.get(IImService::class.java).iImBasicMgr");
        iImBasicMgr.getSysMsgManager().setMessageState(targetId, followType);
    }

    /**
     * The view is fetched once and the event's flag is passed straight to setFollowed, so there is
     * no throwNpe path here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void beFriendRsp(MessageWrappers.FlagFriendHolder flagAfHolder) {
        Intrinsics.checkParameterIsNotNull(flagAfHolder, "event");
        VisitingCardView view = getView();
        if (view != null) {
            view.setFollowed(flagAfHolder.isFlag());
        }
    }

    /**
     * The event's data must be non-null, or the check throws; this happens only while a view is
     * attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void scenePlayerRsp(RoomBeans.DataHolder dataHolder) {
        Intrinsics.checkParameterIsNotNull(dataHolder, "event");
        VisitingCardView view = getView();
        if (view != null) {
            RoomMessages3.PlayerInfo3 scenePlayer = dataHolder.getData();
            Intrinsics.checkExpressionValueIsNotNull(scenePlayer, "event.scenePlayer");
            view.showMedal(scenePlayer);
        }
    }

    /**
     * Same view update as beFriendRsp, but for a different event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void followRsp(MessageWrappers.FlagTimeText flagTimeText) {
        Intrinsics.checkParameterIsNotNull(flagTimeText, "res");
        if (getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.setFollowed(flagTimeText.isFlag());
        }
    }

    /**
     * The event's flag becomes the view's ban-speak state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void blockRsp(MessageWrappers.BoolLongHolder boolLongHolder) {
        Intrinsics.checkParameterIsNotNull(boolLongHolder, "res");
        if (getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.setBanSpeak(boolLongHolder.isFlag());
        }
    }

    /**
     * The marker's contents are not read; any CloseMarker resets an attached view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void dismissVisitCard(UserModels.CloseMarker closeMarker) {
        if (getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.onRoomReset();
        }
    }

    /**
     * A null event or null text shows the first toast; any non-null text, even an empty one, shows
     * the second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onModifyFriendNameRsp(MessageWrappers.TimedText timedText) {
        if (timedText == null || timedText.getText() == null) {
            ToastUtil.showToast("修改备注失败");
        } else {
            ToastUtil.showToast("修改备注成功");
        }
    }

    /**
     * Effects are shown only for the card's own player, and only when the list is non-empty and
     * the effect service returns an effect for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void playerEffect(EffectEvents.PlayerEffectsEvent playerEffectsEvent) {
        EffectGroup.EffectConfig effect;
        Logger.debug("VisitingPresenter", "playerEffect");
        if (!(playerEffectsEvent == null || playerEffectsEvent.getEffects() == null || playerEffectsEvent.getEffects().size() <= 0)) {
            long shownPlayerId = this.playerId;
            Long eventPlayerId = playerEffectsEvent.getPlayerId();
            // The chain short-circuits, so getEffect is called only when the ids match. A null
            // event id never matches, and after onDestroy only an event id of -1 would.
            if (eventPlayerId != null && shownPlayerId == eventPlayerId.longValue() && (effect = ServiceHelper.getService(EffectApi.class).getEffect(playerEffectsEvent.getEffects(), 5)) != null && getView() != null) {
                VisitingCardView view = getView();
                if (view == null) {
                    Intrinsics.throwNpe();
                }
                view.setPlayerEffect(effect);
            }
        }
    }

    /**
     * Needs an event, an attached view and a loaded playerInfo. The event is not matched against
     * playerId, so any TimeSpan event updates the seat info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void modifyGoodAccount(UserRecords.TimeSpan timeSpan) {
        if (!(timeSpan == null || getView() == null || this.playerInfo == null)) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.setSeatInfo(timeSpan.getStart(), timeSpan.getEnd());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void OnOffStatusAction(AppDataHolder.CountHolder countHolder) {
        // Only events whose count equals 28 are used; isEnabled then becomes the view's in-room
        // state, and every other count is ignored.
        if (countHolder != null && getView() != null && countHolder.getCount() == 28) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.setInRoom(countHolder.isEnabled());
        }
    }

    /**
     * Posts whatever is stored at the time of the call: -1 and null if no player was loaded, or a
     * stale playerInfo if a reply has not arrived yet.
     */
    public final void postPlayerEvent() {
        CoreEvents.post(new UserModels.UserInfoHolder(this.playerId, this.playerInfo));
    }

    /**
     * The seat index comes from the current chairs and is passed to leaveChair together with
     * the player id.
     */
    public final void updateRoomRole(long targetId) {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        int indexOf = roomSession.getRoomAttr().indexOfPlayer(targetId);
        Object roomServiceForSeats = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomServiceForSeats, "SC.get(IRoomService::class.java)");
        RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) roomServiceForSeats).getRoomBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
        roomBasicMgr.getSeatMgr().leaveChair(targetId, indexOf);
    }

    /**
     * Hands targetId to the view's setRoomId; nothing is stored in the presenter, and without a
     * view the call does nothing.
     */
    public final void notifyPlayerId(long targetId) {
        if (getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.setRoomId(targetId);
        }
    }

    /**
     * Only forwards targetId to the room manager's setRoomId; nothing else is called here.
     */
    public final void kickFromRoom(long targetId) {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        ((RoomServiceApi) roomService).getRoomBasicMgr().setRoomId(targetId);
    }

    /**
     * The argument order is swapped for muteChair, which takes the flag first and the player id
     * second.
     */
    public final void setRoomFlag(long targetId, boolean banSpeak) {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) roomService).getRoomBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
        roomBasicMgr.getSeatMgr().muteChair(banSpeak, targetId);
    }

    /**
     * Always sends the fixed value 180 along with targetId; callers cannot choose it.
     */
    public final void banRoomMember(long targetId) {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) roomService).getRoomBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
        roomBasicMgr.getTalkManager().forbidSpeak(targetId, 180);
    }

    /**
     * A player counts as a member only while findPlayer finds a chair holding that id.
     */
    public final boolean isRoomMember(long targetId) {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        return roomSession.getRoomAttr().findPlayer(targetId) != null;
    }

    /**
     * Takes the self id from the room status and reuses isRoomMember, so the result is true only
     * while that id is found in a chair.
     */
    public final boolean isMasterInRoom() {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        PlayerState masterInfo = roomSession.getRoomStatus();
        Intrinsics.checkExpressionValueIsNotNull(masterInfo, "SC.get(IRoomService::cla\u2026a).roomSession.masterInfo");
        return isRoomMember(masterInfo.getSelfId());
    }

    /**
     * The event's argument list must be non-null, or the check throws; it is passed whole to the
     * view's setCardHeight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getCardHeight(LiveEvent.GetCardHeightEvent getCardHeightEvent) {
        Intrinsics.checkParameterIsNotNull(getCardHeightEvent, "event");
        if (getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            ArgList argList = getCardHeightEvent.getaArgList();
            Intrinsics.checkExpressionValueIsNotNull(argList, "event.getaArgList()");
            view.setCardHeight(argList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("VisitingPresenter", "onDestroy");
        // Reset after super.onDestroy so later effect and user events no longer match the old
        // player; playerInfo itself is kept.
        this.playerId = (long) -1;
    }

    public final void showEntranceBanner(long j) {
        // Only the last entry in the entrance list is considered; an empty list does nothing.
        List<ApiMessages.ActivityItem> entranceList = this.activityService.getEntranceList();
        if (entranceList.size() > 0) {
            ApiMessages.ActivityItem activityItem = entranceList.get(entranceList.size() - 1);
            // The window check uses whole seconds since the epoch and is inclusive at both ends,
            // so a time equal to startTime or endTime passes; the page URL must also be non-empty.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            if (currentTimeMillis >= activityItem.startTime && currentTimeMillis <= activityItem.endTime && !TextUtils.isEmpty(activityItem.playerPageUrl)) {
                getView();
            }
        }
    }

    /**
     * Compares the id held by the view, not this.playerId, with the logged-in profile id; without
     * a view the result is false.
     */
    public final boolean isSelfPlayer() {
        if (getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            long viewPlayerId = view.getPlayerId();
            Object userService = ServiceHelper.getService(UserServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
            UserSession session = ((UserServiceApi) userService).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IUserService::class.java).userSession");
            ProfileInfo profile = session.getProfile();
            Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.profile");
            if (viewPlayerId == profile.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the logged-in user leave their own chair, using their profile id and the chair index
     * the room attributes report for them.
     */
    public final void syncMasterRoomStatus() {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) roomService).getRoomBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
        IRoomChairControl seatMgr = roomBasicMgr.getSeatMgr();
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        UserSession session = ((UserServiceApi) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IUserService::class.java).userSession");
        ProfileInfo profile = session.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.profile");
        long id = profile.getId();
        Object roomServiceForChair = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomServiceForChair, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = ((RoomServiceApi) roomServiceForChair).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        seatMgr.leaveChair(id, roomSession.getRoomAttr().getMyChairIndex());
    }

    /**
     * The payload is ignored; the stored playerInfo is shown again as it stands, even if it is
     * still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void OnRoomAdminSetSuccess(RoomBeans.ReplyPayload replyPayload) {
        if (getView() != null) {
            VisitingCardView view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            view.setPlayerView(this.playerInfo);
        }
    }

    /**
     * z true maps to status 0 and false to 1; for example, setChairStatus(3, true) sends chairId 3
     * with status 0.
     */
    public final void setChairStatus(int chairId, boolean z) {
        RoomMessages3.ChairStatus chairStatus = new RoomMessages3.ChairStatus();
        chairStatus.chairId = chairId;
        chairStatus.status = z ? 0 : 1;
        // The same ChairStatus instance goes in both constructor slots, so the task's chairStatus
        // field and the call's payload are one object.
        new ChairStatusTask(chairStatus, chairStatus).execute();
    }

    /**
     * Any chair status update is forwarded to the view's gift wall, without a check against
     * playerId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void on(RoomMessages3.ChairStatusUpdate chairStatusUpdate) {
        Intrinsics.checkParameterIsNotNull(chairStatusUpdate, "event");
        VisitingCardView view = getView();
        if (view != null) {
            view.showGiftWall(chairStatusUpdate);
        }
    }

    /**
     * Triggers a fresh fetch for targetId; it does not touch playerId or playerInfo here.
     */
    public final void refreshUserInfo(long targetId) {
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) userService).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getStatsReporter().queryUserInfo(1, targetId);
    }

    /**
     * The record is passed to showUserInfo without checking that it belongs to playerId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserHighQualityAuthEvent(UserRecords.InfoRecord infoRecord) {
        Intrinsics.checkParameterIsNotNull(infoRecord, "event");
        VisitingCardView view = getView();
        if (view != null) {
            view.showUserInfo(infoRecord);
        }
    }
}
