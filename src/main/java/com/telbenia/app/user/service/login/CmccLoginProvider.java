package com.telbenia.app.user.service.login;

import android.content.Context;

/**
 * Stands in for the China Mobile one-key login SDK, which is not available here: every login is refused
 * through the callback, so the app goes on to the other sign-in ways.
 */
public class CmccLoginProvider implements LoginProvider {
    private final Context context;
    private LoginCallback callback;

    public CmccLoginProvider(Context context) {
        this.context = context;
    }

    @Override
    public void setLoginCallback(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void startLogin(String phoneNum) {
        if (callback != null) {
            callback.onLoginFailed("-1", "China Mobile one-key login is not available");
        }
    }

    @Override
    public String getAppId() {
        return "";
    }
}
