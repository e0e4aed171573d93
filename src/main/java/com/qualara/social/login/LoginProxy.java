/*
 * Wraps the provider implementation that LoginFactory builds for a login type and passes each
 * LoginService call on to it, logging along the way. An unknown type makes the constructor throw,
 * while a type whose class cannot be built leaves the wrapped service null.
 */
package com.qualara.social.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qualara.social.api.login.LoginService;
import com.qualara.social.api.login.callback.LoginCallback;

public class LoginProxy implements LoginService {
    private LoginService loginService;

    public LoginProxy(int loginType) {
        loginService = LoginFactory.createLoginService(loginType);
    }

    @Override
    public void init(Activity activity, LoginCallback callback) {
        // init is the only method that throws for a missing implementation or callback; signIn and
        // onActivityResult just log and return. init should run before them, because the providers
        // set up their SDK objects there.
        if (loginService == null)
            throw new IllegalArgumentException("mLoginImpl cannot be null!");
        if (callback == null)
            throw new IllegalArgumentException("callback cannot be null!");

        Log.i("social_login_proxy", "social login proxy init, impl = " + loginService.getClass().getSimpleName());
        loginService.init(activity, callback);
    }

    @Override
    public void signIn() {
        if (loginService == null) {
            Log.e("social_login_proxy", "signIn: mLoginImpl is null!");
            return;
        }

        Log.i("social_login_proxy", "social login proxy sign in, impl = " + loginService.getClass().getSimpleName());
        loginService.signIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginService == null) {
            Log.e("social_login_proxy", "onActivityResult: mLoginImpl is null!");
            return;
        }

        Log.i("social_login_proxy", String.format("requestCode=%d, resultCode=%d", requestCode, resultCode));
        loginService.onActivityResult(requestCode, resultCode, data);
    }
}
