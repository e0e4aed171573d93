package com.telbenia.serviceapi.im;

import com.tencent.imsdk.TIMMessage;

/**
 * IM聊天
 *
 */
public interface ConversationMgr {

    /**
     * 会话界面初始化
     */
    void loadConversations();

    /**
     * Reloads the stranger conversations.
     */
    void refreshConversations();

    /**
     * 会话界面暂停
     */
    void stop();

    /**
     * 刷新聊天记录
     */
    void refresh();

    /**
     * 删除会话
     *
     * @param identify 会话对方的id
     */
    void deleteConversation(String identify);

    /**
     * 发送IM消息
     */
    void sendMessage(TIMMessage message);

    /**
     * 陌生人消息全部忽略（标为已读）
     */
    void clearConversations();
}
