/*
 * Requests a room id for a sender with an optional target player and an optional room, and reports
 * the answer as HallEvents.TimeEvent carrying that room id. A zero toId or roomId means not given:
 * that field is left unset in the request rather than filled with the argument. Failures are only
 * logged, so listeners get no event on error.
 */
package com.telbenia.app.hall.service;

import com.telbenia.rpc.RoomCall;
import com.telbenia.serviceapi.hall.manager.MakeFriendManager;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;

import app.room.RoomMessages3;

public class MakeFriendMgr implements MakeFriendManager {
    @Override
    public void queryRoomId(long fromId, long toId, long roomId) {

        Logger.i("Makefriend_", " MakeFriendMgr reqPlayerRoomId");
        RoomMessages3.GiftRequest params = new RoomMessages3.GiftRequest();
        params.playerId = fromId;
        if (toId != 0)
            params.toId = toId;
        if (roomId != 0)
            params.giftRoomId = roomId;
        new RoomCall.BroadFriendRoomIdCall(params) {
            @Override
            public void onResponse(RoomMessages3.RoomIdRequest2 response, boolean cache) {
                super.onResponse(response, cache);
                Logger.i("Makefriend_", "MakeFriendMgr  response success roomId: " + response.roomId);
                CoreEvents.post(new HallEvents.TimeEvent(response.roomId));
            }

            @Override
            public void onError(CoreException e, boolean cache) {
                super.onError(e, cache);
                Logger.i("Makefriend_", "MakeFriendMgr error: " + e.getMessage() + " code:" + e.getErrorCode());
            }
        }.execute();
    }
}
