/*
 * Wraps one SDK conversation. The type and peer id are copied when it is built, while the unread
 * count, name and last-message time are read on each call. The last message comes from outside
 * through setLastMessage.
 */
package com.telbenia.telbenia.service.im.bean;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;

/**
 * A conversation kept by the IM SDK, with the last message shown in the list.
 */
public class NomalConversation extends Conversation {
    private final TIMConversation conversation;
    /**
     * Null until set; while it is null the summary is empty and the time falls back to the draft's
     * time or 0.
     */
    private TMessage lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.type = conversation.getType();
        this.identify = conversation.getPeer();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(TMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public long getLastMessageTime() {
        // A draft newer than the last message gives the draft's time, which also moves the row up
        // in compareTo's newest-first order. For example, a draft at 200 over a message at 150
        // gives 200; no draft and no message gives 0.
        if (conversation.hasDraft() && (lastMessage == null || conversation.getDraft().getTimestamp() > lastMessage.getMessage().timestamp())) {
            return conversation.getDraft().getTimestamp();
        }
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public String getName() {
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        // The name is looked up on each call; while the player cache lacks the peer, the raw id
        // string is shown.
        name = profile == null ? identify : profile.getName();
        return name;
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        // Both callback outcomes are ignored, so the caller never learns whether marking the
        // messages read failed.
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
