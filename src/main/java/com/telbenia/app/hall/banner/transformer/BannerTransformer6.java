/*
 * Holds a page right of centre in place, fading and shrinking it with distance; others slide
 * plainly.
 */
package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: pushes the leaving page into the depth.
 */
public class BannerTransformer6 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position > 0 && position <= 1) {
            // Position 0.4 gives scale 0.9, alpha 0.6.
            float scale = 0.75f + 0.25f * (1 - Math.abs(position));
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // Resets, as a view keeps values from earlier calls.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
