/*
 * Shrinks and dims pages as they leave the centre, down to 85% size and half opacity.
 */
package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: zooms the leaving page out while it slides.
 */
public class BannerTransformer16 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position >= -1 && position <= 1) {
            float scale = Math.max(0.85f, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Maps scale 0.85..1 to alpha 0.5..1: position 0.1 gives scale 0.9, alpha about 0.67.
            page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
        }
    }
}
