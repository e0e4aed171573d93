/*
 * A ViewPager that can advance its pages on a timer and draw an indicator over them. One Runnable,
 * playTask, does all the turning. setAutoPlay, start and attachment to a window schedule it after
 * PLAY_DELAY, and each run reposts itself. stop, detachment or another setAutoPlay call remove it.
 * setStartPosition has to come before setBannerAdapter, which applies it once.
 */
package com.telbenia.app.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;

import android.view.Gravity;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telbenia.app.widgets.banner.indicator.BannerIndicator;

import com.telbenia.app.widgets.banner.adapter.BaseBannerAdapter;

/**
 * A pager of banner pages. With auto play on, it turns to the next page every few seconds while it
 * is attached; at the last page it goes back to the first only when auto loop is on.
 */
public class Banner extends ViewPager {
    /**
     * Milliseconds between page turns.
     */
    private static final long PLAY_DELAY = 3000;
    private boolean autoLoop = true;
    private boolean autoPlay;
    private int startPosition;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // With no adapter or only one page, the task ends without reposting and runs again
            // only when something schedules it.
            if (getAdapter() == null || getAdapter().getCount() <= 1) {
                return;
            }
            int next = getCurrentItem() + 1;
            // With 3 pages, from page 2 the next page is 3, which wraps to 0 when autoLoop is on;
            // otherwise the task stops on the last page.
            if (next >= getAdapter().getCount()) {
                if (!autoLoop) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next);
            postDelayed(this, PLAY_DELAY);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing first keeps at most one run pending, so repeated calls do not stack timers;
        // while the pager is detached, onAttachedToWindow schedules the run later.
        removeCallbacks(playTask);
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(playTask, PLAY_DELAY);
        }
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setBannerAdapter(BaseBannerAdapter<?, ?> adapter) {
        setAdapter(adapter);
        // A start position at or past the page count is ignored, and the pager stays on its
        // default page.
        if (startPosition < adapter.getCount()) {
            setCurrentItem(startPosition, false);
        }
    }

    /** Starts turning the pages when auto play is on. */
    public void start() {
        setAutoPlay(autoPlay);
    }

    public void stop() {
        removeCallbacks(playTask);
    }

    /** Shows the indicator over the pages; it follows the page shown. */
    public void setIndicator(final BannerIndicator indicator) {
        // The indicator is added as a child of the pager itself, at full width and at the bottom.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        addView(indicator, params);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator gets the page count and the new position, with a count of 0 when
                // there is no adapter.
                indicator.onPageChanged(getAdapter() == null ? 0 : getAdapter().getCount(), position);
            }
        });
        addOnAdapterChangeListener(new OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                indicator.onPageChanged(newAdapter == null ? 0 : newAdapter.getCount(), getCurrentItem());
            }
        });
        // Brings the indicator up to date at once when an adapter is already set, because neither
        // listener fires until the next change.
        if (getAdapter() != null) {
            indicator.onPageChanged(getAdapter().getCount(), getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoPlay(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task before detaching keeps it from turning pages while the pager is off
        // screen; onAttachedToWindow schedules it again when auto play is on.
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
