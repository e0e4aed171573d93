/*
 * Runs the stock horizontal SeekBar on swapped width and height. The measure and size passes hand
 * the parent class the dimensions crosswise, and onDraw rotates the canvas so that its horizontal
 * track shows as vertical. Touches are handled here instead: the y position becomes progress, and
 * start and stop tracking are reported to the stored listener.
 */
package com.telbenia.app.widgets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar drawn bottom-to-top: the lowest point is 0 and the top is the maximum.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent class then lays out its track and thumb along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The parent measures with the specs swapped and its result is swapped back, so a tall
        // view gets a long track.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the rotation and this shift, drawing point x on the track lands at screen (0,
        // height - x), so the track start is at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        // Kept so that onTouchEvent can report tracking start and stop itself.
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb is placed for the rotated size only after a new size pass.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the first touch moves the thumb as well
            case MotionEvent.ACTION_MOVE:
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_UP:
                setProgressFromY(event.getY());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        // Every touch is consumed while the view is enabled, so the whole gesture comes here and
        // not to the parent class's touch handling.
        return true;
    }

    private void setProgressFromY(float y) {
        int height = getHeight();
        if (height <= 0) {
            return;
        }
        // y grows downward, so the bottom edge gives max and the top gives 0; with max 100 and
        // height 200, y = 50 gives 100 - 25 = 75. Touches outside the view are clamped.
        int progress = getMax() - (int) (getMax() * y / height);
        setProgress(Math.max(0, Math.min(getMax(), progress)));
    }
}
