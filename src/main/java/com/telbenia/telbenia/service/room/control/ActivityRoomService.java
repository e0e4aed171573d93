/*
 * Keeps a list of room ids and a chat interval from the server, and answers the RoomOwnerModule
 * queries from them. The constructor registers for push 203001 and then sends a
 * GetActivityRoomRequest. Both the reply and later pushes go through parseResponse, which replaces
 * the id list and the interval. A failed request is retried at once, up to three attempts in all.
 * Until data arrives, no room matches and the interval is 500 ms.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.ApiMessages;
import com.telbenia.rpc.IndexExtRequest;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 活动房间
 */
public class ActivityRoomService implements RoomOwnerModule, PushListener{

    /**
     * Stays null until the first parsed reply or push; parseResponse swaps in a new list instead
     * of editing this one.
     */
    private List<Long> roomIds;
    /**
     * 500 until the first parse, then chatInterval seconds times 1000, e.g. 3 gives 3000.
     */
    private int intervalMillis;
    /**
     * Counts every attempt, the first included, and is only ever incremented.
     */
    private int tryCount = 0;

    public ActivityRoomService(){
        intervalMillis = 500;
        registerPush();
        requestActivityRoom();
    }

    private void registerPush() {
        PushDispatcher.getInstance().registerPushListener(this,
                203001, ApiMessages.RoomInfoResponse.class);
    }

    /**
     * Trace: first call sets tryCount to 1 and sends; each error calls back in, giving 2 and 3;
     * the fourth call sees 4 > 3, logs and sends nothing.
     */
    private void requestActivityRoom(){
        tryCount++;
        if(tryCount > 3){
            Logger.warn("RoomService_activityRoom","requestActivityRoom: mGetActivityRoomTryCount(%d) out of range(%d)."
                    ,tryCount, 3);
            return;
        }
        Logger.info("RoomService_activityRoom" ,"requestActivityRoom");
        ApiMessages.EmptyReply request = new ApiMessages.EmptyReply();
        new IndexExtRequest.GetActivityRoomRequest(request) {
            @Override
            public void onResponse(ApiMessages.RoomInfo roomInfo, boolean b) {
                super.onResponse(roomInfo, b);
                Logger.info("RoomService_activityRoom" ,"requestActivityRoom onResponse.");
                // The qualified this reaches the outer method from inside the anonymous request
                // subclass.
                ActivityRoomService.this.parseResponse(roomInfo);
            }

            @Override
            public void onError(CoreException e, boolean b) {
                super.onError(e, b);
                Logger.info("RoomService_activityRoom" ,"requestActivityRoom onError: "+e.toString());
                // Retries through the error callback with no delay.
                requestActivityRoom();
            }

        }.execute();

    }

    private void parseResponse(ApiMessages.RoomInfo info) {
        // A null reply leaves the previous list and interval in place.
        if(info == null){
            return;
        }

        Logger.info("RoomService_activityRoom" ,"parseActivityRoomRes");
        Logger.debug( "RoomService_activityRoom","parseActivityRoomRes: response=" + info.toString());

        List<Long> roomIds;
        //房间id
        if(info.roomId != null){
            roomIds = new ArrayList<>(info.roomId.length);
            for(long roomId : info.roomId){
                roomIds.add(roomId);
            }
        }else{
            roomIds = new ArrayList<>(0);
        }
        this.roomIds = roomIds;
        //多少时间可以聊天
        intervalMillis = info.chatInterval * 1000;
    }

    @Override
    public boolean isInActivityRoom(long roomId) {
        // The field is read once into a local, so the null check and contains use the same list.
        List<Long> roomIds = this.roomIds;
        return roomIds != null ? roomIds.contains(roomId) : false;
    }

    @Override
    public int getChatInterval() {
        return intervalMillis;
    }


    @Override
    public void onPush(int cmd, MessageNano nano, Map<String, String> map) {
        // Any other command, or a null or other message type, is ignored.
        if(cmd == 203001 && nano instanceof ApiMessages.RoomInfoResponse){
            Logger.info("RoomService_activityRoom" , "onPush ActivityRoomRes");
            parseResponse(((ApiMessages.RoomInfoResponse) nano).info);
            return;
        }

    }

}
