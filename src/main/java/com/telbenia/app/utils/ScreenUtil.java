/*
 * Screen metric helpers that all read from the application context in CoreEnv.app, so callers need
 * no activity.
 */
package com.telbenia.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalvenix.core.CoreEnv;

public class ScreenUtil {

    /**
     * dp转px
     *
     * @param dpVal
     */
    public static int dpToPx(float dpVal) {
        final float scale = CoreEnv.app.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 → 28.
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) CoreEnv.app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics from the default display; getScreenHeight repeats the same query.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) CoreEnv.app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * @return 屏幕密度比例
     */
    public static float getScreenDensity() {
        // This is the same factor that dpToPx multiplies by.
        return CoreEnv.app.getResources().getDisplayMetrics().density;
    }
}
