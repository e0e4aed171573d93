/*
 * Pill-shaped progress bar drawn on a canvas. It draws a full-width rounded track, then a fill
 * whose shape depends on how far it reaches, then centered text. Colors and max come from XML
 * attributes with defaults. The progress setters store the value and text, then post a redraw that
 * may be requested from any thread.
 */
package com.telbenia.app.widgets.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telbenia.app.R;
import com.dalsarel.DensityHelper;

public class RectangleProgressBar extends View {

	// 画笔
	private Paint textPaint, fillPaint;

	// 最大进度
	private int max;
	private int progress; // 当前进度
	private String progressText = ""; // 显示的文本

	private int textColor; // 当前进度的值字体颜色
	private int rectangleColor; // 未达到的进度的颜色
	private int progressColor;
	private RectF rectF;

	public RectangleProgressBar(Context context) {
		this(context, null);
	}

	public RectangleProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RectangleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaints(attrs);
	}

	private void initPaints(AttributeSet attrs) {
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true); // 设置抗锯齿
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(DensityHelper.sp2px(11f));
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.RectangleProgressBar);
		// 获取自定义属性和默认值
		rectangleColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleColor, Color.WHITE);
		progressColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleProgressColor, Color.YELLOW);
		textColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleTextColor, Color.BLACK);
		max = typedArray.getInteger(R.styleable.RectangleProgressBar_rectangleMax, 100);
		typedArray.recycle();
		textPaint.setColor(textColor);
		rectF = new RectF();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 画最外层的矩形
		fillPaint.setColor(rectangleColor);
		rectF.set(0, 0, getWidth(), getHeight());
		canvas.drawRoundRect(rectF, getHeight()/2, getHeight()/2, fillPaint);

		// 绘制progress
		if (max > 0) { // 最大值大于0
			fillPaint.setColor(progressColor);
			// Progress becomes a whole percent and then a pixel width, and both steps truncate;
			// progress 33 of max 200 gives 16, so a 300 px view gets a 48 px fill.
			int precent = (int)((float)progress / (float)max * 100);
			float width = getWidth() * precent / 100;
			// A fill no wider than half the height is drawn as an arc segment in the left square,
			// centered on 180 degrees. With height 40 and width 10, sweep is 90 and start is 135,
			// spanning 135 to 225.
			if (width <= getHeight()/2) {
				rectF.set(0, 0, getHeight(), getHeight());
				float sweep = width * 180 / (getHeight()/2);
				float start = 90 + (180 - sweep) / 2;
				canvas.drawArc(rectF,start, sweep, false, fillPaint);
			} else if (width <= getHeight()) {
				rectF.set(0, 0, getHeight(), getHeight());
				float sweep = width * 360 / (getHeight());
				float start = (360 - sweep) / 2;
				canvas.drawArc(rectF,start, sweep, false, fillPaint);
			} else {
				// Wider fills are a rounded rectangle from the left edge, using the same corner
				// radius as the track.
				rectF.set(0,0, width, getHeight());
				canvas.drawRoundRect(rectF, getHeight()/2, getHeight()/2, fillPaint);
			}
		}

		// 绘制progress值
		float textWidth = textPaint.measureText(progressText); // 测量字体宽度
		// Baseline that centers the text vertically: half the view height, plus half the font's
		// full height, minus its bottom descent.
		float y = (getHeight() / 2) + ((textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2 - textPaint.getFontMetrics().bottom);
		canvas.drawText(progressText, (getWidth() - textWidth) / 2, y, textPaint);
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		// Max must be at least 1; zero or any negative value throws.
		if (max <= 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * 设置进度
	 * 刷新界面调用postInvalidate()能在非UI线程刷新
	 */
	public void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Values above max are clamped, so 150 with max 100 stores 100 and shows "100/100".
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			this.progressText = progress + "/" + max;
			postInvalidate();
		}
	}

	/**
	 * Same checks and clamping as setProgress, but the centered text is cleared.
	 */
	public void setProgressWithoutText(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			this.progressText = "";
			postInvalidate();
		}
	}

	public void setFullLevel() {
		// 设置这样进度就是满的
		this.max = 1;
		this.progress = 1;
		// 然后设置字
		this.progressText = "已满级";
	}
	/**
	 * The color setters only store values that onDraw reads; the text color also updates its paint
	 * straight away.
	 */
	public void setRectangleTextColor(int rectangleTextColor) {
		this.textColor = rectangleTextColor;
		textPaint.setColor(textColor);
	}

	public void setRectangleColor(int rectangleColor) {
		this.rectangleColor = rectangleColor;
	}

	public void setRectangleProgressColor(int rectangleProgressColor) {
		this.progressColor = rectangleProgressColor;
	}

}
