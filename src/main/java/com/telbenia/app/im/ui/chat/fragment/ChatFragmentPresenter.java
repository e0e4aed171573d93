/*
 * Drives a one-to-one chat screen. It loads message history in pages of 20 through the IM friend
 * manager, sends messages, and relays bus events about the peer (profile, photos, follow state,
 * names, rooms) to a ChatFragmentView. A loaded page is filtered in handleMessages, may get
 * locally cached old messages appended, and is handed to requestMessages on the main thread.
 * Message lists arriving as TMessageListWrapper events go through onImPlayerInfoLabelEvent into
 * showHistory. lastMessage is shared as both the paging cursor and the read position. onCreate
 * must run before any TimMessageEntry event, because onEvent reads userSession.
 */
package com.telbenia.app.im.ui.chat.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.CustomMessage;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.bean.UserBean;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.app.im.model.MessageFactory;
import com.telbenia.app.im.ui.chat.message.PlayerLabelMessage;
import com.telbenia.app.im.util.OldMessageLoader;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.rpc.UserExtRequest2;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.StringUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import app.room.EffectGroup;
import app.room.RoomMessages2;
import app.room.RoomMessages3;
import app.room.UserExtProtos;
import app.room.ImageProtos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragmentPresenter extends BasePresenter<ChatFragmentView> {

    /**
     * Current user's profile, set in onCreate; onEvent compares message senders against its id.
     */
    ProfileInfo userSession;
    private long friendId;
    private FriendBean friend;
    private OldMessageLoader localCache;
    /**
     * The last message of the previously loaded page. loadMessages uses it as the start point, and
     * markRead and removeConversation use it as the read position.
     */
    TIMMessage lastMessage = null;
    private boolean isLoading = false;
    private Context context;
    /**
     * History accumulated by showHistory; each kept message is inserted at index 0.
     */
    private List<TMessage> messages = new ArrayList();
    private boolean isLoadingMore = false;
    /**
     * Together with isHistoryLoaded and isSkillInfoRequested, this gates requestBillSkillInfo so
     * that it runs at most once.
     */
    private boolean isRoomReady;
    TIMConversationType conversationType;
    private int source;
    private boolean isStranger;
    /**
     * masterPhotos and roomInfo are cached from the photo and peer-info events and copied into
     * each player label message, so they are null there if those events have not arrived yet.
     */
    private List<ImageBean> masterPhotos;
    private UserBean roomInfo;
    private boolean isHistoryLoaded;

    private boolean isSkillInfoRequested;

    /**
     * friend may be null, in which case friendId is 0; the local cache loader is built from the
     * same friend.
     */
    public ChatFragmentPresenter(FriendBean friend, TIMConversationType conversationType, Context context, int source) {

        this.friend = friend;
        this.context = context;
        friendId = friend == null ? 0 : friend.getId();
        this.conversationType = conversationType;
        this.source = source;
        localCache = new OldMessageLoader(friend);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The session profile is read once here, while onBroadcastChair reads it afresh on each
        // event.
        userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile();
        requestFriendStatus();
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportLong(friend.getId());

    }

    private void requestFriendStatus() {
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().queryUserInfo(5, friend.getId());
    }


    public void loadDraft() {
        if (friend != null) {
            // isStranger is true when the peer's id is absent from the session's friend map, and
            // it is left unchanged when friend is null.
            isStranger = !ServiceHelper.getService(ImServiceAccessor.class).getIImSession().getFriendItemMapLegacy().containsKey(friend.getId());
        }
        // This only starts the asynchronous history load; the draft is fetched and shown without
        // waiting for it.
        loadHistoryMessages();
        TIMMessageDraft draft = ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().getDraft(friendId);
        if (getView() != null) {
            getView().showDraft(draft);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayerInfoRsp(UserEvents.UserTimestampEvent event) {
        if (getView() != null) {
            // Only events whose getTimestamp value equals the peer's id are handled, and that
            // value is used as the user id of the friend bean.
            if (event.getTimestamp() == friend.getId()) {
                getView().showFriendInfo(FriendBean.createSimpleBean(event.getTimestamp(), event.getUser().getIcon(), event.getUser().getName(), event.getUser().getSex()));
                // A fresh UserBean carrying only the room id and name is kept in roomInfo for
                // later player label messages.
                UserBean bean = new UserBean();
                bean.setRoomId(event.getUser().getRoomId());
                bean.setRoomName(event.getUser().getRoomName());
                roomInfo = bean;
                getView().showUserInfo(bean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMasterPhoto(UserRecords.HeaderRecord records) {
        if (getView() != null) {
            if (records.getTime() == friend.getId()) {
                ImageProtos.PhotoListReply header = records.getHeader();
                // Photos are shown only when at least three exist, and only the first three are
                // taken: five pictures yield three beans, while two pictures change nothing and
                // leave masterPhotos as before.
                if (header != null && header.pics != null && header.pics.length >= 3) {
                    List<ImageBean> beans = new ArrayList<>();
                    int len = Math.min(header.pics.length, 3);
                    for (int index = 0; index < len; index++) {
                        ImageProtos.Image image = header.pics[index];
                        ImageBean bean = new ImageBean(image);
                        beans.add(bean);
                    }
                    masterPhotos = beans;
                    getView().showMasterPhotos(beans);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowSuccess(MessageWrappers.FollowNotice event) {
        if (getView() != null) {
            getView().onFollowed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnFollowSuccess(MessageWrappers.UnfollowMarker event) {
        if (getView() != null) {
            getView().onUnfollowed();
        }
    }

    public void toggleBlock() {
        // Flips the state: a followed peer is set to state 2, any other peer to state 1.
        if (ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().isFollowed(friendId)) {
            ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().setMessageState(friendId, 2);
        } else {
            ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().setMessageState(friendId, 1);
        }
    }

    public void removeConversation() {
        // Marks the conversation read up to lastMessage; nothing else is done here.
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().markRead(friendId, lastMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendRelation(MessageWrappers.IdTypeListWrapper event) {
        if (getView() != null) {
            getView().showLabel(event.idTypeList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMsgEvent(MessageWrappers.TimMessageHolder holder) {
        sendMessage(holder.getMessage());
    }

    public void sendMessage(final TIMMessage message) {
        // An END custom message goes out through the online channel before the real message is
        // sent.
        sendOnlineMessage(new CustomMessage(CustomMessage.Type.END).getMessage());
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().sendMessage(friendId, message, new MessageCallback() {
            @Override
            public void onError(int code, String desc) {
                if (getView() != null) {
                    // The view receives the failed message itself, together with the code and
                    // description.
                    getView().showSendError(code, desc, message);
                }
                Logger.d("im_msg", "sendMessage error :  code = %d , message = %s , mFirendBean=%s ", code, desc, friend);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // On success the view is refreshed with null and a TimMessageEntry is posted.
                // onEvent ignores that entry when its flag is false and its sender is this user.
                notifyMessageChanged(null);
                MessageWrappers.TimMessageEntry messageEntry = new MessageWrappers.TimMessageEntry(timMessage, friendId);
                CoreEvents.post(messageEntry);
            }
        });
        // This runs right after the asynchronous send is started, so the outgoing message is shown
        // before its result arrives.
        notifyMessageChanged(message);
    }

    public void sendOnlineMessage(TIMMessage message) {
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().sendOnlineMessage(friendId, message, new MessageCallback() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("im_log", "sendOnlineMessage code %d %s ", code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                notifyMessageChanged(null);
                Logger.info("im_log", "sendOnlineMessage code Success ");
            }
        });
    }

    public boolean isBusy() {
        return isRoomReady || isLoadingMore;
    }

    public void loadHistoryMessages() {
        // Requests one page of 20 messages starting from lastMessage; the callback both filters
        // the page and advances lastMessage.
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().loadMessages(friendId, 20, lastMessage, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleMessages((List<TIMMessage>) result);
            }

            @Override
            public void onError(int code, String desc) {
                Logger.e("ChatFragmentPresenter", "get message error" + desc);
            }

            public void handleMessages(List<TIMMessage> timMessages) {
                ArrayList<TMessage> list = new ArrayList<>();
                // Each message is scanned for custom elements whose description equals the string
                // form of 6. Which flag is set depends on whether the message is this user's own.
                if (timMessages != null && !timMessages.isEmpty()) {
                    for (int index = 0; index < timMessages.size(); index++) {
                        TIMMessage message = timMessages.get(index);
                        boolean isSelfRedPacket = false;
                        boolean isOtherRedPacket = false;
                        for (int subIndex = 0; subIndex < message.getElementCount(); subIndex++) {
                            if (message.getElement(subIndex).getType() == TIMElemType.Custom) {
                                TIMCustomElem elem = (TIMCustomElem) message.getElement(subIndex);
                                if (elem.getDesc().equals(String.valueOf(6))) {
                                    if (message.isSelf()) {
                                        isSelfRedPacket = true;
                                    } else {
                                        isOtherRedPacket = true;
                                    }
                                }
                            }
                        }
                        // A flagged message sent by this user stops the loop, dropping it and
                        // every later message in the page. Because the cursor is only set at the
                        // last index, after this check, lastMessage is not advanced for such a
                        // page.
                        if (isSelfRedPacket) {
                            break;
                        }
                        // lastMessage advances to the page's final message even when that message
                        // is skipped, so the next load starts after this page.
                        if (index == timMessages.size() - 1) {
                            lastMessage = message;
                        }
                        // Flagged messages from the peer are skipped, and null results from
                        // MessageFactory are dropped.
                        if (!isOtherRedPacket) {
                            TMessage tMessage = MessageFactory.create(message);
                            if (tMessage != null) {
                                list.add(tMessage);
                            }
                        }

                    }
                }
                // On a short page (null, or fewer than 20) locally cached old messages are
                // appended after the page's entries. For example, a page of 12 with one message
                // skipped gives 11 entries plus the cache.
                if (timMessages == null || timMessages.size() < 20) {
                    List<TMessage> cache = localCache.loadMessages();
                    if (cache != null && !cache.isEmpty()) {
                        for (TMessage message : cache) {
                            if (message != null) {
                                list.add(message);
                            }
                        }
                    }
                }
                // A full page of 20 goes straight to postMessages. Otherwise handleHistory
                // receives the list plus 20 minus its size; with 14 entries that is 6.
                if (timMessages != null && timMessages.size() >= 20) {
                    postMessages(list);
                } else {
                    handleHistory(list, 20 - list.size());
                }

            }
        });
    }


    private void postMessages(final List<TMessage> list) {
        // Posting to the main looper makes requestMessages run on the main thread, whichever
        // thread delivered the page.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().requestMessages(friendId, list);
            }
        });
    }


    private void handleHistory(final ArrayList<TMessage> list, final int needMore) {
        dispatchMessages(list);
    }

    private void dispatchMessages(final List<TMessage> list) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable calls postMessages, which posts again, so requestMessages runs two
        // main-loop turns after this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                postMessages(list);
            }
        });
    }

    public void onRoomStateChanged(long roomId, int state) {

    }

    public void onRoomChanged(long roomId) {
    }


    public void markRead() {
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().markRead(friendId, lastMessage);
    }

    public void deleteMessage(TIMMessage message) {
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().deleteMessage(friendId, message);
    }


    private void notifyMessageChanged(TIMMessage message) {
        if (getView() == null) {
            return;
        }

        // A message is shown only when its conversation peer equals friendId as a string and its
        // type equals conversationType. A null message, or one with no conversation, triggers
        // showMessage(null) instead.
        if (message != null && message.getConversation() != null) {
            if (StringUtils.equals(message.getConversation().getPeer(), String.valueOf(friendId)) && message.getConversation().getType() == conversationType) {
                getView().showMessage(message);
            }
        } else {
            getView().showMessage((TIMMessage) null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.TimMessageEntry entry) {
        TIMMessage message = entry.getMessage();
        String sender = message.getSender();
        // Entries whose flag is false and whose sender equals this user's id as a decimal string
        // are ignored. Any other entry is passed on for display and marks the conversation read.
        if (!entry.isFlag() && sender.equals("" + userSession.getId())) {
            return;
        }

        notifyMessageChanged(message);
        markRead();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImPlayerInfoLabelEvent(MessageWrappers.TMessageListWrapper wrapper) {
        final List<TMessage> messages = wrapper.getMessages();
        // Room and label handling apply only when the wrapper's player info belongs to this peer
        // and a view is attached.
        if (wrapper.getPlayerInfo() != null && getView() != null && wrapper.getPlayerInfo().playerId == friend.getId()) {
            if (wrapper.getPlayerInfo().roomId > 0) {
                long currentId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
                // A room id that differs from the currently joined room is shown after 500 ms. The
                // view is checked again when the delay ends, because it may have detached
                // meanwhile.
                if (currentId != wrapper.getPlayerInfo().roomId) {
                    long delay = 500;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().showRoomId(wrapper.getPlayerInfo().roomId);
                            }
                        }
                    }, delay);
                }

            }

            // The label is appended to the wrapper's own list, so the event's list is changed in
            // place.
            PlayerLabelMessage message = buildPlayerInfoMessage(wrapper.getPlayerInfo(), messages);
            if (message != null) {
                messages.add(message);
            }
        }

        if (getView() != null && wrapper.getPlayerInfo() != null) {
            getView().showOnlineStatus(wrapper.getPlayerInfo().isOnline);
        }
        // showHistory runs even when player info is absent or belongs to another player.
        showHistory(messages);
    }


    private PlayerLabelMessage buildPlayerInfoMessage(RoomMessages2.PlayerInfo playerInfo, List<TMessage> messages) {
        TIMCustomElem elem = new TIMCustomElem();
        TIMMessage timMessage = new TIMMessage();
        // Custom int 30 is set here and style type 30 on the resulting label message.
        timMessage.setCustomInt(30);
        {
            int result = timMessage.addElement(elem);
            // A non-zero addElement result aborts with null, and the caller then adds no label.
            if (result != 0) {
                Logger.info("im_log", "addElement failed");
                return null;
            }
        }
        // The cast relies on MessageFactory producing a PlayerLabelMessage for this message. The
        // label carries whatever masterPhotos and roomInfo hold at this moment.
        PlayerLabelMessage playerLabelMessage = (PlayerLabelMessage) MessageFactory.create(timMessage);
        playerLabelMessage.playerInfo = playerInfo;
        playerLabelMessage.setStyleType(30);
        playerLabelMessage.images = masterPhotos;
        playerLabelMessage.roomInfo = roomInfo;
        return playerLabelMessage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.BroadcastGreetHolder holder) {
        // Room info for the greet's room id is looked up before anything is shown.
        fetchRoomInfo(holder, holder.getBroadcastGreet().getRoomId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.InviteHolder holder) {
        // An invite event enters the invited room at once, without checking for a view.
        ServiceHelper.getService(RoomNavigator.class).enterRoom(holder.getInvite().getRoomId());
    }

    private void fetchRoomInfo(final MessageWrappers.BroadcastGreetHolder holder, long roomId) {
        // The request carries a single id, so only the first reply entry is read.
        final long[] roomIds = {roomId};
        ImageProtos.GetPlayerInfoListReq req = new ImageProtos.GetPlayerInfoListReq();
        req.ids = roomIds;
        (new UserExtRequest2.GetPlayerInfoListRequest(req) {
            @Override
            public void onResponse(Object response, boolean isCacheData) {

                handleRoomInfo((UserExtProtos.RoomInfoReply) response, isCacheData);
            }

            public void handleRoomInfo(UserExtProtos.RoomInfoReply response, boolean isCacheData) {
                // The base handling runs first; a null first entry then ends processing with
                // nothing shown.
                super.onResponse(response, isCacheData);
                EffectGroup.RoomInfo rooms = response.list[0];
                if (rooms == null) {
                    return;
                }

                if (ChatFragmentPresenter.this.getView() != null) {
                    long roomId = rooms.roomId;
                    // A positive room id shows the player's room with status 1. Otherwise the
                    // greet's play id is shown, or its room id when the play id is 0 or less.
                    if (roomId > 0) {
                        ChatFragmentPresenter.this.getView().showPlayerRoom(roomId, rooms.player.id, rooms.player.nickname, 1);
                    } else {
                        if (holder.getBroadcastGreet().getPlayId() > 0) {
                            ChatFragmentPresenter.this.getView().showPlayId(holder.getBroadcastGreet().getPlayId());
                        } else {
                            ChatFragmentPresenter.this.getView().showPlayId(holder.getBroadcastGreet().getRoomId());
                        }
                    }
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                // On failure the view falls back to the room id, play id and name carried in the
                // greet itself.
                super.onError(error, fromCache);
                if (ChatFragmentPresenter.this.getView() != null) {
                    ChatFragmentPresenter.this.getView().showPlayerRoom(holder.getBroadcastGreet().getRoomId(), holder.getBroadcastGreet().getPlayId(), holder.getBroadcastGreet().getPlayName(), 1);
                }
            }
        }).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangeNameEvent(MessageWrappers.LongHolder holder) {
        if (holder == null) {
            return;
        }

        // Name change events for any other user id are ignored.
        if (holder.getValue() == friendId && getView() != null) {
            getView().onNameChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyFriendNameEvent(MessageWrappers.TimedText text) {
        if (text == null) {
            return;
        }

        if (text.getTime() == friendId && getView() != null) {
            getView().onNameChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackChange(MessageWrappers.BoolLongHolder holder) {
        // Any BoolLongHolder event marks the conversation read up to lastMessage, regardless of
        // its contents.
        removeConversation();
    }


    private void showHistory(final List<TMessage> messages) {
        // An empty or null list still counts as loaded, so the skill-info gate can open.
        if (messages == null || messages.isEmpty()) {
            if (getView() != null) {
                getView().showEmptyHistory();
            }
            markHistoryLoaded();
            return;
        }

        int count = 0;

        TMessage message = messages.get(0);
        // A null first entry returns early without marking history loaded.
        if (message == null) {
            return;
        }

        // The first entry's isOld decides the branch for the whole list. Each kept message is
        // inserted at index 0, so [a, b, c] ends up as [c, b, a] ahead of earlier history. Every
        // message but the last passes itself to setHasTime, and the last passes null.
        if (message.isOld()) {
            for (int i = 0; i < messages.size(); i++) {
                TMessage msg = messages.get(i);
                if (msg == null) {
                    continue;
                }
                count++;
                if (i != messages.size() - 1) {
                    msg.setHasTime(msg);
                } else {
                    msg.setHasTime(null);
                }
                this.messages.add(0, msg);
            }
        } else {
            for (int i = 0; i < messages.size(); i++) {
                TMessage msg = messages.get(i);
                if (msg == null) {
                    continue;
                }
                // deleted and system messages are skipped unless they are MiYa messages
                if (!msg.isMiYaMsg()) {
                    if (messages.get(i).getMessage().status() == TIMMessageStatus.HasDeleted) {
                        continue;
                    }

                    if (msg instanceof CustomMessage && isSystemMessage((CustomMessage) msg)) {
                        continue;
                    }
                }
                // count tallies only kept messages, so it can be smaller than the list size.
                count++;
                if (i != messages.size() - 1) {
                    msg.setHasTime(msg);
                } else {
                    msg.setHasTime(null);
                }
                this.messages.add(0, msg);
            }
        }
        // PlayerLabelMessages are removed from the incoming list and only the first is put back,
        // at the end: labels at positions 0 and 5 leave one label, in last place. this.messages
        // still holds them from the loops above.
        List<TMessage> playerWrapper = new ArrayList<>();

        for (Iterator<TMessage> it = messages.iterator(); it.hasNext(); ) {
            TMessage msg = it.next();
            if (msg instanceof PlayerLabelMessage) {
                playerWrapper.add(msg);
                it.remove();
            }
        }

        if (!playerWrapper.isEmpty()) {
            messages.add(playerWrapper.get(0));
        }

        if (getView() != null) {
            // The view receives the incoming list, which still holds entries skipped above,
            // together with the count of kept ones.
            getView().showHistoryMessages(messages, count);
        }
        Logger.info("showBillTest", "showHistoryMessage  2");
        markHistoryLoaded();
    }

    private void markHistoryLoaded() {
        // The flag is set before the call so that requestBillSkillInfo's gate sees it.
        isHistoryLoaded = true;
        requestBillSkillInfo();
    }

    private boolean isSystemMessage(CustomMessage message) {
        // These four custom types count as system messages and are kept out of shown history.
        return CustomMessage.Type.TYPING == message.getType()
                || CustomMessage.Type.END == message.getType()
                || CustomMessage.Type.CLEAR_MESSAGE == message.getType()
                || message.getType() == CustomMessage.Type.INVALID;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastChair(RoomMessages3.ChairUserInfo info) {
        // Only a chair change for the current user reaches the view, with the profile read from
        // the session at event time.
        if (getView() != null && info.chair != null && info.chair.player != null)
            if (info.chair.player.id == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                getView().onChairChanged();
            }
    }

    private void requestBillSkillInfo() {
        Logger.info("showBillTest", " getBillSkillInfo");
        // Runs once, and only after both history loading and room readiness; the flag is set after
        // onRoomStateChanged returns.
        if (isHistoryLoaded && isRoomReady && !isSkillInfoRequested) {
            Logger.info("showBillTest", " getBillSkillInfo in");
            onRoomStateChanged(friend.getId(), source);
            isSkillInfoRequested = true;
        }
    }


}
