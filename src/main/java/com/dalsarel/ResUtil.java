package com.dalsarel;

import com.dalvenix.core.app.BaseApp;

/**
 * Reads the app's resources without a screen's context.
 */
public class ResUtil {
    public static String getString(int resId) {
        return BaseApp.getContext().getString(resId);
    }
}
