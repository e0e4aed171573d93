package com.qualara.social.api.login.callback;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

public interface LoginCallback {
    void onSuccess(LoginResult result);

    void onError(LoginError error);

    void onCancel();
}
