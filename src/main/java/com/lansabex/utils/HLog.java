package com.lansabex.utils;

import com.dalvenix.core.log.Logger;

/**
 * The hybrid layer's log, written through the app's logger under the tag "Hybrid".
 */
public final class HLog {
    private static final String TAG = "Hybrid";

    private HLog() {
    }

    public static void i(String message, Object... args) {
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        Logger.info(TAG, sb.toString());
    }

    public static void e(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }
}
