/*
 * Runs the chat side of a room. It turns server chat broadcasts, room-setting and admin events,
 * dice and dragon-ball results, and local actions into TalkMessage entries. Each entry is stored
 * in the room mic's message list and then delivered in one of two ways: through TalkMessagePusher
 * on the dispatcher's looper, or by posting a CoreEvents event directly. Outgoing actions (muting,
 * chat, emotions, dragon balls) run on the dispatcher thread via runOrPost and go out as RPC
 * calls; the chat and emotion calls report failures as a toast plus a CodeMessage event.
 * attachDispatcher must run before any path reaches postToHandler, because that is where the
 * pusher is created. Shared state is the saved online notice and the emotion cooldown timestamp.
 */
package com.telbenia.telbenia.service.room.control;

import android.text.TextUtils;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans.CodeMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans.ItemArrayHolder;
import com.telbenia.telbenia.service.room.control.RoomBeans.ListPayload;
import com.telbenia.telbenia.service.room.control.RoomBeans.TagPayload;
import com.telbenia.telbenia.service.room.control.RoomBeans.TalkMessageHolder;
import com.telbenia.telbenia.service.room.control.RoomBeans.TalkMessageList;
import com.telbenia.telbenia.service.room.control.RoomBeans.TimeCount;
import com.telbenia.telbenia.service.room.control.RoomBeans.TimedText;
import com.telbenia.telbenia.service.room.control.RoomBeans.TrailerPayload;
import com.telbenia.telbenia.service.room.RoomPushManager.PushMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.rpc.RoomCall.DragonBallCall;
import com.telbenia.rpc.RoomCall.ForbidSpeakCall;
import com.telbenia.rpc.RoomCall.SendChatCall;
import com.telbenia.rpc.RoomCall.SendEmotionCall;
import com.lansabex.utils.TextUtil;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.SafeHandler;
import com.galdador.xhx.service.impl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.RoomMessages3.ChairCharmInfo;
import app.room.RoomMessages3.ChatMessage;
import app.room.RoomMessages3.DragonBallGroup;
import app.room.RoomMessages3.DragonBallSet;
import app.room.RoomMessages3.EmotionMessage;
import app.room.RoomMessages3.EmotionRequest;
import app.room.RoomMessages3.EmotionResult;
import app.room.RoomMessages3.EmptyMessage3;
import app.room.RoomMessages3.ForbidSpeakRequest;
import app.room.RoomMessages3.ManagerOperationLog;
import app.room.RoomMessages3.NobilityRequest;
import app.room.RoomMessages3.PlayerInfo3;
import app.room.RoomMessages3.PlayerPoint;
import app.room.RoomMessages3.PlayerRoomInfo;
import app.room.RoomMessages3.PrivateMessage;
import app.room.RoomMessages3.RoomActionResult;
import app.room.RoomMessages3.RoomInfo2;
import app.room.RoomMessages3.RoomManagerInfo2;
import app.room.RoomMessages3.RoomSettings;
import app.room.RoomMessages3.TypeMessage;
import app.room.ProtoMessages.MessageInfo;
import app.room.GameMessages2.NoticeInfo;

public class ChatController extends AbstractRoomModule implements ChatActions {
    /**
     * Null until attachDispatcher runs. Every path through addMessage or postToHandler depends on
     * it, so no such path may run before the dispatcher is attached.
     */
    private TalkMessagePusher chatHandler;
    /**
     * Replaced on every RoomInfo2 and may be null or empty. onGetNewestChatMessageCallBack reads
     * it only for the room owner, so a history list that arrives before any room info carries no
     * notice entry.
     */
    private String onlineNotice;
    /**
     * Stays 0 until the first successful emotion send, so the first call always passes the 2500 ms
     * check in sendEmotion2.
     */
    private long lastEmotionTime = 0; //上次发表情的时间

    @Override
    public void attachDispatcher(SafeHandler dispatcher) {
        super.attachDispatcher(dispatcher);
        // The pusher shares the dispatcher's looper, so pushed messages are handled on the same
        // thread the runOrPost blocks use.
        chatHandler = new TalkMessagePusher(dispatcher.getLooper());
    }

