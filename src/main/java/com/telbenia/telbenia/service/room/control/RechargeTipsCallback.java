/*
 * Handles the first-recharge tip request. On a response it sets the user session's setLoggedIn
 * flag to whether the gift icon should show, then posts the response as an event; on an error it
 * only logs.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

public final class RechargeTipsCallback extends RoomCall.FirstChargeTipCall {
    RechargeTipsCallback(RoomMessages3.FirstChargeTipRequest tipRequest) {
        super(tipRequest);
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        handleResponse((RoomMessages3.GiftWindow) response, fromCache);
    }

    public void handleResponse(RoomMessages3.GiftWindow response, boolean fromCache) {
        super.onResponse(response, fromCache);
        Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips onResponse.");
        UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        // True only when a response arrived and its giftIcon is 1; a null response or any other
        // value gives false. The response is posted even when it is null.
        boolean showGiftIcon = true;
        if (response == null || response.giftIcon != 1) {
            showGiftIcon = false;
        }
        userSession.setLoggedIn(showGiftIcon);
        CoreEvents.post(response);
    }

    @Override
    public void onError(CoreException error, boolean fromCache) {
        Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips onError.");
    }
}
