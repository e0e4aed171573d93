/*
 * Sends three room requests and turns each answer into an event on CoreEvents. Two answers are
 * also kept in the module's RoomConfig (the window configuration and the next-time value); the
 * dispatch answer is only posted. Each call is a fresh anonymous request started with execute, and
 * its callbacks reach the module through RequestRoomModule.this. Errors go to the base handler and
 * post nothing, so listeners hear only of success.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.room.RoomConfig;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;

public class RequestRoomModule extends AbstractRoomModule implements RoomPkInfoModule {
    private RoomConfig sessionData = new RoomConfig();

    @Override // com.telbenia.telbenia.service.room.control.RoomPkInfoModule
    public void requestRoomData() {
        new RoomCall.DispatchWindowConfCall(new GameMessages2.EmptyAck()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((GameMessages2.ExposureInfo) response, fromCache);
            }

            // The configuration is stored before the event is posted, so a listener that reads
            // getSessionData on this event already sees it.
            public void handleResponse(GameMessages2.ExposureInfo response, boolean fromCatch) {
                super.onResponse(response, fromCatch);
                RequestRoomModule.this.sessionData.setConfig(response);
                CoreEvents.post(new RoomBeans.ItemPayload(response));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler req) {
                super.onError(error, req);
            }
        }.execute();
    }

    @Override // com.telbenia.telbenia.service.room.control.RoomPkInfoModule
    public void requestNextTime() {
        new RoomCall.IfDispatchWindowCall(new GameMessages2.EmptyResponse2()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((GameMessages2.NextTimeInfo) response, fromCache);
            }

            public void handleResponse(GameMessages2.NextTimeInfo response, boolean fromCatch) {
                super.onResponse(response, fromCatch);
                // The same nextUnix value goes into setRoomType and into the posted CountPayload.
                RequestRoomModule.this.sessionData.setRoomType(response.nextUnix);
                CoreEvents.post(new RoomBeans.CountPayload(response.nextUnix));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler req) {
                super.onError(error, req);
            }
        }.execute();
    }

    @Override // com.telbenia.telbenia.service.room.control.RoomPkInfoModule
    public void requestDispatchRoom(int type) {
        GameMessages2.DispatchInfo dispatchInfo = new GameMessages2.DispatchInfo();
        dispatchInfo.dispatchType = type;
        new RoomCall.DispatchWindowEnterCall(dispatchInfo) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((GameMessages2.RoomRef) response, fromCache);
            }

            public void handleResponse(GameMessages2.RoomRef response, boolean fromCatch) {
                super.onResponse(response, fromCatch);
                CoreEvents.post(new RoomBeans.TimeStamp(response.roomId));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler req) {
                super.onError(error, req);
            }
        }.execute();
    }

    /**
     * Holds values only from requests that have succeeded; before any succeed it is a fresh
     * RoomConfig.
     */
    public RoomConfig getSessionData() {
        return this.sessionData;
    }
}