    /**
     * 接收房间信息，保存最高在线公告
     *
     * @param roomInfo
     */
    @Override
    public void dispatchMessage(RoomInfo2 roomInfo) {
        super.dispatchMessage(roomInfo);
        // Only the notice text is kept; the super call handles the rest of the room info.
        onlineNotice = roomInfo.maxOnlineNotice;
    }


    /**
     * 禁言
     *
     * @param playerId
     */
    @Override
    public void forbidSpeak(final long playerId, final int forbidTime) {
        // The request is built and sent on the dispatcher thread. The response adds no local chat
        // line, and the callbacks only defer to the base call and log failures.
        getDispatcher().runOrPost(new Runnable() {
            @Override
            public void run() {
                ForbidSpeakRequest req = new ForbidSpeakRequest();
                req.toPlayerId = playerId;
                req.forbidSpeakTime = forbidTime;
                Logger.info("RoomService_", "forbidSpeak playerId: %d, forbidTime: %d", playerId, forbidTime);
                new ForbidSpeakCall(req) {
                    @Override
                    public void onResponse(NobilityRequest response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                    }

                    @Override
                    public void onError(CoreException erroString, boolean fromCache) {
                        super.onError(erroString, fromCache);
                        Logger.info("RoomService_", "forbidSpeak fial---erroString：%s", erroString.toString());
                    }

                }.execute();
            }
        });

    }

    /**
     * 发送聊天消息
     *
     * @param message
     */
    @Override
    public void sendChat(final TalkMessage message) {
        // The content and options come straight from the caller's TalkMessage, and isPrivate is
        // always false. Nothing is added locally on success. On failure the user sees a toast, and
        // a CodeMessage carrying the error code lets subscribers react.
        getDispatcher().runOrPost(new Runnable() {
            @Override
            public void run() {
                PrivateMessage req = new PrivateMessage();
                req.content = message.getContent();
                req.isPrivate = false;
                req.options = message.getOptions();

                Logger.debug("RoomService_ChairCtrlTag_talkLog", " sendChat --------- ");

                new SendChatCall(req) {
                    @Override
                    public void onResponse(EmptyMessage3 response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        Logger.debug("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success ");
                        Logger.debug("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success " + Thread.currentThread().getName());
                    }

                    @Override
                    public void onError(CoreException erroString, boolean fromCache) {
                        super.onError(erroString, fromCache);
                        Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat ----error: %s", erroString.toString());
                        ToastUtil.showToast(erroString.getMessage());
                        CoreEvents.post(new CodeMessage(erroString.getErrorCode(), erroString.getMessage()));
                    }
                }.execute();
            }
        });

    }

