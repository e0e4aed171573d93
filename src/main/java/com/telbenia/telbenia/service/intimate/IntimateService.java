/*
 * Keeps the signed-in player's intimate friends, their slot counts and a per-type style config in
 * memory, and turns server pushes and RPC replies into events. On login it registers itself for
 * seven push ids, then fetches the own friend list and the config. Later pushes, room joins and
 * system config updates trigger the same fetches again. Each RPC is an anonymous request subclass
 * whose onResponse and onError post a holder event, so callers get results asynchronously through
 * the event bus rather than as return values. Only replies for the own player id overwrite the
 * cached list and slot counts; other players' lists are just forwarded in events.
 */
package com.telbenia.telbenia.service.intimate;

import com.telbenia.telbenia.service.app.AppDataHolder.InfoHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateDefault;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateDetailHolder;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateFlag;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateFriendInfo;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateGiftAnimHolder;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateGroup;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateMsgHolder;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateRanked;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateRoomHolder;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateSlotState;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateSpecHolder;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateSpecItemHolder;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateStats;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateTagged;
import com.telbenia.telbenia.service.intimate.IntimateBase.IntimateTrackHolder;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults.DefaultedText;
import com.telbenia.rpc.FriendExtRequest2.AddIntimateSlotRequest;
import com.telbenia.rpc.FriendExtRequest2.ApplyIntimateRequest;
import com.telbenia.rpc.FriendExtRequest2.DismissIntimateRequest;
import com.telbenia.rpc.FriendExtRequest2.GetIntimateRecordRequest;
import com.telbenia.rpc.FriendExtRequest2.IntimateConfExtRequest;
import com.telbenia.rpc.FriendExtRequest2.IntimateListRequest;
import com.telbenia.rpc.FriendExtRequest2.IntimateTitleRequest;
import com.telbenia.rpc.FriendExtRequest2.ReplyIntimateRequest;
import com.telbenia.rpc.IndexExtRequest.LoadClickRequest;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.DependsOn;
import com.dalvenix.core.service.ServiceHelper;

import app.room.ApiMessages;
import app.room.ApiMessages.EmptyResult;
import app.room.RoomMessages2;
import app.room.RoomMessages2.ActionReply;
import app.room.RoomMessages2.ActionRequest;
import app.room.RoomMessages2.ChangeTitleConfig;
import app.room.RoomMessages2.EmptyAck;
import app.room.RoomMessages2.EmptyMessage;
import app.room.RoomMessages2.EmptyMessage5;
import app.room.RoomMessages2.EmptyMessage6;
import app.room.RoomMessages2.EmptyMessage7;
import app.room.RoomMessages2.EmptyMessage8;
import app.room.RoomMessages2.EmptyRequest3;
import app.room.RoomMessages2.FriendInfo2;
import app.room.RoomMessages2.FriendIntimacyInfo;
import app.room.RoomMessages2.FriendRequest;
import app.room.RoomMessages2.IntimateListReq;
import app.room.RoomMessages2.ItemBag;
import app.room.RoomMessages2.PageRequest2;
import app.room.RoomMessages2.PlayerIdMessage;
import app.room.RoomMessages2.RoomListMessage;
import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Declared dependent on AppProvider through the service framework's annotation; the class is both
 * the push listener for the intimate push ids and the IntimateService2 implementation.
 */
@DependsOn(dependencies = {AppProvider.class})
public class IntimateService extends BaseService implements PushListener, IntimateService2 {
    private static final String TAG = "IntimateService";
    // Cache of the own player's intimate friends, replaced in place on each successful own-id
    // query and cleared on logout; getIntiFriendList hands out this same list object.
    private List<FriendIntimacyInfo> mIntimateFriends;
    // Free slots, derived in queryIntimates as total slots minus cached friends; for example slot
    // 5 with 3 friends gives 2. Reset to 0 on logout.
    private int mIntimateFriendEmtpySlot;
    // Style config keyed by intimate type; volatile so that a map swapped in by
    // updateIntimateConfig on a callback thread is seen by readers on other threads.
    private volatile Map<Integer, RoomMessages2.RoomStyle> mIntimateConfMap = new ConcurrentHashMap();
    // The same value 20 appears as a literal in getIntimateRecord.
    private final int mPageSize = 20;
    // Total slot count reported by the server in the last own-id list reply; 0 until that first
    // reply.
    private int mIntimateFriendAllSlot = 0;

