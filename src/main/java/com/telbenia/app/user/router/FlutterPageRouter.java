/*
 * Routes to the fixed /flutter/page path and, when the URI has a playId, also opens a user home
 * page for the current user and that play partner. navigate stashes the request so applyParams can
 * hand the postcard to its callback.
 */
package com.telbenia.app.user.router;

import android.net.Uri;

import com.telbenia.telbenia.service.home.UserHomeNavigator;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.action.RouterAction;

/**
 * 跳转flutter个人主页路由
 */
public class FlutterPageRouter extends RouterAction {
    private RouterRequest request;

    @Override
    public void navigate(RouterRequest request) {
        // Kept so applyParams can reach the request's callback; applyParams clears it after one
        // use.
        this.request = request;
        super.navigate(request);
    }

    @Override
    protected boolean shouldShowDialog() {
        return false;
    }

    @Override
    protected String mapPath(String path) {
        return "/flutter/page";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        if (request != null && request.getCallback() != null) {
            // Clearing the field means a later applyParams without a new navigate call skips the
            // callback.
            request.getCallback().onArrival(postcard);
            request = null;
        }

        //玩伴id
        String playId = uri.getQueryParameter("playId");
        if (playId != null) {
            // A non-numeric playId throws NumberFormatException, which is caught and printed, so
            // no home page opens; none opens either when there is no top activity.
            try {
                //玩伴
                long playUinId = Long.parseLong(playId);
                //本人
                long selfUinId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                if (BaseApp.gStack.getTopActivity() != null) {
                    //跳到个人主页
                    ServiceHelper.getService(UserHomeNavigator.class).toUserHomePage(selfUinId, playUinId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
