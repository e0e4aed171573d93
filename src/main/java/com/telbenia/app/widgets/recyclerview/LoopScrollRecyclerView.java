/*
 * A RecyclerView that ignores touch and scrolls itself by a fixed step on a timer. startAutoScroll
 * arms AutoScrollTimer only while the view is attached and visible. Each onAutoScrollTick scrolls
 * through scrollByInterval and then rearms the timer, so the ticks chain. Attaching to the window
 * or becoming visible starts the cycle, and detaching or hiding stops it through pauseAutoScroll.
 */
package com.telbenia.app.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.common.util.ViewUtils;
import com.autoscroll.core.timer.AutoScrollTimer;
import com.autoscroll.core.timer.AutoScrollable;
import com.dalvenix.core.log.Logger;

/**
 * LoopRecyclerView，自动无感知滚动
 */

public class LoopScrollRecyclerView extends RecyclerView implements AutoScrollable {
    /**
     * 方向
     */
    public int direction;
    /**
     * 间隔滚动的距离
     */
    public int intervalScrollDistance;
    /**
     * 自动滚动的时间间隔
     */
    public long autoScrollTimeInterval = 3000L;
    /**
     * 定时滚动已开始时为true，避免重复启动
     */
    boolean paused = false;
    /**
     * Field initializers run before any constructor body, so timer already exists when init calls
     * startAutoScroll.
     */
    private AutoScrollTimer timer = new AutoScrollTimer(this);


    public LoopScrollRecyclerView(Context context) {
        super(context);
        // The view is not attached yet, so canAutoScroll fails and this call only logs; the real
        // start comes from onAttachedToWindow.
        init();
    }

    public LoopScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoopScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        startAutoScroll();
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getAutoScrollTimeInterval() {
        return autoScrollTimeInterval;
    }

    public void setAutoScrollTimeInterval(long autoScrollTimeInterval) {
        // This value is read at each timer start, so a new interval applies from the next tick
        // onward.
        this.autoScrollTimeInterval = autoScrollTimeInterval;
    }

    public int getIntervalScrollDistance() {
        return intervalScrollDistance;
    }

    public void setIntervalScrollDistance(int intervalScrollDistance) {
        this.intervalScrollDistance = intervalScrollDistance;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.info("LoopScrollRecyclerView", "onAttachedToWindow");
        startAutoScroll();
    }

    /**
     * 启动滚动
     */
    public void startAutoScroll() {
        // onAutoScrollTick sets paused and only stopAutoScroll clears it, so once ticking has
        // begun, repeat start calls from attach or visibility changes return here.
        if (paused) {
            return;
        }
        if (!canAutoScroll()) {
            Logger.warn("LoopScrollRecyclerView", "LoopScrollRecyclerView is not visibility.");
            return;
        }
        timer.start(autoScrollTimeInterval);
    }

    /**
     * 根据方向间隔滚动
     */
    public void scrollByInterval() {
        // 0 scrolls along x by intervalScrollDistance, 1 smooth-scrolls along y by it, any other
        // value leaves the list still.
        switch (direction) {
            case 0:
                scrollBy(intervalScrollDistance, 0);
                break;
            case 1:
                smoothScrollBy(0, intervalScrollDistance);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.info("LoopScrollRecyclerView", "onDetachedFromWindow");
        pauseAutoScroll();
    }

    public void stopAutoScroll() {
        // Clearing paused lets the next startAutoScroll arm the timer again.
        paused = false;
        timer.stop();
    }

    public void pauseAutoScroll() {
        stopAutoScroll();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // VISIBLE falls to the else branch and restarts scrolling, which still requires attachment
        // through canAutoScroll.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            pauseAutoScroll();
        } else {
            startAutoScroll();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    public boolean canAutoScroll() {
        return isAttachedToWindow() && ViewUtils.isViewVisible(this);
    }

    @Override
    public void onAutoScrollTick() {
        paused = true;
        scrollByInterval();
        // Rearming after each scroll gives one scroll per autoScrollTimeInterval until
        // stopAutoScroll is called.
        timer.start(autoScrollTimeInterval);
    }

    /**
     * 设置为不可触摸
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false here and in onTouchEvent means touches are neither intercepted nor
        // consumed, so the user cannot drag the list and the events go back to the parent.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}
