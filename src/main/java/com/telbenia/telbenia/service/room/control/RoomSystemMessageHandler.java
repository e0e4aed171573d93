/*
 * Turns two kinds of pushed notices into local system chat lines. onSystemWeekStarPreNotice checks
 * the push message id: 101012 casts the data to ChatMessage and uses msg, 101010 casts it to
 * NameListInfo and uses content, and any other id is ignored. Both cases pass the text to
 * sendSystemMessage with freeFlag 0 and the current room id.
 */
package com.telbenia.telbenia.service.room.control;

import com.telbenia.telbenia.service.room.RoomPushManager;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.dalvenix.core.log.Logger;
import app.room.ProtoMessages;
import org.greenrobot.eventbus.Subscribe;

public class RoomSystemMessageHandler extends AbstractRoomModule {
    private ChatController messageSender;

    public RoomSystemMessageHandler(ChatController chatController) {
        this.messageSender = chatController;
    }

    @Subscribe
    public void onSystemWeekStarPreNotice(RoomPushManager.PushMessage pushMessage) {
        if (pushMessage.getMsgId() == 101012) {
            // The cast relies on the data type matching the id; a different payload type throws
            // ClassCastException.
            ProtoMessages.ChatMessage chatMessage = (ProtoMessages.ChatMessage) pushMessage.getData();
            Logger.debug("RoomService_ChairCtrlTag_systemLog", "onSystemWeekStarPreNotice  : %s", chatMessage.msg);
            sendSystemMessage(chatMessage.msg, 0, roomService.getRoomBaseInfo().getRoomId());
        } else if (pushMessage.getMsgId() == 101010) {
            ProtoMessages.NameListInfo nameListInfo = (ProtoMessages.NameListInfo) pushMessage.getData();
            Logger.debug("RoomService_ChairCtrlTag_systemLog", "weekStar  : %s", nameListInfo.content);
            sendSystemMessage(nameListInfo.content, 0, roomService.getRoomBaseInfo().getRoomId());
        }
    }

    public void sendSystemMessage(String content, int freeFlag, long roomId) {
        // Notices that arrive while not in a room are dropped; otherwise a type-14 entry goes to
        // the ChatController's addToLocalChat.
        if (roomService.isInRoom()) {
            TalkMessage talkMessage = new TalkMessage(roomId);
            talkMessage.setContent(content);
            TalkBean talkBean = new TalkBean();
            talkBean.setFreeFlag(freeFlag);
            talkMessage.setData(talkBean);
            talkMessage.setType(14);
            this.messageSender.addToLocalChat(talkMessage);
        }
    }
}
