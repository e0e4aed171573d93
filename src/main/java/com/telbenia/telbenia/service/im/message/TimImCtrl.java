/*
 * Sends and receives one-to-one chat messages through the Tencent IM SDK and republishes what
 * happens as CoreEvents. The constructor installs a global message listener that drops custom
 * messages whose desc type is not allowed, then posts each remaining message, hands it to the
 * conversation manager and posts an unread notice. Every send path resolves a C2C conversation by
 * the peer's numeric id; the share, rich and system variants serialize a bean to JSON into a
 * custom element whose desc carries the type number that the receive filter later parses. Other
 * methods manage drafts, read state and local conversations.
 */
package com.telbenia.telbenia.service.im.message;

import android.text.TextUtils;

import com.telbenia.serviceapi.im.ImManagerProvider;
import com.telbenia.telbenia.service.im.ImCodes;
import com.telbenia.telbenia.service.im.ImSession;
import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.im.callback.ResultCallback;
import com.telbenia.telbenia.service.im.bean.Message;
import com.telbenia.telbenia.service.im.bean.TextMessage;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.im.imElem.BroadcastGreet;
import com.telbenia.telbenia.service.im.imElem.InviteBean;
import com.telbenia.telbenia.service.im.imElem.ShareCommunityBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.google.gson.Gson;
import com.dalsarel.data.DKerry;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TimImCtrl implements ChatMessageApi {
    /**
     * Log tag used only for errors thrown while handling incoming messages.
     */
    public static final String TAG = "a";

    private ImSession imService;
    private Set<Long> pendingIds;

    public TimImCtrl(ImSession imService) {
        this.imService = imService;
        // Registered once per instance with the SDK singleton, so creating several instances
        // installs several listeners and each incoming message would be posted once per listener.
        registerMessageListener();
        pendingIds = new HashSet<>();
    }

    private void registerMessageListener() {

        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msg) {
                try {
                    for (TIMMessage m : msg) {
                        // Only the first element decides whether a message is filtered; messages
                        // whose first element is not custom are always passed on.
                        if (m.getElement(0).getType() == TIMElemType.Custom) {
                            //屏蔽部分custom消息类型
                            boolean send = false;
                            try {
                                TIMCustomElem elem = (TIMCustomElem) m.getElement(0);
                                // desc must be a decimal integer; a missing or non-numeric desc
                                // throws, leaves send false and drops the message.
                                int type = Integer.parseInt(elem.getDesc());
                                send = ImCodes.CustomMsgFilter.isAllowed(type);
                            } catch (Exception e) {
                                Logger.error("im_log", "custom msg type parse error");
                            }
                            if (!send) {
                                continue;
                            }
                        }
                        // An empty peer gives an entry without a sender id; otherwise the peer
                        // string must parse as a long, and a parse failure falls to the outer
                        // catch, which abandons the rest of the batch.
                        if (TextUtils.isEmpty(m.getConversation().getPeer())) {
                            CoreEvents.post(new MessageWrappers.TimMessageEntry(m));
                        } else {
                            CoreEvents.post(new MessageWrappers.TimMessageEntry(m,
                                    Long.parseLong(m.getConversation().getPeer())));
                        }
                        // The conversation lists take the message as their last one.
                        ServiceHelper.getService(ImManagerProvider.class).getIConversationMgr().sendMessage(m);
                        // Posted once per accepted message, so a batch of three posts three unread
                        // notices.
                        CoreEvents.post(new MessageWrappers.UnreadNotice());
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
                // Returning false does not end the SDK callback chain, so listeners added later
                // still receive these messages.
                return false;
            }
        });
    }


    /**
     * Peers are addressed by the decimal form of the user id, e.g. 42 becomes "42".
     */
    private TIMConversation getConversation2(long userId) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, "" + userId);
    }

    @Override
    public void sendMessage(long tagId, TIMMessage msg, final MessageCallback callback) {
        Logger.info("devTag im_log", "send message  tagId: " + tagId);

        TIMConversation conversation = getConversation2(tagId);

        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Logger.info("im_log", "send message failed. code: " + i + " errmsg: " + s);
                if (callback != null) {
                    callback.onError(i, s);
                }
            }

            @Override
            public void onSuccess(TIMMessage message) {
                Logger.debug("im_log", "SendMsg ok");
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });

    }

    @Override
    public void sendOnlineMessage(long tagId, TIMMessage msg, final MessageCallback callback) {
        TIMConversation conversation = getConversation2(tagId);
        conversation.sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Logger.warn("im_log", "send online message error : code = %d , msg = %s", i, s);
                if (callback != null) {
                    callback.onError(i, s);
                }
            }

            @Override
            public void onSuccess(TIMMessage message) {
                Logger.info("im_log", "send online message success");
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    @Override
    public void sendTextMessage(long tagId, String content, final MessageCallback callback) {
        TIMConversation conversation = getConversation2(tagId);

        // TextMessage wraps the content into a TIMMessage; the result is reported like
        // sendMessage.
        TextMessage textMessage = new TextMessage(content);
        conversation.sendMessage(textMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Logger.info("im_log", "send message failed. code: " + i + " errmsg: " + s);
                if (callback != null) {
                    callback.onError(i, s);
                }
            }

            @Override
            public void onSuccess(TIMMessage message) {
                Logger.debug("im_log", "SendMsg ok");
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    @Override
    public void sendShareMessage(int type, long tagId, String content, long roomId, Long playId, String subRoomName, MessageCallback callback) {
        UserServiceApi service = ServiceHelper.getService(UserServiceApi.class);
        ProfileInfo userInfo = service.getUserSession().getProfile();
        long selfId = userInfo.getId();
        ShareCommunityBean bean = new ShareCommunityBean(type, roomId, playId, content, subRoomName);
        Gson gson = new Gson();
        String contentJson = gson.toJson(bean);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(contentJson.getBytes());
        // desc carries the share type as text, which is what the incoming filter parses to decide
        // whether receivers keep the message.
        elem.setDesc(type + "");
        // The local Message records sender, text and peer so the failure event posted by
        // sendCustomMessageWithFlag can identify it.
        Message m = new Message(selfId);
        m.setContent(content);
        m.setFriendId((int) tagId);
        sendCustomMessage(tagId, elem, m, callback);

    }

    @Override
    public void sendRichMessage(long tagId, String content, long ckRoomId, String title, String subTitle, String subRoomName, MessageCallback callback) {
        UserServiceApi service = ServiceHelper.getService(UserServiceApi.class);
        ProfileInfo userInfo = service.getUserSession().getProfile();
        long selfId = userInfo.getId();
        InviteBean customMsg = new InviteBean();
        customMsg.setContent(content);
        customMsg.setRoomId(ckRoomId);
        customMsg.setGameName(title);
        customMsg.setNickName(subTitle);
        customMsg.setRoomName(subRoomName);
        customMsg.setType(1);
        Gson gson = new Gson();
        String contentJson = gson.toJson(customMsg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(contentJson.getBytes());
        // Type 1 in the bean and desc 1 must agree so the receiver can both filter and decode it.
        elem.setDesc("1");  //desc 作为自定义的索引类型
        Message m = new Message(selfId);
        m.setContent(content);
        m.setFriendId((int) tagId);
        sendCustomMessage(tagId, elem, m, callback);
    }

    @Override
    public void sendSystemMessage(long tagId, String content, long roomId, String subRoomName, MessageCallback callback) {
        UserServiceApi service = ServiceHelper.getService(UserServiceApi.class);
        ProfileInfo userInfo = service.getUserSession().getProfile();
        long selfId = userInfo.getId();
        BroadcastGreet bg = new BroadcastGreet();
        bg.setType(5);
        bg.setRoomId(roomId);
        // playId is set to the room id as well, so both fields carry the same value.
        bg.setPlayId(roomId);
        bg.setPlayName(subRoomName);
        bg.setContent(content);
        Gson gson = new Gson();
        String contentJson = gson.toJson(bg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(contentJson.getBytes());
        elem.setDesc("5");  //desc 作为自定义的索引类型
        Message m = new Message(selfId);
        m.setContent(content);
        m.setFriendId((int) tagId);
        sendCustomMessage(tagId, elem, m, callback);
    }

    @Override
    public void loadMessages(long tagId, int count, TIMMessage lastMessage, final TIMValueCallBack<List<TIMMessage>> callback) {
        TIMConversation conversation = getConversation2(tagId);
        conversation.getMessage(count, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.warn("im_log", "MessageCtrl getMessage error : code = %d s = %s", code, desc);
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                callback.onSuccess(timMessages);
            }
        });
    }

    @Override
    public TIMMessageDraft getDraft(long tagId) {
        TIMConversation conversation = getConversation2(tagId);
        // Returns null when the conversation has no draft.
        if (!conversation.hasDraft()) {
            return null;
        }
        TIMMessageDraft draft = conversation.getDraft();
        return draft;
    }

    @Override
    public void markRead(long tagId, TIMMessage lastMsg) {
        TIMConversation conversation = getConversation2(tagId);
        //传入null，标记整个会话已读
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onSuccess() {
                CoreEvents.post(new MessageWrappers.UnreadNotice());
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void deleteMessage(long tagId, TIMMessage msg) {
        TIMConversation conversation = getConversation2(tagId);
        conversation.setDraft(null);
        if (msg == null || msg.getElementCount() <= 0) {//没有内容时只清空草稿
            return;
        }
        TIMMessageDraft draft = new TIMMessageDraft();
        for (int i = 0; i < msg.getElementCount(); ++i) {
            draft.addElem(msg.getElement(i));
        }
        conversation.setDraft(draft);
    }

    @Override
    public void clearConversation(long tagId) {
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
        for (TIMConversation conversation : conversationList) {
            if (conversation.getPeer().equals(String.valueOf(tagId))) {
                TIMManager.getInstance().deleteConversation(conversation.getType(), conversation.getPeer());
                break;
            }
        }
    }

    private void sendCustomMessage(long tagId, TIMCustomElem elem, final Message message, MessageCallback callback) {
        sendCustomMessageWithFlag(tagId, elem, message, false, callback);
    }

    private void sendCustomMessageWithFlag(final long tagId, TIMCustomElem elem, final Message message, final boolean history, final MessageCallback callback) {
        //获取会话
        TIMConversation conversation = getConversation2(tagId);
        //构造消息
        final TIMMessage msg = new TIMMessage();
        // A non-zero result means the element was rejected; the method returns without sending,
        // firing no callback and posting no event.
        if (msg.addElement(elem) != 0) {
            Logger.info("im_log", "addElement failed");
            return;
        }
        //发送消息
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Logger.info("im_log", "send message failed. code: " + i + " errmsg: " + s);
                // The failure flag is set before the callback and event so both see the final
                // state.
                message.setFailedToSend(true);
                if (callback != null) {
                    callback.onError(i, s);
                }
                CoreEvents.post(new MessageWrappers.MessageEntry(i, s, message));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Logger.debug("im_log", "SendMsg ok");
                message.setFailedToSend(false);
                if (callback != null) {
                    callback.onSuccess(timMessage);
                }
                // history is passed through to the event so listeners can tell this send apart;
                // sendCustomMessage always passes false.
                CoreEvents.post(new MessageWrappers.TimMessageEntry(timMessage, tagId, history));
            }
        });
    }

    @Override
    public void deleteConversation2(long tagId) {
        //从数据库删除该id的消息
        DKerry.sql().delete("IMMessage", "id = ?", tagId + "");
    }

    /**
     * Drops the group conversations of every greet room joined.
     */
    @Override
    public void clearRoomData() {
        // Every group-type conversation is deleted, whatever room it belongs to.
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.Group) {
                TIMManager.getInstance().deleteConversation(TIMConversationType.Group, conversation.getPeer());
            }
        }
    }

    /**
     * Leaves the group conversation of a greet room: its local conversation is dropped.
     */
    @Override
    public void quitRoom(long roomId, ResultCallback callback) {
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, String.valueOf(roomId));
        // Success is reported right after the local delete, without waiting on any server-side
        // result.
        if (callback != null) {
            callback.onSuccess();
        }
    }

}
