/*
 * Keeps a room's member records up to date and posts arrival notices into the room chat. EventBus
 * handlers take join, leave, admin, presenter, name, icon, level and effect events and write each
 * change into the RoomSession's stores, then post CoreEvents so other parts can refresh. Entering
 * the room runs handleSelfEnter, which announces the local user, nearby intimate friends and any
 * follow source through the ChatController. Member pages and single players missing from the local
 * store are fetched with RoomCall requests whose replies are stored and announced the same way.
 * attachRoomService must come before any handler runs, since most of them read roomSession without
 * a null check.
 */
package com.telbenia.telbenia.service.room.chair;

import android.text.TextUtils;

import com.telbenia.telbenia.service.effect.EffectEvents;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.AbstractRoomModule;
import com.telbenia.telbenia.service.room.control.ChatController;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.control.RoomEventListener;
import com.telbenia.telbenia.service.room.session.RoomTicket;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;

import app.room.RoomMessages2;
import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomUserListService extends AbstractRoomModule implements RoomEventListener {
    /**
     * Log tag used by the join and leave handlers; setRoomOwnerOnline writes the same string as a
     * literal.
     */
    private String logTag = "RoomService_userListLog";

    /**
     * Every chat notice built here (entry, follow, friend and owner messages) goes out through
     * publishChat on this controller.
     */
    private ChatController messageSender;
    /**
     * Set only by attachRoomService; until then it is null, and only sendRoomOwnerMessage guards
     * against that.
     */
    private RoomSession roomSession;

    public RoomUserListService(ChatController sender) {
        messageSender = sender;
    }


    @Override
    public void dispatchMessage(RoomMessages3.RoomInfo2 roomInfo) {
        // The base module handles the room info first, so handleSelfEnter reads the session after
        // that step has run.
        super.dispatchMessage(roomInfo);
        Logger.info("RoomService_enterRoomLog", "onEnterRoom");
        handleSelfEnter();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public RoomMessages3.PlayerInfo3 getPlayer(long playerId) {
        // Returns null when the player is not stored locally and starts an async fetch; the reply
        // stores the player and posts a DataHolder, so callers must pick the player up from that
        // event rather than from this return value.
        RoomMessages3.PlayerInfo3 toReturn = roomSession.getRoomDecor().findMemberById(playerId);
        if (toReturn == null) {
            requestPlayerInfo(playerId);
        }
        return toReturn;
    }

    @Override
    public void attachRoomService(RoomSession roomSession) {
        this.roomSession = roomSession;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void changePlayerEffect(EffectEvents.PlayerEffectsEvent event) {
        // An empty or missing effect list is ignored, so a player's existing effects are never
        // cleared by this handler.
        if (event != null && event.getEffects() != null && event.getEffects().size() > 0) {
            roomSession.getRoomDecor().setEffect(event.getPlayerId(), event.getEffects());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPlayerEnter(RoomMessages3.FollowEvent evt) {
        Logger.infof(logTag, " onPlayerEnter uid: %d ", evt.player.id);
        // The viewer count from the event replaces the stored online count even when the entering
        // player is the local user.
        roomSession.getRoomBaseInfo().setOnlineCount(evt.viewerNum);
        RoomMessages3.PlayerInfo3 player = evt.player;
        // Joins by the local user are skipped here because handleSelfEnter already announces them.
        if (player.id != roomSession.getRoomStatus().getSelfId()) {
            Logger.info(logTag, " onPlayerEnter is not self, show effect");
            roomSession.getRoomDecor().putMember(evt.player);
            // findMember is a separate lookup from findMemberById; a null result means the player
            // is not yet in the member queue, so the steps below run once per new arrival.
            RoomMessages3.PlayerInfo3 self = roomSession.getRoomDecor().findMember(player.id);
            if (self == null) {
                //加入队列
                roomSession.getRoomDecor().addMember(player);
                // Adding a player whose adminType is 15 or 50, or whose wealthLevel is above zero,
                // also trims the member list.
                if (player.adminType == 15 || player.adminType == 50
                        || player.wealthLevel > 0) {
                    roomSession.getRoomDecor().trimMembers();
                }
                if (evt.player.id == roomSession.getRoomBaseInfo().getOwnerId()) {
                    setRoomOwnerOnline(true);
                }
                // Only a positive id gets the chat entry notices; sendTalkMessage also drops ids
                // of zero or below.
                if (player.id > 0) {
                    addPlayer(evt);
                }
                CoreEvents.post(new RoomBeans.ConfigInfoHolder(evt));
            }

        } else {
            Logger.info(logTag, " onPlayerEnter is self not show effect");
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPlayerLeave(RoomMessages3.RoomPlayerInfo event) {
        Logger.infof(logTag, " onPlayerLeave uid: %d ", event.playerId);
        // Reverses onPlayerEnter: the count is refreshed, the player is dropped from both member
        // stores, and the owner flag is cleared when the owner leaves.
        roomSession.getRoomBaseInfo().setOnlineCount(event.viewerNum);
        roomSession.getRoomDecor().removeFromMap(event.playerId);
        roomSession.getRoomDecor().removeMember(event.playerId);
        if (event.playerId == roomSession.getRoomBaseInfo().getOwnerId()) {
            setRoomOwnerOnline(false);
        }
        CoreEvents.post(new RoomBeans.GiftPayload());
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void adminChangeEvent(RoomMessages3.RoomManagerInfo2 event) {
        // The new admin type is written to every place that holds it (decor, own status when it is
        // the local user, both member lookups and room attributes), so each view stays consistent.
        roomSession.getRoomDecor().setAdminType(event.playerId, event.adminType);
        if (event.playerId == roomSession.getRoomStatus().getSelfId()) {
            roomSession.getRoomStatus().setAdminType(event.adminType);
        }
        RoomMessages3.PlayerInfo3 infoMapped = roomSession.getRoomDecor().findMember(event.playerId);
        if (infoMapped != null) {
            infoMapped.adminType = event.adminType;
        }

        RoomMessages3.PlayerInfo3 info = roomSession.getRoomDecor().findMemberById(event.playerId);
        if (info != null) {
            info.adminType = event.adminType;
        }
        roomSession.getRoomAttr().setAdminTypeOfPlayer(event.playerId, event.adminType);
        // Listeners get the new admin type and the player id after all stores have been updated.
        CoreEvents.post(new RoomBeans.TimeValue(event.adminType, event.playerId));
    }

    /**
     * 个人信息在房间内的变化（名字）
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onUserInRoomNameChange(RoomBeans.ProfileHolder event) {
        long playerId = event.getProfile().id;

        // The name is written to both member lookups, since each may hold its own record for the
        // same id; a lookup that misses is skipped.
        RoomMessages3.PlayerInfo3 mapped = roomSession.getRoomDecor().findMember(playerId);
        if (mapped != null) {
            mapped.name = event.getProfile().name;
        }
        RoomMessages3.PlayerInfo3 info = roomSession.getRoomDecor().findMemberById(
                playerId);
        if (info != null) {
            info.name = event.getProfile().name;
        }
    }

    /**
     * 个人信息在房间内的变化（头像）
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onUserInRoomIconChange(RoomBeans.ResultHolder event) {
        long playerId = event.getResult().playerId;
        // Like the name handler, the new icon goes to both member lookups, and a miss in either is
        // skipped.
        RoomMessages3.PlayerInfo3 mapped = roomSession.getRoomDecor().findMember(playerId);
        if (mapped != null) {
            mapped.icon = event.getResult().icon;
        }
        RoomMessages3.PlayerInfo3 info = roomSession.getRoomDecor().findMemberById(
                playerId);
        if (info != null) {
            info.icon = event.getResult().icon;
        }
    }

    /**
     * 魅力等级变更
     */
    @Subscribe
    public void OnCharmLevelChange(UserEvents.ChangeEvent event) {
        // The owner's charm level is also held in the seat info, so an owner change updates both
        // places.
        roomSession.getRoomDecor().setCharmLevel(event.getChange().id, event.getChange().charmLevel);
        if (roomSession.getRoomBaseInfo().getOwnerId() == event.getChange().id) {
            roomSession.getRoomSeatInfo().setOwnerCharmLevel(event.getChange().charmLevel);
        }
    }

    @Subscribe
    public void OnWealthLevelChange(UserEvents.ProgressEvent event) {
        // Same pattern as the charm handler: decor always, seat info only when the changed player
        // is the owner.
        roomSession.getRoomDecor().setWealthLevel(event.getProgress().id, event.getProgress().wealthLevel);
        if (roomSession.getRoomBaseInfo().getOwnerId() == event.getProgress().id) {
            roomSession.getRoomSeatInfo().setLevel(event.getProgress().wealthLevel);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void broadcastPresenterChange(RoomMessages3.RoomMember event) {
        // Only opt == 1 turns presenter on; any other value turns it off.
        roomSession.getRoomDecor().setPresenter(event.playerId, event.opt == 1);
        if (event.playerId == roomSession.getRoomStatus().getSelfId()) {
            roomSession.getRoomStatus().setPresenter(event.opt == 1);
        }

        RoomMessages3.PlayerInfo3 user = roomSession.getRoomAttr().findPlayer(event.playerId);
        if (user != null) {
            user.isPresenter = event.opt == 1;
            // The position is posted only when the player is found in the room attribute list, so
            // listeners never get a negative index.
            int index = roomSession.getRoomAttr().indexOfPlayer(user.id);
            if (index >= 0) {
                CoreEvents.post(new RoomBeans.NumberHolder(index));
            }
        }
    }

    /**
     * Async lookup used by getPlayer; errors only reach the base handler, so a failed fetch leaves
     * the store unchanged and posts nothing.
     */
    public void requestPlayerInfo(final long playerId) {
        RoomMessages3.PlayerIdMessage req = new RoomMessages3.PlayerIdMessage();
        req.playerId = playerId;
        new RoomCall.GetScenePlayerCall(req) {
            @Override
            public void onResponse(RoomMessages3.SeatInfo response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A reply without a player is dropped without storing anything or posting an
                // event.
                if (response.player != null) {
                    roomSession.getRoomDecor().putMember(response.player);
                    CoreEvents.post(new RoomBeans.DataHolder(response.player));
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();
    }

    /**
     * Called from onPlayerEnter for new, non-local, positive-id players: an entry notice always
     * goes out, a follow notice only when followId is positive, and a friend notice only when the
     * player is an intimate friend.
     */
    public void addPlayer(RoomMessages3.FollowEvent evt) {
        RoomMessages3.PlayerInfo3 player = evt.player;
        Logger.debug("addPlayer, player = " + player);
        sendSelfEnterMessage(player);
        if (evt.followId > 0) {
            sendFollowMessage(player, evt.followId, evt.followName, evt.followMsg, evt.modName, evt.followType);
        }
        sendFriendEnterMessage(evt.player);
    }


    /**
     * Posts at most one name: the loop stops at the first friend entry whose friendId matches the
     * entering player, and the local user is never matched.
     */
    private void sendFriendEnterMessage(RoomMessages3.PlayerInfo3 player) {
        List<String> names = new ArrayList<>();
        List<RoomMessages2.FriendIntimacyInfo> friendIntimacyInfoList = ServiceHelper.getService
                (IntimateService2.class).getIntiFriendList();
        RoomMessages2.FriendIntimacyInfo info;
        int size = friendIntimacyInfoList.size();
        names.clear();
        for (int i = 0; i < size; i++) {
            info = friendIntimacyInfoList.get(i);
            if (player != null && player.id != roomSession.getRoomStatus().getSelfId() && info.friendId == player.id) {
                names.add(player.name);
                break;
            }
        }
        if (names.size() > 0) {
            // With one name, joinNames returns just that name; value 100 marks it as an intimate
            // friend notice like sendIntimateFriendsNotice.
            sendTalkMessage(player.id, joinNames(names), 100);
        }
    }


    /**
     * 发送密友来了的通知
     */
    public void sendIntimateFriendsNotice(long playerId) {
        // Unlike the arrival notice, this collects every intimate friend already found in the
        // room, so it can name several players.
        List<String> names = new ArrayList<>();
        List<RoomMessages2.FriendIntimacyInfo> friendIntimacyInfoList = ServiceHelper.getService
                (IntimateService2.class).getIntiFriendList();
        RoomMessages2.FriendIntimacyInfo info;
        int size = friendIntimacyInfoList.size();
        names.clear();
        for (int i = 0; i < size; i++) {
            info = friendIntimacyInfoList.get(i);
            RoomMessages3.PlayerInfo3 player = roomSession.getRoomDecor().findMemberById(info.friendId);
            if (player != null) {
                // For example, friends A and B present and C absent give names [A, B], which are
                // sent as "A,B" under playerId.
                names.add(player.name);
            }
        }
        if (names.size() > 0) {
            sendTalkMessage(playerId, joinNames(names), 100);
        }
    }

    /**
     * Ids of zero or below are rejected, so callers can pass unchecked ids without a notice being
     * published.
     */
    public void sendTalkMessage(long uid, String s, int value) {
        if (uid <= 0) {
            return;
        }
        TalkMessage talkMessage = new TalkMessage(uid);
        talkMessage.setContent(s);
        TalkBean talkBean = new TalkBean();
        talkBean.setValue(value);
        talkMessage.setData(talkBean);
        // Talk notices use type 1 with the caller's value in the bean; follow notices use type 20
        // and entry notices type 10.
        talkMessage.setType(1);
        messageSender.publishChat(talkMessage);
    }

    /**
     * The follow room id, names and follow type go into the bean so the chat line can describe
     * where the player came from; the content text stays empty.
     */
    public void sendFollowMessage(RoomMessages3.PlayerInfo3 player, long roomId, String roomName, String gameName,
                                  String modeName, int followType) {
        TalkMessage targetMessage = new TalkMessage(player.id);
        targetMessage.setContent("");
        TalkBean data = new TalkBean();
        data.setName(player.name);
        data.setIcon(player.icon);
        data.setWealthLevel(player.wealthLevel);
        data.setCharmLevel(player.charmLevel);
        data.setFollowId(roomId);
        data.setFollowType(followType);
        data.setFollowName(roomName);
        data.setFollowMsg(gameName);
        data.setModeName(modeName);
        targetMessage.setData(data);
        targetMessage.setFlags(player.flags);
        targetMessage.setFlags2(player.flags2);
        targetMessage.setType(20);
        messageSender.publishChat(targetMessage);
    }

    /**
     * Runs only when the session is not yet in the room, so a repeated dispatch after entry sends
     * no second announcement.
     */
    private void handleSelfEnter() {
        if (!roomSession.isInRoom()) {
            if (!roomSession.getRoomStatus().isInvisible()) {
                // The local user's entry record is built from the profile in the user session
                // rather than from a server reply; icon and createAt are not set here.
                RoomMessages3.PlayerInfo3 player = new RoomMessages3.PlayerInfo3();
                player.id = roomSession.getRoomStatus().getSelfId();
                player.id2 = roomSession.getRoomStatus().getSelfId2();
                player.wealthLevel = ServiceHelper
                        .getService(UserServiceApi.class).getUserSession().getProfile()
                        .getWealthLevel();
                player.charmLevel = ServiceHelper
                        .getService(UserServiceApi.class).getUserSession().getProfile()
                        .getCharmLevel();
                player.name = ServiceHelper.getService
                        (UserServiceApi.class).getUserSession().getProfile().getName();
                player.flags = ServiceHelper.getService
                        (UserServiceApi.class).getUserSession().getProfile().getFlag();
                player.flags2 = ServiceHelper.getService
                        (UserServiceApi.class).getUserSession().getProfile().getFlag2();
                player.effect = ServiceHelper.getService
                        (UserServiceApi.class).getUserSession().getProfile().getEffect();
                sendSelfEnterMessage(player);
                sendIntimateFriendsNotice(roomSession.getRoomStatus().getSelfId());
                RoomTicket roomInfo = roomSession.getRoomInfo();
                if (roomInfo.getFollowId() > 0) {
                    // Follow type 3 is announced only when it carries a non-empty follow message;
                    // every other type with a positive followId is announced regardless.
                    if (roomInfo.getFollowType() == 3) {
                        if (!TextUtils.isEmpty(roomInfo.getFollowMsg())) {
                            sendFollowMessage(player, roomInfo.getFollowId(), roomInfo.getFollowName(), roomInfo.getFollowMsg(), roomInfo.getModName(), roomInfo
                                    .getFollowType());
                        }
                    } else {
                        sendFollowMessage(player, roomInfo.getFollowId(), roomInfo.getFollowName(), roomInfo.getFollowMsg(), roomInfo.getModName(), roomInfo.getFollowType());
                    }
                }
                // StopPayload is posted only after the local user's notices have gone out.
                if (roomSession.getRoomStatus().isSelfChecked()) {
                    CoreEvents.post(new RoomBeans.StopPayload());
                }
            } else {
                // When invisible, the entry and follow notices are skipped, but intimate friends
                // already in the room are still announced.
                sendIntimateFriendsNotice(roomSession.getRoomStatus().getSelfId());
            }
        }
    }

    public void sendSelfEnterMessage(RoomMessages3.PlayerInfo3 player) {
        TalkMessage targetMessage = new TalkMessage(player.id);
        targetMessage.setId2(player.id2);
        targetMessage.setContent("");
        // The into type comes from the intimacy data: 0 for the local user or a non-friend,
        // otherwise the friend entry's type.
        targetMessage.setIntoType(getIntimateType(player.id));

        TalkBean data = new TalkBean();
        data.setName(player.name);
        data.setIcon(player.icon);
        data.setWealthLevel(player.wealthLevel);
        data.setCharmLevel(player.charmLevel);
        data.setCreateAt(player.createAt);
        targetMessage.setData(data);
        targetMessage.setType(10);
        targetMessage.setFlags(player.flags);
        // Effects are attached only when the array has entries, so an empty array leaves the
        // bean's effects unset.
        if (player.effect != null && player.effect.length > 0) {
            data.setEffects(Arrays.asList(player.effect));
        }
        messageSender.publishChat(targetMessage);
    }


    private int getIntimateType(long playerId) {
        long mine = roomSession.getRoomStatus().getSelfId();
        // The local user is always type 0, even if an intimacy entry exists for that id.
        if (playerId == mine) {
            return 0;
        }
        RoomMessages2.FriendIntimacyInfo info = ServiceHelper
                .getService(IntimateService2.class)
                .getIntimateFriend(playerId);
        int type = 0;
        if (info != null) {
            type = info.type;
        }
        return type;
    }

    /**
     * Joins with commas and no spaces: ["A", "B"] gives "A,B", an empty list gives an empty
     * string, and null gives null.
     */
    private String joinNames(List<String> names) {
        if (names == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String name : names) {
            if (first) {
                first = false;
            } else {
                sb.append(",");
            }
            sb.append(name);
        }
        return sb.toString();
    }


    public void requestUserPage(final int pageNo, final int pageSize) {

        // The request is built and sent on the module's dispatcher rather than on the calling
        // thread.
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                RoomMessages3.PageRequest2 request = new RoomMessages3.PageRequest2();
                request.pageNo = pageNo;
                request.pageSize = pageSize;
                new RoomCall.GetPlayerListCall(request) {
                    @Override
                    public void onResponse(RoomMessages3.VipRoomList response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        // The response updates the member store before DataListHolder is posted,
                        // so listeners reading the store see the new page.
                        roomSession.getRoomDecor().updateMembers(response);
                        CoreEvents.post(new RoomBeans.DataListHolder(Arrays.asList(response.value)));
                    }

                    @Override
                    public void onError(CoreException error, boolean fromCache) {
                        super.onError(error, fromCache);
                        // A failed page load posts PositionPayload(-1) as the failure signal.
                        CoreEvents.post(new RoomBeans.PositionPayload(-1));
                    }
                }.execute();
            }
        });
    }

    /**
     * Called when the owner joins or leaves; the seat info online flag is updated and
     * ResumePayload is posted in both cases.
     */
    public void setRoomOwnerOnline(boolean isOnline) {
        if (isOnline) {
            Logger.info("RoomService_userListLog", " roomOwner is online ");
            roomSession.getRoomSeatInfo().setOnline(true);
        } else {
            Logger.info("RoomService_userListLog", " roomOwner is not  online ");
            // 房主不在线
            roomSession.getRoomSeatInfo().setOnline(false);
        }
        CoreEvents.post(new RoomBeans.ResumePayload());
    }

    @Override
    public void loadUserList(int pageNo, int pageSize) {
        requestUserPage(pageNo, pageSize);
    }


    /**
     * Asks for the room id linked to roomId and posts RoomInfo with success true and the returned
     * id, or success false and 0 on error; the other parameters pass through unchanged.
     */
    private void sendFollowRequest(final long roomId, final String playerName, final int followType,
                                   final String gameName, final int adminType, final String modeName) {
        RoomMessages3.GiftRequest request = new RoomMessages3.GiftRequest();
        request.playerId = roomId;
        new RoomCall.BroadFriendRoomIdCall(request) {

            @Override
            public void onResponse(RoomMessages3.RoomIdRequest2 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new RoomBeans.RoomInfo(true, followType, roomId, response.roomId, playerName, gameName,
                        adminType, modeName));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(error, handler);
                CoreEvents.post(new RoomBeans.RoomInfo(false, followType, roomId, 0L, playerName, gameName, adminType, modeName));
            }
        }.execute();
    }

    @Override
    public void sendFollowNotice(long roomId, String playerName, int followType, String gameName, String modeName) {
        // Admin type is fixed to 3 for follow notices sent through this path.
        sendFollowRequest(roomId, playerName, followType, gameName, 3, modeName);
    }

    /** Asks for the owner's rooms; the room part enters the room in the reply (as RoomNavigator.enterUserRoom does). */
    @Override
    public void enter(long ownerId, String ownerName, int moduleId, int source, String hallParam) {
        ServiceHelper.getService(com.telbenia.telbenia.service.room.RoomServiceApi.class).getRoomBasicMgr().setOwnerId(ownerId);
    }

    @Override
    public void requestRoomConfig() {
        RoomMessages3.EmptyReply req = new RoomMessages3.EmptyReply();
        new RoomCall.CancelReceiveWindowCall(req) {

            @Override
            public void onResponse(RoomMessages3.EmptyRequest response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(error, handler);
            }
        }.execute();
    }

    /**
     * 发送房主在线通知
     */
    public void sendRoomOwnerMessage() {
        // The only method here that checks roomSession for null, so it can be called before
        // attachRoomService without failing.
        if (roomSession == null) return;
        RoomMessages3.PlayerState roomConfig = roomSession.getRoomConfig();
        if (roomConfig != null && roomConfig.player != null) {
            List<String> names = new ArrayList<>();
            names.add(roomConfig.player.name);
            // The owner's name is posted as a type 1 talk notice with value 100 under the local
            // user's id; a missing config or player sends nothing.
            sendTalkMessage(roomSession.getRoomStatus().getSelfId(), joinNames(names), 100);
        }
    }
}
