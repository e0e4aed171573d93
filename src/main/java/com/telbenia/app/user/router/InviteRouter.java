/*
 * Sends every request to the invite screen path regardless of the incoming path, with no extra
 * parameters.
 */
package com.telbenia.app.user.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

/**
 * <p>  邀请页路由  </p>
 */
public class InviteRouter extends RouterAction {

    @Override
    protected String mapPath(String path) {
        return "/user/ui/invite/InviteActivity";
    }


    @Override
    protected void applyParams(Postcard postcard, Uri uri) {

    }
}
