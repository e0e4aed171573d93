/*
 * Runs the client side of a room session: it builds a set of room modules, enters and leaves rooms
 * through RPC requests, and turns server replies and event-bus pushes into session updates and
 * posted CoreEvents. The constructor creates the modules and shares one ChatController among
 * several of them. It then hands every listed module the same SafeHandler and registers on the
 * event bus. setRoomSession must run before any entry, leave or push handling, because roomData
 * stays null until then. Entry goes setRoomInfo, then doEnterRoom on the handler, then
 * EnterRoomRequest, then onEnterRoomSuccess, which fills the session and dispatches the reply to
 * each listed module. Reconnect and room-closed pushes re-enter with the stored ticket marked as a
 * rejoin.
 */
package com.telbenia.telbenia.service.room;

import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.chair.RoomChairController;
import com.telbenia.telbenia.service.room.chair.RoomUserListService;
import com.telbenia.telbenia.service.room.control.AbstractRoomModule;
import com.telbenia.telbenia.service.room.control.ActivityRoomService;
import com.telbenia.telbenia.service.room.control.ChatActions;
import com.telbenia.telbenia.service.room.control.ChatController;
import com.telbenia.telbenia.service.room.control.IRoomChairControl;
import com.telbenia.telbenia.service.room.control.PcAssistController;
import com.telbenia.telbenia.service.room.control.RoomActivityService;
import com.telbenia.telbenia.service.room.control.RoomAdminInfoModule;
import com.telbenia.telbenia.service.room.control.RoomAdminModule;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.control.RoomEventListener;
import com.telbenia.telbenia.service.room.control.RoomListLoader;
import com.telbenia.telbenia.service.room.control.RoomMemberInfoModule;
import com.telbenia.telbenia.service.room.control.RoomMemberModule;
import com.telbenia.telbenia.service.room.control.RoomMicInfoModule;
import com.telbenia.telbenia.service.room.control.RoomPasswordModule;
import com.telbenia.telbenia.service.room.control.RoomOwnerModule;
import com.telbenia.telbenia.service.room.control.RoomPkInfoModule;
import com.telbenia.telbenia.service.room.control.RoomPropInfoModule;
import com.telbenia.telbenia.service.room.control.RoomRankApi;
import com.telbenia.telbenia.service.room.control.RoomRankController;
import com.telbenia.telbenia.service.room.control.RequestRoomModule;
import com.telbenia.telbenia.service.room.control.RoomSeatInfoModule;
import com.telbenia.telbenia.service.room.control.RoomSettingsPresenter;
import com.telbenia.telbenia.service.room.control.RoomSpecialInfoModule;
import com.telbenia.telbenia.service.room.control.RoomStatus;
import com.telbenia.telbenia.service.room.control.RoomStatusCtrl;
import com.telbenia.telbenia.service.room.control.RoomStub;
import com.telbenia.telbenia.service.room.control.RoomSystemMessageHandler;
import com.telbenia.telbenia.service.room.control.RoomThemeCtrl;
import com.telbenia.telbenia.service.room.control.RoomThemeProvider;
import com.telbenia.telbenia.service.room.session.RoomTicket;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.rpc.RoomExtRequest.EnterRoomRequest;
import com.telbenia.rpc.RoomExtRequest.LeaveRoomRequest;
import com.telbenia.rpc.RoomCall.AcceptSendBillCall;
import com.telbenia.rpc.RoomCall.ChangeChairCall;
import com.telbenia.rpc.RoomCall.CollectionRoomCall;
import com.telbenia.rpc.RoomCall.CreateNewRoomCall;
import com.telbenia.rpc.RoomCall.GetNewestSendChatCall;
import com.telbenia.rpc.RoomCall.GetRoomInfoListCall;
import com.telbenia.rpc.RoomCall.KickoutRoomCall;
import com.telbenia.rpc.RoomCall.NextRewardRoomCall;
import com.telbenia.rpc.RoomCall.RoomAdminInformationCall;
import com.telbenia.rpc.RoomCall.SetRoomChairCharmCall;
import com.telbenia.rpc.RoomCall.SetRoomHomeDisplayCall;
import com.telbenia.rpc.RoomCall.SetRoomModeCall;
import com.telbenia.rpc.RoomCall.SetRoomPasswordCall;
import com.telbenia.rpc.RoomCall.SetRoomPublicScreenCall;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.service.ConnectEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.request2.MarsRequest;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.SafeHandler;

