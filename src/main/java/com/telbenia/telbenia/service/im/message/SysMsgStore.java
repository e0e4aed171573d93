package com.telbenia.telbenia.service.im.message;

import com.telbenia.telbenia.service.im.callback.MessageCallback;

/** Greets sent to many players and the locally stored notices (MessageCtrl). */
public interface SysMsgStore {
    void loadMailList();

    void sendGreetMessage(long userId, String content, long myId, String myName, MessageCallback callback);

    void deleteMsg(long oId);
}
