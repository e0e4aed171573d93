package com.lansabex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours an activity's status bar. Light bars get dark icons.
 */
public final class ActivityStatusBar {
    private ActivityStatusBar() {
    }

    /** Sets the bar to the colour resource; a light colour gets dark icons. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        setColor(activity, color, isLight(color));
    }

    /** The app's usual bar: white with dark icons. */
    public static void setDefaultStatusBar(Activity activity) {
        setColor(activity, Color.WHITE, true);
    }

    public static void setWhiteBarColor(Activity activity) {
        setColor(activity, Color.WHITE, true);
    }

    /** Keeps the bar colour and makes the icons dark. */
    public static void setLightStatusBar(Activity activity) {
        setLightIcons(activity.getWindow(), true);
    }

    private static void setColor(Activity activity, int color, boolean light) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightIcons(window, light);
    }

    private static void setLightIcons(Window window, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLight(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
