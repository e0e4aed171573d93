package com.talmero.ui.indicateView.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the tab titles of a CommonNavigator.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The bounds of each title, and of the text inside it, in the navigator's coordinates.
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
