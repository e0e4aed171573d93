/*
 * Clips the web view's drawing to a rounded rectangle whose four corner radii are set at runtime.
 * setRadius stores the radii and requests a redraw, onMeasure caches the view size, and onDraw
 * builds a rounded path from that size before the web content is drawn. All radii start at zero,
 * so drawing is unclipped-looking square corners until setRadius is called.
 */
package com.lansabex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CornersWebView extends HWebView {

    /**
     * Holds x and y radius pairs in the clockwise corner order Path.addRoundRect expects:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private float[] radiusArray = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    private int vWidth;
    private int vHeight;
    private int scrollX;
    private int scrollY;

    private Paint maskPaint;
    private Paint drawPaint;

    public CornersWebView(Context context) {
        super(context);
        init();
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint = new Paint();
        maskPaint.setColor(0xffffffff);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        drawPaint = new Paint();
        drawPaint.setXfermode(null);
    }

    /**
     * Each corner gets equal x and y radii; setRadius(10, 10, 0, 0) yields {10,10,10,10,0,0,0,0},
     * rounding only the top corners.
     */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radiusArray[0] = topLeft;
        radiusArray[1] = topLeft;
        radiusArray[2] = topRight;
        radiusArray[3] = topRight;
        radiusArray[4] = bottomRight;
        radiusArray[5] = bottomRight;
        radiusArray[6] = bottomLeft;
        radiusArray[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        vWidth = getMeasuredWidth();
        vHeight = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        scrollX = getScrollX();
        scrollY = getScrollY();
        Path path = new Path();
        // The canvas is translated by the scroll offset, so the clip rectangle is shifted by it to
        // stay over the visible area.
        RectF rect = new RectF(scrollX, scrollY, vWidth + scrollX, scrollY + vHeight);
        path.addRoundRect(rect, radiusArray, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
