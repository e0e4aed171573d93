package com.dalsarel.core;

import android.content.res.Resources;

/**
 * Pixel and dp sizes on the device's display: px2dp keeps the fraction (a dialog height in dp),
 * dp2px rounds to whole pixels.
 */
public class ResourceTool {

    public static float px2dp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
