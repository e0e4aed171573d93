package com.telbenia.app.hall.hall.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

/**
 * Action "home_order_more": opens the full list of order players.
 */
public class YuleMoreOrderRouter extends RouterAction {

    @Override
    protected String mapPath(String path) {
        return "/hall/YuleMoreOrderActivity";
    }

    /**
     * The URI's query parameters already reach the screen as lower-case string extras.
     */
    @Override
    protected void applyParams(Postcard postcard, Uri uri) {

    }
}
