/*
 * Draws a stack of white rounded bars whose count follows the recording volume. setDecibel maps
 * its input to a level from 1 to 8 and invalidates only when the level changes. onDraw then paints
 * that many bars upward from the bottom padding, each higher bar reaching further right than the
 * one below it.
 */
package com.telbenia.app.widgets.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DensityUtil;

/**
 * 录音音量提示view
 */

public class ChatMicVolumeTipView extends View {
    private int barWidth;
    private int barStep;
    private int barHeight;
    private int barGap;
    private int cornerRadius;
    private Paint paint;

    /**
     * Starts at 0, so nothing is drawn until setDecibel is first called.
     */
    private int level = 0;

    private RectF rect = new RectF();

    public ChatMicVolumeTipView(Context context) {
        super(context);
        initDimens();
    }

    public ChatMicVolumeTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    public ChatMicVolumeTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens();
    }


    /**
     * Sizes are converted from dp to pixels: each bar is 3 dp tall with a 3 dp gap, the first
     * bar's right edge sits at 10 dp, and each next bar reaches 2.5 dp further.
     */
    private void initDimens() {
        barWidth = DensityUtil.dpToPx(getContext(), 10f);
        barStep = DensityUtil.dpToPx(getContext(), 2.5f);
        barHeight = DensityUtil.dpToPx(getContext(), 3f);
        barGap = DensityUtil.dpToPx(getContext(), 3f);
        cornerRadius = DensityUtil.dpToPx(getContext(), 3f);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.log(this, "onDraw, mCurLevel -> %d", level);
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = this.barWidth;
        int bottom = getHeight() - getPaddingBottom();
        int top = bottom - barHeight;
        for (int i = 0; i < level; i++) {
            rect.set(left, top, right, bottom);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Moves up by one gap and one bar height and pushes the right edge out by barStep, so
            // higher bars are longer.
            right += barStep;
            bottom = top - barGap;
            top = bottom - barHeight;
        }
    }

    /**
     * 设置分贝，最大80分贝，最小一个等级50分贝，以下的不管
     *
     * @param decibel 分贝值
     */
    public void setDecibel(int decibel) {
        Logger.log(this, "setDecibel -> %d", decibel);
        int level;
        if (decibel <= 50) {
            level = 1;
        } else if (decibel >= 80) {
            level = 8;
        } else {
            // Three units per level: 65 gives 15 / 3 = 5, 79 gives 9 which is capped to 8, and 51
            // or 52 give 0, which the next line raises to 1.
            level = Math.min((decibel - 50) / 3, 8);
        }
        level = Math.max(level, 1);
        if (this.level != level) {
            this.level = level;
            invalidate();
        }
    }
}
