package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: zooms pages out as they move off centre.
 */
public class BannerTransformer17 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = 1f + Math.abs(position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - Math.abs(position));
    }
}
