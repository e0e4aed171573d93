package com.telbenia.app.hall.hall.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

/**
 * Action "giftrank": opens one gift's rank ("giftid", "giftname").
 */
public class RankGiftSecondLevelRouter extends RouterAction {

    @Override
    protected String mapPath(String path) {
        return "/hall/RankGiftSecondLevelActivity";
    }

    /**
     * The URI's query parameters already reach the screen as lower-case string extras.
     */
    @Override
    protected void applyParams(Postcard postcard, Uri uri) {

    }
}
