package com.telbenia.telbenia.service.im.message;

import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.telbenia.service.im.callback.MessageCallback;

/** Greets sent to many players and the system notices stored locally (MessageCtrl). */
public interface SysMsgStore {
    void loadMailList();

    void sendGreetMessage(long userId, String content, long myId, String myName, MessageCallback callback);

    void deleteMsg(long oId);

    void markAllRead();

    void markReadUntil(SysMsgBean msg);

    void clearSysMsg();

    /** How many system notices are still unread. */
    int unreadCount();
}
