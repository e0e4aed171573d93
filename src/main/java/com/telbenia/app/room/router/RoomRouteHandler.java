/*
 * Router action that sends every target to the room activity path without a dialog and enters a
 * room through RoomNavigator. navigate keeps the request so that applyParams can notify its
 * callback once before reading roomid and isjump from the URI.
 */
package com.telbenia.app.room.router;

import android.net.Uri;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.room.enter.RoomNavigator;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;
import com.dalvenix.core.service.SC;

public class RoomRouteHandler extends RouterAction {
    private RouterRequest router;

    @Override
    public void navigate(RouterRequest request) {
        // Stored before calling super, so the request is available if applyParams runs during that
        // call.
        router = request;

        super.navigate(request);
    }

    @Override
    protected boolean shouldShowDialog() {
        return false;
    }

    @Override
    protected String mapPath(String target) {
        return "/room/RoomView/RoomActivity";
    }

    @Override
    protected void applyParams(Postcard postCard, Uri uri) {
        if (router != null && router.getCallback() != null) {
            router.getCallback().onArrival(postCard);
            // Cleared after the first notification, so a later applyParams call does not fire the
            // same callback again.
            router = null;
        }

        long roomId = UriUtils.getLong(uri, "roomid");
        boolean isJump = UriUtils.getBoolean(uri, "isjump");
        // A roomid value that resolves to 0 is replaced by the id from the current user's profile.
        if (roomId == 0) {
            // 未指定房间时进入自己的房间
            UserServiceApi userService = SC.get(UserServiceApi.class);
            roomId = userService.getUserSession().getProfile().getId();
        }
        RoomNavigator roomNavigator = SC.get(RoomNavigator.class);
        roomNavigator.enterRoom(roomId, isJump, null, 0);
    }
}
