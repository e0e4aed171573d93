/*
 * Sends greets through the Tencent IM SDK and keeps the system-notice rows of the local IMMessage
 * table. Notice rows are picked by formId 10 and the signed-in account id from accountId(), and
 * their state goes from 1 (unread) to 0 (read). Every method that changes notices, except
 * deleteMsg, posts MessageWrappers.UnreadNotice on the core event bus so views recount.
 * unreadCount counts the rows still at state 1.
 */
package com.telbenia.telbenia.service.im.message;

import android.content.ContentValues;

import com.dalsarel.data.DKerry;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.google.gson.Gson;
import com.telbenia.telbenia.service.im.ImSession;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.im.imElem.BroadcastGreet;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.telbenia.telbenia.service.user.UserServiceApi;

/**
 * Greets to players and the notices kept in the local IMMessage table.
 */
public class MessageCtrl implements SysMsgStore {
    /**
     * Read only by loadMailList, for its unread list; set once by the constructor.
     */
    private ImSession imSession;

    public MessageCtrl(ImSession imSession) {
        this.imSession = imSession;
    }

    /** Reads the stored notices once signed in, and tells the views the unread count may have changed. */
    @Override
    public void loadMailList() {
        // Only logs the size of the session's unread list and changes nothing in it.
        Logger.info("im_log", "notices: " + imSession.getUnreadSysMsgs().size() + " unread");
        CoreEvents.post(new MessageWrappers.UnreadNotice());
    }

    /** A greet (custom element desc "5") from me to userId. */
    @Override
    public void sendGreetMessage(long userId, String content, long myId, String myName, final MessageCallback callback) {
        BroadcastGreet greet = new BroadcastGreet();
        greet.setType(5);
        greet.setContent(content);
        greet.setPlayId(myId);
        greet.setNickName(myName);
        TIMCustomElem elem = new TIMCustomElem();
        // The payload is BroadcastGreet's Gson JSON, turned into bytes with the platform default
        // charset.
        elem.setData(new Gson().toJson(greet).getBytes());
        elem.setDesc("5");
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // The C2C peer is the user id as a decimal string, for example 42 becomes "42". The SDK's
        // error code and message, or the sent message, go straight to callback.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "" + userId).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                callback.onSuccess(message);
            }
        });
    }

    @Override
    public void deleteMsg(long oId) {
        // Deletes by row id alone, whatever the row's formId or account, and posts no event, so
        // views are not told to recount.
        DKerry.sql().delete("IMMessage", "id = ?", oId + "");
    }

    /** The signed-in account's id, as the notice rows name it. */
    private String accountId() {
        // Looked up through the user service on each call, so notices always follow whoever is
        // signed in now.
        return String.valueOf(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
    }

    /** System notices (formId 10) are unread while their state is 1. */
    @Override
    public void markAllRead() {
        ContentValues read = new ContentValues();
        read.put("state", 0);
        // Sets state 0 on every notice row of this account, including rows already read.
        DKerry.sql().update("IMMessage", read, "formId = ? and accountId = ?", "10", accountId());
        CoreEvents.post(new MessageWrappers.UnreadNotice());
    }

    /** Marks the notices sent up to msg's time as read. */
    @Override
    public void markReadUntil(SysMsgBean msg) {
        ContentValues read = new ContentValues();
        read.put("state", 0);
        // The bound is inclusive: a notice whose sendTime equals msg's createDate is marked read
        // too.
        DKerry.sql().update("IMMessage", read, "formId = ? and accountId = ? and sendTime <= ?", "10", accountId(), String.valueOf(msg.getCreateDate()));
        CoreEvents.post(new MessageWrappers.UnreadNotice());
    }

    @Override
    public int unreadCount() {
        int count = 0;
        // Binds "10" and "1" as string arguments; only rows still at state 1 are counted.
        android.database.Cursor cursor = DKerry.sql().query("select count(*) from IMMessage where formId = ? and accountId = ? and state = ?", "10", accountId(), "1");
        // A null cursor or an empty result leaves count at 0.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            // Closed on every non-null path, so the cursor is not leaked.
            cursor.close();
        }
        return count;
    }

    @Override
    public void clearSysMsg() {
        // Removes only this account's notice rows; other accounts' rows stay.
        DKerry.sql().delete("IMMessage", "formId = ? and accountId = ?", "10", accountId());
        CoreEvents.post(new MessageWrappers.UnreadNotice());
    }
}
