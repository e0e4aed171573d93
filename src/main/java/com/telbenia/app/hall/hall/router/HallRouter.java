package com.telbenia.app.hall.hall.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;

/**
 * Action "home": brings the hall to the front, on the tab the URI names ("tab").
 */
public class HallRouter extends RouterAction {

    @Override
    protected String mapPath(String path) {
        return "/hall/HallActivity";
    }

    /**
     * Query keys arrive lower-cased; the hall reads the room to enter as "roomId".
     */
    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        postcard.withString("roomId", UriUtils.getString(uri, "roomid"));
    }
}