    // Starts with an empty list and zero free slots, so the getters return usable values before
    // the first reply arrives.
    public IntimateService() {
        this.mIntimateFriends = new ArrayList();
        this.mIntimateFriendEmtpySlot = 0;
    }

    @Override
    public void onLogin() {
        // Handlers are registered before the first queries go out, so pushes that arrive while
        // those queries are in flight still reach onPush. Each registration pairs a push id with
        // the message class its body is parsed into; the handlers check the body type again before
        // casting.
        super.onLogin();
        // Push ids handled in onPush
        PushDispatcher.getInstance().registerPushListener(this, 600001, RoomMessages2.IntimacyInvite.class);
        PushDispatcher.getInstance().registerPushListener(this, 600002, RoomMessages2.IntimacyInvite.class);
        PushDispatcher.getInstance().registerPushListener(this, 600003, RoomMessages2.MessageWrapper.class);
        PushDispatcher.getInstance().registerPushListener(this, 600006, RoomMessages2.IntimacyInfo.class);
        PushDispatcher.getInstance().registerPushListener(this, 600007, RoomMessages2.FriendInfo2.class);
        PushDispatcher.getInstance().registerPushListener(this, 600005, RoomMessages2.IntimacyInvite.class);
        PushDispatcher.getInstance().registerPushListener(this, 100128, RoomMessages3.IntimateInfo.class);
        // The own list and the config are fetched once here; pushes and bus events refresh them
        // later.
        queryIntimates(getSelfPlayerId());
        getIntimateConfig();
    }

    @Override
    public void onLogout() {
        // Drops the cached friend list and free-slot count so a following login starts from empty
        // state until its own query returns.
        super.onLogout();
        this.mIntimateFriends.clear();
        this.mIntimateFriendEmtpySlot = 0;
    }

    @Override
    public void onPush(int type, MessageNano body, Map<String, String> map) {
        Logger.info(TAG, "long push  id = " + type);
        switch (type) {
            case 600001:
                handleIntimateApply(body);
                return;
            case 600002:
                handleApplyResult(body);
                return;
            case 600003:
                handleIntimateFriend(body);
                return;
            case 600006:
                handleIntimateExpVal(body);
                return;
            case 600007:
                handleIntimateUpLevel(body);
                return;
            case 600005:
                handleIntimateRefresh(body);
                return;
            case 100128:
                handleIntimateChair(body);
                return;
            default:
                return;
        }
    }

    // The body's fields are not read; it only has to be an IntimacyInvite, and its arrival
    // triggers a fresh own-list query.
    private void handleIntimateRefresh(MessageNano body) {
        if (body != null && (body instanceof RoomMessages2.IntimacyInvite)) {
            queryIntimates(getSelfPlayerId());
        }
    }

    // Level-up push: first adds a local chat line to the room's talk manager, then posts the raw
    // FriendInfo2 in an IntimateDetailHolder. The instanceof check also filters out a null body.
    private void handleIntimateUpLevel(MessageNano body) {
        if (body instanceof RoomMessages2.FriendInfo2) {
            RoomMessages2.FriendInfo2 response = (RoomMessages2.FriendInfo2) body;
            Logger.debug(TAG, "handleIntimateUpLevel data = %s", response.toString());
            broadcastUpLevel(response);
            postEvent(new IntimateDetailHolder(response));
        }
    }

    // Builds a type 22 TalkMessage from playerId, carrying the player name, the friend's id and
    // name and the new exp level, and inserts it into the local chat only; nothing is sent to the
    // server. Needs RoomServiceApi with a room basic manager and talk manager available.
    private void broadcastUpLevel(FriendInfo2 friendInfo) {
        TalkBean talk = new TalkBean();
        talk.setToId(friendInfo.friendId);
        talk.setToName(friendInfo.friendName);
        talk.setName(friendInfo.playerName);
        talk.setValue(friendInfo.expLevel);
        TalkMessage message = new TalkMessage(friendInfo.playerId);
        message.setType(22);
        message.setData(talk);
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(message);
    }

