/*
 * Shows one view in its own overlay window through WindowManager, sized and placed by pixel values
 * measured from the top-left. The window is added on the first show and then kept, so hide only
 * makes the view invisible. When draggable, the drag listener moves the window by changing params,
 * and on release slides it to the nearer screen edge with the given duration and interpolator. The
 * shared params object holds the window's position for both the drag and the slide.
 */
package com.fenlario.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * A view in its own window over the app (and over other apps when desktopShow is set). The window
 * is added on the first show; hide only hides the view.
 */
public final class FloatView {
    private final WindowManager windowManager;
    private final View view;
    /**
     * These parameters are changed in place; each move calls updateViewLayout to push them to the
     * window.
     */
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final long slideDuration;
    private final TimeInterpolator slideInterpolator;
    /**
     * Set once addView has run, so show never adds the same view twice, which WindowManager
     * rejects.
     */
    private boolean added;

    FloatView(Context context, View view, int width, int height, int x, int y, boolean draggable,
              long slideDuration, TimeInterpolator slideInterpolator, boolean desktopShow) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.view = view;
        this.slideDuration = slideDuration;
        this.slideInterpolator = slideInterpolator;
        // The window is added through the application context (FloatWindow.with), which has no
        // activity token, so from Android 8 on only TYPE_APPLICATION_OVERLAY can be added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // RGBA_8888 keeps the view's transparency over whatever lies beneath the window.
        params.format = PixelFormat.RGBA_8888;
        // Because the window is not focusable, key input and the keyboard stay with the window
        // below it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With START|TOP gravity, x and y are offsets from the top-left corner, which the drag and
        // slide arithmetic relies on.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = width;
        params.height = height;
        params.x = x;
        params.y = y;
        if (draggable) {
            view.setOnTouchListener(new DragListener());
        }
    }

    public void show() {
        if (!added) {
            windowManager.addView(view, params);
            added = true;
        }
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the view's layout size, and the window stays attached.
        view.setVisibility(View.INVISIBLE);
    }

    /** Moves the window with the finger; a touch that does not move is left to the view's click. */
    private final class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                // Returning false on down lets the view still start a click. The finger's and the
                // window's starting positions are recorded for the move.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Movement under 10 pixels on both axes counts as a tap; for example, dx 6 and
                    // dy 4 leave the window in place. Once a drag has started, small moves still
                    // follow the finger.
                    if (!moved && Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                        return false;
                    }
                    moved = true;
                    // Raw screen coordinates are used, so the window's own movement does not feed
                    // back into dx and dy.
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    windowManager.updateViewLayout(view, params);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (moved) {
                        slideToSide();
                    }
                    // Consuming the up event only after a drag keeps a tap's click but stops a
                    // drag from also clicking.
                    return moved;
                default:
                    return false;
            }
        }
    }

    private void slideToSide() {
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        // Compares the window's centre with the screen's centre. For a 1080-wide screen and a
        // 200-wide window at x 300, the centre 400 is below 540, so the window ends at 0. At x 500
        // the centre is 600, so it ends at 1080 - 200 = 880.
        int endX = params.x + params.width / 2 < screenWidth / 2 ? 0 : screenWidth - params.width;
        ValueAnimator animator = ValueAnimator.ofInt(params.x, endX);
        animator.setDuration(slideDuration);
        if (slideInterpolator != null) {
            animator.setInterpolator(slideInterpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.x = (Integer) animation.getAnimatedValue();
                // Updates are skipped while the window is not added, since updateViewLayout needs
                // an attached view.
                if (added) {
                    windowManager.updateViewLayout(view, params);
                }
            }
        });
        animator.start();
    }
}
