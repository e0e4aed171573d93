package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: leaves pages as they are: a plain slide.
 */
public class BannerTransformer1 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
