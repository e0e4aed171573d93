package com.fenlario.easyfloat.permission;
/*
 * Stands in for EasyFloat (com.github.princekin-f:EasyFloat, served by JitPack only, not by Maven
 * Central), repackaged here under com.fenlario.easyfloat.
 */

import android.content.Context;
import android.provider.Settings;

/**
 * The overlay permission that app-wide floating windows need.
 */
public class PermissionUtils {
    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
