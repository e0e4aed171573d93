/*
 * setTransparent makes the window draw a fully transparent bar and lays the content out under it.
 * The image-view variants then tint the bar black at the given alpha and push the given view down
 * once by the bar's height. The icon-mode methods change only the light-status-bar flag and keep
 * the other flags.
 */
package com.lansabex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws an activity under a transparent status bar and moves the given view down by the bar's
 * height, so that a header image shows through the bar.
 */
public final class StatusBarUtil {
    /**
     * View tag key that marks a view as already pushed down, so a second call does not add the bar
     * height again.
     */
    private static final int TAG_OFFSET = -123;

    private StatusBarUtil() {
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR-ing keeps any flags already set, such as a light-icon flag, while adding the flags
        // that lay content out under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTransparent(activity);
        // Replaces setTransparent's colour. statusBarAlpha runs from 0 to 255, so 0 keeps the bar
        // clear and 112 gives about 44 percent black.
        activity.getWindow().setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getTag(TAG_OFFSET) == null) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            // Only margin layout params can take the offset. With other params the view stays
            // where it is, but the tag below is still set, so later calls skip it as well.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(lp);
            }
            needOffsetView.setTag(TAG_OFFSET, true);
        }
    }

    /** Dark icons on the bar. */
    public static void setLightMode(Activity activity) {
        setIconMode(activity, true);
    }

    /** Light icons on the bar. */
    public static void setDarkMode(Activity activity) {
        setIconMode(activity, false);
    }

    private static void setIconMode(Activity activity, boolean darkIcons) {
        // Below Android 6.0 the icon colour cannot be switched, so nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status_bar_height dimension in pixels, or 0 when that resource
        // cannot be found.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
