/*
 * Keeps two process-wide static contexts: the app context is set only once until cleared, while
 * the secondary context accepts any non-null replacement.
 */
package com.galdador.downloadcenter.backgroundprocess;

import android.content.Context;

public class ContextHolder {
    private static Context appContext;
    private static Context secondaryContext;

    /**
     * A second call before clearAppContext is ignored, so the first stored context stays in place.
     */
    public static void setAppContext(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context;
    }

    public static void clearAppContext() {
        appContext = null;
    }

    public static void setSecondaryContext(Context context) {
        if (context == null) {
            return;
        }
        ContextHolder.secondaryContext = context;
    }

    public static Context getSecondaryContext() {
        return secondaryContext;
    }
}
