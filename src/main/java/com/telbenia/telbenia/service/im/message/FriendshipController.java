/*
 * Keeps the IM session's friend id set, the set returned by getBlockedIds, and its two friend item
 * maps in step with server pushes and request results, and announces each change by posting event
 * objects through CoreEvents. clearAll registers this object for eight push command ids, then
 * loads the online friend list through release. onPush turns each recognised push into a posted
 * event or a session update. Each request method fills a protobuf-nano message and runs it inside
 * an anonymous FriendExtRequest subclass. That subclass's onResponse and onError overrides update
 * the ImSession held in friendCache, post events, or call the caller's optional callback.
 */
package com.telbenia.telbenia.service.im.message;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.ImSession;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.bean.GreetContentListBean;
import com.telbenia.telbenia.service.im.callback.ProgressCallback;
import com.telbenia.telbenia.service.im.callback.ResultCallback;
import com.telbenia.telbenia.service.im.c.MessageWrappers.BlackListChangeHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.BlackListResult;
import com.telbenia.telbenia.service.im.c.MessageWrappers.BoolLongHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FanListResult;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FriendPageWrapper;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FlagFriendHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FlagHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FlagTimeText;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FollowListResult;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FollowNotice;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FriendListResult;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FriendHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.GreetContentHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.IndexedText;
import com.telbenia.telbenia.service.im.c.MessageWrappers.LevelHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.FriendListWrapper;
import com.telbenia.telbenia.service.im.c.MessageWrappers.ProfileListHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.SearchNotice;
import com.telbenia.telbenia.service.im.c.MessageWrappers.SearchPageListHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.TimedTextHolder;
import com.telbenia.telbenia.service.im.c.MessageWrappers.UnfollowMarker;
import com.telbenia.telbenia.service.im.imElem.BroadcastGreet;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.model.TextDefaults.DefaultedText;
import com.telbenia.rpc.FriendExtRequest;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;

import app.room.RoomMessages2.TextMessage2;
import app.room.RoomMessages2.EmptyMessage4;
import app.room.RoomMessages2.EmptyMessage3;
import app.room.RoomMessages2.EmptyMessage22;
import app.room.RoomMessages2.EmptyRequest;
import app.room.RoomMessages2.EmptyResponse;
import app.room.RoomMessages2.Friend;
import app.room.RoomMessages2.FriendList2;
import app.room.RoomMessages2.FriendInfo;
import app.room.RoomMessages2.FriendList;
import app.room.RoomMessages2.FriendListPage;
import app.room.RoomMessages2.EmptyMessage1;
import app.room.RoomMessages2.IdContent;
import app.room.RoomMessages2.IdMessage;
import app.room.RoomMessages2.IdOperation;
import app.room.RoomMessages2.IdWrapper;
import app.room.RoomMessages2.PageRequest;
import app.room.RoomMessages2.PagedResult;
import app.room.RoomMessages2.PlayerBatch;
import app.room.RoomMessages2.PlayerListMessage;
import app.room.RoomMessages2.PlayerProfile;
import app.room.RoomMessages2.PlayerRequest;
import app.room.RoomMessages2.PrivateMessage;
import app.room.RoomMessages2.EmptyRequest2;
import app.room.RoomMessages2.RoomChatMessage;
import app.room.RoomMessages2.RoomPlayer;
import app.room.RoomMessages2.SearchRequest;
import app.room.RoomMessages2.SearchResponse;
import app.room.RoomMessages2.TaggedStringMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implements SysMessageCache for callers, and PushListener so that PushDispatcher can hand it
 * decoded pushes.
 */
public class FriendshipController implements SysMessageCache, PushListener {
    public static final String TAG = "b";
    /**
     * The session whose sets and maps every cache method here reads and writes.
     * cacheFriendOperResult looks it up again through ImServiceAccessor if it is null.
     */
    private ImSession friendCache;

    public FriendshipController(ImSession imSessionCache) {
        this.friendCache = imSessionCache;
    }

    @Override
    public void clearAll() {
        // Registering before calling release means pushes that arrive while the online friend
        // request is in flight already reach onPush.
        Logger.info(TAG, "FriendShipCtrl start()");
        registerPushCommands();
        release();
    }

