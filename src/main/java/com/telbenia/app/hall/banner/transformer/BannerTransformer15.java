/*
 * Scales each page by its distance from the centre and hides pages beyond one page away.
 */
package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: zooms the incoming page in from nothing.
 */
public class BannerTransformer15 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Position -0.25 gives scale 0.75; 0.5 gives 0.5, shrinking toward 0 at ±1.
        float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
