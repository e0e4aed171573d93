package com.fenlario.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dalvenix.core.app.BaseApp;

/**
 * The app's floating window, bound to the application context. It asks the system for the
 * permission to draw over other apps by opening that settings page for this package.
 */
public final class FloatWindow {
    private static FloatWindow instance;
    private final Context context;

    private FloatWindow(Context context) {
        this.context = context;
    }

    /**
     * Null until the application context is available.
     */
    public static synchronized FloatWindow getInstance() {
        if (instance == null && BaseApp.getContext() != null) {
            instance = new FloatWindow(BaseApp.getContext().getApplicationContext());
        }
        return instance;
    }

    public void requestPermission() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