    private void registerPushCommands() {
        // Each registration pairs a command id with the nano class the dispatcher decodes into.
        // onPush checks both the id and the class before casting, so a change to one must be
        // matched in the other.
        PushDispatcher.getInstance().registerPushListener(this, 200104, Friend.class);
        PushDispatcher.getInstance().registerPushListener(this, 200105, RoomPlayer.class);
        PushDispatcher.getInstance().registerPushListener(this, 200103, Friend.class);
        PushDispatcher.getInstance().registerPushListener(this, 200200, PlayerListMessage.class);
        PushDispatcher.getInstance().registerPushListener(this, 200201, RoomChatMessage.class);
        PushDispatcher.getInstance().registerPushListener(this, 200202, FriendListPage.class);
        PushDispatcher.getInstance().registerPushListener(this, 200203, SearchResponse.class);
        PushDispatcher.getInstance().registerPushListener(this, 200204, PrivateMessage.class);
    }

    @Override
    public void onPush(int cmdId, MessageNano message, Map<String, String> map) {
        PlayerListMessage playerListMessage;
        RoomChatMessage chatMessage;
        BroadcastGreet broadcastGreet;
        SearchResponse searchResponse;
        // Because each branch also tests the runtime class, a push whose payload decoded to an
        // unexpected type matches no branch and is dropped instead of failing on the cast.
        if (cmdId == 200104 && (message instanceof Friend)) {
            Logger.info("im_log", "im friend online push : cmdId = " + cmdId + "  message = " + message);
            onFriendOnline((Friend) message);
        } else if (cmdId == 200105 && (message instanceof RoomPlayer)) {
            Logger.info("im_log", "im friend enter room push  cmdId = " + cmdId + "  message = " + message);
            onRoomEnter((RoomPlayer) message);
        } else if (cmdId == 200103 && (message instanceof Friend)) {
            Logger.info("im_log", "im friend oper friendship to me push cmdId = " + cmdId + "  message = " + message);
            onFriendShipChange((Friend) message);
        } else if (cmdId == 200200 && (message instanceof PlayerListMessage)) {
            Logger.info("im_log", "im friend oper friendship to me push cmdId = " + cmdId + "  message = " + message);
            playerListMessage = (PlayerListMessage) message;
            // For 200200, the profile array and its expiry time are forwarded unchanged through
            // postFriendList.
            postFriendList(playerListMessage.list, playerListMessage.expireTime);
        } else if (cmdId == 200201 && (message instanceof RoomChatMessage)) {
            Logger.info("im_log", "im friend oper friendship to me push cmdId = " + cmdId + "  message = " + message);
            // For 200201, the chat content and room id are stored in the session as a
            // BroadcastGreet rather than posted as an event.
            broadcastGreet = new BroadcastGreet();
            chatMessage = (RoomChatMessage) message;
            broadcastGreet.setContent(chatMessage.content);
            broadcastGreet.setRoomId(chatMessage.roomId);
            this.friendCache.addBroadcastGreet(broadcastGreet);
        } else if (cmdId == 200202 && (message instanceof FriendListPage)) {
            Logger.info("im_log", "im FansList timeout push cmdId = " + cmdId);
            // For 200202, the whole page message is wrapped and posted, and the cache is not
            // touched.
            postEvent(new FriendPageWrapper((FriendListPage) message));
        } else if (cmdId == 200203 && (message instanceof SearchResponse)) {
            Logger.info("im_log", "im SearchFriend timeout push cmdId = " + cmdId);
            searchResponse = (SearchResponse) message;
            // The search type comes from the push itself, unlike setCountAndTip, which tags its
            // event with the type it requested.
            postEvent(new SearchPageListHolder(Arrays.asList(searchResponse.list), searchResponse.searchType));
        } else if (cmdId == 200204) {
            boolean isPrivateMessage = message instanceof PrivateMessage;
        }
    }

    /**
     * Copies the array element by element into a new ArrayList so the event carries a growable
     * list. An empty array posts an event with an empty list.
     */
    private void postFriendList(PlayerProfile[] profiles, int expireTime) {
        List<PlayerProfile> arrayList = new ArrayList<>();
        arrayList.clear();
        for (PlayerProfile profile : profiles) {
            arrayList.add(profile);
        }
        postEvent(new ProfileListHolder(arrayList, expireTime));
    }

