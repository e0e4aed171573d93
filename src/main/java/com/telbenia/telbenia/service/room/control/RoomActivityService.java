/*
 * Starts two account-related requests for the current user and leaves the handling of their
 * answers to PlayerInfoCallback and RechargeTipsCallback.
 */
package com.telbenia.telbenia.service.room.control;

import app.account.AccountMessages;
import app.room.RoomMessages3;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

public final class RoomActivityService extends AbstractRoomModule implements RoomPropInfoModule {
    @Override // com.telbenia.telbenia.service.room.control.RoomPropInfoModule
    public void requestPlayerInfo(boolean isFirstRecharge) {
        AccountMessages.PlayerDayMessage request = new AccountMessages.PlayerDayMessage();
        UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        // The request carries the signed-in user's profile id, read from the user service at call
        // time. The same object is passed as both the kept and the sent request.
        request.playerId = profile.getId();
        new PlayerInfoCallback(request, request).execute();
    }

    @Override // com.telbenia.telbenia.service.room.control.RoomPropInfoModule
    public void requestFirstRechargeTips() {
        Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips");
        // The tip request is sent with no fields set.
        new RechargeTipsCallback(new RoomMessages3.FirstChargeTipRequest()).execute();
    }
}
