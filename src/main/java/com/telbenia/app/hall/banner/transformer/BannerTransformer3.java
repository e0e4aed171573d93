package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: grows the incoming page from the back.
 */
public class BannerTransformer3 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = position < 0 ? 1f + position : 1f;
        page.setScaleX(Math.max(scale, 0.5f));
        page.setScaleY(Math.max(scale, 0.5f));
    }
}
