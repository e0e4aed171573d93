package com.qualara.social.api.login;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.app.Activity;
import android.content.Intent;

import com.qualara.social.api.login.callback.LoginCallback;

public interface LoginService {
    void init(Activity activity, LoginCallback callback);

    void signIn();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
