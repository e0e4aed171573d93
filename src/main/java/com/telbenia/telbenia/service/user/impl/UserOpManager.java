/*
 * Sends room and player management operations and reports their results through reportError.
 * onEnterRoom makes one HTTP call whose header string is built from "349", the room id and the
 * session token. It reads "status" from the JSON reply and reports a CodeRecord. Every other room
 * method calls sendBanRequest with a fixed type number and either the caller's value or a fixed
 * time. sendBanRequest makes an RPC request and reports a ComplexRecord that echoes the request's
 * values along with the outcome.
 */
package com.telbenia.telbenia.service.user.impl;

import static com.telbenia.telbenia.service.user.UserConstants.userTag;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.RoomListener;
import com.telbenia.telbenia.service.user.model.UserRecords.CodeRecord;
import com.telbenia.telbenia.service.user.model.UserRecords.ComplexRecord;
import com.telbenia.rpc.UserExtRequest2;
import com.dalsarel.http.HttpManager;
import com.dalsarel.http.callback.HttpCallback;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.room.ImageProtos;

public class UserOpManager extends BaseManager implements RoomListener {

    @Override
    public void onEnterRoom(long roomID) {


        // For example, room 42 gives "349&id=42&key=" followed by the session token.
        String action = "349" + "&id=" + roomID + "&key="
                + ServiceHelper.getService(UserServiceApi.class).getUserSession().getToken();


        HttpManager.
                newRequest().
                setHeader(action).
                execute(new HttpCallback<String>() {

                    @Override
                    public void onSuccess(String text, okhttp3.Call ref, okhttp3.Response extras) {
                        Logger.info("UserService", "setTop callback  data = %s ", text == null ? "null" : text);

                        if (text != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(text);
                                int result = jsonObject.getInt("status");
                                // The server status is reported as it is. A null body, a parse
                                // error and a transport error all report 0, so a CodeRecord of 0
                                // cannot be told apart from a server status of 0.
                                reportError(new CodeRecord(result));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                reportError(new CodeRecord(0));
                            }
                        } else {
                            reportError(new CodeRecord(0));
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call ref, okhttp3.Response extras, Exception e) {
                        super.onError(ref, extras, e);
                        Logger.info("UserService", "349回调 -- %s ", e.toString());
                        reportError(new CodeRecord(0));
                    }
                });
    }

    @Override
    public void onRoomSlot(long roomId, int slot, int opType) {
        sendBanRequest(roomId,2,slot,opType);
    }

    @Override
    public void onRoomMode(long roomId, int opType) {
        // Mode, update, flag and count operations all send the fixed time 525600 with type numbers
        // 4, 1, 3 and 5. Slot, tick, level, score and extra pass the caller's value as the time
        // instead.
        sendBanRequest(roomId,4,525600,opType);
    }

    @Override
    public void onRoomUpdate(long roomId, int opType) {
        sendBanRequest(roomId,1,525600,opType);
    }

    @Override
    public void onRoomFlag(long roomId, int opType) {
        sendBanRequest(roomId,3,525600,opType);
    }

    @Override
    public void onRoomCount(long roomId, int opType) {
        sendBanRequest(roomId,5,525600,opType);

    }

    @Override
    public void onRoomTick(long roomId, int entry, int opType) {
        sendBanRequest(roomId,10,entry,opType);
    }

    @Override
    public void onRoomLevel(long roomId, int entry, int opType) {
        sendBanRequest(roomId,9,entry,opType);
    }

    @Override
    public void onRoomScore(long roomId, int entry, int opType) {
        sendBanRequest(roomId,6,entry,opType);
    }

    @Override
    public void onRoomExtra(long roomId, int entry, int opType) {
        sendBanRequest(roomId,11,entry,opType);
    }

    /**
     * banID is sent as playerId and taskType as banType. The same four values are copied into the
     * ComplexRecord on both success and failure, so each result carries its request's values.
     */
    public void sendBanRequest(long banID, int taskType, int time, int operType){
        Logger.info(userTag ,"Supermanager banID tagId = %d , type = %d ,time = %d ,operType = %d " ,
                banID ,taskType,time,operType);
        ImageProtos.SuperManagerReq banRequest = new ImageProtos.SuperManagerReq();
        banRequest.playerId = banID;
        banRequest.banType = taskType;
        banRequest.time = time;
        banRequest.opType = operType;
        new UserExtRequest2.SuperManagerRequest(banRequest) {

            @Override
            public void onResponse(ImageProtos.SuperManagerRsp banResponse, boolean fromCache) {
                super.onResponse(banResponse, fromCache);

                Logger.info(userTag ,"Supermanager banID success - %s" ,banResponse);
                reportError(new ComplexRecord(true,banID,taskType,time,operType,"成功"));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);

                // A null error is reported with a fixed failure text, so the ComplexRecord always
                // has a reason.
                String reason = error == null ? "失败" : error.getMessage();
                Logger.info(userTag ,"Supermanager banID error - %s", String.valueOf(error));
                reportError(new ComplexRecord(false,banID,taskType,time,operType,reason));
            }
        }.execute();
    }
}
