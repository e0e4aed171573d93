package com.telbenia.app.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.telbenia.app.widgets.banner.adapter.BaseBannerAdapter;

/**
 * A pager of banner pages. With auto play on, it turns to the next page every few seconds while it
 * is attached; at the last page it goes back to the first only when auto loop is on.
 */
public class Banner extends ViewPager {
    private static final long PLAY_DELAY = 3000;
    private boolean autoLoop = true;
    private boolean autoPlay;
    private int startPosition;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() == null || getAdapter().getCount() <= 1) {
                return;
            }
            int next = getCurrentItem() + 1;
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
        if (startPosition < adapter.getCount()) {
            setCurrentItem(startPosition, false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoPlay(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
