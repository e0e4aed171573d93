package com.telbenia.app.user.service.login;

import android.content.Context;

/**
 * Stands in for the China Telecom one-key login SDK, which is not available here: every login is refused
 * through the callback, so the app goes on to the other sign-in ways.
 */
public class TelecomLoginProvider implements LoginProvider {
    private final Context context;
    private LoginCallback callback;

    public TelecomLoginProvider(Context context) {
        this.context = context;
    }

    @Override
    public void setLoginCallback(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void startLogin(String phoneNum) {
        if (callback != null) {
            callback.onLoginFailed("-1", "China Telecom one-key login is not available");
        }
    }

    @Override
    public String getAppId() {
        return "";
    }
}
