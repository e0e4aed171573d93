/*
 * Pages through older chat messages between the current account and one friend, stored in the
 * local IMMessage table. The constructor counts the matching rows once. Each loadMessages call
 * lowers that count by up to ten and reads the rows just below it in id order. It then turns them
 * into Message objects, converts those to text or image TMessages, and reverses them. The count is
 * the only paging state, so rows added after construction are never returned.
 */
package com.telbenia.app.im.util;

import android.database.Cursor;
import android.text.TextUtils;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.Message;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.bean.TextMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.im.model.ImageMessage;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SqlDatabase;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OldMessageLoader {
    public static final String TAG = "d";
    private long accountId;
    FriendBean friend;
    private long friendId;
    /**
     * The number of matching rows not yet returned. Each page is read from just below the previous
     * one.
     */
    private long remainingCount;
    String orderClause = "";

    public OldMessageLoader(FriendBean friend) {
        this.accountId = 0L;
        this.accountId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        this.friend = friend;
        this.friendId = this.friend.getId();
        this.remainingCount = 0L;
        SqlDatabase sqlDatabase = DKerry.sql();
        // Matches rows sent by the friend, or sent by the account to the friend, stored under this
        // account. loadMessages uses the same condition, so the count and the pages agree.
        String selectSqlTri = "select COUNT(*) from IMMessage  where (formId=? OR (formId=? AND toId=?)) AND accountId=?";
        try {
            // If counting fails, the count stays 0 and loadMessages returns null on its first
            // call.
            this.remainingCount = sqlDatabase.getCount(selectSqlTri, "" + this.friendId, "" + this.accountId, "" + this.friendId, "" + this.accountId);
            sqlDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, " sqlDatabase.getCount has Exception +" + e.getMessage());
        }
        Logger.log("++++++++++++++chatcount:" + this.remainingCount);
        Logger.debug(TAG, "++++++++++++++OldMessageUtils chatCount :" + this.remainingCount + " friendBeanId=" + this.friend.getId() + " accountId=" + this.accountId);
    }

    // Loads the next page of up to 10 older messages, newest first; null once all are loaded
    public List<TMessage> loadMessages() {
        List<TMessage> mCurList = new ArrayList<>();
        if (this.remainingCount == 0) {
            return null;
        }
        // Saved so that a failed query can restore the count and retry the same page.
        long previousCount = this.remainingCount;
        // For example, with 23 rows the first call sets the count to 13 and reads rows 14 to 23.
        // The second sets it to 3 and reads rows 4 to 13. The third reads rows 1 to 3 and sets it
        // to 0.
        if (this.remainingCount > 10) {
            this.remainingCount -= 10;
            this.orderClause = " order by id limit 10 offset " + this.remainingCount;
        } else {
            this.orderClause = "order by id limit " + this.remainingCount;
            this.remainingCount = 0L;
        }
        try {
            SqlDatabase sqlDatabase = DKerry.sql();
            String selectSqlTri = "select id,formId,toId,content,sendTime,type,addon,pictureUrl,videoUrl,voiceUrl,isSuccess from IMMessage  where (formId=? OR (formId=? AND toId=?)) AND accountId=? " + this.orderClause;
            // The arguments fill the placeholders in order: friend, account, friend, account.
            Cursor cursor = DKerry.sql().query(selectSqlTri, "" + this.friendId, "" + this.accountId, "" + this.friendId, "" + this.accountId);
            List<Message> list = parseCursor(cursor);
            mCurList.addAll(toTMessages(list));
            // Rows arrive in ascending id order, so reversing them puts the highest id first.
            Collections.reverse(mCurList);
            cursor.close();
            sqlDatabase.close();
            return mCurList;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, " OldMessageUtils getData() has Exception +" + e.getMessage());
            // Restores the count so the next call retries this page. The list returned may be
            // empty.
            this.remainingCount = previousCount;
            return mCurList;
        }
    }

    /**
     * The column indexes follow the select list in loadMessages: 0 id, 1 formId, 2 toId, 3
     * content, 4 sendTime, 5 type, 6 addon, 7 pictureUrl, 8 videoUrl, 10 isSuccess. The cursor
     * must come from that query.
     */
    public List<Message> parseCursor(Cursor cursor) {
        List<Message> messageList = new ArrayList<>();
        int i = 0;
        while (cursor.moveToNext()) {
            Message message = new Message(this.friendId, Integer.valueOf(cursor.getInt(5)));
            message.setGuid(cursor.getInt(0));
            message.setContent(cursor.getString(3));
            // A row counts as the account's own whenever its sender is not the friend.
            message.setSelf(cursor.getInt(1) != this.friendId);
            message.setType(cursor.getInt(5));
            message.setIcon(this.friend.getIconPath());
            String addon = cursor.getString(6);
            if (message.isSelf()) {
                // Own messages take toId as their id and the addon, if present, as their link.
                message.setId(cursor.getInt(2));
                if (!TextUtils.isEmpty(addon)) {
                    message.setLink(addon);
                }
            } else if (!TextUtils.isEmpty(addon)) {
                String picUrl = cursor.getString(7);
                String videoUrl = cursor.getString(8);
                if (!TextUtils.isEmpty(picUrl)) {
                    message.setLink(picUrl);
                } else if (!TextUtils.isEmpty(videoUrl)) {
                    message.setLink(videoUrl);
                } else {
                    message.setLink(addon);
                }
            }
            // Only own messages can be marked failed, when isSuccess is 0.
            if (!message.isSelf()) {
                message.setFailedToSend(false);
            } else {
                message.setFailedToSend(cursor.getInt(10) == 0);
            }
            message.setTimestamp(cursor.getLong(4));
            message.setSameDay(false);
            // Compares with the previous row in cursor order, before loadMessages reverses the
            // list. The first row is never marked as the same day.
            if (i > 0 && DateUtils.isSameDayMillis(messageList.get(i - 1).getTimestamp(), message.getTimestamp())) {
                message.setSameDay(true);
            }
            messageList.add(message);
            i++;
        }
        return messageList;
    }

    // Only text (type 1) and image (type 2) messages are converted
    private List<TMessage> toTMessages(List<Message> messages) {
        List<TMessage> result = new ArrayList<>();
        if (messages != null && !messages.isEmpty()) {
            try {
                for (Message msg : messages) {
                    TMessage message = null;
                    int type = msg.getType();
                    if (type == 1) {
                        TextMessage textMsg = new TextMessage(msg.getContent());
                        // A text message with empty content is dropped.
                        if (!StringUtils.isEmpty(msg.getContent())) {
                            message = textMsg;
                        }
                    } else if (type == 2) {
                        String chatPhoto = msg.getLink();
                        message = new ImageMessage(chatPhoto);
                        Logger.debug("OldMessageUtils", "oldChatPhoto " + chatPhoto);
                    }
                    if (message != null) {
                        message.setOid(msg.getGuid());
                        // Maps the failed flag to SendFail or SendSucc and marks every converted
                        // message as old.
                        message.setStatus(msg.isFailedToSend() ? TIMMessageStatus.SendFail : TIMMessageStatus.SendSucc);
                        message.setTimestamp(msg.getTimestamp());
                        message.setSelf(msg.isSelf());
                        message.setOld(true);
                        result.add(message);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
