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
    void init();

    /**
     * Counterpart of stop(), which pauses the conversation screen.
     */
    void start();

    /**
     * 会话界面暂停
     */
    void stop();

    /**
     * 刷新聊天记录
     */
    void refresh();

    /**
     * 发送文本消息
     *
     * @param text 文本
     */
    void sendText(String text);

    /**
     * 发送IM消息
     */
    void sendMessage(TIMMessage message);

    /**
     * 清空聊天记录
     */
    void clear();
}
