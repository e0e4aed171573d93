/*
 * SVGAImageView that tells a listener when it is attached to a window again after a detach.
 * Detaching raises needNotify, and the next attach calls the listener if one is set. setAutoPlay
 * lowers the flag, so the following attach stays silent.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

public final class CustomSVGAImageView extends SVGAImageView {

    private NotifyListUpdateListener notifyListener;

    /**
     * Set on every detach and cleared only by setAutoPlay. onAttachedToWindow reads it but never
     * resets it.
     */
    private boolean needNotify;

    public interface NotifyListUpdateListener {
        void onNotifyListUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.needNotify = true;
    }

    public final void setNotifyListUpdateListener(NotifyListUpdateListener notifyListUpdateListener) {
        this.notifyListener = notifyListUpdateListener;
    }

    /**
     * Passes the flag straight to the parent's stopAnimation.
     */
    public final void setAutoPlay(boolean autoPlay) {
        super.stopAnimation(autoPlay);
        this.needNotify = false;
    }

    public CustomSVGAImageView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.needNotify) {
            NotifyListUpdateListener notifyListUpdateListener = this.notifyListener;
            if (notifyListUpdateListener != null) {
                notifyListUpdateListener.onNotifyListUpdate();
            }
        }
    }

    public CustomSVGAImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomSVGAImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
