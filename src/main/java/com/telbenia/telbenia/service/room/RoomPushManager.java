/*
 * Subscribes the room to server pushes and republishes them on the CoreEvents bus. Registration
 * binds each numeric push id to the proto class it is parsed into. Most ids go through
 * RoomPushFilter, which moves to the room worker handler, drops messages tagged for another room
 * and posts the bare message. Four chat/message ids go through EventPostCallback instead, which
 * posts at once on the dispatcher's thread, wrapped in PushMessage with its id. setRoomSession and
 * setHandler must both be called before start, because start and every filtered push dereference
 * them.
 */
package com.telbenia.telbenia.service.room;

import android.text.TextUtils;

import app.room.ActivityProtos;
import app.room.GameMessages2;
import app.room.PkMessages;
import app.room.ProtoMessages;
import app.room.RocketMessages;
import app.room.RoomMessages3;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.ProtoListener;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.SafeHandler;

import java.util.Map;

public class RoomPushManager {

    /**
     * Read on every filtered push to get the current room id, so it must be set before the first
     * push arrives.
     */
    private RoomSession session;
    /**
     * Used by both start and RoomPushFilter to run work on the room worker thread.
     */
    private SafeHandler handler;

    public void setRoomSession(RoomSession session) {
        this.session = session;
    }

    public void setHandler(SafeHandler handler) {
        this.handler = handler;
    }

    /**
     * Clearing and registering run inside one runnable on the handler, so the two steps stay in
     * order on the worker thread.
     */
    public void start() {
        handler.runOrPost(new Runnable() {
            @Override
            public void run() {
                clearListeners();
                registerPushListeners();
            }
        });
    }

    private void registerPushListeners() {
        // One filter and one event callback instance are shared by all registrations below.
        RoomPushFilter filter = new RoomPushFilter();
        EventPostCallback eventPost = new EventPostCallback();

        // Each call maps a push type id to the class the dispatcher decodes it as; the same id
        // comes back as dataType in onProtoResponse.
        PushDispatcher.getInstance().registerProtoListener(filter, 100001, RoomMessages3.FollowEvent.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100002, RoomMessages3.RoomPlayerInfo.class);
        //房间详情
        PushDispatcher.getInstance().registerProtoListener(filter, 100028, RoomMessages3.RoomConfig.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100046, RoomMessages3.RoomManagerInfo2.class);
        //推送禁言状态
        PushDispatcher.getInstance().registerProtoListener(filter, 100104, RoomMessages3.ChairBanSpeak.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100105, RoomMessages3.ChairSpeakToggle.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100102, RoomMessages3.ChairStatusNotify.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100110, RoomMessages3.ChairUserInfo.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100111, RoomMessages3.ChairAction.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100112, RoomMessages3.CharmTransfer.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100113, RoomMessages3.ChairAssignment.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100115, RoomMessages3.QueueList.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100041, RoomMessages3.ManagerOperationLog.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100042, RoomMessages3.RoomManagerInfo.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100125, RoomMessages3.ChatMessage.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100126, RoomMessages3.PlayerPoint.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100106, RoomMessages3.AccompanyToggle.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100050, RoomMessages3.RoomRequest.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100130, RoomMessages3.EmptyQuery.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100131, RoomMessages3.NumberMessage.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100132, RoomMessages3.PairMap.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100133, RoomMessages3.MatchWrapper.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100134, RoomMessages3.EmptyMessage.class);
        //用户状态
        PushDispatcher.getInstance().registerProtoListener(filter, 100135, RoomMessages3.PlayerStatus.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100136, RoomMessages3.DragonBallSet.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100128, RoomMessages3.IntimateInfo.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100129, RoomMessages3.IntimateList.class);
        //房间广播
        PushDispatcher.getInstance().registerProtoListener(filter, 100141, RoomMessages3.RoomBroadcast.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100051, RoomMessages3.PlayerNobilityInfo.class);

        // These ids skip the room id check and the thread hop; 101002 and 101012 decode to the
        // same class, so only the id carried in PushMessage tells subscribers which push it was.
        PushDispatcher.getInstance().registerProtoListener(eventPost, 101002, ProtoMessages.ChatMessage.class);
        PushDispatcher.getInstance().registerProtoListener(eventPost, 101028, ProtoMessages.MessageInfo.class);
        PushDispatcher.getInstance().registerProtoListener(eventPost, 101012, ProtoMessages.ChatMessage.class);
        PushDispatcher.getInstance().registerProtoListener(eventPost, 101010, ProtoMessages.NameListInfo.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100118, RoomMessages3.OperationRecord.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100150, RoomMessages3.UserIdRequest.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100152, RoomMessages3.EmptyPing.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100140, RoomMessages3.HeadlineNotice.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100114, RoomMessages3.BanQueueStatus.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100116, RoomMessages3.EmptyResponse.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100119, RoomMessages3.TypeMessage2.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100155, RoomMessages3.FriendImageRef.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100163, RoomMessages3.RoomHeat.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100164, RoomMessages3.ChairButtonState.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100165, RoomMessages3.SdkInfo.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100168, RoomMessages3.PlayerCharm.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100167, RoomMessages3.RoomMember.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100170, RoomMessages3.ErrorResponse.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100173, RoomMessages3.ClanChairLimit.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 100172, RoomMessages3.OnOffStatus.class);
        // Decoded as a GameMessages2 type but still passes through the room id filter.
        PushDispatcher.getInstance().registerProtoListener(filter, 400210, GameMessages2.EmptyRequest4.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100174, RoomMessages3.RoomBgInfo.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100175, RoomMessages3.DecorateIdInfo.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100176, RoomMessages3.RedEnvelopeDisplay.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100179, RoomMessages3.RoomActionResult.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100181, RoomMessages3.ChairCharmInfo.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100180, RoomMessages3.PlayerRoomInfo.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100183, RoomMessages3.RoomSettings.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100182, RoomMessages3.RoomInfo2.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100185, RoomMessages3.EmotionMessage.class);
        //pk
        PushDispatcher.getInstance().registerProtoListener(filter, 700001, PkMessages.PkInfo.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 700002, PkMessages.RoomClosedState.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100103, RoomMessages3.ChairStatusUpdate.class);
        //房间人数
        PushDispatcher.getInstance().registerProtoListener(filter, 100186, RoomMessages3.RoomCount.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100192, RoomMessages3.RoomShareState.class);

        PushDispatcher.getInstance().registerProtoListener(filter, 100187, RoomMessages3.PlayerState.class);

        // Activity and rocket pushes below are also room filtered.
        PushDispatcher.getInstance().registerProtoListener(filter, 202106, ActivityProtos.MultiOperate.class);
        //火箭
        PushDispatcher.getInstance().registerProtoListener(filter, 910002, RocketMessages.RocketInfoReply.class);
        PushDispatcher.getInstance().registerProtoListener(filter, 910003, RocketMessages.RocketCountdown.class);
    }

