/*
 * Shows one confirmation dialog at a time that explains a permission and, on confirm, requests it
 * from the activity. The dialog lives in a static field shared by all callers. A new one is built
 * only when none exists, the current one is hidden, or its owner is finishing or destroyed. A call
 * while a live dialog is showing is ignored, its message and permissions included.
 */
package com.telbenia.app.utils;

import android.app.Activity;
import android.os.Build;

import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;

public class PermissionDialogUtil {

    private static CertificationDialog dialog;

    public static void showPermissionDialog(final Activity activity, String message, final int requestCode, final String... permissions) {
        // dialog == null is tested first, so isOwnerGone never reads a null dialog.
        if (dialog == null || !dialog.isShowing() || isOwnerGone()) {
            dialog = new CertificationDialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("温馨提示");
            dialog.setNegativeText("取消");
            dialog.setPositiveText("确定");
            dialog.setMessage(message);
            dialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    // Below API 23 nothing is requested and the button only dismisses the dialog.
                    if (Build.VERSION.SDK_INT >= 23) {
                        activity.requestPermissions(permissions, requestCode);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private static boolean isOwnerGone() {
        Activity owner = dialog.getOwnerActivity();
        return owner == null || owner.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && owner.isDestroyed());
    }
}
