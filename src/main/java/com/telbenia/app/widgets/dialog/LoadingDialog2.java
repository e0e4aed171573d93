/*
 * Non-cancelable loading dialog with a message and an endlessly spinning image; bindView sets up
 * the views and starts the spin, and dismiss stops it before closing.
 */
package com.telbenia.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.R;

public class LoadingDialog2 extends BaseDialog2 {


    private String message;
    private ImageView loadImage;
    private TextView messageText;
    private ObjectAnimator rotateAnimator;

    public LoadingDialog2(Context context) {
        super(context);
    }


    public LoadingDialog2(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_loading_layout;
    }

    @Override
    public void bindView(ViewHolder holder) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Without a window nothing is bound, so neither the message nor the spin is set up.
        if (window == null) {
            return;
        }
        loadImage = holder.getView(R.id.load_img);
        messageText = holder.getView(R.id.dialog_text);
        messageText.setText(message);

        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of zero leaves the screen behind the dialog fully visible.
        params.dimAmount = 0f;
        window.setAttributes(params);

        // Going from -90 to 270 degrees is one full 360-degree turn every 1500 ms, repeated
        // forever at constant speed.
        rotateAnimator = ObjectAnimator.ofFloat(loadImage, "rotation", -90,270);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    public void dismiss() {
        cancelRotation();
        super.dismiss();
    }

    private void cancelRotation(){
        // Null-safe and clears the field afterwards, so a repeat dismiss is harmless.
        if(rotateAnimator!=null){
            if(rotateAnimator.isRunning()){
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
        }
    }
}
