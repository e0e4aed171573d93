/*
 * Embeds an SVGA animation drawable in text as an ImageSpan. The drawable is sized to half its
 * video dimensions, taken as dp, and drawn vertically centred on the text line.
 */
package com.telbenia.app.room;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

public class SvgaImageSpan extends ImageSpan {
    
    public SvgaImageSpan(com.opensource.svgaplayer.SVGADrawable drawable) {
        super(drawable);
        // Half the video height and width are treated as dp and converted to pixels. For example,
        // a video 100 wide and 60 high becomes 50 by 30 dp.
        int height = DensityUtil.dp2px(BaseApp.gContext,(float)(drawable.getVideoItem().getVideoSize().getHeight()/2.0));
        int widtht = DensityUtil.dp2px(BaseApp.gContext,(float)(drawable.getVideoItem().getVideoSize().getWidth()/2.0));
        drawable.setSize(widtht,height);
        drawable.setBounds(0, 0, widtht, height);
    }

    /**
     * Returns the drawable's pixel width as the span width. When metrics are requested, it
     * reshapes ascent and descent around the image. Example: line height 40 and image height 30
     * give centerY 10 and half-height 15, so ascent becomes -25 and descent 5.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();//获取图片的边界
        if (fm != null) {
            Paint.FontMetricsInt fromPaint = paint.getFontMetricsInt();
            int lineHeight = fromPaint.bottom - fromPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = lineHeight / 4;
            int halfDrHeight = drHeight / 2;

            int top = halfDrHeight - centerY;
            int bottom = centerY + halfDrHeight;
            fm.ascent = -bottom;
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the image on the midpoint between baseline plus ascent and baseline plus descent
        // by shifting up half the image height.
        int transY = (y +  fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom/2;
        // Save and restore keep the translation from carrying over to later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(x,transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
