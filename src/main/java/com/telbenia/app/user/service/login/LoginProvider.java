package com.telbenia.app.user.service.login;

/**
 * One carrier's one-key login: startLogin asks the carrier for a token and answers on the callback.
 */
public interface LoginProvider {
    void setLoginCallback(LoginCallback callback);

    void startLogin(String phoneNum);

    String getAppId();
}
