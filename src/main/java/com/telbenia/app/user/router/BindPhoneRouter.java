/*
 * Routes to the phone-binding screen, ignoring the incoming path and URI.
 */
package com.telbenia.app.user.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

/**
 * <p>
 * 绑定手机号码界面
 */
public class BindPhoneRouter extends RouterAction {


    @Override
    protected String mapPath(String path) {
        return "/login/login/BindPhoneActivity";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        // Every extra is a constant, so each request opens the screen in the same mode with an
        // empty phone number.
        postcard.withInt("login_inspect_enter_type", 3);
        postcard.withInt("login_inspect_view_type", 1);
        postcard.withString("phoneNum", "");
        postcard.withBoolean("isBindPhoneDialog", true);
    }
}
