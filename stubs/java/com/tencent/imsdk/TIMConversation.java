// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

/** A chat with one peer: its messages (oldest first), unread count and draft. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    int unread;
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends msg to the peer through the server; it is kept here once the server took it. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, false, callBack);
    }

    /** As sendMessage, but only a peer that is online gets it and nothing is kept. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, true, callBack);
    }

    void add(TIMMessage msg) {
        msg.conversation = this;
        messages.add(msg);
    }

    /** Up to count messages before lastMsg (or the newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        if (end < 0) {
            end = messages.size();
        }
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        callBack.onSuccess(page);
    }

    /** Marks the messages up to msg (all when null) as read. */
    public void setReadMessage(TIMMessage msg, TIMCallBack callBack) {
        unread = msg == null ? 0 : Math.max(0, messages.size() - 1 - messages.indexOf(msg));
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }
}
