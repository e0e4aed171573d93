/*
 * Non-cancelable loading dialog whose image keeps spinning while it is shown. bindView turns off
 * cancel and outside-touch cancel, removes the dim behind the window and starts a rotation
 * animator. dismiss stops that animator before closing. A back press closes the dialog only after
 * setCancelOnBack(true) has been called.
 */
package com.telbenia.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.telbenia.app.R;

/**
 * Description：加载loading框
 */
public class LoadingDialog extends BaseDialog2 {

    private ObjectAnimator rotateAnimator;
    private ImageView progressImage;
    private boolean cancelOnBack = false;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void bindView(ViewHolder holder) {

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // Without a window, no view lookup or animation takes place.
        if (window == null) {
            return;
        }

        progressImage = holder.getView(R.id.progress_load_img);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        window.setAttributes(params);

        // Rotating from -90° to 270° is one full 360° turn that starts a quarter turn back. With
        // 1500 ms, linear timing and endless repeats, the image turns at a steady 240° per second.
        rotateAnimator = ObjectAnimator.ofFloat(progressImage, "rotation", -90f, 270f);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    public void dismiss() {
        stopAnimation();
        super.dismiss();
    }

    private void stopAnimation() {
        if (rotateAnimator != null) {
            if (rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
            // Cleared so that a second dismiss skips the stop step.
            rotateAnimator = null;
        }
    }

    public void setCancelOnBack(boolean cancelable) {
        cancelOnBack = cancelable;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (cancelOnBack) {
            dismiss();
        }
    }
}