    /**
     * 发送单个表情
     *
     * @param emotionId
     */
    @Override
    public void sendEmotion2(final int emotionId) {
        // Throttled on the caller's thread before anything is posted. Example: after a success at
        // t=10000 ms, a call at t=11500 gives diff 1500 and is rejected with a toast; a call at
        // t=12600 gives diff 2600 and goes through.
        long diff = System.currentTimeMillis() - lastEmotionTime;
        if (diff < 2500) {
            Logger.debug("RoomService_ChairCtrlTag_talkLog", "sendEmotion() to fast time:" + diff + "ms");
            ToastUtil.showToast("别那么快辣～");
            return;
        }

        getDispatcher().runOrPost(new Runnable() {
            @Override
            public void run() {
                EmotionRequest request = new EmotionRequest();
                request.emotionId = emotionId;
                new SendEmotionCall(request) {
                    @Override
                    public void onResponse(EmotionResult response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        // The cooldown starts only when the server accepts the emotion, so a
                        // failed send does not block the next try.
                        lastEmotionTime = System.currentTimeMillis();
                        Logger.debug("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success ");
                        Logger.debug("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success " + Thread.currentThread().getName());
                    }

                    @Override
                    public void onError(CoreException erroString, boolean fromCache) {
                        super.onError(erroString, fromCache);
                        Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat ----error: %s", erroString.toString());
                        ToastUtil.showToast(erroString.getMessage());
                        CoreEvents.post(new CodeMessage(erroString.getErrorCode(), erroString.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * 添加本地消息
     *
     * @param message
     */
    @Override
    public void addToLocalChat(TalkMessage message) {
        // A message without data is silently ignored, which keeps later readers of getData() from
        // seeing null here.
        if (message != null && message.getData() != null) {
            Logger.verbose(" ms.type= " + message.getType());
            Logger.info("RoomService_ChairCtrlTag_talkLog", " addToLocalChat: msgType: %d", message.getType());
            addMessage(message);
        }
    }

    /**
     * 发送消息通知订阅者
     *
     * @param message
     */
    public void publishChat(TalkMessage message) {
        // Unlike addToLocalChat, this path skips TalkMessagePusher and notifies subscribers
        // straight away with a TalkMessageHolder event after storing.
        if (message != null && message.getData() != null) {
            Logger.verbose(" ms.type= " + message.getType());
            storeMessage(message);
            CoreEvents.post(new TalkMessageHolder(message));
        }
    }

    /**
     * 展示龙珠
     *
     * @param type type
     */
    @Override
    public void showDragonBall(final int type) {
        // The response drives both the chat lines and the shared room status. Type 1 adds a
        // dragon-ball line listing the first three numbers and marks the balls as showing. Type 0
        // adds a summon notice, sets the summoned and summon flags, and clears showing.
        // ListPayload is posted for every response type.
        getDispatcher().runOrPost(new Runnable() {
            @Override
            public void run() {
                TypeMessage tm = new TypeMessage();
                tm.type = type;

                Logger.debug("RoomService_ChairCtrlTag_talkLog", " showDragonBoll --------- ");
                new DragonBallCall(tm) {
                    @Override
                    public void onResponse(DragonBallGroup response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        int[] nums = response.dragonBall;
                        int operateType = response.type;
                        long playerId = response.id;
                        // Only indices 0 to 2 are read, so the response array needs at least three
                        // entries.
                        int dragonBallNum1 = nums[0];
                        int dragonBallNum2 = nums[1];
                        int dragonBallNum3 = nums[2];
                        if (operateType == 1) {
                            sendDragonBallNotice(playerId, "龙珠" + dragonBallNum1 + "、" + dragonBallNum2 + "、" + dragonBallNum3);
                            roomService.getRoomStatus().setDragonBallShowing(true);
                        } else if (operateType == 0) {
                            sendNoticeTo(response.name + " 召唤龙珠", playerId, 1);
                            roomService.getRoomStatus().setDragonSummoned(true);
                            roomService.getRoomStatus().setSummonFlag(true);
                            roomService.getRoomStatus().setDragonBallShowing(false);
                        }
                        CoreEvents.post(new ListPayload(playerId, nums, operateType));
                    }

                    @Override
                    public void onError(CoreException erroString, PrioritizedRequestHandler<?, ?> request) {
                        super.onError(erroString, request);
                    }

                }.execute();
            }
        });
    }

    /**
     * 发送公告消息
     *
     * @param content
     */
    @Override
    public void sendNotice(String content) {
        // Sent as the local player with freeFlag 1, the same value used for summon and system
        // notices.
        sendNoticeTo(content, roomService.getRoomStatus().getSelfId(), 1);
    }

    /**
     * 发送本地tips
     *
     * @param content
     */
    @Override
    public void sendLocalTip(String content) {
        // Empty text is dropped. Non-empty text is added as a type 1 line with freeFlag 5 under
        // the local player's id.
        if (!TextUtils.isEmpty(content)) {
            sendSystemTip(content, roomService.getRoomStatus().getSelfId(), 5);
        }
    }

    /**
     * Store first, then push: the message is already in the mic list when the pusher hands it on.
     */
    private void addMessage(final TalkMessage ms) {
        storeMessage(ms);
        postToHandler(ms);
    }

    /**
     * 收藏房间/取消收藏
     *
     * @param action
     */
    @Subscribe
    public void onRoomCollect(RoomActionResult action) {
        // The collect tip is shown at most once a day per room. The key carries the room id, and
        // only a change of day (DAY_OF_YEAR or YEAR) stores the new time and adds the type-30 announcement.
        long lastTime = SharedData.getInstance().getLong("LIKE_CHANNEL_INF_LAST_SHOW_TIME_" + action.roomId, 0L);

        // With no stored time the default 0 maps to a 1970 date, so the year check below differs
        // from the current year and the tip is shown.
        GregorianCalendar last = new GregorianCalendar();
        Date date = new Date(lastTime);
        last.setTime(date);
        int lastDay = last.get(Calendar.DAY_OF_YEAR);

        GregorianCalendar thisTime = new GregorianCalendar();
        int thisDay = thisTime.get(Calendar.DAY_OF_YEAR);
        if (lastDay == thisDay && last.get(Calendar.YEAR) == thisTime.get(Calendar.YEAR)) {
            return;
        }
        SharedData.getInstance().putLong("LIKE_CHANNEL_INF_LAST_SHOW_TIME_" + action.roomId, System.currentTimeMillis());

        // Uses type 30 with empty content; sendAnnouncement is the only path in this class that
        // sets that type.
        sendAnnouncement("", action.playerId, 8);
    }

    /**
     * 广播摇色子表情的结果
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastSendMicEmoji(EmotionMessage msg) {
        // Only type 1 messages are handled, and the message is dropped if the sender is not in the
        // room's player list or the result list is empty.
        if (msg.type != 1) return;

        final EmotionMessage emotionMsg = msg;

        final PlayerInfo3 playerInfo = roomService.getRoomAttr().findPlayer(msg.playerId);
        if (playerInfo == null) return;

        if (msg.resultNumList.length < 1) {
            Logger.warn("摇色子表情后台返回resultNumList length 为0");
            return;
        }

        final String content;

        // Emotion 60010 uses the dice string resource and every other id uses the other one; both
        // take the player name and the first result number.
        if (emotionMsg.emotionId == 60010) {
            content = String.format(KerryEnvironment.getString(R.string.emoji_screen_content_dice), playerInfo.name, emotionMsg.resultNumList[0]);
        } else {
            content = String.format(KerryEnvironment.getString(R.string.emoji_screen_content_chair_ser), playerInfo.name, emotionMsg.resultNumList[0]);
        }

        // The notice is delayed by 2000 ms and sent with freeFlag 9. The content is fixed now, so
        // a later rename of the player does not change it.
        getDispatcher().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendNoticeTo(content, emotionMsg.playerId, 9);
            }
        }, 2000);
    }

    /**
     * 禁言的成员信息
     *
     * @param log
     */
    @Subscribe
    public void onForbidSpeakBack(ManagerOperationLog log) {
        // The local chat line appears only for the room owner, an admin, the muted player or the
        // manager who muted them. The TimedText event below is posted in every case.
        if (roomService.getRoomStatus().isRoomOwner()
                || roomService.getRoomStatus().isSelfId(log.playerId)
                || roomService.getRoomStatus().isAdmin()
                || roomService.getRoomStatus().isSelfId(log.managerId)) {
            String content = log.playerName + " 被 " + log.managerName + " 禁言3分钟";
            TalkMessage ms = new TalkMessage(log.playerId);
            TalkBean data = new TalkBean();
            ms.setContent(content);
            ms.setData(data);
            ms.setType(1);
            addToLocalChat(ms);
        }
        CoreEvents.post(new TimedText(log.playerId, log.playerName, log.managerId));
    }

    /**
     * 聊天消息广播
     *
     * @param broadcast
     */
    @Subscribe
    public void onChatBackBroadCast(ChatMessage broadcast) {
        Logger.debug("RoomService_ChairCtrlTag_talkLog", " onChatBackBroadCast " + broadcast);
        // A null result means the broadcast was an emoji chat that buildChatMessage already
        // handled, so nothing is stored.
        TalkMessage message = buildChatMessage(broadcast);
        if (message != null) {
            storeMessage(message);
            postToHandler(message);
        }
    }

    /**
     * 获取最新的聊天消息列表
     *
     * @param event
     */
    @Subscribe
    public void onGetNewestChatMessageCallBack(ItemArrayHolder event) {
        ChatMessage[] chatMessages = event.getItems();
        final List<TalkMessage> messages = new ArrayList<TalkMessage>();

        // Entries that buildChatMessage turns into null (emoji messages) are left out of the
        // history list. Their emoji event and delayed description notice still fire.
        for (ChatMessage cm : chatMessages) {
            TalkMessage tm = buildChatMessage(cm);
            if (tm != null) {
                messages.add(tm);
            }

        }

        // On a first join, not a rejoin, the room greeting is appended with freeFlag 3. The owner
        // also gets the saved online notice, built with freeFlag 5.
        if (!roomService.getRoomInfo().isRejoin()) {
            messages.add(this.buildMessage(roomService.getRoomBaseInfo().getGreeting(), roomService.getRoomStatus().getSelfId(), 3));

            if (roomService.getRoomStatus().isRoomOwner() && !TextUtils.isEmpty(onlineNotice)) {
                messages.add(this.buildNoticeMessage());
            }
        }

        long now = System.currentTimeMillis();
        // The left shift by 7 and the unsigned shift back by 1 leave a non-negative value whose
        // low six bits are zero. As a result, index | i equals index + i while i is below 64.
        // Example: now = 1000 gives 128000, then 64000, and entry 3 gets local id "64003".
        long index = (now << 7) >>> 1;
        for (int i = 0; i < messages.size(); i++) {
            messages.get(i).setLocalId(String.valueOf((index | i)));
        }

        // The whole list replaces the mic's messages instead of being appended, so a later history
        // callback overwrites earlier entries.
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().setMessages(messages);

        CoreEvents.post(new TalkMessageList(messages));
    }

    /**
     * 龙珠广播
     *
     * @param set
     */
    @Subscribe
    public void dragonBoll(DragonBallSet set) {
        int type = set.type;
        long playerId = set.id;
        int[] dragonBalls = set.dragonBall;
        // Broadcasts about the local player are skipped. For the player's own request,
        // showDragonBall's response already adds the notice and posts ListPayload.
        if (playerId != roomService.getRoomStatus().getSelfId()) {
            if (type == 0) {
                sendNoticeTo(set.name + " 召唤龙珠", playerId, 1);
            } else if (type == 1) {
                // Like the response path, this reads three entries from the dragon-ball array.
                sendDragonBallNotice(playerId, "龙珠" + dragonBalls[0] + "、" + dragonBalls[1] + "、" + dragonBalls[2]);
            }
            CoreEvents.post(new ListPayload(playerId, dragonBalls, type));
        }
    }

    /**
     * 摇色子
     *
     * @param point
     */
    @Subscribe
    public void onPlayDiceBackBroadCast(final PlayerPoint point) {
        final long playerId = point.playerId;
        final int num = point.point;
        // Only points 0 through 8 are accepted. TimeCount goes out at once, and the chat line
        // follows 3000 ms later.
        if (num >= 0 && num < 9) {
            CoreEvents.post(new TimeCount(playerId, num));
            getDispatcher().postDelayed(new Runnable() {
                public void run() {
                    sendDragonBallNotice(playerId, "举牌" + num);
                }
            }, 3000);
        }
    }

    @Subscribe
    public void onSystemNoticeBroadCast(PushMessage pm) {
        // Each message id carries a different data class, so the cast depends on the id check. The
        // 101028 branch drops empty text and uses freeFlag 6, while 101002 posts its text
        // unchecked with freeFlag 1.
        if (pm.getMsgId() == 101002) {
            sendNoticeTo(((NoticeInfo) pm.getData()).msg, roomService.getRoomStatus().getSelfId(), 1);
        } else if (pm.getMsgId() == 101028) {
            String tips = ((MessageInfo) pm.getData()).msg;
            if (TextUtils.isEmpty(tips)) return;
            sendNoticeTo(tips, roomService.getRoomStatus().getSelfId(), 6);
        }
    }

    @Subscribe
    public void updateRoomChairCharmSetting(ChairCharmInfo info) {
        // Status 0 selects the close text and any other value selects the open text. The target id
        // is 0, not the setter's id.
        String content = info.chairCharmStatus == 0 ? KerryEnvironment.getString(R.string.room_close_display_charm) : KerryEnvironment.getString(R.string.room_open_display_charm);
        sendAdminNotice(content, 0, info.nickName, info.roomAdminType);
    }

    @Subscribe
    public void broadcastRoomChairMode(PlayerRoomInfo msg) {
        // Mode 0 and mode 1 each map to a string resource; any other mode yields null and no
        // notice.
        String content = msg.chairMode == 0 ? (KerryEnvironment.getString(R.string.room_setting_chair_mode_free)) : (msg.chairMode == 1 ? (KerryEnvironment.getString(R.string.room_setting_chair_mode_queue)) : null);
        if (content == null) return;
        sendAdminNotice(content, msg.playerId, msg.nickName, msg.roomAdminType);
    }

    @Subscribe
    public void broadcastSetRoomAdmin(RoomManagerInfo2 msg) {
        String content = null;

        // Only admin types 15 and 40 produce a line, each with its own string resource. Other
        // types leave content null and nothing is added.
        switch (msg.adminType) {
            case 15: {
                content = String.format(KerryEnvironment.getString(R.string.room_admin_rat_admin), msg.playerName);
                break;
            }
            case 40: {
                content = String.format(KerryEnvironment.getString(R.string.room_admin_rat_super_admin), msg.playerName);
                break;
            }
        }

        if (content != null) {
            TalkMessage ms = new TalkMessage(msg.playerId);
            ms.setContent(content);

            TalkBean data = new TalkBean();
            // freeFlag 10 together with the admin type marks this line apart from the freeFlag 7
            // lines built by sendAdminNotice.
            data.setFreeFlag(10);
            data.setAdminType(msg.adminType);
            ms.setData(data);

            ms.setType(1);
            addToLocalChat(ms);
        }
    }

    @Subscribe
    public void roomSettingEvent(RoomSettings setting) {
        String content = null;
        // Only update types 2 and 5 set content.
        switch (setting.roomUpdateType) {
            case 2:
                content = setting.isHomeDisplay
                        ? KerryEnvironment.getString(R.string.room_open_display_in_homepage)
                        : KerryEnvironment.getString(R.string.room_close_display_in_homepage);
                break;
            case 5:
                // When the public screen is turned off, TrailerPayload is posted before the notice
                // is added.
                if (!setting.publicScreen) {
                    CoreEvents.post(new TrailerPayload());
                    content = KerryEnvironment.getString(R.string.room_close_publish_screen_msg);
                } else {
                    content = KerryEnvironment.getString(R.string.room_open_publish_screen_msg);
                }
                break;
        }

        if (TextUtil.isEmpty(content)) return;

        sendAdminNotice(content, setting.playerId, setting.nickName, 0);
    }

    /**
     * The content is prefixed with the setter's name, so a setter "X" and content "Y" give "X Y".
     * The line is stored as type 1 with freeFlag 7.
     */
    private void sendAdminNotice(String content, long toId, String setterName, int adminType) {
        TalkMessage ms = new TalkMessage(toId);
        ms.setContent(String.format("%s %s", setterName, content));
        TalkBean data = new TalkBean();
        data.setName(setterName);
        data.setAdminType(adminType);
        data.setFreeFlag(7);
        ms.setData(data);

        ms.setType(1);
        addToLocalChat(ms);
    }

    /**
     * 获取返回的聊天消息
     *
     * @param cm
     * @return
     */
    private TalkMessage buildChatMessage(final ChatMessage cm) {
        // The chat options bytes are decoded with the platform default charset. toBuild then fills
        // the message's TalkBean, and the code below reads that bean through getData().
        TalkMessage ms = new TalkMessage(cm.playerId);
        ms.setId2(cm.id2);
        String chatOptions = new String(cm.chat.options);
        ms.toBuild(chatOptions);
        TalkBean data = ms.getData();
        ms.setContent(cm.chat.content);
        ms.setTimestamp(cm.atTime);
        ms.setFlags(cm.flags);
        ms.setFlags2(cm.flags2);
        ms.setName(cm.name);
        data.setWealthLevel(cm.wealthLevel);
        data.setCharmLevel(cm.charmLevel);
        data.setIcon(cm.headImg);

        // Every rebuilt chat message gets admin type 50, whatever the sender's real role.
        data.setAdminType(50);

        final TalkBean detail = ms.getData();
        if (detail != null) {
            detail.setName(ms.getName());
            detail.setWealthLevel(detail.getWealthLevel());
            detail.setCharmLevel(detail.getCharmLevel());
            detail.setIcon(detail.getIcon());
            // First-charge state is read from bit value 32 of the message flags.
            detail.setFirstCharge(ServiceHelper.getService(UserServiceApi.class).getUserSession().getFlags().hasBit(ms.getFlags(), 32L));

            // 统计本人发送的聊天次数
            if (ms.getId() == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                int count = SharedData.getInstance().getInt("chatCount", 0);
                Logger.info("RoomService_", "日志  聊天次数=" + count);
                SharedData.getInstance().putInt("chatCount", count + 1);
            }

            // Detail types 3 and 4 change the message type only when game glory text is present;
            // otherwise the type stays as toBuild left it.
            if (detail.getType() == 3) {
                if (!TextUtils.isEmpty(detail.getGameGlory())) {
                    ms.setType(3);
                }
            } else if (detail.getType() == 4) {
                if (!TextUtils.isEmpty(detail.getGameGlory())) {
                    ms.setType(4);
                }
            } else if (detail.getType() == 5) {
                int emojiId = detail.getEmojiId();
                Logger.info("RoomService_ChairCtrlTag_talkLog", " onChatBackBroadCast emojiId: %d", emojiId);
                // An emoji chat with a positive id never becomes a chat line. It posts
                // "id#playerId" (for example "12#1001") as a TagPayload and returns null so every
                // caller drops it. A type 5 message with id 0 or less falls through and is
                // returned.
                if (emojiId > 0) {
                    CoreEvents.post(new TagPayload(emojiId + "#" + ms.getId()));
                    if (!TextUtil.isEmpty(detail.getEmojiDesc())) {
                        // The description notice is delayed by 2000 ms and looks the player up
                        // again at that time, so a player who has left by then gets no line.
                        getDispatcher().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PlayerInfo3 player = roomService.getRoomAttr().findPlayer(cm.playerId);
                                if (player == null) {
                                    return;
                                }
                                sendNoticeTo(String.format("%s %s", player.name, detail.getEmojiDesc()), cm.playerId, 2);
                            }
                        }, 2000);
                    }

                    return null;
                }
            } else {
                // Any other detail type becomes a plain type 0 chat with freeFlag 0.
                ms.setType(0);
                detail.setFreeFlag(0);
            }
        }

        if (cm.effect != null && cm.effect.length > 0) {
            // Effects are attached only when the broadcast carries at least one.
            data.setEffects(Arrays.asList(cm.effect));
        }
        return ms;
    }

    private void sendDragonBallNotice(long playerId, String content) {
        TalkMessage ms = new TalkMessage(playerId);
        ms.setContent(content);
        TalkBean data = new TalkBean();

        // Looked up by id in the room's player list; a player who is absent gets an empty name.
        PlayerInfo3 player = roomService.getRoomAttr().findPlayer(playerId);
        if (player != null) {
            data.setName(player.name);
        } else {
            data.setName("");
        }

        // A player who is absent, or whose name is empty, gets no line at all, so these notices
        // are dropped silently.
        if (!"".equals(data.getName())) {
            data.setFreeFlag(2);
            ms.setData(data);
            ms.setType(0);
            addMessage(ms);
        }
    }

    /**
     * Same message shape as sendNoticeTo, but it goes straight to addMessage without the logging
     * and data check in addToLocalChat.
     */
    private void sendSystemTip(String content, long playerId, int freeFlag) {
        TalkMessage ms = new TalkMessage(playerId);
        ms.setContent(content);
        TalkBean data = new TalkBean();
        data.setFreeFlag(freeFlag);
        ms.setData(data);
        ms.setType(1);
        addMessage(ms);
    }

    /**
     * Stores the message and posts TalkMessageHolder itself, skipping TalkMessagePusher, the same
     * way publishChat does.
     */
    private void storeAndBroadcast(String content, long playerId, int freeFlag) {
        TalkMessage ms = new TalkMessage(playerId);
        ms.setContent(content);
        TalkBean data = new TalkBean();
        data.setFreeFlag(freeFlag);
        ms.setData(data);
        ms.setType(1);
        storeMessage(ms);
        CoreEvents.post(new TalkMessageHolder(ms));
    }

    /**
     * Nothing is stored or posted; the caller decides where the built message goes.
     */
    private TalkMessage buildMessage(String content, long playerId, int freeFlag) {
        TalkMessage ms = new TalkMessage(playerId);
        ms.setContent(content);
        TalkBean data = new TalkBean();
        data.setFreeFlag(freeFlag);
        ms.setData(data);
        ms.setType(1);
        return ms;
    }

    /**
     * Reads onlineNotice as it stands now, so callers check it for emptiness first.
     */
    private TalkMessage buildNoticeMessage() {
        TalkMessage ms = new TalkMessage(roomService.getRoomStatus().getSelfId());
        ms.setContent(onlineNotice);
        TalkBean data = new TalkBean();
        data.setFreeFlag(5);
        ms.setData(data);
        ms.setType(1);
        return ms;
    }

    /**
     * 系统消息
     *
     * @param content
     */
    @Override
    public void sendSystemChat(String content) {
        // Sent under the local player's id with freeFlag 0 and delivered through the event bus
        // rather than the pusher.
        storeAndBroadcast(content, roomService.getRoomStatus().getSelfId(), 0);
    }

    /**
     * 添加本地公告消息
     *
     * @param content     消息内容
     * @param playerId    id
     * @param freeflag    freeflag
     */
    public void sendNoticeTo(String content, long playerId, int freeflag) {
        // Every notice is a type 1 message routed through addToLocalChat, so it is stored and then
        // pushed through TalkMessagePusher.
        TalkMessage ms = new TalkMessage(playerId);
        ms.setContent(content);
        TalkBean data = new TalkBean();
        data.setFreeFlag(freeflag);
        ms.setData(data);
        ms.setType(1);
        addToLocalChat(ms);
    }


    /**
     * 公告信息
     *
     * @param content  消息内容
     * @param playerId id
     * @param freeFlag freeflag
     */
    public void sendAnnouncement(String content, long playerId, int freeFlag) {
        // Type 30 marks these apart from the type 1 notices; onRoomCollect is the caller here, and
        // it passes empty content.
        TalkMessage ms = new TalkMessage(playerId);
        ms.setContent(content);
        TalkBean data = new TalkBean();
        data.setFreeFlag(freeFlag);
        ms.setData(data);
        ms.setType(30);
        addToLocalChat(ms);
    }

    @Override
    public void release() {
        super.release();
    }


    /**
     * Appends to the room mic list reached through roomService; every local or broadcast message
     * is stored here before subscribers are told.
     */
    public void storeMessage(TalkMessage ms) {
        roomService.getRoomMic().addMessage(ms);
    }

    /**
     * Throws if called before attachDispatcher has created the pusher.
     */
    private void postToHandler(TalkMessage ms) {
        chatHandler.push(ms);
    }

}
