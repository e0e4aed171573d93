package com.fenlario.floatwindow;

import android.os.Build;

import java.util.Locale;

/**
 * ROMs that ask the user for the floating-window permission even below API 23.
 */
public final class FloatRomUtil {
    private static final String[] GATED = {"xiaomi", "meizu", "huawei", "oppo", "vivo", "qiku", "360"};

    private FloatRomUtil() {
    }

    public static boolean requiresPermission() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String rom : GATED) {
            if (maker.contains(rom)) {
                return true;
            }
        }
        return false;
    }
}
