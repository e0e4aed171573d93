/*
 * Draws count circles centred in the view that spread from the centre to half its shorter side and
 * fade as they grow, spaced evenly through one 1.5-second loop. A linear, endlessly repeating
 * animator writes its 0..1 value to progress and redraws on each frame; onDraw turns progress into
 * each circle's radius and alpha. startAnimation and stopAnimation run or cancel the loop, and
 * nothing is drawn while it is stopped; the setters store a value and redraw.
 */
package com.telbenia.app.order.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The waves around the record button of the voice recorder: count circles spreading out from the
 * centre and fading while recording or playing, in one colour, as rings or as filled discs.
 */
public class OrderRecordingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private boolean useRing = true;
    private int count = 1;
    private int color = 0xFFD7B7FE;
    private float progress;

    public OrderRecordingView(Context context) {
        this(context, null);
    }

    public OrderRecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setUseRing(boolean useRing) {
        this.useRing = useRing;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setCount(int count) {
        // Clamping to at least 1 keeps the i / count step in onDraw from dividing by zero and
        // keeps one circle showing.
        this.count = Math.max(1, count);
        invalidate();
    }

    public void startAnimation() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        animator.cancel();
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After cancel() isStarted() is false, so a stopped view stays empty.
        if (!animator.isStarted()) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(useRing ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(maxRadius / 20f);
        for (int i = 0; i < count; i++) {
            // Offsetting by i / count spaces the circles evenly: with count 3 and progress 0.5 the
            // phases are 0.5, 0.833 and 0.167, the last one having wrapped back to the centre.
            float phase = (progress + (float) i / count) % 1f;
            paint.setColor(color);
            // Alpha falls as the circle grows: phase 0.5 gives 127 and phase near 1 gives almost
            // 0, so each circle vanishes at the edge.
            paint.setAlpha((int) (255 * (1f - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
        }
    }
}
