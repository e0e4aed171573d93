package com.qualara.social.api.login;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.app.Activity;

import com.qualara.social.api.login.callback.LoginCallback;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity and the callback that init hands to a platform's login.
 */
public abstract class LoginBase implements LoginService {
    protected final String tag = getClass().getSimpleName();
    protected WeakReference<Activity> activityRef = new WeakReference<>(null);
    protected LoginCallback callback;

    @Override
    public void init(Activity activity, LoginCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }
}
