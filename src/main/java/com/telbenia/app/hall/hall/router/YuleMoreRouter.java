package com.telbenia.app.hall.hall.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

/**
 * Action "homemore": opens the full list of one hall module ("navid", "modid", "subnavid", ...).
 */
public class YuleMoreRouter extends RouterAction {

    @Override
    protected String mapPath(String path) {
        return "/hall/YuleMoreActivity";
    }

    /**
     * The URI's query parameters already reach the screen as lower-case string extras.
     */
    @Override
    protected void applyParams(Postcard postcard, Uri uri) {

    }
}
