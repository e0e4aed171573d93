/*
 * A ViewPager that can refuse touch input and that sizes its height to its tallest child when its
 * parent does not fix the height.
 */
package com.telbenia.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager whose height fits its tallest page, and whose swiping can be turned off (a single
 * page does not scroll).
 */
public class BannerFitViewPager extends ViewPager {
    private boolean scrollable = true;

    public BannerFitViewPager(Context context) {
        super(context);
    }

    public BannerFitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods while not scrollable means the pager neither
        // intercepts nor consumes swipes, so they go back to its parent.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with an unspecified height so it reports its natural size;
            // for pages of 120 and 180 px the pager takes 180.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // An exact height from the parent is kept as it is, and when every child measures 0 the
        // original spec is passed on unchanged.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
