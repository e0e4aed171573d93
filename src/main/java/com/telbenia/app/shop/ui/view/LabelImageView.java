/*
 * An image view that draws a corner label over its image. After the normal image draw, onDraw
 * hands the canvas to a LabelViewHelper built from the same XML attributes. Setters forward title,
 * content and colour to the helper and then redraw, and the label can be hidden without losing its
 * settings.
 */
package com.telbenia.app.shop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LabelImageView extends AppCompatImageView {

    private LabelViewHelper helper;
    private boolean labelVisible = true;

    /**
     * Every constructor chains down to the three-argument one, so the helper always exists before
     * the first draw.
     */
    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new LabelViewHelper(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so the label sits on top of the image.
        if (labelVisible) {
            helper.draw(this, canvas);
        }
    }

    /**
     * 设置标签的内容
     */
    public void setTextContent(String text) {
        helper.setContent(text);
        invalidate();
    }

    /**
     * 设置标签的标题
     */
    public void setTextTitle(String title) {
        helper.setTitle(title);
        invalidate();
    }

    /**
     * @param color 设置标签的背景色
     */
    public void setLabelBackGroundColor(int color) {
        helper.setBackgroundColor(color);
        invalidate();
    }

    public void setLabelVisable(boolean visable){
        labelVisible = visable;
        // Unlike the other setters' invalidate, postInvalidate may be called from a thread other
        // than the UI thread.
        postInvalidate();
    }

}
