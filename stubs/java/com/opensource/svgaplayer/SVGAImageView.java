/*
 * Each start posts one run that plays out a finite animation. A pause or stop before that run
 * clears animating, and the run then does nothing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stands in for SVGAPlayer's animation view. It keeps the animation, loops, fill mode and
 * callback the callers set; as this stand-in renders no frames, a started animation ends at once
 * (onFinished, after the loop count) unless it loops forever (loops 0).
 */
public class SVGAImageView extends ImageView {
    public enum FillMode {
        Backward,
        Forward
    }

    private SVGAVideoEntity videoItem;
    private int loops;
    private boolean clearsAfterStop = true;
    /**
     * This stub never reads fillMode. SVGAPlayer uses it to choose the frame kept when an
     * animation ends.
     */
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * This stub never calls onStep. SVGAPlayer reports each frame through onStep as it plays.
     */
    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        animating = true;
        if (loops > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!animating) {
                        return;
                    }
                    for (int i = 1; i < loops && callback != null; i++) {
                        callback.onRepeat();
                    }
                    stopAnimation(clearsAfterStop);
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            });
        }
    }

    public void pauseAnimation() {
        if (animating) {
            animating = false;
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
