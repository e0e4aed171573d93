/*
 * Draws a filled rounded bar along the bottom edge of this view and moves it as the pager scrolls.
 * A navigator first hands over per-title rectangles through onPositionDataProvide. Each
 * onPageScrolled call then takes the rectangles of the current and next title, blends their left
 * and right edges by the scroll offset, stores the result in lineRect and invalidates, so onDraw
 * paints that rectangle. When colors are set, the paint colour is blended the same way, and
 * onPageSelected and onPageScrollStateChanged are ignored.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line at the bottom that slides from title to title. Its width is the title's
 * (MODE_MATCH_EDGE), the text's (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY); the start and
 * end interpolators move its two ends, and with several colors it shades from one to the next.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Starts at 0, which is MODE_MATCH_EDGE; setMode rejects any other value.
     */
    private int mode;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    private float lineHeight;
    private float xOffset;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors;
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Rect> contentBounds = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        // Default sizes in pixels: at density 2 the bar is 6 px tall and 20 px wide, and the width
        // only matters in MODE_EXACTLY.
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no bounds there is nothing to measure against, so the bar keeps its last rectangle
        // and colour.
        if (titleBounds.isEmpty() || position < 0) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            // Colours cycle by title index: with three colours, position 4 starts at colors[1] and
            // blends toward colors[2] as positionOffset goes from 0 to 1.
            int current = colors.get(Math.abs(position) % colors.size());
            int next = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, current, next));
        }
        // Clamping to the last index makes the final title its own next one, so at the last
        // position the bar stays still whatever the offset.
        int last = titleBounds.size() - 1;
        Rect cur = bounds(Math.min(position, last));
        Rect next = bounds(Math.min(position + 1, last));
        float curLeft, curRight, nextLeft, nextRight;
        if (mode == MODE_EXACTLY) {
            // Centres a fixed-width bar in the title: a title at left 40, 100 px wide, with
            // lineWidth 20 gives 80 to 100.
            curLeft = cur.left + (cur.width() - lineWidth) / 2;
            curRight = curLeft + lineWidth;
            nextLeft = next.left + (next.width() - lineWidth) / 2;
            nextRight = nextLeft + lineWidth;
        } else {
            // xOffset insets both ends: a title spanning 40 to 140 with xOffset 10 gives 50 to
            // 130.
            curLeft = cur.left + xOffset;
            curRight = cur.right - xOffset;
            nextLeft = next.left + xOffset;
            nextRight = next.right - xOffset;
        }
        // Each end has its own interpolator, so the two edges can move at different rates and
        // stretch the bar mid-scroll; with linear ones at offset 0.5, going from 50..130 to
        // 150..230 gives 100..180.
        lineRect.left = curLeft + (nextLeft - curLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = curRight + (nextRight - curRight) * endInterpolator.getInterpolation(positionOffset);
        // The bar is placed from the view's current height, so it follows the view's size at the
        // time of the scroll call.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    private Rect bounds(int index) {
        // Only MODE_WRAP_CONTENT measures against the text bounds; the other two modes use the
        // whole title bounds.
        return mode == MODE_WRAP_CONTENT ? contentBounds.get(index) : titleBounds.get(index);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        // Keeps the caller's list objects themselves, and both must hold an entry for every index
        // that onPageScrolled can reach.
        this.titleBounds = titleBounds;
        this.contentBounds = contentBounds;
    }

    /**
     * Returns the live rectangle, which the next scroll call overwrites.
     */
    public RectF getLineRect() {
        return lineRect;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /**
     * With no arguments the list is empty, so the paint keeps its colour and onPageScrolled skips
     * blending.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        if (!this.colors.isEmpty()) {
            paint.setColor(this.colors.get(0));
        }
    }

    /**
     * The paint itself is returned, so changes to it show on the next draw; onPageScrolled
     * replaces its colour whenever colors is non-empty.
     */
    public Paint getPaint() {
        return paint;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear movement, so onPageScrolled always has an interpolator for
        // each end.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }
}
