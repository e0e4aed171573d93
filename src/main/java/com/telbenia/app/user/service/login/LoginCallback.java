package com.telbenia.app.user.service.login;

/**
 * Result of a carrier one-key login: the carrier's token, a failure with its code, or a cancel.
 */
public interface LoginCallback {
    void onLoginSuccess(String code, String token);

    void onLoginFailed(String resultCode, String errMsg);

    void onCancel();
}
