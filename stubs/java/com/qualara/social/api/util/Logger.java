package com.qualara.social.api.util;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.util.Log;

public class Logger {
    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
