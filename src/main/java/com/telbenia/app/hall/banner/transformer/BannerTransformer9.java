package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: shrinks the leaving page towards the front.
 */
public class BannerTransformer9 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = position < 0 ? 1f : Math.abs(1f - position);
        page.setScaleX(Math.max(scale, 0.5f));
        page.setScaleY(Math.max(scale, 0.5f));
    }
}
