/*
 * Draws a drawable span that leaves the line's font metrics unchanged and centers the drawable in
 * the line box. The drawable is reached through a weak-reference cache, so size and draw calls
 * reuse one instance while it stays reachable.
 */
package com.telbenia.app.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredDrawableSpan extends ImageSpan {
	private WeakReference<Drawable> cachedDrawable;

	public CenteredDrawableSpan(Drawable drawable) {
		// The argument 1 is ImageSpan's baseline alignment constant. Bounds are set to the
		// intrinsic size here because getSize and draw both read them.
		super(drawable, 1);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
	}

	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Rect bounds = this.resolveDrawable().getBounds();
		// Copying the paint's own metrics means the span neither grows nor shrinks the line
		// height.
		if (fm != null) {
			Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
			fm.ascent = paintMetrics.ascent;
			fm.descent = paintMetrics.descent;
			fm.top = paintMetrics.top;
			fm.bottom = paintMetrics.bottom;
		}

		return bounds.right;
	}

	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable drawable = this.resolveDrawable();
		canvas.save();
		int intrinsicHeight = drawable.getIntrinsicHeight();
		int metric = paint.getFontMetricsInt().ascent;
		metric = paint.getFontMetricsInt().descent;
		// center the drawable vertically within the line
		canvas.translate(x, (float) (top + (bottom - top) / 2 - drawable.getBounds().height() / 2));
		drawable.draw(canvas);
		canvas.restore();
	}

	/**
	 * Returns the cached drawable if the weak reference still holds it. Otherwise it calls
	 * getDrawable again and caches that result.
	 */
	private Drawable resolveDrawable() {
		WeakReference<Drawable> reference = this.cachedDrawable;
		Drawable cached;
		if (reference != null) {
			cached = reference.get();
		} else {
			cached = null;
		}

		Drawable drawable = cached;
		if (cached == null) {
			drawable = this.getDrawable();
			this.cachedDrawable = new WeakReference<>(drawable);
		}

		return drawable;
	}
}
