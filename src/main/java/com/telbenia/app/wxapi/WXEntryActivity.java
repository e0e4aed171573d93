/*
 * Handles WeChat callbacks by passing their results to the DySocial singleton. The login code is
 * forwarded unchanged through notifyLoginCode rather than exchanged for a token here. The login
 * and share callbacks are looked up from DySocial again on every call.
 */
package com.telbenia.app.wxapi;

import com.qualara.social.DySocial;
import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.share.callback.ShareMedia;
import com.qualara.social.tecent.login.wx.activity.WechatHandlerActivity;

/**
 * 微信回调
 *
 */
public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    protected void requestAccessToken(String code) {
        notifyLoginCode(code);
    }

    @Override
    protected LoginCallback getLoginCallback() {
        return DySocial.getInstance().getLogin().getLoginCallback();
    }

    @Override
    protected ShareMedia getShareCallback() {
        return DySocial.getInstance().getShare().getCallback();
    }
}
