/*
 * Process-wide holder, reached through getInstance, for the login callback and the login service
 * in progress. The activity hosting a login passes its onActivityResult here, and the call goes to
 * whichever service was set last; before any is set, the call is dropped.
 */
package com.qualara.social.login;

import android.content.Intent;
import android.util.Log;

import com.qualara.social.api.login.LoginService;
import com.qualara.social.api.login.callback.LoginCallback;

public class LoginManager {
    private LoginCallback loginCallback;
    private LoginService loginService;

    /**
     * Holder is loaded on the first getInstance call, which creates the single instance lazily,
     * and class initialization makes that creation happen once.
     */
    private static class Holder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    public static LoginManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setLoginCallback(LoginCallback callback) {
        Log.i("social_login", "social login setLoginCallback is called.");
        this.loginCallback = callback;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setLoginService(LoginService loginService) {
        this.loginService = loginService;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("social_login", String.format("social login onActivityResult: requestCode=%d, resultCode=%d", requestCode, resultCode));
        if (loginService != null) {
            loginService.onActivityResult(requestCode, resultCode, data);
        }
    }
}
