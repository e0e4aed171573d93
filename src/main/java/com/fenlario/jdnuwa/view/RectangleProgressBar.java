/*
 * Draws a pill-shaped track, fills it from the left in proportion to progress over max, and
 * centers a text label on top. init reads the colors and max from XML attributes. setProgress
 * clamps the value to max, updates the label and asks for a redraw, while the color setters only
 * store values that take effect on the next draw.
 */
package com.fenlario.jdnuwa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qualara.nuwa.R;
import com.dalvenix.core.util.DensityUtil;

/***
 * 圆角矩形进度条，中间显示百分比
 * */

public class RectangleProgressBar extends View {
    private int textColor; // 字体颜色
    private int rectangleColor; // 背景颜色
    private int progressColor; // 进度颜色
    private int max;  // 最大进度
    private int progress; // 当前进度
    private Paint fillPaint; // 填充画笔
    private Paint textPaint; // 字体画笔
    private RectF rect; // 矩形
    private String text = "0%"; // 进度文字

    public RectangleProgressBar(Context context) {
        this(context, null);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * attrs is null for the one-argument constructor; the defaults then apply: white track, yellow
     * fill, black text and max 100.
     */
    private void init(AttributeSet attrs) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true); // 设置抗锯齿
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 11.0F)); // 计算字体大小

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RectangleProgressBar);
        rectangleColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleColor, Color.WHITE);
        progressColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleProgressColor,
                Color.YELLOW);
        textColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleTextColor, Color.BLACK);
        max = typedArray.getInteger(R.styleable.RectangleProgressBar_rectangleMax, 100);
        typedArray.recycle();
        textPaint.setColor(textColor);
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        fillPaint.setColor(rectangleColor);
        rect.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height gives semicircular ends.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, fillPaint);
        // 绘制进度条
        if (max > 0) {
            fillPaint.setColor(progressColor);
            // The percentage is truncated: progress 33 with max 200 gives 16.5, which becomes 16.
            int percent = (int) (((float) progress / max) * 100);
            // This is integer arithmetic before the conversion to float: width 250 at 16 percent
            // gives 4000 / 100 = 40.
            float effectWidth = getWidth() * percent / 100;
            // The fill inside the left rounded end is drawn as an arc segment; once it is wider
            // than the height, it becomes a rounded rectangle of that width.
            if (effectWidth <= getHeight() / 2) {
                rect.set(0, 0, getHeight(), getHeight());
                // The sweep grows to 180° as the fill reaches half the height and stays centered
                // on 180°, the left edge: with height 40 and fill 10, the sweep is 90 and the
                // start is 135.
                float inteval = effectWidth * 180 / (getHeight() / 2);
                canvas.drawArc(rect, 90 + (180 - inteval) / 2, inteval, false, fillPaint);
            } else if (effectWidth <= getHeight()) {
                rect.set(0, 0, getHeight(), getHeight());
                // The sweep grows from 180° to 360° and stays centered on 180°: with height 40 and
                // fill 30, the sweep is 270 and the start is 45.
                float inteval = effectWidth * 360 / getHeight();
                canvas.drawArc(rect, (360 - inteval) / 2, inteval, false, fillPaint);
            } else {
                rect.set(0, 0, effectWidth, getHeight());
                canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, fillPaint);
            }
        }
        // 绘制进度文字
        float textMeasure = textPaint.measureText(text);
        // x centers the measured text; the baseline sits half the font box height below the
        // center, minus the descent, so the glyph box is vertically centered.
        canvas.drawText(text, (getWidth() - textMeasure) / 2,
                getHeight() / 2 + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2
                        - textPaint.getFontMetrics().bottom, textPaint);
    }

    public int getMax() {
        return max;
    }

    /**
     * Zero or a negative value throws; the current progress is not re-clamped and no redraw is
     * requested.
     */
    public void setMax(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("max not less than 0");
        } else {
            this.max = max;
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A value above max is stored as max, and the label shows that stored value followed by %;
     * postInvalidate lets this be called from a non-UI thread.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        } else {
            if (progress > max) {
                progress = max;
            }
            this.progress = progress;
            text = progress + "%";
            postInvalidate();
        }
    }

    public void setRectangleTextColor(int textColor) {
        // No invalidate is requested here, so the new color appears on the next draw.
        this.textColor = textColor;
        textPaint.setColor(this.textColor);
    }

    public void setRectangleColor(int rectangleColor) {
        this.rectangleColor = rectangleColor;
    }

    public void setRectangleProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }
}