    // Experience push: shows its content as a local tip first, then posts the whole message in an
    // IntimateTrackHolder.
    private void handleIntimateExpVal(MessageNano body) {
        if (body instanceof RoomMessages2.IntimacyInfo) {
            RoomMessages2.IntimacyInfo response = (RoomMessages2.IntimacyInfo) body;
            Logger.debug(TAG, "handleIntimateExpVal val = %s", response.toString());
            updateExpValue(response);
            postEvent(new IntimateTrackHolder(response));
        }
    }

    // Passes ii.content unchanged to the talk manager's local tip.
    private void updateExpValue(RoomMessages2.IntimacyInfo ii) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().sendLocalTip(ii.content);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomBeans.IntPair pair) {
        Logger.info(TAG, "onRoomJoinSuccess");
        queryIntimates(getSelfPlayerId());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(InfoHolder holder) {
        // Only system config updates of type 13 refetch the intimate config; every other type is
        // ignored. getTypeInfo() is dereferenced without a null check.
        if (holder.getTypeInfo().type == 13) {
            Logger.info(TAG, "Intimate config update");
            getIntimateConfig();
        }
    }

    @Override
    public void queryIntimates(long playerId) {
        Logger.debug(TAG, "queryIntimates list and slot playerId=%d", Long.valueOf(playerId));
        IntimateListReq request = new IntimateListReq();
        request.playerId = playerId;
        new IntimateListRequest(request) {
            @Override
            public void onResponse(ItemBag response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(IntimateService.TAG, "queryIntimates success " + (response == null ? " is null" : "" + response.slot));
                if (response != null && response.data != null) {
                    // Arrays.asList wraps the reply array as a fixed-size view; addAll below
                    // copies its elements into the cache list.
                    List<FriendIntimacyInfo> friendList = Arrays.asList(response.data);
                    Logger.debug(IntimateService.TAG, "slot=%d, intimate friend size %d ", Integer.valueOf(response.slot), Integer.valueOf(friendList.size()));
                    int emptyAttr;
                    // Compared against the session id at reply time, not at request time.
                    if (playerId == IntimateService.this.getSelfPlayerId()) {
                        // Clear then addAll replaces the contents in place, so a list previously
                        // returned by getIntiFriendList shows the new entries too.
                        IntimateService.this.mIntimateFriends.clear();
                        IntimateService.this.mIntimateFriends.addAll(friendList);
                        IntimateService.this.mIntimateFriendAllSlot = response.slot;
                        IntimateService intimateService = IntimateService.this;
                        // Free slots equal total minus friends; with slot 4 and one friend this
                        // stores 3.
                        emptyAttr = IntimateService.this.mIntimateFriendAllSlot - friendList.size();
                        intimateService.mIntimateFriendEmtpySlot = emptyAttr;
                        IntimateService.this.postEvent(new IntimateGroup(true, "请求成功", playerId, IntimateService.this.mIntimateFriends, IntimateService.this.mIntimateFriendEmtpySlot));
                        // Returns so the other-player event below is not posted as well.
                        return;
                    }
                    // Here the last argument is the total slot count, while the own-id path above
                    // passes the free count.
                    IntimateService.this.postEvent(new IntimateGroup(true, "请求成功", playerId, Arrays.asList(response.data), response.slot));
                }
            }

            @Override
            public void onError(CoreException code, boolean fromCache) {
                super.onError(code, fromCache);
                Logger.error(IntimateService.TAG, "queryIntimates error %s", code.getMessage());
                // The failure event uses the two-argument IntimateGroup constructor and carries
                // only the message, not the queried player id.
                IntimateService.this.postEvent(new IntimateGroup(false, code.getMessage()));
            }
        }.execute();
    }

    @Override
    public List<FriendIntimacyInfo> getIntiFriendList() {
        return this.mIntimateFriends;
    }

    @Override
    public void applyIntimate(long playerId, int intimateType) {
        Logger.debug(TAG, "applyIntimate playerId= %d, type=%d", Long.valueOf(playerId), Integer.valueOf(intimateType));
        ActionReply request = new ActionReply();
        request.playerId = playerId;
        request.type = intimateType;
        request.type2 = intimateType;
        new ApplyIntimateRequest(request) {
            @Override
            public void onResponse(EmptyRequest3 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(IntimateService.TAG, "applyIntimate success");
                IntimateService.this.postEvent(new IntimateRanked(true, "发起成功，请耐心等待"));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.error(IntimateService.TAG, "applyIntimate error %s", e.toString());
                IntimateService.this.postEvent(new IntimateRanked(false, e.getMessage(), e.getErrorCode()));
            }
        }.execute();
    }

    @Override
    public void replyApplyIntimate(long playerId, boolean agree, int intimateType) {
        Logger.debug(TAG, "replyApplyIntimate playerId= %d, isAgree=%b, type=%d", Long.valueOf(playerId), Boolean.valueOf(agree), Integer.valueOf(intimateType));
        ActionRequest request = new ActionRequest();
        request.playerId = playerId;
        request.agree = agree;
        new ReplyIntimateRequest(request) {
            @Override
            public void onResponse(EmptyMessage8 message, boolean fromCache) {
                super.onResponse(message, fromCache);
                Logger.info(IntimateService.TAG, "replyApplyIntimate success");
                IntimateService.this.postEvent(new IntimateTagged(true, "接受成功"));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.error(IntimateService.TAG, "replyApplyIntimate error %s", e.getMessage());
                IntimateService.this.postEvent(new IntimateTagged(false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void dismissIntimate(long playerId, int intimateType) {
        Logger.debug(TAG, "dismissIntimate playerId = %d", Long.valueOf(playerId));
        PlayerIdMessage request = new PlayerIdMessage();
        request.playerId = playerId;
        new DismissIntimateRequest(request) {
            @Override
            public void onResponse(EmptyMessage7 message, boolean fromCache) {
                super.onResponse(message, fromCache);
                Logger.info(IntimateService.TAG, "dismissIntimate success");
                // The requery starts before the event below, but it is asynchronous, so the
                // IntimateFlag event is posted before the refreshed IntimateGroup arrives.
                IntimateService.this.queryIntimates(IntimateService.this.getSelfPlayerId());
                IntimateService.this.postEvent(new IntimateFlag(true, intimateType, "申请成功"));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.debug(IntimateService.TAG, "dismissIntimate error %s", e.getMessage());
                IntimateService.this.postEvent(new IntimateFlag(false, intimateType, e.getMessage()));
            }
        }.execute();
    }

    // Incoming application push: forwarded as an IntimateSpecItemHolder without any cache change.
    private void handleIntimateApply(MessageNano body) {
        if (body != null && (body instanceof RoomMessages2.IntimacyInvite)) {
            RoomMessages2.IntimacyInvite invite = (RoomMessages2.IntimacyInvite) body;
            Logger.debug(TAG, "handleIntimateApply data = %s", invite.toString());
            postEvent(new IntimateSpecItemHolder(invite));
        }
    }

    // Result push for an application. Only an accepted result requeries the own list; a refused
    // one just posts the IntimateSpecHolder, which is posted in both cases after any requery has
    // been started.
    private void handleApplyResult(MessageNano body) {
        if (body != null && (body instanceof RoomMessages2.IntimacyInvite)) {
            RoomMessages2.IntimacyInvite applyResult = (RoomMessages2.IntimacyInvite) body;
            Logger.debug(TAG, "handleApplyResult data = %s", applyResult.toString());
            if (applyResult.agree) {
                // Same id that getSelfPlayerId returns, read directly from the session.
                queryIntimates(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
            }
            postEvent(new IntimateSpecHolder(applyResult));
        }
    }

    // Push whose message names a gift resource id in type2. Posts the message first, then looks
    // the gift up, converts message and gift to an animation bean and posts that, and finally
    // requeries the list of msg.playerId. A missing gift returns early and so also skips the
    // requery; a null conversion result skips only the animation event.
    private void handleIntimateFriend(MessageNano body) {
        if (body != null && (body instanceof RoomMessages2.MessageWrapper)) {
            RoomMessages2.MessageWrapper friendResult = (RoomMessages2.MessageWrapper) body;
            if (friendResult.msg == null) {
                Logger.info(TAG, "handleIntimateFriend data = is null");
                return;
            }
            Logger.debug(TAG, "handleIntimateFriend data = %s", friendResult.msg.toString());
            postEvent(new IntimateMsgHolder(friendResult.msg));
            GiftsBean giftsBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(friendResult.msg.type2);
            if (giftsBean == null) {
                Logger.error(TAG, "No such gift resource id %d", friendResult.msg.type2);
                return;
            }
            GiftAnimBean giftAnimBean = IntimateAnimConverter.toAnimBean(friendResult.msg, giftsBean);
            if (giftAnimBean != null) {
                postEvent(new IntimateGiftAnimHolder(giftAnimBean));
            }
            // Takes the caching path in queryIntimates only when msg.playerId is the own id.
            queryIntimates(friendResult.msg.playerId);
        }
    }

    // Push 100128: forwarded unchanged as an IntimateRoomHolder; nothing is cached.
    private void handleIntimateChair(MessageNano body) {
        if (body != null && (body instanceof RoomMessages3.IntimateInfo)) {
            RoomMessages3.IntimateInfo chair = (RoomMessages3.IntimateInfo) body;
            Logger.debug(TAG, "handleIntimateChair data = %s", chair.toString());
            postEvent(new IntimateRoomHolder(chair));
        }
    }

    @Override
    public FriendIntimacyInfo getIntimateFriend(long friendId) {
        if (friendId < 0) {
            return null;
        }
        for (FriendIntimacyInfo info : this.mIntimateFriends) {
            if (info.friendId == friendId) {
                return info;
            }
        }
        return null;
    }

    public int getIntimateFriendSlot() {
        return this.mIntimateFriendAllSlot;
    }

    @Override
    public int getIntimateFriendEmptySlot() {
        return this.mIntimateFriendEmtpySlot;
    }

    @Override
    public void addIntimateSlot() {
        Logger.info(TAG, "addIntimateSlot");
        new AddIntimateSlotRequest(new EmptyMessage6()) {
            @Override
            public void onResponse(EmptyMessage5 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                IntimateService.this.queryIntimates(IntimateService.this.getSelfPlayerId());
                IntimateService.this.postEvent(new IntimateDefault(true, "拓展成功"));
                Logger.info(IntimateService.TAG, "addIntimateSlot success");
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                IntimateService.this.postEvent(new IntimateDefault(false, e.getMessage()));
                Logger.debug(IntimateService.TAG, "addIntimateSlot error %s", e.getMessage());
            }
        }.execute();
    }

    // Needs an active session with a profile; the call chain has no null checks.
    private long getSelfPlayerId() {
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    // Fetches one page of records, 20 per page, for the page number the caller passes; no paging
    // state is kept here. Every outcome posts an IntimateSlotState with that page number: an empty
    // or missing list gives success with an empty list, and an error gives failure with an empty
    // list, so only the flag separates an empty page from a failed one.
    public void getIntimateRecord(final int currentPage) {
        Logger.debug(TAG, "GetIntimateRecord page = %d, pageSize = %d", Integer.valueOf(currentPage), Integer.valueOf(20));
        PageRequest2 request = new PageRequest2();
        request.page = currentPage;
        request.pageSize = 20;
        new GetIntimateRecordRequest(request) {
            @Override
            public void onResponse(RoomListMessage response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Null and zero-length lists are treated the same.
                if (response.list == null || response.list.length <= 0) {
                    IntimateService.this.postEvent(new IntimateSlotState(true, currentPage, Collections.EMPTY_LIST));
                    return;
                }
                Logger.debug(IntimateService.TAG, " intimate friend del record  response.list.size = %d  , currentPage = %d", Integer.valueOf(response.list.length), Integer.valueOf(currentPage));
                // Raw List view of the reply array, passed on uncopied.
                List list = Arrays.asList(response.list);
                IntimateService.this.postEvent(new IntimateSlotState(true, currentPage, list));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                IntimateService.this.postEvent(new IntimateSlotState(false, currentPage, Collections.EMPTY_LIST));
            }
        }.execute();
    }

    @Override
    public void clickIntimateDetail() {
        ApiMessages.RoomLoadInfo info = new ApiMessages.RoomLoadInfo();
        info.type = 1;
        info.isLoad = false;
        new LoadClickRequest(info) {
            @Override
            public void onResponse(EmptyResult response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(IntimateService.TAG, " intimate friend record click detail success");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(IntimateService.TAG, " intimate friend record click detail error");
            }
        }.execute();
    }

    @Override
    public void tryGotoIntimateShop() {
        ApiMessages.RoomLoadInfo info = new ApiMessages.RoomLoadInfo();
        info.type = 2;
        info.isLoad = true;
        new LoadClickRequest(info) {
            @Override
            public void onResponse(EmptyResult response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(IntimateService.TAG, " intimate shop record success");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(IntimateService.TAG, " intimate shop record error");
            }
        }.execute();
    }

    @Override
    public void changeIntimateTitle() {
        ApiMessages.RoomLoadInfo info = new ApiMessages.RoomLoadInfo();
        info.type = 3;
        info.isLoad = false;
        new LoadClickRequest(info) {
            @Override
            public void onResponse(EmptyResult response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(IntimateService.TAG, " intimate title change record success");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(IntimateService.TAG, " intimate title change record error");
            }
        }.execute();
    }

    @Override
    public void loadChangeIntimateTitle() {
        ApiMessages.RoomLoadInfo info = new ApiMessages.RoomLoadInfo();
        info.type = 3;
        info.isLoad = true;
        new LoadClickRequest(info) {
            @Override
            public void onResponse(EmptyResult response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(IntimateService.TAG, " intimate title change load record success");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(IntimateService.TAG, " intimate title change load record error");
            }
        }.execute();
    }

    @Override
    public void getIntimateConfig() {
        Logger.info(TAG, "GetIntimateConfig");
        EmptyMessage request = new EmptyMessage();
        new IntimateConfExtRequest(request) {
            @Override
            public void onResponse(ChangeTitleConfig response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // String concatenation renders the map through its toString.
                Logger.info(IntimateService.TAG, "getIntimateConfig success " + response.list);
                if (response.list != null && response.list.size() > 0) {
                    IntimateService.this.updateIntimateConfig(response.list);
                    CoreEvents.post(new IntimateStats(response.changeTitleMinLevel, response.changeTitleGold, response.titleMaxLen));
                }
            }

            @Override
            public void onError(CoreException code, boolean fromCache) {
                super.onError(code, fromCache);
                Logger.info(IntimateService.TAG, "getIntimateConfig error :" + code.getMessage());
            }
        }.execute();
    }

    // Copies the entries into a new map and swaps the field in one assignment, so readers see
    // either the old map or the complete new one, never a half-filled map.
    private void updateIntimateConfig(Map<Integer, RoomMessages2.RoomStyle> conf) {
        if (this.mIntimateConfMap == null) {
            this.mIntimateConfMap = new ConcurrentHashMap();
        }
        Map<Integer, RoomMessages2.RoomStyle> newConfMap = new ConcurrentHashMap();
        for (Map.Entry<Integer, RoomMessages2.RoomStyle> entry : conf.entrySet()) {
            newConfMap.put(entry.getKey(), entry.getValue());
        }
        this.mIntimateConfMap = newConfMap;
    }

    @Override
    public RoomMessages2.RoomStyle getIntimateByType(int intimateType) {
        if (this.mIntimateConfMap == null || this.mIntimateConfMap.isEmpty()) {
            getIntimateConfig();
        }
        // An unknown type returns null.
        return this.mIntimateConfMap.get(Integer.valueOf(intimateType));
    }

    @Override
    public void intimateTitleChange(long sourceId, final long targetId, final String title) {
        Logger.info(TAG, "IntimateTitleChange");
        FriendRequest request = new FriendRequest();
        request.playerId = sourceId;
        request.friendId = targetId;
        request.title = title;
        new IntimateTitleRequest(request) {
            @Override
            public void onResponse(EmptyAck response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(IntimateService.TAG, "intimateTitleChange success");
                CoreEvents.post(new IntimateFriendInfo(targetId, title, 0));
            }

            @Override
            public void onError(CoreException code, boolean fromCache) {
                super.onError(code, fromCache);
                Logger.info(IntimateService.TAG, "intimateTitleChange error :" + code.getMessage());
                CoreEvents.post(new DefaultedText(code.getMessage()));
                CoreEvents.post(new IntimateFriendInfo(targetId, title, code.getErrorCode()));
            }
        }.execute();
    }

    @Override
    public void getTogetherTrack(long sourceId, long targetId) {
    }
}
