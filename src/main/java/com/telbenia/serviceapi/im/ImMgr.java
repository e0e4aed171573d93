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
}
