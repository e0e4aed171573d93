/*
 * Plays a frame animation by making each frame a Slideshow delivers the view's background. Setting
 * a new slideshow stops the old one before wiring the new one. The start is posted to the view's
 * queue, and detaching from the window stops the current slideshow.
 */
package com.telbenia.app.gift.gifteffect.blackgold;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.h.bitmap.Slideshow;

public class ImageFrameCustomView extends View {

    private Slideshow imageFrameHandler;

    public ImageFrameCustomView(Context context) {
        super(context);
    }

    public ImageFrameCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFrameCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageFrameCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping on detach keeps the slideshow from pushing frames to a view that is no longer
        // shown.
        if (imageFrameHandler != null) {
            imageFrameHandler.stop();
        }
        super.onDetachedFromWindow();
    }

    public void setImageFrameHandler(final Slideshow imageFrameHandler) {
        if (this.imageFrameHandler == null) {
            // Replacing stops the previous slideshow first, so two never write backgrounds into
            // this view at the same time.
            this.imageFrameHandler = imageFrameHandler;
        } else {
            this.imageFrameHandler.stop();
            this.imageFrameHandler = imageFrameHandler;
        }
        this.imageFrameHandler.setListener(new Slideshow.SlideshowListener() {
            @Override
            public void onFrame(BitmapDrawable bitmapDrawable) {
                ViewCompat.setBackground(ImageFrameCustomView.this, bitmapDrawable);
            }

            @Override
            public void onFinished() {

            }
        });
        // The start is deferred to the view's message queue rather than run inside this call.
        post(new Runnable() {
            @Override
            public void run() {
                imageFrameHandler.start();
            }
        });
    }

    public Slideshow getImageFrameHandler() {
        return imageFrameHandler;
    }

}
