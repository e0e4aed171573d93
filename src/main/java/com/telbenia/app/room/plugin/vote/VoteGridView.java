/*
 * Without a listener it works as a plain GridView; with one, touches on no item still pass through
 * the grid's handling, but the listener's return value decides whether they are consumed.
 */
package com.telbenia.app.room.plugin.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 将 gridview 空白处的触摸事件回调给监听器
 */
public class VoteGridView extends GridView {


    public VoteGridView(Context context) {
        super(context);
    }

    public VoteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent the masked action of the touch event
         * @return whether the event is consumed or not
         */
        boolean onInvalidTouch(int motionEvent);
    }

    private OnTouchInvalidPositionListener invalidPositionListener;

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        invalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (invalidPositionListener == null) {
            return super.onTouchEvent(ev);
        }

        // A disabled grid consumes touches only if it is clickable or long-clickable, without
        // acting on them, as View does for disabled views.
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }

        if (pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            // The grid handles the event first so its touch state stays in step, then its result
            // is replaced by the listener's; pointToPosition takes view-local coordinates.
            super.onTouchEvent(ev);
            return invalidPositionListener.onInvalidTouch(ev.getActionMasked());
        }

        return super.onTouchEvent(ev);
    }
}
