/*
 * Floating bar that the user can drag across the screen. Binding first runs the subclass's content
 * setup, then attaches a touch listener to rootView. On every move event that listener shifts the
 * window by updating the shared layoutParams through windowManager. On finger-up it decides
 * whether the gesture was a drag, and returning that flag keeps a drag from also firing the click
 * listeners WindowView may have set.
 */
package com.telbenia.app.widgets.notice;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dalvenix.core.log.Logger;

/**
 * 可以被拖动的浮标
 */
public abstract class DragFloatBar<T extends FloatBar<T>> extends FloatBar<T> {

    @Override
    public void bindView() {
        // Content setup runs before the drag listener is attached. Both run on every ensureView
        // call, so each show installs a fresh listener whose state starts empty.
        setupContent();
        setupDrag();
    }

    /**
     * 配置那些固定「内容」
     */
    public abstract void setupContent();

    private void setupDrag() {
        rootView.setOnTouchListener(new View.OnTouchListener() {
            private int lastRawX;
            private int lastRawY;
            public boolean moved;
            // 手指落下的时间戳。单位毫秒
            public long downTime;
            // 手指抬起的时间戳。单位毫秒
            public long downUpTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.debug("移动test", "down");
                        moved = false;
                        downTime = System.currentTimeMillis();
                        // Raw coordinates are measured on the screen, so they stay stable while
                        // the window moves under the finger.
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Logger.debug("移动test", "move");
                        moved = true;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        // Deltas are taken from the previous event, not the down point, because
                        // layoutParams already holds the offset built up so far; raw X going from
                        // 100 to 112 moves the window 12 px right.
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        layoutParams.x = layoutParams.x + dx;
                        layoutParams.y = layoutParams.y + dy;
                        windowManager.updateViewLayout(rootView, layoutParams);
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.debug("移动test", "up");
                        downUpTime = System.currentTimeMillis();
                        // 拖动过，或者落下与抬起超过300毫秒，都认为你移动了，
                        // 这样快速拖动后抬起也不会触发点击
                        if (moved || downUpTime - downTime > 300) {
                            moved = true;
                        } else {
                            moved = false;
                        }
                        break;
                }
                // Returning true consumes the event, so after a drag or a long press the up event
                // is swallowed and no click fires; down at 1000 ms and up at 1400 ms gives 400 >
                // 300, which counts as a move.
                return moved;
            }
        });
    }
	@Override public void applyLayoutParams(WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
		
	}
}
