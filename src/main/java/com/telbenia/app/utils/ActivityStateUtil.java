/*
 * Decides whether an Activity is gone: null counts as gone, otherwise finishing counts, and on API
 * 17 and later, where isDestroyed exists, being destroyed counts too.
 */
package com.telbenia.app.utils;

import android.app.Activity;
import android.os.Build;

public final class ActivityStateUtil {

    public static final ActivityStateUtil INSTANCE = new ActivityStateUtil();

    private ActivityStateUtil() {
    }

    public static final boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 17 ? activity.isFinishing() || activity.isDestroyed() : activity.isFinishing();
    }
}
