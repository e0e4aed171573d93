/*
 * A shared Runnable that dismisses LoadingDialog3 through its companion; ToastKt.hideLoading posts
 * it to the UI thread.
 */
package com.telbenia.app.toast;

import com.telbenia.app.widgets.dialog.LoadingDialog3;

final class HideLoadingTask implements Runnable {
    public static final HideLoadingTask INSTANCE = new HideLoadingTask();

    HideLoadingTask() {
    }

    public final void run() {
        LoadingDialog3.Companion.dismiss();
    }
}