import app.room.RoomMessages3.ChairCharm;
import app.room.RoomMessages3.ChairCharmState;
import app.room.RoomMessages3.ChairModeRequest;
import app.room.RoomMessages3.ChairModeResponse;
import app.room.RoomMessages3.ChatHistory;
import app.room.RoomMessages3.ChatMessage;
import app.room.RoomMessages3.EmptyMessage6;
import app.room.RoomMessages3.EmptyMessage7;
import app.room.RoomMessages3.EmptyNotice7;
import app.room.RoomMessages3.EmptyRequest5;
import app.room.RoomMessages3.EmptyResponse3;
import app.room.RoomMessages3.HomeDisplayFlag;
import app.room.RoomMessages3.NobilityInfo2;
import app.room.RoomMessages3.OnOffStatus;
import app.room.RoomMessages3.OptMessage;
import app.room.RoomMessages3.OwnerRooms;
import app.room.RoomMessages3.PasswordRequest;
import app.room.RoomMessages3.PlayerDevice;
import app.room.RoomMessages3.PlayerRoom;
import app.room.RoomMessages3.PlayerRoomStatus;
import app.room.RoomMessages3.PublicScreenFlag;
import app.room.RoomMessages3.RedEnvelopeDisplay;
import app.room.RoomMessages3.RoomId;
import app.room.RoomMessages3.RoomIdSigned;
import app.room.RoomMessages3.RoomInfo2;
import app.room.RoomMessages;
import app.room.RoomMessages3.RoomInfoHolder;
import app.room.RoomMessages3.RoomInfoList;
import app.room.RoomMessages3.RoomManagerInfo;
import app.room.RoomMessages3.RoomRequest;
import app.room.RoomMessages3.SuccessAck;
import app.room.RoomMessages3.SuccessResponse;
import app.room.RoomMessages3.SuccessResult;
import app.room.RoomMessages3.SuccessResult2;
import app.room.RoomMessages3.ToPlayerRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fulfils RoomBasicMgrApi by returning module instances from getters and by firing one-off room
 * RPCs. Results reach callers as events posted through CoreEvents, not as return values.
 */
public class RoomServiceImpl implements RoomBasicMgrApi {
    /**
     * Push manager that receives the same handler and session as the modules. It is started from
     * setHandler2.
     */
    private RoomPushManager roomManager;
    /**
     * Session shared with the push manager and every listed module; it holds the ticket,
     * loading/paused flags, the pending enter request and room info.
     */
    private RoomSession roomData;
    /**
     * Ordered list that fixes the order of attachDispatcher, attachRoomService, dispatchMessage
     * and release. ownerModule is not added, so it gets none of these calls.
     */
    private List<AbstractRoomModule> modules = new ArrayList();
    /**
     * Set only through setRoomStatus and returned by getEmotionManager; it is a separate object
     * from the one reached through roomData.getRoomStatus().
     */
    private RoomStatus roomStatus;

    /**
     * One ChatController instance, passed into the constructors of several other modules so they
     * all work with the same object.
     */
    private ChatController coreModule;
    private RoomChairController baseModule;
    private RoomUserListService messageModule;
    private RoomPasswordModule micModule;
    private RoomSettingsPresenter seatModule;
    private RoomMemberModule memberModule;
    private RoomSystemMessageHandler giftModule;
    private RoomAdminModule adminModule;
    private PcAssistController playerModule;
    private RoomOwnerModule ownerModule;
    private final RoomRankController settingModule;
    private RequestRoomModule pkModule;
    private RoomThemeCtrl voiceModule;
    private RoomActivityService propModule;
    private RoomStatusCtrl specialModule;
    /**
     * Handler on which entry, leave, kick and push reactions are run via runOrPost, so session
     * changes happen on one dispatcher.
     */
    private SafeHandler handler;

    /**
     * Returns the shared chat controller through getRoomCoreModule.
     */
    @Override
    public ChatActions getTalkManager() {
        return getRoomCoreModule();
    }

    /**
     * The build order matters: coreModule must exist before the modules that take it, and
     * baseModule before playerModule, which reads its chair state. The handler is attached before
     * CoreEvents.register, because subscriber methods call handler.runOrPost as soon as events can
     * arrive.
     */
    public RoomServiceImpl(SafeHandler handler) {
        roomManager = new RoomPushManager();
        coreModule = new ChatController();
        baseModule = new RoomChairController();
        messageModule = new RoomUserListService(coreModule);
        micModule = new RoomPasswordModule();
        seatModule = new RoomSettingsPresenter(coreModule);
        memberModule = new RoomMemberModule(coreModule);
        giftModule = new RoomSystemMessageHandler(coreModule);
        adminModule = new RoomAdminModule(coreModule);
        // playerModule works on the chair-state object owned by baseModule, not on a copy made
        // here.
        playerModule = new PcAssistController(baseModule.getChairState());
        // Used by the enter request to compute its room flag; it stays outside the modules list.
        ownerModule = new ActivityRoomService();
        settingModule = new RoomRankController();
        pkModule = new RequestRoomModule();
        voiceModule = new RoomThemeCtrl();
        propModule = new RoomActivityService();
        specialModule = new RoomStatusCtrl();

        // The list order below is the order in which modules receive the handler, the session, the
        // enter reply and release.
        modules.add(baseModule);
        modules.add(coreModule);
        modules.add(messageModule);
        modules.add(micModule);
        // This RoomStub is reachable only through the list, so it takes part in the shared
        // lifecycle but has no getter.
        modules.add(new RoomStub());
        modules.add(seatModule);
        modules.add(memberModule);
        modules.add(giftModule);
        modules.add(adminModule);
        modules.add(playerModule);
        modules.add(settingModule);
        modules.add(propModule);
        modules.add(pkModule);
        modules.add(voiceModule);
        modules.add(specialModule);
        // Hands the handler to the push manager and the modules before the event-bus registration
        // on the next line.
        setHandler2(handler);
        CoreEvents.register(this);
    }


