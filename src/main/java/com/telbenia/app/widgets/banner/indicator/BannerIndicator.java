package com.telbenia.app.widgets.banner.indicator;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows a Banner's page count and the page shown; the Banner keeps it over its pages.
 */
@ViewPager.DecorView
public abstract class BannerIndicator extends View {
    protected int count;
    protected int current;

    public BannerIndicator(Context context) {
        super(context);
    }

    public void onPageChanged(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }
}