    /**
     * A null friend posts nothing. Otherwise one FriendHolder is posted per push, whether the
     * online flag is true or false.
     */
    public void onFriendOnline(Friend friend) {
        if (friend != null) {
            Logger.infoFormat("im_log_Friendship", "friend in mFriendList  %d - %b", Long.valueOf(friend.id), Boolean.valueOf(friend.online));
            postEvent(new FriendHolder(friend));
        }
    }

    /**
     * The RoomPlayer message itself is the event, so subscribers must listen for the RoomPlayer
     * type.
     */
    public void onRoomEnter(RoomPlayer roomPlayer) {
        CoreEvents.post(roomPlayer);
    }

    /**
     * Two independent decisions are made on friend.type. Type 2 adds the id to the friend ids and
     * removes it from the getBlockedIds set. Type 1 removes it from the friend ids and adds it to
     * the getBlockedIds set. Any other type, such as 0, removes it from both sets.
     */
    public void onFriendShipChange(Friend friend) {
        Logger.infoFormat("im_log_Friendship", " friendShipChange  %d - %d ", Long.valueOf(friend.id), Integer.valueOf(friend.type));
        if (friend.type == 2) {
            addFriend(friend.id);
        } else {
            removeFriend(friend.id);
        }
        if (friend.type == 1) {
            removeById(friend.id);
        } else {
            removeMessage(friend.id);
        }
    }

    @Override
    public void removeMessage(long id) {
        // Only removes the id from the getBlockedIds set, and posts nothing.
        this.friendCache.getBlockedIds().remove(id);
    }

    @Override
    public void removeById(long id) {
        // Only adds the id to the getBlockedIds set, and posts nothing.
        this.friendCache.getBlockedIds().add(id);
    }

    private void addFriend(long id) {
        // FlagHolder(true) is posted only when add reports that the collection changed. An id that
        // is already present therefore posts nothing.
        if (this.friendCache.getFriendIds().add(id)) {
            postEvent(new FlagHolder(true));
        }
    }

    private void removeFriend(long id) {
        // FlagHolder(false) is posted only when remove reports that the id was present.
        if (this.friendCache.getFriendIds().remove(id)) {
            postEvent(new FlagHolder(false));
        }
    }

