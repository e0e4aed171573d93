package com.telbenia.app.user.login.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenia.telbenia.service.app.DynamicConfigManager;
import com.telbenia.telbenia.service.app.DynamicServerProfile;

/**
 * Adjusts which share channels ShareBaseView offers. The Wx flag survives only when the dynamic
 * login config allows it or no config is loaded. QQ is always reported as disabled.
 */
public class ShareView extends ShareBaseView {
    public ShareView(Context context) {
        super(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isWxEnabled(boolean isWxEnabled) {
        // If getLoginConfig returns null, the incoming flag is returned as it is.
        DynamicServerProfile.LoginConfig loginConfig = DynamicConfigManager.getInstance().getLoginConfig();
        if (loginConfig != null) {
            return isWxEnabled && loginConfig.enableWX;
        }
        return isWxEnabled;
    }

    @Override
    protected boolean isQqEnabled(boolean isQqEnabled) {
        // The argument is ignored, so QQ is off whatever the base view asks.
        return false;
    }
}
