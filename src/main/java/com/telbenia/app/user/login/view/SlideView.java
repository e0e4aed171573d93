/*
 * Hosts a lock view that can be dragged only sideways, inside the padding, using a ViewDragHelper.
 * Touch events are routed to the helper. On release, the lock settles at the left padding or the
 * right limit, and computeScroll drives that settle animation. When the lock comes to rest at the
 * right limit, onSlideComplete fires. setLockBtn must be called before any touch or layout
 * callbacks, since they dereference lockView. slideFinished is never cleared, so completion is
 * reported at most once per instance.
 */
package com.telbenia.app.user.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

public class SlideView extends FrameLayout {

    private ViewDragHelper dragHelper;
    ViewDragHelper.Callback dragCallback;

    private View lockView;

    public SlideView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initDragHelper(context, attrs, defStyle);
    }

    private void initDragHelper(Context context, AttributeSet attrs, int defStyle) {
        SlideView slideView = this;
        dragCallback = new ViewDragHelper.Callback() {
            // This is the lock's top at capture time. Both settle targets reuse it, so releasing
            // never moves the lock vertically.
            private int capturedTop;

            // 触摸到指定view的时候回调这个函数，如果返回true，才会对这个view进行拖动
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only lockView can be dragged. Until setLockBtn runs, lockView is null and no
                // child matches.
                return child == lockView;
            }

            // 拖动时触发这个回调，这里返回值决定了真实的拖动距离，left是锁移动后的位置，dx是本次移动的距离
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The left edge is clamped between the start padding and the rightmost position
                // where the lock still fits. For example, width 300, no padding and a 60 px lock
                // give the range 0 to 240, so a left of 260 becomes 240.
                int borderWidth = lockView.getWidth();
                int viewWidth = slideView.getWidth();
                int mFirstLeft = getPaddingStart();
                int mRight = viewWidth - getPaddingEnd() - borderWidth;
                int moveLeft = left;
                if (left < mFirstLeft) {
                    moveLeft = mFirstLeft;
                } else if (left > mRight) {
                    moveLeft = mRight;
                }
                return moveLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Every vertical move is pinned to the top padding.
                return getPaddingTop();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                capturedTop = capturedChild.getTop();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                int left = releasedChild.getLeft();
                int borderWidth = lockView.getWidth();
                int viewWidth = slideView.getWidth();
                // The lock returns to the start only if its left edge is at or before half the
                // container width and the horizontal velocity is under 1000 px/s. With width 300,
                // left 140 at 500 px/s goes back, left 160 goes right, and left 50 at 1500 px/s
                // also goes right.
                if (left <= viewWidth / 2 && xvel < 1000) {
                    dragHelper.settleCapturedViewAt(getPaddingStart(), capturedTop);
                } else {
                    dragHelper.settleCapturedViewAt(viewWidth - getPaddingEnd() - borderWidth, capturedTop);
                }
                // Invalidating starts the computeScroll loop that animates the settle.
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                int borderWidth = lockView.getWidth();
                int viewWidth = slideView.getWidth();
                int mRight = viewWidth - getPaddingEnd() - borderWidth;
                int curLeft = lockView.getLeft();
                // Completion requires the helper to be idle with the lock exactly at the right
                // limit. The flag stops repeated idle states from firing the callback again.
                if (state == ViewDragHelper.STATE_IDLE && curLeft == mRight && !slideFinished) {
                    slideFinished = true;
                    if (slideCallback != null) {
                        slideCallback.onSlideComplete();
                    }
                }
            }
        };
        // A sensitivity below 1 raises the distance a finger must move before a drag starts.
        dragHelper = ViewDragHelper.create(this, 0.3f, dragCallback);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void setLockBtn(View btn) {
        int lockBtnLeft = btn.getLeft();
        lockView = btn;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides whether to steal touches from the children, which it does once a drag
        // on the lock begins.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling moves the lock one step. Each redraw calls this again until settling
        // ends.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    private boolean slideFinished = false;

    public interface OnSlideCompleteListener {
        void onSlideComplete();
    }

    /**
     * The callback may be null, and onViewDragStateChanged checks for that before calling it.
     */
    private OnSlideCompleteListener slideCallback;

    public void setCallback(OnSlideCompleteListener listener) {
        slideCallback = listener;
    }
}
