/*
 * Web-view dialog shown as a transparent bottom sheet 73% of the screen's height. Every dismissal
 * is reported to an optional SimpleCallback.
 */
package com.telbenia.app.hall.friend;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.telbenia.app.activitys.webview.XWebViewDialogFragment;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.dialog.SimpleCallback;

public class WebViewFriendDialog extends XWebViewDialogFragment {
    SimpleCallback dismissListener;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM; //设置dialog 在最底端
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // With a 2000 px screen the height is 1460 px. The cast truncates the fraction.
            layoutParams.height = (int) (ScreenUtil.getScreenHeight() * 0.73);
            window.setAttributes(layoutParams);
            // The transparent background lets the web content's own shape show through the window.
            int colorId = ContextCompat.getColor(getContext(), android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(colorId));
        }
    }

    /**
     * The callback's onCancel runs on every dismissal, including programmatic dismiss, not only
     * user cancels. A null listener is skipped.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onCancel();
        }

    }

    /**
     * Set this before the dialog is dismissed; only the last listener set is kept.
     */
    public void setDismissListener(SimpleCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

}
