/*
 * Router action that maps any target to the room activity path and skips the dialog. Instead of
 * filling the postcard, it posts an EnterRoomKit.EnterOptions event.
 */
package com.telbenia.app.room.router;

import android.net.Uri;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;

/**
 * @description： 播放路由
 */

public class PlayRouteHandler extends RouterAction {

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

        // The playId query value goes into the event together with true, and nothing is put on the
        // postcard.
        long playId = UriUtils.getLong(uri, "playId");
        CoreEvents.post(new EnterRoomKit.EnterOptions(playId, true));
    }
}
