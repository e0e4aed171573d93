/*
 * Three filled circles are drawn centred in the view, sharing one progress value that an endlessly
 * repeating linear ValueAnimator moves from 0 to 1 every 1500 ms, calling invalidate on each
 * frame. onDraw gives each ring its own phase, offset by a third, so the rings stay evenly spaced
 * as they grow and fade. startRipple does nothing while an animator runs. stopRipple cancels the
 * animator, drops it and resets progress, and detaching from the window calls stopRipple.
 */
package com.telbenia.app.widgets.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings that grow from the ripple radius to the edge of the view and fade out, while someone
 * speaks: startRipple starts them, stopRipple clears them.
 */
public class RippleBackground extends View {
    private static final int RING_COUNT = 3;
    private static final long DURATION = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start radius in pixels. If it is larger than half the view's smaller side, the rings move
     * inward instead of outward.
     */
    private float rippleRadius;
    private float progress;
    private ValueAnimator animator;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void setRippleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The radius the rings start from. */
    public void setRippleRaius(int radius) {
        rippleRadius = radius;
        invalidate();
    }

    public boolean isRippleRunning() {
        return animator != null && animator.isRunning();
    }

    public void startRipple() {
        if (isRippleRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRipple() {
        if (animator != null) {
            animator.cancel();
            // Dropping the animator makes isRippleRunning false, so onDraw stops drawing and the
            // next startRipple builds a fresh animator.
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRipple();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is tied to the animator, not to progress, so a stopped view draws nothing even
        // though progress keeps a value.
        if (!isRippleRunning()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        int baseAlpha = Color.alpha(paint.getColor());
        for (int i = 0; i < RING_COUNT; i++) {
            // For example, with progress 0.8 the rings get phases 0.8, (0.8 + 0.333) % 1 = 0.133
            // and (0.8 + 0.667) % 1 = 0.467.
            float ringPhase = (progress + (float) i / RING_COUNT) % 1f;
            // With a base alpha of 255, a ring at phase 0.8 is drawn at alpha 51.
            paint.setAlpha((int) (baseAlpha * (1f - ringPhase)));
            // With rippleRadius 40 and maxRadius 100, a ring at phase 0.5 has radius 40 + 60 × 0.5
            // = 70.
            canvas.drawCircle(cx, cy, rippleRadius + (maxRadius - rippleRadius) * ringPhase, paint);
        }
        // baseAlpha is read back from the paint on every draw, so without this reset each frame
        // would start from the last ring's faded alpha, and the rings would dim to nothing.
        paint.setAlpha(baseAlpha);
    }
}