    /**
     * Stores the handler, gives it to the push manager and starts it, then attaches it to each
     * listed module. Every call starts roomManager again and re-attaches all modules.
     */
    public void setHandler2(SafeHandler handler) {
        this.handler = handler;
        roomManager.setHandler(handler);
        roomManager.start();
        for (AbstractRoomModule bundle : modules) {
            bundle.attachDispatcher(handler);
        }
    }

    /**
     * Stores the session and spreads the same instance to the push manager and each listed module.
     * Anything that reads roomData fails with a NullPointerException until this has been called.
     */
    public void setRoomSession(RoomSession roomSession) {
        roomData = roomSession;
        roomManager.setRoomSession(roomSession);
        for (AbstractRoomModule bundle : modules) {
            bundle.attachRoomService(roomSession);
        }
    }

    /**
     * Plain setter for the status returned by getEmotionManager; nothing else in this class reads
     * it.
     */
    public void setRoomStatus(RoomStatus roomStatus) {
        this.roomStatus = roomStatus;
    }

    @Override
    public RoomStatus getEmotionManager() {
        return roomStatus;
    }

    /**
     * Public entry point for joining a room, also reused for rejoins. runOrPost makes doEnterRoom
     * run on the handler, either at once or posted, and the ticket is captured as final for the
     * Runnable.
     */
    @Override
    public void setRoomInfo(final RoomTicket ticket) {
        handler.runOrPost(new Runnable() {
            @Override
            public void run() {
                doEnterRoom(ticket);
            }
        });
    }

