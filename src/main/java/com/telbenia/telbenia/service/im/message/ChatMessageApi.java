/*
 * Declares the one-to-one chat calls, each addressed by a numeric peer id. Sending and loading
 * report back through callbacks rather than return values, while getDraft returns its result
 * directly. quitRoom and clearRoomData deal with rooms rather than peers.
 */
package com.telbenia.telbenia.service.im.message;

import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.im.callback.ResultCallback;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;

/** One-to-one chat: sending, history, drafts and read marks, per peer id (TimImCtrl). */
public interface ChatMessageApi {
    void sendMessage(long tagId, TIMMessage msg, MessageCallback callback);

    void sendOnlineMessage(long tagId, TIMMessage msg, MessageCallback callback);

    void sendTextMessage(long tagId, String content, MessageCallback callback);

    /**
     * trendId is a boxed Long and so can be null, unlike the other ids.
     */
    void sendShareMessage(int type, long tagId, String content, long groupId, Long trendId, String photoUrl, MessageCallback callback);

    void sendRichMessage(long tagId, String content, long ckRoomId, String title, String subTitle, String subRoomName, MessageCallback callback);

    void sendSystemMessage(long tagId, String content, long roomId, String subRoomName, MessageCallback callback);

    /**
     * Loaded messages arrive later through the SDK's TIMValueCallBack, not as a return value.
     */
    void loadMessages(long tagId, int count, TIMMessage lastMessage, TIMValueCallBack<List<TIMMessage>> callback);

    TIMMessageDraft getDraft(long tagId);

    void markRead(long tagId, TIMMessage lastMsg);

    void deleteMessage(long tagId, TIMMessage msg);

    void clearConversation(long tagId);

    void deleteConversation2(long tagId);

    /**
     * Takes a room id, not a peer id like the calls above.
     */
    void quitRoom(long roomId, ResultCallback callback);

    void clearRoomData();
}
