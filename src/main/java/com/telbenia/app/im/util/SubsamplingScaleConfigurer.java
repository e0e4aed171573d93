/*
 * Applies fixed zoom settings to a SubsamplingScaleImageView: a scale range of 1 to 5, a
 * double-tap zoom of 0.9, minimum dpi 80, and fixed scale-type and orientation codes.
 */
package com.telbenia.app.im.util;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class SubsamplingScaleConfigurer {
    public static void configure(SubsamplingScaleImageView view) {
        view.setMinimumScaleType(1);
        view.setOrientation(-1);
        view.setMinScale(1.0f);
        view.setMaxScale(5.0f);
        view.setDoubleTapZoomScale(0.9f);
        view.setMinimumDpi(80);
        view.setDoubleTapZoomDuration(250);
    }
}
