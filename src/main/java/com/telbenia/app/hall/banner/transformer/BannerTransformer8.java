/*
 * Stacks pages in place and flips them around the horizontal axis.
 */
package com.telbenia.app.hall.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page animation: flips pages around their horizontal axis.
 */
public class BannerTransformer8 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Cancels the slide so pages turn in one spot; each hides past 90 degrees.
        page.setTranslationX(-position * page.getWidth());
        page.setRotationX(180f * position);
        page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
