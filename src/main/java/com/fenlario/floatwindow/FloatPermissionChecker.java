package com.fenlario.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps.
 */
public final class FloatPermissionChecker {
    private FloatPermissionChecker() {
    }

    /**
     * From API 23 the system setting decides; before it the permission is granted at install.
     */
    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
