/*
 * Contract for the IM layer: one-time SDK setup, login and logout for a user id, access to three
 * message managers, and server lookups whose results arrive as posted events rather than return
 * values.
 */
package com.telbenia.telbenia.service.im;

import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.message.ChatMessageApi;
import com.telbenia.telbenia.service.im.message.SysMessageCache;
import com.telbenia.telbenia.service.im.message.SysMsgStore;

import java.util.List;

public interface ImBasicManager {
    SysMessageCache getSysMsgManager();

    SysMsgStore getVisitManager();

    void init2();

    void login2(String userId);

    void logout2();

    ChatMessageApi getFriendManager();

    void requestMessages(long gamePlayerId, List<TMessage> messageList);

    void requestFriendInfo(long gamePlayerId);

    void updateProfile();
}
