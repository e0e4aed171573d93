package com.telbenia.app.hall.hall.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

/**
 * Action "anotherhome": opens the hall page of one classify ("classifyid").
 */
public class HallRoomRouter extends RouterAction {

    @Override
    protected String mapPath(String path) {
        return "/hall/HallRoomActivity";
    }

    /**
     * The URI's query parameters already reach the screen as lower-case string extras.
     */
    @Override
    protected void applyParams(Postcard postcard, Uri uri) {

    }
}
