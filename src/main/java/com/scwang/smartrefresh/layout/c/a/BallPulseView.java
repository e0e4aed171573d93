/*
 * Draws three equal circles in a row, centred in the view, and scales each one by its own entry in
 * scales. startAnim gives each ball an endless animator that shrinks it to 30 percent and back,
 * staggered in time; each frame stores the new scale and asks for a redraw. stopAnim cancels the
 * animators and restores full size. running decides which colour is painted and which colour
 * setter takes effect at once.
 */
package com.scwang.smartrefresh.layout.c.a;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * The ball pulse indicator of the footer (BallPulseFooter): three balls side by side. startAnim() starts them
 * pulsing one after another in the animating colour, stopAnim() stops them in the normal colour.
 */
public class BallPulseView extends View {
    private static final long DURATION = 750;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] scales = {1f, 1f, 1f};
    private final ValueAnimator[] animators = new ValueAnimator[3];
    private int normalColor = 0xffeeeeee;
    private int animatingColor = 0xffe75946;
    private final float spacing = SmartUtil.dp2px(4);
    /**
     * True between startAnim and stopAnim. It keeps startAnim from creating a second set of
     * animators.
     */
    private boolean running;

    public BallPulseView(Context context) {
        super(context);
        paint.setColor(normalColor);
    }

    /**
     * Paints the colour now without storing it, so the next startAnim or stopAnim replaces it with
     * animatingColor or normalColor.
     */
    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        if (!running) {
            paint.setColor(color);
        }
    }

    public void setAnimatingColor(int color) {
        animatingColor = color;
        if (running) {
            paint.setColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = SmartUtil.dp2px(50);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The room left after two gaps is split into six radii. A 50dp square with 4dp spacing
        // gives (50 - 8) / 6 = 7dp, so at full scale the balls just fill the width.
        float radius = (Math.min(getWidth(), getHeight()) - spacing * 2) / 6;
        // Centre of the left ball, one ball width plus one gap left of the middle. In the 50dp
        // example that is 25 - 18 = 7dp, followed by 25dp and 43dp.
        float x = getWidth() / 2f - (radius * 2 + spacing);
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(x + (radius * 2 + spacing) * i, y);
            // Scaling after the translate shrinks each ball about its own centre.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    /** Starts the pulse. */
    public void startAnim() {
        if (running) {
            return;
        }
        running = true;
        paint.setColor(animatingColor);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Delays of 0, 120 and 240 ms stagger the balls. The delay applies only before the
            // first cycle, so the offset carries through every repeat.
            animator.setStartDelay(120L * i);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators[i] = animator;
            animator.start();
        }
    }

    /** Stops the pulse. */
    public void stopAnim() {
        for (int i = 0; i < 3; i++) {
            if (animators[i] != null) {
                animators[i].cancel();
                animators[i] = null;
            }
            // Scales go back to 1 so the stopped balls draw at full size.
            scales[i] = 1f;
        }
        running = false;
        paint.setColor(normalColor);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the endless animators when the view leaves the window.
        stopAnim();
    }
}
