/*
 * Draws a PK progress bar that does not respond to touch, with two white text labels placed on
 * either side of the current progress point. onDraw recomputes every label position from the
 * progress, the max, the view size and the measured text widths. Callers set the label strings
 * through the two setters.
 */
package com.telbenia.app.room.home.pk;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.fenlario.easyfloat.utils.DisplayUtils;

public final class RoomPkSeekBar extends AppCompatSeekBar {
    private float textOffset;
    private float rightTextX;
    private float progressRatio;
    private float leftTextX;
    private float textY;
    private int maxTextWidth;

    private final Paint textPaint = new Paint();

    private final Rect leftTextBounds = new Rect();

    private final Rect rightTextBounds = new Rect();

    /**
     * Converted from 10dp and 8dp to pixels once in the constructor: the thumb size shifts the
     * labels and the margin spaces them from the progress point.
     */
    private final int thumbSize;

    private final int textMargin;
    private String leftValue = "0";
    private String rightValue = "0";

    public RoomPkSeekBar(Context context) {
        this(context, null);
    }

    public RoomPkSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoomPkSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Context context2 = getContext();
        this.thumbSize = DisplayUtils.INSTANCE.dp2px(context2, 10.0f);
        Context context3 = getContext();
        this.textMargin = DisplayUtils.INSTANCE.dp2px(context3, 8.0f);
        initPaint();
    }

    private final void initPaint() {
        Context context = getContext();
        AssetManager assets = context != null ? context.getAssets() : null;
        // Reads the font from the app assets on each construction; Typeface.createFromAsset throws
        // if the asset is missing.
        Typeface typeface = Typeface.createFromAsset(assets, "Arial Bold.ttf");
        // -1 is opaque white as an ARGB int.
        this.textPaint.setColor(-1);
        Context context2 = getContext();
        this.textPaint.setTextSize(DisplayUtils.INSTANCE.sp2px(context2, 10.0f));
        this.textPaint.setTypeface(typeface);
    }

    // Computes where the left and right value labels sit relative to the current progress
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.getTextBounds(this.leftValue, 0, this.leftValue.length(), this.leftTextBounds);
        this.textPaint.getTextBounds(this.rightValue, 0, this.rightValue.length(), this.rightTextBounds);
        // Example at 3x density: width 300, progress 50 of 100, thumb 30px, margin 24px, left text
        // 20px wide, right text 16px. Ratio 0.5, inset 5, offset 5 - 15 = -10, centre 140, left
        // label centre 106 drawn from 96, right label centre 174 drawn from 166.
        this.progressRatio = ((float) getProgress()) / ((float) getMax());
        this.maxTextWidth = this.leftTextBounds.width() > this.rightTextBounds.width() ? this.leftTextBounds.width() : this.rightTextBounds.width();
        // The subtraction and halving are integer operations, so an odd difference loses its half
        // pixel before the float cast.
        float thumbInset = (float) ((this.thumbSize - this.leftTextBounds.width()) / 2);
        this.textOffset = thumbInset - (((float) this.thumbSize) * this.progressRatio);
        float centreX = (((float) getWidth()) * this.progressRatio) + this.textOffset;
        this.leftTextX = (centreX - (((float) this.maxTextWidth) / 2.0f)) - ((float) this.textMargin);
        this.textY = (((float) getHeight()) / 2.0f) + (((float) this.leftTextBounds.height()) / 2.0f);
        this.rightTextX = (((float) getWidth()) * this.progressRatio) + this.textOffset + (((float) this.maxTextWidth) / 2.0f) + ((float) this.textMargin);
        canvas.drawText(this.leftValue, this.leftTextX - (((float) this.leftTextBounds.width()) / 2.0f), this.textY, this.textPaint);
        canvas.drawText(this.rightValue, this.rightTextX - (((float) this.rightTextBounds.width()) / 2.0f), this.textY, this.textPaint);
    }

    /**
     * Only stores the text, which appears on the next draw of this view.
     */
    public final void setLeftValue(String curValue) {
        this.leftValue = curValue;
    }

    public final void setRightValue(String curValue) {
        this.rightValue = curValue;
    }

    /**
     * Returning false here means the bar ignores touches, so the user cannot drag it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