    @Override
    public boolean isFollowed(long id) {
        // Returns true when the id is in either the friend id set or the getBlockedIds set, and
        // false when it is in neither.
        if (this.friendCache.getFriendIds().contains(id)) {
            return true;
        }
        if (this.friendCache.getBlockedIds().contains(id)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isInBlackList(long id) {
        // Looks only at the keys of the getFriendItems map. That map is filled by querySocialList
        // type -1 and by operType 3 results, and emptied entry by entry by removeFromBlacklist.
        if (this.friendCache.getFriendItems().containsKey(id)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFriend(long id) {
        // Consults only the friend id set. Ids in the getBlockedIds set do not count here.
        return this.friendCache.getFriendIds().contains(id);
    }

    @Override
    public int getCount() {
        this.friendCache.getFriendIds().size();
        // The returned count is the size of the getBlockedIds set.
        return this.friendCache.getBlockedIds().size();
    }

    @Override
    public void updateMessage(int greetId, String greetContent, final ProgressCallback callback) {
        // The greet id and content travel together in one IdContent. The response's IdWrapper id
        // is what reaches the callback.
        IdContent idContent = new IdContent();
        idContent.id = greetId;
        idContent.content = greetContent;
        new FriendExtRequest.AddGreetContentRequest(idContent) {
            @Override
            public void onResponse(IdWrapper idWrapper, boolean success) {
                // The base handler runs first. Then a non-null callback gets onProgress with the
                // id from the response.
                super.onResponse(idWrapper, success);
                if (callback != null) {
                    callback.onProgress(idWrapper.id);
                }
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                if (callback != null) {
                    // On failure, a non-null callback gets the CoreException's error code and
                    // message through onProgressDetail.
                    callback.onProgressDetail(e.getErrorCode(), e.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void reset() {
        // Sends an empty CancelGreetRequest. Both the response and any error go only to the base
        // class handlers, so no local state or event changes.
        EmptyMessage3 cancelGreetReq = new EmptyMessage3();
        new FriendExtRequest.CancelGreetRequest(cancelGreetReq) {
            @Override
            public void onResponse(EmptyMessage22 cancelGreetRes, boolean success) {
                super.onResponse(cancelGreetRes, success);
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
            }
        }.execute();
    }

    @Override
    public void flush() {
        EmptyMessage1 greetContentListReq = new EmptyMessage1();
        new FriendExtRequest.GreetContentListRequest(greetContentListReq) {
            @Override
            public void onResponse(TaggedStringMessage taggedStringMessage, boolean success) {
                super.onResponse(taggedStringMessage, success);
                // The three response fields are copied into a GreetContentListBean, which is
                // posted inside a GreetContentHolder. Errors go only to the base handler and post
                // nothing.
                GreetContentListBean greetContentListBean = new GreetContentListBean();
                greetContentListBean.setCustomSize(taggedStringMessage.customSize);
                greetContentListBean.setList(taggedStringMessage.list);
                greetContentListBean.setSystemContent(taggedStringMessage.systemContent);
                FriendshipController.this.postEvent(new GreetContentHolder(greetContentListBean));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
            }
        }.execute();
    }

    /**
     * callback may be null. It gets onSuccess on success and onError with the code and message on
     * error.
     */
    @Override
    public void registerListener(int greetId, final ResultCallback callback) {
        // Only the greet id is sent, in a DelGreetContentRequest, and the empty response body is
        // not read.
        IdMessage idMessage = new IdMessage();
        idMessage.id = greetId;
        new FriendExtRequest.DelGreetContentRequest(idMessage) {
            @Override
            public void onResponse(EmptyResponse emptyResponse, boolean success) {
                super.onResponse(emptyResponse, success);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                if (callback != null) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void setTargetCallback(String message, final ResultCallback callback) {
        // The text is sent in an AcceptGreetRequest. The callback learns only success or failure,
        // never any response data.
        TextMessage2 acceptGreetReq = new TextMessage2();
        acceptGreetReq.content = message;
        new FriendExtRequest.AcceptGreetRequest(acceptGreetReq) {
            @Override
            public void onResponse(EmptyMessage4 acceptGreetRes, boolean success) {
                super.onResponse(acceptGreetRes, success);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                if (callback != null) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void setMessageCallback(long playerId, final ResultCallback callback) {
        // Sends the player id in a ReplyGreetRequest. As in the other greet calls, a null callback
        // is skipped on both paths.
        PlayerRequest playerRequest = new PlayerRequest();
        playerRequest.playerId = playerId;
        new FriendExtRequest.ReplyGreetRequest(playerRequest) {
            @Override
            public void onResponse(EmptyRequest2 replyGreetRes, boolean success) {
                super.onResponse(replyGreetRes, success);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                if (callback != null) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void setMessageState(long id, int operType) {
        // Passes empty report key and library name strings, so the isNotEmpty checks in
        // addMessageRecord never send a report for calls made through here.
        addMessageRecord(id, operType, "", "");
    }

    @Override
    public void addMessageRecord(final long id, final int operType, final String reportKey, final String libraryName) {
        // The requested operType is sent, but the branch taken on response is chosen by
        // friend.operType from the server. A report is sent only when reportKey and libraryName
        // are both non-empty; k1 is 0 on success or the error code on failure, and k3 is the
        // library name.
        IdOperation idOperation = new IdOperation();
        idOperation.id = id;
        idOperation.oper = operType;
        new FriendExtRequest.FriendOperRequest(idOperation) {
            @Override
            public void onResponse(FriendInfo friendInfo, boolean success) {
                super.onResponse(friendInfo, success);
                Friend friend = friendInfo.friend;
                // A response without a friend is logged, and no cache change or event follows.
                if (friendInfo.friend == null) {
                    Logger.error("im_log_Friendship", "modifyFriendShip rsp friend is null!");
                    return;
                }
                Logger.infoFormat("im_log_Friendship", "modifyFriendShip operType = %d, id = %d, name = %s", Integer.valueOf(operType), Long.valueOf(friend.id), friend.name);
                // OperType 1: server type 2 puts the id in the friend ids and posts
                // TimedTextHolder, while any other type puts it in the getBlockedIds set. Then
                // FollowNotice, FlagTimeText(true), FlagFriendHolder(true) are posted in that
                // order, and any getFriendItems entry for the id is dropped.
                if (friend.operType == 1) {
                    if (friend.type == 2) {
                        Logger.infoFormat("im_log_Friendship", "followed be friend, put friend in mFriendList %d - %s", Long.valueOf(friend.id), friend.name);
                        FriendshipController.this.addFriend(friend.id);
                        FriendshipController.this.postEvent(new TimedTextHolder(friend.id, friend.name));
                    } else {
                        FriendshipController.this.removeById(friend.id);
                    }
                    FriendshipController.this.postEvent(new FollowNotice());
                    FriendshipController.this.postEvent(new FlagTimeText(true, friend.id, friend.name));
                    FriendshipController.this.postEvent(new FlagFriendHolder(true, friend));
                    removeFromBlacklist(friend);
                    if (StringUtils.isNotEmpty(reportKey) && StringUtils.isNotEmpty(libraryName)) {
                        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry(reportKey).addIntParam("k1", 0).addParam("k3", libraryName));
                    }
                } else if (friend.operType == 2) {
                    // OperType 2 removes the id from both sets, posting FlagFriendHolder(false),
                    // FlagTimeText(false) and UnfollowMarker, plus the FlagHolder that
                    // removeFriend posts if the id was present.
                    FriendshipController.this.removeFriend(friend.id);
                    FriendshipController.this.postEvent(new FlagFriendHolder(false, friend));
                    FriendshipController.this.removeMessage(friend.id);
                    FriendshipController.this.postEvent(new FlagTimeText(false, friend.id, friend.name));
                    FriendshipController.this.postEvent(new UnfollowMarker());
                    if (StringUtils.isNotEmpty(reportKey) && StringUtils.isNotEmpty(libraryName)) {
                        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry(reportKey).addIntParam("k1", 0).addParam("k3", libraryName));
                    }
                } else if (friend.operType == 4) {
                    // OperType 4 drops the getFriendItems entry. The BoolLongHolder carries the id
                    // passed by the caller, not friend.id from the response.
                    removeFromBlacklist(friend);
                    Logger.infoFormat("im_log_Friendship", "un_blocked , remove in mBlackList %d - %s", Long.valueOf(friend.id), friend.name);
                    FriendshipController.this.postEvent(new BoolLongHolder(false, id));
                } else if (friend.operType == 3) {
                    // OperType 3 removes the id from both sets, then stores a FriendItem under
                    // friend.id in getFriendItems, replacing any earlier entry. Any other operType
                    // value changes nothing.
                    FriendshipController.this.removeMessage(friend.id);
                    FriendshipController.this.removeFriend(friend.id);
                    FriendshipController.this.friendCache.getFriendItems().put(friend.id, new FriendItem(friend));
                    Logger.infoFormat("im_log_Friendship", "blocked , put in mBlackList %d - %s", Long.valueOf(friend.id), friend.name);
                    FriendshipController.this.postEvent(new BlackListChangeHolder(3));
                    FriendshipController.this.postEvent(new BoolLongHolder(true));
                    FriendshipController.this.postEvent(new FlagFriendHolder(false, friend));
                }
            }

            private void removeFromBlacklist(Friend friend) {
                // Map.remove returns the old value, so BlackListChangeHolder(4) is posted only
                // when an entry for this id actually existed.
                if (FriendshipController.this.friendCache.getFriendItems().remove(Long.valueOf(friend.id)) != null) {
                    Logger.infoFormat("im_log_Friendship", "remove friend in mBlackList %d - %s", Long.valueOf(friend.id), friend.name);
                    FriendshipController.this.postEvent(new BlackListChangeHolder(4));
                }
            }

            @Override
            public void onError(CoreException e, boolean success) {
                super.onError(e, success);
                // A failed operation leaves the cache unchanged. It posts a DefaultedText through
                // reportError and, with both report strings set, reports the error code.
                Logger.infoFormat("im_log_Friendship", "oper failed  - %s", e.toString());
                FriendshipController.this.reportError(e);
                if (StringUtils.isNotEmpty(reportKey) && StringUtils.isNotEmpty(libraryName)) {
                    ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry(reportKey).addIntParam("k1", e.getErrorCode()).addParam("k3", libraryName));
                }
            }
        }.execute();
    }

    /**
     * The shared path for local events. Some methods call CoreEvents.post directly instead, and
     * both reach the same bus.
     */
    private void postEvent(Object message) {
        CoreEvents.post(message);
    }

    @Override
    public void querySocialList(final int listType, final int pageNum) {
        Logger.infoFormat("im_log_Friendship", " querySocialList type %d", Integer.valueOf(listType));
        // The request object is final so that onResponse can branch on the list type it asked for,
        // whatever the response contains. A null response is ignored.
        final PageRequest pageRequest = new PageRequest();
        pageRequest.type = listType;
        pageRequest.pageNo = pageNum;
        new FriendExtRequest.FriendListRequest(pageRequest) {
            @Override
            public void onResponse(PagedResult pagedResult, boolean success) {
                super.onResponse(pagedResult, success);
                if (pagedResult == null) {
                    return;
                }
                Logger.info("im_log", "querySocialList() onResponse,type = " + pageRequest.type);
                List arrayList;
                Map map;
                int i;
                switch (pageRequest.type) {
                    case -1:
                        // Items are stored in the session map keyed by id, and the posted
                        // BlackListResult lists every value in the map, not just this page. For
                        // example, page 1 with 20 items then page 2 with 5 new ids posts 25 items
                        // for page 2.
                        map = FriendshipController.this.friendCache.getFriendItems();
                        Logger.infoFormat("im_log_Friendship", "mBlackList response.size = %d", Integer.valueOf(pagedResult.list.length));
                        for (i = 0; i < pagedResult.list.length; i++) {
                            if (!map.containsValue(pagedResult.list[i])) {
                                map.put(Long.valueOf(pagedResult.list[i].id), new FriendItem(pagedResult.list[i]));
                            }
                        }
                        FriendshipController.this.postEvent(new BlackListResult(pageNum, new ArrayList(map.values())));
                        // After the full list, a BlackListChangeHolder built with no argument is
                        // posted.
                        FriendshipController.this.postEvent(new BlackListChangeHolder());
                        return;
                    case 1:
                        arrayList = new ArrayList();
                        for (i = 0; i < pagedResult.list.length; i++) {
                            FriendItem friendItem = new FriendItem(pagedResult.list[i]);
                            arrayList.add(friendItem);
                            // Each id on a follow page is also added to the getBlockedIds set, so
                            // isFollowed returns true for it afterwards.
                            FriendshipController.this.removeById(friendItem.getId());
                        }
                        Logger.infoFormat("im_log_Friendship", "mFocusList response.size = %d", Integer.valueOf(pagedResult.list.length));
                        FriendshipController.this.postEvent(new FollowListResult(pageNum, arrayList));
                        return;
                    case 2:
                        arrayList = new ArrayList();
                        // Friend (type 2) and fan (type 5) pages are converted and posted without
                        // touching the cache. Any other type is dropped silently by the default
                        // case.
                        for (i = 0; i < pagedResult.list.length; i++) {
                            arrayList.add(new FriendItem(pagedResult.list[i]));
                        }
                        Logger.infoFormat("im_log_Friendship", "mFriendList response.size = %d", Integer.valueOf(pagedResult.list.length));
                        FriendshipController.this.postEvent(new FriendListResult(pageNum, arrayList));
                        return;
                    case 5:
                        arrayList = new ArrayList();
                        for (i = 0; i < pagedResult.list.length; i++) {
                            arrayList.add(new FriendItem(pagedResult.list[i]));
                        }
                        Logger.infoFormat("im_log_Friendship", "fans response.size = %d", Integer.valueOf(pagedResult.list.length));
                        FriendshipController.this.postEvent(new FanListResult(pageNum, arrayList));
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onError(CoreException e, boolean success) {
                super.onError(e, success);
                // Logs the failure, then posts the error message through reportError. No list
                // event is posted for the page.
                Logger.infoFormat("im_log_Friendship", "queryFriendList failed  %s", e.toString());
                FriendshipController.this.reportError(e);
            }
        }.execute();
    }

    private void reportError(CoreException coreException) {
        // Logs the code and message at warn level, then posts the message wrapped in DefaultedText
        // for listeners to show.
        Logger.warnFormat("im_log_Friendship", " %d - %s ", Integer.valueOf(coreException.getErrorCode()), coreException.getMessage());
        postEvent(new DefaultedText(coreException.getMessage()));
    }

    @Override
    public void updateMessagesState(long[] ids, int oper) {
        // One oper code applies to every id in the array. The array is passed as is.
        PlayerBatch playerBatch = new PlayerBatch();
        playerBatch.oper = oper;
        playerBatch.playerId = ids;
        new FriendExtRequest.FriendBatchOperRequest(playerBatch) {
            @Override
            public void onResponse(FriendList2 friendBatchOperRes, boolean success) {
                super.onResponse(friendBatchOperRes, success);
                // The returned friends are cached before IndexedText(1, "") is posted, so
                // listeners that read the alternate item map on that event see the new entries.
                FriendshipController.this.cacheFriendOperResult(friendBatchOperRes);
                CoreEvents.post(new IndexedText(1, ""));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                // Failures post index -1. Error code -1 gets a network-error text, and any other
                // code gets a data-error text asking for a refresh.
                if (e.getErrorCode() == -1) {
                    CoreEvents.post(new IndexedText(-1, "网络异常，请稍后重试"));
                } else {
                    CoreEvents.post(new IndexedText(-1, "数据错误，请刷新"));
                }
            }
        }.execute();
    }

    @Override
    public void setCountAndTip(final int searchType, int limit, String searchKey) {
        // The limit goes into the option field of the request. searchType is final so the posted
        // event carries the type that was requested.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.searchType = searchType;
        searchRequest.option = limit;
        searchRequest.keyword = searchKey;
        Logger.info("im_log_Friendship", "requestSearchFriend");
        new FriendExtRequest.SearchFriendRequest(searchRequest) {
            @Override
            public void onResponse(SearchResponse searchResponse, boolean success) {
                super.onResponse(searchResponse, success);
                Logger.info("im_log_Friendship", "requestSearchFriend response");
                CoreEvents.post(new SearchPageListHolder(Arrays.asList(searchResponse.list), searchType));
            }

            @Override
            public void onError(CoreException coreException, boolean success) {
                super.onError(coreException, success);
                Logger.infoFormat("im_log_Friendship", "requestSearchFriend error，%s", coreException.toString());
                // Error code 30022 posts nothing. Any other error posts SearchNotice.
                if (coreException.getErrorCode() != 30022) {
                    CoreEvents.post(new SearchNotice());
                }
            }
        }.execute();
    }

    @Override
    public void release() {
        // Each returned id is added to the friend id set directly, without the FlagHolder events
        // that addFriend posts. Ids already cached are never removed here. The full FriendList is
        // then posted once.
        new FriendExtRequest.GetOnlineRoomFriendRequest(new EmptyRequest()) {
            @Override
            public void onResponse(FriendList friendList, boolean success) {
                super.onResponse(friendList, success);
                for (int i = 0; i < friendList.friendIds.length; i++) {
                    FriendshipController.this.friendCache.getFriendIds().add(friendList.friendIds[i]);
                }
                CoreEvents.post(new FriendListWrapper(friendList));
            }

            @Override
            public void onError(CoreException e, boolean success) {
                // A failure goes only to the base handler, so the friend id set keeps its earlier
                // contents.
                super.onError(e, success);
            }
        }.execute();
    }

    private void cacheFriendOperResult(FriendList2 friendBatchOperRes) {
        // This fallback lets a batch result still be cached when the field is null, by using the
        // session from ImServiceAccessor.
        if (this.friendCache == null) {
            this.friendCache = ServiceHelper.getService(ImServiceAccessor.class).getIImSession();
        }
        // Each friend replaces any item under the same id in the alternate map and posts its own
        // FlagTimeText(true). LevelHolder(1) is posted once after the loop. For example, 3 friends
        // give 3 FlagTimeText events then one LevelHolder. A null or empty array posts neither.
        Map<Long, FriendItem> friendItemMapAlt = this.friendCache.getFriendItemMapAlt();
        Friend[] friendArr = friendBatchOperRes.friend;
        if (friendArr != null && friendArr.length > 0) {
            for (int i = 0; i < friendArr.length; i++) {
                Friend friend = friendArr[i];
                FriendItem friendItem = new FriendItem(friend);
                friendItemMapAlt.put(friend.id, friendItem);
                CoreEvents.post(new FlagTimeText(true, friend.id, friend.name));
            }
            CoreEvents.post(new LevelHolder(1));
        }
    }
}
