package com.telbenia.serviceapi.im;

/**
 * IM
 *
 */
public interface ImMgr {
    /**
     * 更新未读消息数
     */
    public void updateUnread(int unreadNum);

    /**
     * 清除某类未读数（1 消息）
     */
    void clearUnreadCount(int type);

    /**
     * 清除某类红点（2 访客）
     */
    void clearRedPoint(int type);
}
