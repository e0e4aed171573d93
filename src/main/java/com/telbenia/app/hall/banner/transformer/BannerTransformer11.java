package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: rotates pages up around their top edge.
 */
public class BannerTransformer11 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(0f);
        page.setRotation(-15f * position);
    }
}
