/*
 * Helpers that hand toast display and loading-dialog dismissal to an activity's UI thread, so
 * callers on any thread can use them.
 */
package com.telbenia.app.toast;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvenix.core.ui.ToastUtil;

public final class ToastKt {
    public static final void hideLoading(Activity activity) {
        // Reuses the single HideLoadingTask instead of allocating a Runnable per call.
        activity.runOnUiThread(HideLoadingTask.INSTANCE);
    }

    public static final void showToast(Activity activity, final String message) {
        // Null or empty messages are dropped before anything is posted.
        if (!TextUtils.isEmpty(message)) {
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    ToastUtil.showToast(message);
                }
            });
        }
    }
}
