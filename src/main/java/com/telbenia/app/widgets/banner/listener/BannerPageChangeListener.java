package com.telbenia.app.widgets.banner.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * Told of the Banner's page scrolls and of the page it settles on.
 */
public interface BannerPageChangeListener extends ViewPager.OnPageChangeListener {
}
