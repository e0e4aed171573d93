/*
 * Draws a bitmap span whose reported line metrics surround the image's midpoint. The image is
 * drawn vertically centered on the text between the font's ascent and descent.
 */
package com.telbenia.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredBitmapSpan extends ImageSpan {
	public CenteredBitmapSpan(Context context, Bitmap b) {
		super(context, b);
	}

	public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt metricsInt) {
		Drawable d = this.getDrawable();
		Rect rect = d.getBounds();
		if (metricsInt != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;
			// Example: a 40px-tall image with a 20px font height gives top 15 and bottom 25. The
			// line then gets ascent -25 and descent 15, a 40px band.
			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;

			metricsInt.ascent = -bottom;
			metricsInt.top = -bottom;
			metricsInt.bottom = top;
			metricsInt.descent = top;
		}

		return rect.right;
	}

	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable b = this.getDrawable();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// Averages baseline+ascent and baseline+descent, then subtracts half the image height.
		// Example: y 100, ascent -20 and descent 5 give 185/2 = 92, and a 40px image then sits at
		// 72.
		int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
		canvas.save();
		canvas.translate(x, (float) transY);
		b.draw(canvas);
		canvas.restore();
	}
}
