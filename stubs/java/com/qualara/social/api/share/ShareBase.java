package com.qualara.social.api.share;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.app.Activity;

import com.qualara.social.api.share.callback.ShareMedia;

import java.lang.ref.WeakReference;

/**
 * One platform's share: init keeps the activity, share sends one content.
 */
public abstract class ShareBase {
    protected final String TAG = getClass().getSimpleName();
    protected WeakReference<Activity> activityRef = new WeakReference<>(null);

    public void init(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public abstract boolean share(ShareContent content, ShareMedia callback);
}
