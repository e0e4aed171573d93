/*
 * Squeezes each page horizontally toward its outer edge as it moves off centre.
 */
package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: folds pages like an accordion.
 */
public class BannerTransformer2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        // Position 0.3 gives scaleX 0.7.
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
