/*
 * Measures and draws a trapezoid label, with an optional title line and content line, rotated into
 * a top corner of a view. The constructor reads sizes, colours, text and direction from the
 * LabelView attributes, then builds the three paints and measures. measure derives the label
 * height from the paddings plus the text heights and sets the width to twice that. setTitle and
 * setContent remeasure, while draw only uses the stored sizes and bounds, so the owning view must
 * redraw after a change.
 */
package com.telbenia.app.shop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telbenia.app.shop.R;

/**
 * 标签绘制的辅助类
 */
public final class LabelViewHelper {

    private int labelWidth;
    private int labelHeight;

    private float topDistance;
    private float topPadding;
    private float centerPadding;
    private float bottomPadding;

    private int backgroundColor;

    /**
     * Rotation in degrees; draw handles only -45 and 45, and any other value draws the label
     * unrotated at the top-left.
     */
    private float direction;

    private String title;
    private int titleColor;
    private float titleSize;
    private int titleStyle;
    private String content;
    private int contentColor;
    private float contentSize;
    private int contentStyle;

    private Paint labelPaint;
    private Paint textPaint;
    private Paint contentPaint;

    private Rect titleBounds;
    private Rect contentBounds;

    public LabelViewHelper(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.LabelView);

        // When an attribute is absent, the default comes from a dimension resource in pixels.
        topPadding = a.getDimension(R.styleable.LabelView_labelTopPadding, ctx.getResources().getDimensionPixelSize(R.dimen.default_label_top_padding));
        centerPadding = a.getDimension(R.styleable.LabelView_labelCenterPadding, 0);
        bottomPadding = a.getDimension(R.styleable.LabelView_labelBottomPadding, ctx.getResources().getDimensionPixelSize(R.dimen.default_label_bottom_padding));
        topDistance = a.getDimension(R.styleable.LabelView_labelTopDistance, 0);

        // Defaults are an opaque blue background with opaque white title and content text.
        backgroundColor = a.getColor(R.styleable.LabelView_backgroundColor, 0xFF0000FF);

        titleColor = a.getColor(R.styleable.LabelView_textTitleColor, 0xFFFFFFFF);
        contentColor = a.getColor(R.styleable.LabelView_textContentColor, 0xFFFFFFFF);
        titleSize = a.getDimension(R.styleable.LabelView_textTitleSize, ctx.getResources().getDimensionPixelSize(R.dimen.default_label_title_size));
        contentSize = a.getDimension(R.styleable.LabelView_textContentSize, ctx.getResources().getDimensionPixelSize(R.dimen.default_label_content_size));
        title = a.getString(R.styleable.LabelView_textTitle);
        content = a.getString(R.styleable.LabelView_textContent);
        // Style 1 selects sans serif and 2 selects bold; 0 or any other value leaves the paint's
        // default typeface.
        titleStyle = a.getInt(R.styleable.LabelView_textTitleStyle, 0);
        contentStyle = a.getInt(R.styleable.LabelView_textContentStyle, 0);
        // Read as an int and stored as a float, then compared against -45 and 45 in draw.
        direction = a.getInt(R.styleable.LabelView_direction, -45);
        a.recycle();

        // The paints must exist before measure, which uses them to get the text bounds.
        initPaints();
        measure();
    }

    /**
     * 绘制标签
     *
     * @param v      用来获取View的尺寸
     */
    public void draw(View v, Canvas canvas) {
        if (canvas == null || v == null) {
            throw new IllegalArgumentException("LabelViewHelper draw canvas or view cant't be null!");
        }
        canvas.save();
        // The canvas shifts left by half the width and rotates -45 degrees about the point that
        // lands on the view's top-left corner, so the label's top middle sits at that corner.
        if (direction == -45) {
            canvas.translate(-labelWidth / 2, 0);
            canvas.rotate(direction, labelWidth / 2, 0);
        } else if (direction == 45) {
            // side is the label height times sqrt 2; for example, height 40 gives 56, so the
            // canvas moves to 56 px from the right edge and 40 px up, then rotates 45 degrees
            // about the left end of the base.
            int side = (int) (labelHeight * Math.sqrt(2));
            canvas.translate(v.getMeasuredWidth() - side, -labelHeight);
            canvas.rotate(direction, 0, labelHeight);
        }
        Path path = new Path();
        // The base runs from (0, height) to (width, height), and the top edge is 2 * topDistance
        // long, centred at y = topDistance; with topDistance 0 the shape is a triangle.
        path.moveTo(0, labelHeight);
        // Clamps a negative distance to zero and writes it back to the field, so later draws and
        // measures use 0.
        if (topDistance < 0) {
            topDistance = 0;
        }
        path.lineTo(labelWidth / 2 - topDistance, topDistance);
        path.lineTo(labelWidth / 2 + topDistance, topDistance);
        path.lineTo(labelWidth, labelHeight);
        path.close();
        canvas.drawPath(path, labelPaint);

        if (!TextUtils.isEmpty(title)) {
            // The CENTER alignment centres the text on half the width, and the y value is the
            // baseline, one title height below the top padding.
            canvas.drawText(title, labelWidth / 2, (topDistance + topPadding + titleBounds.height()), textPaint);
        }
        if (!TextUtils.isEmpty(content)) {
            // The content baseline sits below the title height plus centerPadding; with an empty
            // title that height is 0, so the content moves up.
            canvas.drawText(content, labelWidth / 2, (topDistance + topPadding + titleBounds.height() + centerPadding + contentBounds.height()), contentPaint);
        }
        canvas.restore();
    }

    public void setContent(String content) {
        this.content = content;
        measure();
    }

    public void setTitle(String title) {
        this.title = title;
        measure();
    }

    /**
     * Changes only the paint; the backgroundColor field keeps its attribute value.
     */
    public void setBackgroundColor(int backgroundColor) {
        labelPaint.setColor(backgroundColor);
    }

    /**
     * Title and content use separate paints so each can have its own colour, size and typeface.
     */
    private void initPaints() {
        titleBounds = new Rect();
        contentBounds = new Rect();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(titleColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(titleSize);
        if (titleStyle == 1) {
            textPaint.setTypeface(Typeface.SANS_SERIF);
        } else if (titleStyle == 2) {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(contentColor);
        contentPaint.setTextAlign(Paint.Align.CENTER);
        contentPaint.setTextSize(contentSize);
        if (contentStyle == 1) {
            contentPaint.setTypeface(Typeface.SANS_SERIF);
        } else if (contentStyle == 2) {
            contentPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(backgroundColor);
    }

    private void measure() {
        // Empty text resets its bounds to an empty Rect. Bounds start as an empty Rect of height 0.
        if (!TextUtils.isEmpty(title)) {
            textPaint.getTextBounds(title, 0, title.length(), titleBounds);
        } else {
            titleBounds.setEmpty();
        }

        if (!TextUtils.isEmpty(content)) {
            contentPaint.getTextBounds(content, 0, content.length(), contentBounds);
        } else {
            contentBounds.setEmpty();
        }
        // Example: topDistance 0, paddings 10, 0 and 10, a title 20 px high and content 14 px high
        // give a height of 54 and a width of 108.
        labelHeight = (int) ((topDistance + topPadding + centerPadding + bottomPadding + titleBounds.height() + contentBounds.height()));
        labelWidth = labelHeight * 2;
    }

}
