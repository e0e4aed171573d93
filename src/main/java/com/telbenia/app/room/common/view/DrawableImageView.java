/*
 * An AppCompatImageView whose shorter constructors fill in null attributes and a zero default
 * style, and whose drawing step is guarded.
 */
package com.telbenia.app.room.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DrawableImageView extends AppCompatImageView {

    public DrawableImageView(Context context) {
        this(context, null);
    }

    public DrawableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绘制时的异常被忽略
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Only Exception is caught, so an Error still propagates, and a throw partway through
        // leaves whatever was already drawn.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }
}
