/*
 * Keeps one app-wide floating bubble. init stores the Application context, showFloatView inflates
 * a rippling view and registers it with FloatWindow once, and a click on the bubble brings the
 * app's launch activity forward. updateVisibility creates the bubble if it is missing, then shows
 * or hides it. The context lives in a static field, so init must run before either method, because
 * inflating and launching both use it.
 */
package com.telbenia.app.common;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.telbenia.app.R;
import com.telbenia.app.widgets.view.RippleBackground;
import com.fenlario.floatwindow.FloatPermissionChecker;
import com.fenlario.floatwindow.FloatWindow;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.app.BaseApp;

/**
 * 小窗口ui控制
 */

public class FloatWindowManager {
    /**
     * Null until init runs, and shared by every caller because the field is static.
     */
    private static Application appContext;
    private static volatile FloatWindowManager instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see only a
     * fully built instance.
     */
    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        appContext = application;
    }

    public void showFloatView() {
        // The view is built only when FloatWindow.get() returns null, so repeated calls do not
        // stack another one.
        if (FloatWindow.get() == null) {
            View viewGorup = LayoutInflater.from(appContext).inflate(R.layout.app_float_view, null);
            RippleBackground cirBgRing = viewGorup.findViewById(R.id.cirBgRing);
            cirBgRing.startRipple();
            viewGorup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null when the package has no launcher activity, and then the click does
                    // nothing.
                    Intent toMainIntent = appContext.getPackageManager()
                            .getLaunchIntentForPackage(BaseApp.getApplication().getPackageName());
                    if (toMainIntent == null) {
                        return;
                    }
                    PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, toMainIntent, 0);
                    if (pendingIntent == null) {
                        return;
                    }
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        // If the PendingIntent was cancelled, the same intent is started directly
                        // instead.
                        appContext.startActivity(toMainIntent);
                    }
                }
            });
            // The null checks on FloatWindow.get() elsewhere in this class expect this build to
            // leave the window present.
            FloatWindow.with(appContext)
                    .setView(viewGorup)
                    .setWidth(0, 0.2f)
                    .setHeight(0, 0.2f)
                    .setX(0, 0.82f)
                    .setY(1, 0.75f)
                    .setMoveType(2)
                    .setMoveStyle(500L, new BounceInterpolator())
                    .setDesktopShow(true)
                    .build();
        }
    }

    /**
     * Shows only when isShow is true, the "show_float" setting allows it and, from API 23 on,
     * FloatPermissionChecker.hasPermission(activity) passes; otherwise it hides.
     */
    public void updateVisibility(boolean isShow, Activity activity) {
        // Any exception, such as FloatWindow.get() still returning null, is printed and swallowed,
        // and show or hide is not called.
        try {
            if (FloatWindow.get() == null) {
                showFloatView();
            }
            // The setting defaults to true when it was never stored.
            if (SharedData.getInstance().getBoolean("show_float", true)
                    && (FloatPermissionChecker.hasPermission(activity) || Build.VERSION.SDK_INT < 23)) {
                if (isShow) {
                    FloatWindow.get().show();
                } else {
                    FloatWindow.get().hide();
                }
            } else {
                FloatWindow.get().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
