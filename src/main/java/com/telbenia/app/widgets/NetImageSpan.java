/*
 * Draws an image fetched from a URL inline in a TextView's text. The first measurement through
 * getSize calls getDrawable, which starts a Glide bitmap load with no disk cache and reports width
 * 0 until the load finishes. SpanTarget then hands the bitmap to applyBitmap, which builds and
 * sizes the drawable and resets the TextView's text so the span is measured again. draw paints
 * only once that drawable exists and centres it vertically in the line.
 */
package com.telbenia.app.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.lang.ref.WeakReference;

public class NetImageSpan extends DynamicDrawableSpan {
    private Drawable mDrawable;
    /**
     * A value of -1 in mWidth or mHeight means that dimension is taken from the bitmap when it
     * arrives.
     */
    private int mHeight = -1;
    private final String mUrl;
    private int mWidth = -1;
    private final TextView textView;

    public NetImageSpan(TextView textView, String url, int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        this.textView = textView;
        this.mUrl = url;
    }

    /**
     * Returns null while the bitmap is missing; each call made in that state starts another load
     * request.
     */
    public Drawable getDrawable() {
        if (this.mDrawable == null) {
            Glide.with(BaseApp.gContext).load(this.mUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(new SpanTarget(this));
        }
        return this.mDrawable;
    }

    private void applyBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.mDrawable = new BitmapDrawable(BaseApp.gContext.getResources(), bitmap);
            // An explicit size is not scaled to keep the aspect ratio: width 40 with height -1 and
            // a 100x50 bitmap gives bounds of 40x50.
            if (this.mHeight == -1) {
                this.mHeight = this.mDrawable.getIntrinsicHeight();
            }
            if (this.mWidth == -1) {
                this.mWidth = this.mDrawable.getIntrinsicWidth();
            }
            this.mDrawable.setBounds(0, 0, this.mWidth, this.mHeight);
            // set again: a laid-out spanned text keeps the span's first (zero) width
            this.textView.setText(this.textView.getText());
        }
        // This runs even for a null bitmap, which leaves the span empty.
        this.textView.requestLayout();
    }

    private void logDownloadError(String error) {
        Logger.d("NetImageSpan", "icon download fail: %1$s(%2$s)", error, this.mUrl);
    }

    /**
     * The width is the drawable's right bound, and the font metrics put the whole image above the
     * baseline. For example, bounds 0,0,48,32 give width 48, ascent and top of -32, and descent
     * and bottom of 0, so the line grows to fit 32 pixels.
     */
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) {
            return 0;
        }
        Rect rect = d.getBounds();
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Reads the field directly rather than calling getDrawable, so painting never starts a
        // download.
        Drawable b = this.mDrawable;
        if (b != null) {
            canvas.save();
            // Centers the image in the line. For example, a line 80 high and an image 60 high give
            // top + 40 - 30 = top + 10. Alignment 1 is ALIGN_BASELINE, which lifts the image by the
            // font descent.
            int transY = top + ((bottom - top) / 2) - (b.getBounds().height() / 2);
            if (this.mVerticalAlignment == 1) {
                transY -= paint.getFontMetricsInt().descent;
            }
            canvas.translate(x, (float) transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    static class SpanTarget extends SimpleTarget<Bitmap> {
        /**
         * Held weakly so a pending download does not keep the span, and its TextView, reachable;
         * if the span is collected first, the result is dropped.
         */
        private final WeakReference<NetImageSpan> spanRef;

        private SpanTarget(NetImageSpan span) {
            this.spanRef = new WeakReference<>(span);
        }

        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            NetImageSpan span = this.spanRef.get();
            if (span != null) {
                span.logDownloadError(e.getMessage());
            }
        }

        public void onResourceReady(Bitmap obj, GlideAnimation glideAnimation) {
            onBitmapReady(obj, glideAnimation);
        }

        public void onBitmapReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            NetImageSpan span = this.spanRef.get();
            if (span != null) {
                span.applyBitmap(bitmap);
            }
        }
    }
}
