package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: rotates pages down around their bottom edge.
 */
public class BannerTransformer10 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(-15f * position * -1.25f);
    }
}
