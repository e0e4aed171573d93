/*
 * Static converters from density-independent units to pixels and back, plus screen size readers,
 * all taken from a DisplayMetrics. Forms with a Context read that context's resources; the others
 * read Resources.getSystem, which follows the system configuration rather than any per-context
 * override. Many methods are aliases that delegate to dp2px or getScreenWidth.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts dp and sp to pixels and reads the screen size, from the context's display metrics
 * (the forms without a context use the system's).
 */
public class DensityUtil {
    protected DensityUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dipTopx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(float px) {
        // The inverse of dp2px: 28px at density 2.75 gives 10.18 + 0.5, truncated to 10.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font scale, so sp sizes grow with the system font
        // size.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // The current width in pixels, which changes with orientation.
        return metrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