    /**
     * Stores the ticket, then does one of three things: keeps a load already running for the same
     * room, cancels a pending request, or leaves a different room before sending a new enter
     * request. The outcome arrives through the request callbacks below.
     */
    private void doEnterRoom(final RoomTicket ticket) {
        Logger.info("RoomService_", "doEnterRoom %s", new Object[]{ticket});
        Logger.info("RoomService_enterRoomLog", "doEnterRoom %s", new Object[]{ticket});

        // The ticket is saved before any check, so later rejoins read this ticket back through
        // roomData.getRoomInfo().
        roomData.setRoomInfo(ticket);
        // Example: the session is loading room 1001, is not yet in it, and the new ticket also
        // names 1001. No request is sent; the session is marked paused, IntPair(1) is posted and
        // the method returns.
        if (roomData.isLoading() && roomData.getRoomBaseInfo().getRoomId() == ticket.getRoomId() && !roomData.isInRoom()) {
            // 在加载房间
            if (ticket.getEnterRoomOpt() == 1) {
                // Only in the short-circuit branch is the bill acceptance sent directly when
                // enterRoomOpt is 1. Otherwise the option simply travels in the enter request.
                acceptSendBill();
            }
            roomData.setPaused(true);
            CoreEvents.post(new RoomBeans.IntPair(1));
            return;
        }
        // A still-pending enter request from an earlier call is cancelled before the new one
        // replaces it at setRoomChannel.
        final MarsRequest lastRequest = roomData.getRoomChannel();
        if (lastRequest != null) {
            Logger.warn("RoomService_", "has last enterRoomFunc");
            lastRequest.cancel();
        }

        // Example: the current room is 1001 and the ticket names 2002, so doLeaveRoom runs first
        // and releases the modules and resets the session. A rejoin to 1001, or a current id of 0,
        // skips the leave.
        if ((roomData.getRoomBaseInfo().getRoomId() > 0) && (roomData.getRoomBaseInfo().getRoomId() != ticket.getRoomId())) {
            Logger.warn("RoomService_enterRoomLog", "has last room  exit ");
            doLeaveRoom();
        }
        // Timing entry captured by the callbacks. Success adds cost time and success status;
        // failure adds fail status only for codes of 0 or below.
        final ReportEntry entry = new ReportEntry("ROOM_JOIN");
        entry.startTiming();
        // Each ticket field is copied into the wire request one to one. Nothing is validated here.
        app.room.RoomMessages3.EnterRoomRequest enterRoomRequest = new app.room.RoomMessages3.EnterRoomRequest();

        enterRoomRequest.roomId = ticket.getRoomId();
        enterRoomRequest.password = ticket.getPassword();
        enterRoomRequest.followId = ticket.getFollowId();
        enterRoomRequest.followType = ticket.getFollowType();
        enterRoomRequest.followMsg = ticket.getFollowMsg();
        enterRoomRequest.modName = ticket.getModName();
        enterRoomRequest.followName = ticket.getFollowName();
        enterRoomRequest.enterRoomOpt = ticket.getEnterRoomOpt();

        // Anonymous request whose callbacks keep references to ticket and entry. onResponse casts
        // to RoomInfo2, so a reply of another type would throw ClassCastException.
        final EnterRoomRequest enterRoomFunc = new EnterRoomRequest(enterRoomRequest) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomInfo2) response, fromCache);
            }

            @Override
            public long getRoomId() {
                return ticket.getRoomId();
            }

            @Override
            public boolean computeRoomFlag() {
                return ownerModule.isInActivityRoom(getRoomId());
            }

            // Order on success: base handling, then session and module update, then newest chat
            // fetch, then activity config query, then two reports. The room0101 report carries k1
            // "0" on success, while the error path puts the error code in k1.
            public void handleResponse(RoomInfo2 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                onEnterRoomSuccess(response);
                getNewestRoomChatMessage();
                ServiceHelper.getService(ActivityApi.class).queryActivityInfoConfig();
                Logger.debug("RoomService_enterRoomLog", "doEnterRoom success ");
                ServiceHelper.getService(ReportProvider.class)
                        .reportEntry(new ReportEntry("room0101")
                                .addParam("k1", "0")
                                .addIntParam("k2", getEnterSource(ticket)));
                ServiceHelper.getService(ReportProvider.class).reportEntry(entry.addCostTime().addSuccessStatus());
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                onEnterRoomFail(error.getErrorCode(), error.getMessage());
                if (error.getErrorCode() <= 0) {
                    ServiceHelper.getService(ReportProvider.class).reportEntry(entry.addFailStatus());
                }
                ServiceHelper.getService(ReportProvider.class)
                        .reportEntry(new ReportEntry("room0101")
                                .addIntParam("k1", error.getErrorCode())
                                .addIntParam("k2", getEnterSource(ticket)));
                Logger.info("RoomService_enterRoomLog", "doEnterRoom --error: %s", new Object[]{error.toString()});

            }
        };
        // Stored so that the next doEnterRoom can cancel it while it is still pending.
        roomData.setRoomChannel(enterRoomFunc);
        // The enter request gets the service handler, as the leave request does; the other calls
        // in this class execute without one.
        enterRoomFunc.setHandler(handler).execute();
    }

    /**
     * Returns the int under "source" from the ticket's bundle, or 0 when the ticket carries no
     * bundle.
     */
    private int getEnterSource(RoomTicket ticket) {
        return ticket.getBundle() != null ? ticket.getBundle().getInt("source") : 0;
    }

    /**
     * Sends an OptMessage with optType 1. Both success and error are only logged, and nothing in
     * the session changes.
     */
    private void acceptSendBill() {
        OptMessage optMessage = new OptMessage();
        optMessage.optType = 1;
        new AcceptSendBillCall(optMessage) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((app.room.RoomMessages3.TipMessage) response, fromCache);
            }

            public void handleResponse(app.room.RoomMessages3.TipMessage result, boolean fromCache) {
                super.onResponse(result, fromCache);
                Logger.debug("RoomService_", "acceptSendBill");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_enterRoomLog", "acceptSendBill --error: %s", new Object[]{error.toString()});

            }
        }.execute();
    }

    /**
     * Fills base and owner info, the owner flag and the chairs before setting loading true and
     * paused false. As a result, each module's dispatchMessage sees a session that already
     * reflects this reply.
     */
    private void onEnterRoomSuccess(RoomInfo2 response) {
        Logger.debug("RoomService_", "onEnterRoomSuccess");

        Logger.info("RoomService_", "share room data: " + response.shareZeroRoomChair);
        initRoomInfo(response);
        initRoomOwnerInfo(response);

        // Owner only when the reply names a master whose id matches the current user. A missing
        // master gives false.
        roomData.getRoomStatus().setRoomOwner(response.master != null && roomData.getRoomStatus().isSelfId(response.master.id));
        roomData.getRoomAttr().updateChairs(response.chairs, response.intimates);

        // This loading flag is what the reconnect, room-closed rejoin, pause and resume guards
        // check. doLeaveRoom clears it.
        roomData.setLoading(true);
        roomData.setPaused(false);
        roomData.setRoomDetail(response);

        roomData.getRoomBaseInfo().setClanChairLimitStatus(response.clanChairLimitStatus);

        // Every listed module gets the raw reply in list order; ownerModule is not among them.
        for (AbstractRoomModule module : modules) {
            module.dispatchMessage(response);
        }
        ServiceHelper.getService(RoomNavigator.class).getPkPluginService().handlePkMessage(response.shareZeroRoomChair);
        Logger.debug("RoomService_enterRoomLog", " joinSuccess-----------send  ");
        // IntPair carries 0 and the heat value here, compared with IntPair(1) in the short-circuit
        // branch of doEnterRoom.
        CoreEvents.post(new RoomBeans.IntPair(0, response.heat));
    }

    /**
     * Copies the master's id, display id, name, levels, icon and both flag sets into seat info. A
     * null reply or null master leaves seat info untouched and reports an error instead.
     */
    private void initRoomOwnerInfo(RoomInfo2 response) {
        if (response != null && response.master != null) {
            roomData.getRoomSeatInfo().setRoomUid(response.roomId);
            roomData.getRoomSeatInfo().setUid(response.master.id);
            roomData.getRoomSeatInfo().setOwnerDisplayId(response.master.id2);
            roomData.getRoomSeatInfo().setNickName(response.master.name);
            roomData.getRoomSeatInfo().setOwnerCharmLevel(response.master.charmLevel);
            roomData.getRoomSeatInfo().setLevel(response.master.wealthLevel);
            roomData.getRoomSeatInfo().setIcon(response.master.icon);
            roomData.getRoomSeatInfo().setOwnerFlags(response.master.flags);
            roomData.getRoomSeatInfo().setOwnerFlags2(response.master.flags2);
        } else {
            CoreEvents.reportError("RoomService_", "initRoomOwnerInfo error: response.master is null!");
        }
    }

    /**
     * Copies the reply's room fields into base info one by one. The on/off flags are applied last,
     * one setFlag per entry; a null list adds none.
     */
    private void initRoomInfo(RoomInfo2 response) {
        roomData.getRoomBaseInfo().setRoomId(response.roomId);
        roomData.getRoomBaseInfo().setDisplayId(response.id2);
        roomData.getRoomBaseInfo().setRoomName(response.name);
        roomData.getRoomBaseInfo().setCategoryCn((response.categoryCn));
        roomData.getRoomBaseInfo().setGreeting(response.greeting);
        roomData.getRoomBaseInfo().setOnlineCount(response.viewerNum);
        roomData.getRoomBaseInfo().setCategory(response.category);
        roomData.getRoomBaseInfo().setPassword(response.password);
        roomData.getRoomBaseInfo().setNewPattern(response.newPattern);
        roomData.getRoomBaseInfo().setVoice(response.voice);
        roomData.getRoomBaseInfo().setReception(response.reception);
        roomData.getRoomBaseInfo().setRoomNotice(response.notice);
        roomData.getRoomBaseInfo().setLabelUrl(response.labelUrl);
        roomData.getRoomBaseInfo().setImageId(response.imageId);
        roomData.getRoomBaseInfo().setShowChairButton(response.isShowChairButton);
        roomData.getRoomBaseInfo().setSdkType(response.sdkType);
        roomData.getRoomBaseInfo().setChairCharmStatus(response.chairCharmStatus);
        roomData.getRoomBaseInfo().setOwnerChairCharm(response.ownerChairCharm);
        roomData.getRoomBaseInfo().setRoomImage(response.roomImage);
        roomData.getRoomBaseInfo().setFavorite(response.isCollection);
        roomData.getRoomBaseInfo().setShowRedEnvelope(response.isShowRedEnvelope);
        roomData.getRoomBaseInfo().setDecorateList(response.decorateList);
        roomData.getRoomBaseInfo().setMode(response.chairMode);
        roomData.getRoomBaseInfo().setHourList(response.isHourList);
        roomData.getRoomBaseInfo().setPattern(response.roomPatternCommon);
        roomData.getRoomBaseInfo().setHeat(response.heat);
        if (response.onOffStatusList != null) {
            for (OnOffStatus status : response.onOffStatusList) {
                roomData.getRoomBaseInfo().setFlag(status.type, status.status);
            }
        }
    }

    /**
     * Posts the code and text for listeners, then reports ROOM_JOIN_FAIL with the code. Loading
     * and paused flags stay as they were.
     */
    private void onEnterRoomFail(int errorCode, String errorText) {
        Logger.debug("RoomService_", "onEnterRoomFail");
        CoreEvents.post(new RoomBeans.CodeText(errorCode, errorText));
        final ReportEntry entry = new ReportEntry("ROOM_JOIN_FAIL");
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry.complete()
                .addErrorCode(errorCode));
    }

    /**
     * Leaves the current room on the handler thread rather than on the caller's thread.
     */
    @Override
    public void init() {
        handler.runOrPost(new Runnable() {
            @Override
            public void run() {
                doLeaveRoom();
            }
        });
    }

    /**
     * Despite the parameter, this sends a kick-out for the given player. On success it posts
     * SequencePayload with the same id; failure is only logged.
     */
    @Override
    public void setRoomId(final long playerId) {
        handler.runOrPost(new Runnable() {
            @Override
            public void run() {
                ToPlayerRequest toPlayerRequest = new ToPlayerRequest();
                toPlayerRequest.toPlayerId = playerId;
                Logger.info("RoomService_", "kickoutRoom playerId: %d", new Object[]{Long.valueOf(playerId)});
                new KickoutRoomCall(toPlayerRequest) {
                    @Override
                    public void onResponse(Object response, boolean fromCache) {
                        handleResponse((NobilityInfo2) response, fromCache);
                    }

                    public void handleResponse(NobilityInfo2 response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        CoreEvents.post(new RoomBeans.SequencePayload(playerId));
                    }

                    @Override
                    public void onError(CoreException error, boolean fromCache) {
                        super.onError(error, fromCache);
                        Logger.info("RoomService_", "kickoutRoom fial---erroString：%s", new Object[]{error.toString()});
                    }
                }.execute();
            }
        });
    }

    /**
     * Resets local state first and tells the server afterwards. If the server call fails, the
     * session is still cleared and DurationPayload(-1) is posted. Callers inside this class run it
     * on the handler.
     */
    public void doLeaveRoom() {
        Logger.info("RoomService_", "doLeaveRoom %s", new Object[]{roomData.getRoomInfo()});
        Logger.info("RoomService_enterRoomLog", "doLeaveRoom %s", new Object[]{roomData.getRoomInfo()});

        // Both counters are reported before their SharedData keys are removed, so the next room
        // starts with no stored counts.
        ReportTracker.INSTANCE.reportKeyCount("TimesSendGiftInRoom");
        ReportTracker.INSTANCE.reportKeyCount("CostDiamondInRoom");

        SharedData.getInstance().remove("TimesSendGiftInRoom");
        SharedData.getInstance().remove("CostDiamondInRoom");

        // Clearing loading here disables the reconnect and room-closed rejoin paths until the next
        // successful entry.
        roomData.setLoading(false);
        roomData.setPaused(false);
        roomData.setRoomDetail(null);
        CoreEvents.post(new RoomBeans.LoginRequest());
        // Modules release in list order before initState resets the session they were attached to.
        for (AbstractRoomModule module : modules) {
            module.release();
        }
        roomData.initState();
        PlayerDevice request = new PlayerDevice();
        // Success posts MaxPayload(0); the request body is an empty PlayerDevice.
        new LeaveRoomRequest(request) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((EmptyMessage6) response, fromCache);
            }

            public void handleResponse(EmptyMessage6 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("RoomService_", "doLeaveRoom success");
                CoreEvents.post(new RoomBeans.MaxPayload(0));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_", "doLeaveRoom fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});
                CoreEvents.post(new RoomBeans.DurationPayload(-1L));
            }
        }.setHandler(handler).execute();
    }


    /**
     * Each getter below returns the instance built in the constructor, so repeated calls give the
     * same object.
     */
    @Override
    public IRoomChairControl getSeatMgr() {
        return baseModule;
    }

    @Override
    public RoomMicInfoModule getGiftMgr() {
        return micModule;
    }

    @Override
    public RoomSeatInfoModule getChatMgr() {
        return seatModule;
    }

    @Override
    public RoomEventListener getMemberMgr() {
        return messageModule;
    }

    public ChatController getRoomCoreModule() {
        return coreModule;
    }

    @Override
    public RoomMemberInfoModule getGameMgr() {
        return memberModule;
    }

    @Override
    public RoomOwnerModule getThemeMgr() {
        return ownerModule;
    }

    @Override
    public RoomRankApi getMicMgr() {
        return settingModule;
    }

    @Override
    public RoomPkInfoModule getEffectMgr() {
        return pkModule;
    }

    @Override
    public RoomPropInfoModule getPkMgr() {
        return propModule;
    }

    @Override
    public RoomThemeProvider getPlayerMgr() {
        return voiceModule;
    }

    @Override
    public RoomSpecialInfoModule getStatusMgr() {
        return specialModule;
    }

    /**
     * Only acts while loading. A disconnect marks the session locked, and a reconnect changes
     * nothing here; rejoining is left to onLongLoginSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongConnectChange(final ConnectEvents.LongLinkStatus status) {
        handler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (!roomData.isLoading()) {
                    // 不在房间就不用管了
                    return;
                }
                if (!status.isConnected()) {
                    Logger.debug("RoomService_", "onLostRoom");
                    roomData.setLocked(true);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongLoginSuccess(final UserModels.ExtraInfo extraInfo) {
        handler.runOrPost(new Runnable() {
            @Override
            public void run() {

                if (!roomData.isLoading()) {
                    return;
                }
                Logger.debug("RoomService_", "onLongLoginSuccess");
                RoomTicket ticket = roomData.getRoomInfo();
                ticket.setRejoin(true);
                ticket.setSelfOnChair(roomData.getRoomStatus().isOnChair() ? 1 : 0);
                setRoomInfo(ticket);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickedOut(RoomManagerInfo response) {
        Logger.debug("RoomService_enterRoomLog", "---kickedOut-called-exitEntireRoom-----");
        CoreEvents.post(new RoomBeans.RangePayload(
                response.playerId, response.managerId, response.playerName, response.managerName
        ));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomClosed(RoomRequest response) {
        final long roomId = response.roomId;
        CoreEvents.post(new RoomBeans.SeqPayload(roomId));
        handler.runOrPostDelayed(new Runnable() {
            @Override
            public void run() {
                if (roomId > 0) {
                    Logger.info("RoomService_", "roomClosed, and now restart after 5s ...roomId= " + roomId);
                    RoomTicket ticket = roomData.getRoomInfo();
                    ticket.setRejoin(true);
                    ticket.setSelfOnChair(roomData.getRoomStatus().isOnChair() ? 1 : 0);
                    setRoomInfo(ticket);
                }
            }
        }, 5000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOnOffPushEvent(OnOffStatus status) {
        Logger.info("RoomService_", "roomOnOff update type: %d ,isShow: %d", status.type, status.status);
        roomData.getRoomBaseInfo().setFlag(status.type, status.status);
        if (status.type == 5 && status.status == 0) {
            roomData.getRoomBaseInfo().setFlag(1, 0);
        }
        CoreEvents.post(new RoomBeans.IndexFlag(status.type, status.status == 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleShowPushEvent(RedEnvelopeDisplay display) {
        Logger.debug("RoomService_", "BroadcastRedEnvelope receive");
        roomData.getRoomBaseInfo().setShowRedEnvelope(display.isShowRedEnvelope);
        CoreEvents.post(new RoomBeans.ShowFlag(display.isShowRedEnvelope));
    }

    /**
     * Sends a ChangeChairCall with an empty body; the result is only logged.
     */
    @Override
    public void enterRoom() {
        new ChangeChairCall(new EmptyResponse3()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((EmptyRequest5) response, fromCache);
            }

            public void handleResponse(EmptyRequest5 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("RoomService_", "changeChair success");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_", "changeChair fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});

            }
        }.execute();
    }

    /**
     * Sends the opposite of the current favorite state: true sends status 0 and false sends 1. The
     * local favorite flag is not updated here, and errors are shown as a toast.
     */
    @Override
    public void reset() {
        PlayerRoomStatus playerID = new PlayerRoomStatus();
        playerID.playerId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        playerID.roomId = roomData.getRoomBaseInfo().getRoomId();
        playerID.status = (roomData.getRoomBaseInfo().isFavorite()) ? 0 : 1;
        new CollectionRoomCall(playerID) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((SuccessResult) response, fromCache);
            }

            public void handleResponse(SuccessResult response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("RoomService_", "collectRoom success  roomId");

            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_", "collectRoom fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }

    /**
     * Unlike the other getters, this one builds a new RoomListLoader on every call, so state does
     * not carry over between calls.
     */
    @Override
    public RoomAdminInfoModule getTaskMgr() {
        return new RoomListLoader();
    }

    /**
     * Requests the admin list for the room id currently in base info, which is 0 before any entry.
     * The list is posted in an InfoHolder.
     */
    @Override
    public void start() {
        RoomId roomId = new RoomId();
        roomId.roomId = roomData.getRoomBaseInfo().getRoomId();
        new RoomAdminInformationCall(roomId) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomMessages.RoomAdminList) response, fromCache);
            }

            public void handleResponse(RoomMessages.RoomAdminList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("RoomService_", "getRoomAdminInformation success ");
                CoreEvents.post(new RoomBeans.InfoHolder(response));

            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_", "getRoomAdminInformation fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }

    /**
     * Requests the room list owned by the current user. setOwnerId does the same for any owner id,
     * and both post DetailHolder, so listeners cannot tell the two apart.
     */
    @Override
    public void stop() {
        OwnerRooms ownerRooms = new OwnerRooms();
        ownerRooms.ownerId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        new GetRoomInfoListCall(ownerRooms) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomInfoList) response, fromCache);
            }

            public void handleResponse(RoomInfoList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("RoomService_", "getRoomAdminInformation success ");
                CoreEvents.post(new RoomBeans.DetailHolder(response));

            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_", "GetRoomInfoList fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }

    /**
     * Same request as stop() but for the given owner id instead of the current user's id.
     */
    @Override
    public void setOwnerId(long ownerId) {
        OwnerRooms ownerRooms = new OwnerRooms();
        ownerRooms.ownerId = ownerId;
        new GetRoomInfoListCall(ownerRooms) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomInfoList) response, fromCache);
            }

            public void handleResponse(RoomInfoList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("RoomService_", "getRoomAdminInformation success ");
                CoreEvents.post(new RoomBeans.DetailHolder(response));

            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_", "GetRoomInfoList fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }

    /**
     * Creates a room named and imaged by the arguments for the current user. The reply is posted
     * in a DataFlag with true.
     */
    @Override
    public void putExtra(String name, String roomImage) {
        PlayerRoom playerRoom = new PlayerRoom();
        playerRoom.playerId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        playerRoom.name = name;
        playerRoom.roomImage = roomImage;
        new CreateNewRoomCall(playerRoom) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomInfoHolder) response, fromCache);
            }

            public void handleResponse(RoomInfoHolder response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("RoomService_", "createNewRoom success ");
                CoreEvents.post(new RoomBeans.DataFlag(response, true));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_", "GetRoomInfoList fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }

    /**
     * Pauses the live manager only while the session is loading; otherwise it does nothing.
     */
    @Override
    public void leaveRoom() {
        if (!roomData.isLoading()) {
            return;
        }
        ServiceHelper.getService(ExtendedLiveManager.class).pause();
    }

    /**
     * Counterpart of leaveRoom: resumes the live manager, again only while loading.
     */
    @Override
    public void onEnter() {
        if (!roomData.isLoading()) {
            return;
        }
        ServiceHelper.getService(ExtendedLiveManager.class).resume();
    }

    /**
     * Called after every successful entry. Listeners receive one ItemArrayHolder in either case:
     * the fetched chats on success, or an empty array on error.
     */
    private void getNewestRoomChatMessage() {
        Logger.debug("RoomService_historyMessage", "getNewestRoomChatMessage run");
        GetNewestSendChatCall getNewestSendChatCall = new GetNewestSendChatCall(new EmptyNotice7()) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((ChatHistory) response, fromCache);
            }

            public void handleResponse(ChatHistory response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("RoomService_historyMessage", "getNewestRoomChatMessage success and message length = %d", new Object[]{Integer.valueOf(response.chats.length)});
                CoreEvents.post(new RoomBeans.ItemArrayHolder(response.chats));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_historyMessage", "getNewestRoomChatMessage fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});
                CoreEvents.post(new RoomBeans.ItemArrayHolder(new ChatMessage[0]));
            }
        };
        getNewestSendChatCall.execute();
    }

    /**
     * Asks the server for the next reward room and posts its id in a TimestampHolder. A failure
     * posts the error text as DefaultedText.
     */
    @Override
    public void onLeave() {
        Logger.debug("RoomService_", "requestRewardRoom run");
        NextRewardRoomCall nextRewardRoomCall = new NextRewardRoomCall(new EmptyMessage7()) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomIdSigned) response, fromCache);
            }

            public void handleResponse(RoomIdSigned response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("RoomService_", "requestRewardRoom success and roomId = %d", new Object[]{Long.valueOf(response.roomId)});
                CoreEvents.post(new RoomBeans.TimestampHolder(response.roomId));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("RoomService_", "requestRewardRoom fail code: %d, msg: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()});
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        };
        nextRewardRoomCall.execute();
    }

    /**
     * The posted StatusHolder uses the chair mode from the reply, not the argument. Base info
     * keeps its old mode until another update arrives.
     */
    @Override
    public void setMode(int chairMode) {
        ChairModeResponse chairModeResponse = new ChairModeResponse();
        chairModeResponse.chairMode = chairMode;
        new SetRoomModeCall(chairModeResponse) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((ChairModeRequest) response, fromCache);
            }

            public void handleResponse(ChairModeRequest response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ToastUtil.showToast("修改成功");
                CoreEvents.post(new RoomBeans.StatusHolder(response.chairMode));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Sends chairCharmStatus and posts the value the server returns in a TypeHolder. Base info is
     * not changed here.
     */
    @Override
    public void setMicCount(int chairCharmStatus) {
        ChairCharm chairCharm = new ChairCharm();
        chairCharm.chairCharmStatus = chairCharmStatus;
        new SetRoomChairCharmCall(chairCharm) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((ChairCharmState) response, fromCache);
            }

            public void handleResponse(ChairCharmState response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ToastUtil.showToast("修改成功");
                CoreEvents.post(new RoomBeans.TypeHolder(response.chairCharmStatus));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Sets the public-screen flag on the server. Success only shows a toast and posts no event.
     */
    @Override
    public void setEnabled(boolean isPublicScreen) {
        PublicScreenFlag publicScreenFlag = new PublicScreenFlag();
        publicScreenFlag.isPublicScreen = isPublicScreen;
        new SetRoomPublicScreenCall(publicScreenFlag) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((SuccessAck) response, fromCache);
            }

            public void handleResponse(SuccessAck response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ToastUtil.showToast("修改成功");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Sets the home-display flag on the server; as with setEnabled, success posts nothing.
     */
    @Override
    public void setMuted(boolean isHomeDisplay) {
        HomeDisplayFlag homeDisplayFlag = new HomeDisplayFlag();
        homeDisplayFlag.isHomeDisplay = isHomeDisplay;
        new SetRoomHomeDisplayCall(homeDisplayFlag) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((SuccessResponse) response, fromCache);
            }

            public void handleResponse(SuccessResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ToastUtil.showToast("修改成功");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Sends the argument as the room password. Success does nothing beyond base handling, so the
     * password in base info stays as it was.
     */
    @Override
    public void setName(String password) {
        PasswordRequest passwordRequest = new PasswordRequest();
        passwordRequest.password = password;
        new SetRoomPasswordCall(passwordRequest) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((SuccessResult2) response, fromCache);
            }

            public void handleResponse(SuccessResult2 response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Delegates to the user-list module's sendRoomOwnerMessage.
     */
    public void releaseMessages() {
        messageModule.sendRoomOwnerMessage();
    }
}
