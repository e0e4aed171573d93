package com.telbenia.serviceapi.im;

/**
 * IM管理
 *
 */
public interface ImManagerProvider {
    /**
     * 获取聊天管理
     */
    ConversationMgr getIConversationMgr();

    /**
     * 获取消息管理
     */
    ImMgr getImMgr();
}
