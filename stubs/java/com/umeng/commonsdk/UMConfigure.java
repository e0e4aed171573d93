package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stands in for Umeng's common SDK configuration (a vendor cloud SDK whose classes do not load on the
 * JVM host): it records the settings and reports itself initialised; nothing is sent anywhere.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialised;
    private static boolean logEnabled;

    public static boolean getInitStatus() {
        return initialised;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialised = true;
    }
}