    private void clearListeners() {
    }

    /**
     * 推送消息实体类，通过自定义id来区分
     */
    public static class PushMessage {
        /**
         * The push type id the message arrived under, needed where several ids share one class.
         */
        private int msgId;
        Object data;

        public int getMsgId() {
            return msgId;
        }

        public Object getData() {
            return data;
        }

        /**
         * Arguments are the decoded message first, then its push id.
         */
        public PushMessage(Object data, int msgId) {
            this.data = data;
            this.msgId = msgId;
        }
    }

    /**
     * Posts without checking the room id and without moving threads; clazz.cast throws
     * ClassCastException if data is not an instance of the registered class.
     */
    private class EventPostCallback implements ProtoListener {
        @SuppressWarnings("unchecked")
        @Override
        public void onProtoResponse(int dataType, Class clazz, MessageNano data, Map<String, String> extras) {
            CoreEvents.post(new PushMessage(clazz.cast(data), dataType));
        }
    }

    /**
     * Delivers a push only when it belongs to the current room, or when it names no room.
     */
    private class RoomPushFilter implements ProtoListener {
        @SuppressWarnings("unchecked")
        @Override
        public void onProtoResponse(final int dataType, final Class clazz, final MessageNano data, final Map<String, String> extras) {
            // The room id check and the post run on the worker handler, the same thread start used
            // for registration.
            handler.runOrPost(new Runnable() {
                @Override
                public void run() {
                    // 房间ID校验
                    long roomId = 0;
                    try {
                        if (null != extras && !TextUtils.isEmpty(extras.get("roomid"))) {
                            roomId = Long.parseLong(extras.get("roomid"));
                        }
                    } catch (Exception e) {
                        Logger.error("RoomPush", "parse roomId error", e);
                    }

                    // Example: with current room 123, roomid "123" or no roomid posts the message,
                    // while "456" is dropped and logged. The message is posted unwrapped, so
                    // subscribers match it by class.
                    if (roomId == 0 || roomId == session.getRoomBaseInfo().getRoomId()) {
                        CoreEvents.post(clazz.cast(data));
                    } else {
                        Logger.error("RoomPush", "drop push msg, %d != %d", roomId, session.getRoomBaseInfo().getRoomId());
                    }
                }
            });
        }
    }
}
