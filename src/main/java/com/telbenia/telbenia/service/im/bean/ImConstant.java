/*
 * Shared IM constants: preference and argument keys, a log tag, system sender ids and types, and
 * numeric codes that MateMatchMsgBean matches at the start of message strings.
 */
package com.telbenia.telbenia.service.im.bean;

public class ImConstant {

    public static final String ROOM_CONTROLLER_NAME = "RoomActivity";
    //未读消息
    public static final String UNREADMESSAGE_COUNT_TAG = "unread_message_count";
    //日志的TAG
    public static final String TAG = "im_log";
    //AppId
    public static int SDK_APPID;
    //AccountType
    public static int ACCOUNT_TYPE;
    //好友关系相关的
    public static final String FRIENDSHIP_TAG = "im_log_Friendship";
    public static final String SYSTEM_MESSAGE_COUNT = "SYSTEM_MESSAGE_COUNT";
    public static final String LAST_QUERY_MAIL_TIME = "LAST_QUERY_MAIL_TIME";
    public static final String SYSTEM_NOTICE_MSG_COUNT = "SYSTEM_NOTICE_MSG_COUNT";
    //系统消息联系人id
    public static final int SYSTEM_NOTE_MESSAGE_FROM_ID = 10;
    /**
     * The official sender id equals its message type value (11), just as the note sender id and
     * note type both use 10.
     */
    public static final int SYSTEM_OFFICIAL_MESSAGE_FROM_ID = 11;
    //系统消息type
    public static final int SYSTEM_NOTE_MESSAGE_TYPE = 10;
    public static final int SYSTEM_OFFICIAL_MESSAGE_TYPE = 11;
    public static final int IM_NOT_FRIEND_LOW_LEVEL_MSG_CODE = 20006;
    public static final int SYSTEM_OFFICIAL_MSG_TYPE =1;

    //好友Bean
    public static final String ARG_FRIEND_BEAN = "FriendBean";

    /**
     * Its decimal text, "100137", is the prefix that parseMateMatchMsgMessage expects before a
     * JSON body.
     */
    public static final int SYSTEM_ACCESSORY_MATE_MATCH_MSG = 100137;//配鸳鸯 系统消息

    /**
     * 配鸳鸯 赠送信物
     */
    public static final int STORE_BUY_GIFT = 301001; //赠送信物到房间的消息体
    /**
     * The decimal text "33301001" does not begin with "301001", so the prefix check for
     * STORE_BUY_GIFT never takes a receive message.
     */
    public static final int STORE_BUY_GIFT_RECEIVE = 33301001; //收到赠送信物
}
