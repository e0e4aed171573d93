/*
 * Serves as the IM service and its own conversation manager and IM manager: both getters return
 * this object. Each conversation request becomes a message to one ConversationHandler on the main
 * looper. The messages therefore run on the main thread, one at a time, in the order they were
 * sent. The message-tab unread count is a plain field that callers set and clear; the visit red
 * point lives in the IM session.
 */
package com.telbenia.app.im.service;

import android.os.Looper;
import android.os.Message;

import com.telbenia.app.im.service.impl.ConversationHandler;
import com.telbenia.serviceapi.im.ConversationMgr;
import com.telbenia.serviceapi.im.ImManagerProvider;
import com.telbenia.serviceapi.im.ImMgr;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ServiceHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

/**
 * The IM module's service: the conversation lists (friends and strangers, kept by
 * ConversationHandler) and the unread counters of the message tab.
 */
public class ImSvr extends BaseService implements ImManagerProvider, ConversationMgr, ImMgr {
    /**
     * Work sent here runs on the main thread in send order. stop drops whatever has not run yet.
     */
    private final ConversationHandler handler = new ConversationHandler(Looper.getMainLooper());
    private int unreadNum;

    @Override
    public ConversationMgr getIConversationMgr() {
        return this;
    }

    @Override
    public ImMgr getImMgr() {
        return this;
    }

    @Override
    public void loadConversations() {
        handler.sendEmptyMessage(ConversationHandler.TASK_INIT_STRANGER_CONVERSATION_LIST);
    }

    @Override
    public void refreshConversations() {
        handler.sendEmptyMessage(ConversationHandler.TASK_REFRESH_STRANGER);
    }

    @Override
    public void stop() {
        // A null token removes every pending callback and message, so queued conversation work is
        // discarded, not finished.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void refresh() {
        // The caches are updated first, because the friend list is rebuilt after them in the same
        // queue.
        handler.sendEmptyMessage(ConversationHandler.UPDATE_ALL_CACHES);
        handler.sendEmptyMessage(ConversationHandler.TASK_INIT_FRIEND_CONVERSATION_LIST);
    }

    @Override
    public void deleteConversation(String identify) {
        // The SDK conversation is deleted first. The handler then removes it from its lists and
        // rebuilds both lists, in that order.
        TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, identify);
        handler.sendMessage(Message.obtain(handler, ConversationHandler.TASK_REMOVE_CONVERSATION, identify));
        handler.sendEmptyMessage(ConversationHandler.TASK_INIT_FRIEND_CONVERSATION_LIST);
        handler.sendEmptyMessage(ConversationHandler.TASK_INIT_STRANGER_CONVERSATION_LIST);
    }

    @Override
    public void sendMessage(TIMMessage message) {
        // The TIMMessage rides as the message's obj, and the handler uses it to update that
        // conversation's last message.
        handler.sendMessage(Message.obtain(handler, ConversationHandler.TASK_UPDATE_CONVERSATION_LAST_MESSAGE, message));
    }

    @Override
    public void clearConversations() {
        handler.sendEmptyMessage(ConversationHandler.TASK_IGNORE_ALL_STRANGER_MESSAGES);
    }

    @Override
    public void updateUnread(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    @Override
    public void clearUnreadCount(int type) {
        // Only type 1 clears this counter. Any other type leaves it as it was.
        if (type == 1) {
            unreadNum = 0;
        }
    }

    @Override
    public void clearRedPoint(int type) {
        // Only type 2 has an effect: it sets the IM session's visit red point to 0.
        if (type == 2) {
            ServiceHelper.getService(ImServiceAccessor.class).getIImSession().getVisitRedPoint().setNum(0);
        }
    }
}
