package com.telbenia.telbenia.service.im.bean;

import com.tencent.imsdk.TIMConversationType;

/**
 * 会话: one row of the conversation list, whatever keeps its messages.
 */
public abstract class Conversation implements Comparable<Conversation> {
    /** The peer's id as text. */
    protected String identify;
    protected TIMConversationType type;
    protected String name;

    public String getIdentify() {
        return identify;
    }

    public TIMConversationType getType() {
        return type;
    }

    public abstract long getLastMessageTime();

    public abstract String getLastMessageSummary();

    public abstract String getName();

    public abstract long getUnreadNum();

    public abstract void readAllMessage();

    /** Newest first. */
    @Override
    public int compareTo(Conversation another) {
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }
}
