/*
 * Loading dialog with a rotating image, tracked through a static instance and autoDismiss flag.
 * Companion.dismiss closes any stored instance and resets both statics, and a user cancel resets
 * them the same way, so the statics return to their defaults by either path.
 */
package com.telbenia.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.telbenia.app.R;

public final class LoadingDialog3 extends SimpleDialogHelper {

    private static LoadingDialog3 instance;
    private static boolean autoDismiss = true;

    public static final Companion Companion = new Companion();

    public static final void setInstance(LoadingDialog3 instance) {
        LoadingDialog3.instance = instance;
    }

    public static final void setAutoDismiss(boolean autoDismiss) {
        LoadingDialog3.autoDismiss = autoDismiss;
    }

    public static final LoadingDialog3 getScope2() {
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onDialogReady() {
        ImageView view = this.findView(R.id.imgLoading);
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, "rotation", 0f, 359f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // REVERSE with INFINITE makes the image swing from 0 to 359 degrees and back over 2000 ms
        // each way, not spin in one direction.
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setDuration(2000L);
        objectAnimator.start();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Clears the static state so a later show starts fresh after a user cancel.
        instance = null;
        autoDismiss = true;

    }

    @Override
    public float getDimAmount() {
        return 0f;
    }

    protected LoadingDialog3() {
        super(null);
    }


    public static final class Companion {

        //隐藏弹窗
        public void dismiss() {
            LoadingDialog3 scope2 = LoadingDialog3.getScope2();
            if (scope2 != null) {
                scope2.dismiss();
            }
            // The reset runs even when no instance was stored, so the call is harmless to repeat.
            LoadingDialog3.setInstance(null);
            LoadingDialog3.setAutoDismiss(true);
        }

        private Companion() {
        }
    }
}
