/*
 * Static helpers that colour the status bar and switch its icons to dark, choosing a path by API
 * level and, below API 23, by ROM. For colour, API 21 and up set it on the window directly, while
 * API 19 and 20 make the bar translucent and lay a FakeStatusBarHelper strip over it. For dark
 * icons, setStatusBarDarkMode first makes the bar translucent, then uses the API 23 path,
 * reflection on MIUI or Flyme, or otherwise paints the bar black. Each entry point returns early
 * for a null or finishing activity, and reflection errors are only printed.
 */
package com.telbenia.app.flutter.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Below API 19 nothing happens. On API 19 and 20 every call builds a new helper, and each
     * helper adds its own strip view to the decor view.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(activity);
            FakeStatusBarHelper fakeStatusBarHelper = new FakeStatusBarHelper(activity);
            fakeStatusBarHelper.setFakeStatusBarVisible(true);
            fakeStatusBarHelper.setFakeStatusBarColor(color);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            // getDimensionPixelOffset truncates, whereas FakeStatusBarHelper uses
            // getDimensionPixelSize, which rounds. The result is 0 when the dimen is missing.
            return context.getResources().getDimensionPixelOffset(identifier);
        }
        return 0;
    }

    @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // On API 21 and up the translucent flag is cleared, the decor visibility and window flags
        // shown are set, and the bar colour is set to 0, which is fully transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        setTranslucentStatus(activity);
        // When dark is false only the translucent step runs; the icons are not switched back to
        // light.
        if (dark) {
            if (Build.VERSION.SDK_INT >= 23) {
                setStatusBarModeByRom(activity, 3);
            } else if (RomUtils.isMiui()) {
                setStatusBarModeByRom(activity, 0);
            } else if (RomUtils.isFlyme()) {
                setStatusBarModeByRom(activity, 1);
            } else {
                // Reached below API 23 when the ROM is neither MIUI nor Flyme. setStatusBarColor2
                // does nothing below API 19.
                setStatusBarColor2(activity, Color.parseColor("#000000"));
            }
        }
    }

    public static void setStatusBarModeByRom(Activity activity, int mode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Mode 0 runs the MIUI reflection, 1 the Meizu reflection and 3 the API 23 path; any other
        // value does nothing.
        if (mode == 0) {
            setMiuiDarkIcon(activity, true);
        } else if (mode == 1) {
            setMeizuDarkIcon(activity, true);
        } else if (mode != 3) {
        } else {
            setAndroidMDarkIcon(activity);
        }
    }

    public static void setAndroidMDarkIcon(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            // setSystemUiVisibility replaces the whole value, so this one overwrites the
            // visibility set earlier by setTranslucentStatus rather than adding to it.
            activity.getWindow().getDecorView().setSystemUiVisibility(9216);
        }
    }

    public static void setMeizuDarkIcon(Activity activity, boolean dark) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkIconField.setAccessible(true);
            meizuFlagsField.setAccessible(true);
            int darkIconFlag = darkIconField.getInt(null);
            int meizuFlags = meizuFlagsField.getInt(attributes);
            // Sets or clears only the dark-icon bit. For example, with meizuFlags 0b0100 and the
            // flag 0b0001, dark gives 0b0101 and light gives 0b0100. A missing field ends up in
            // the catch below.
            meizuFlagsField.setInt(attributes, dark ? meizuFlags | darkIconFlag : (~darkIconFlag) & meizuFlags);
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMiuiDarkIcon(Activity activity, boolean dark) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Window window = activity.getWindow();
            Class<?> windowClass = activity.getWindow().getClass();
            Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method method = windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            Object[] args = new Object[2];
            if (dark) {
                args[0] = Integer.valueOf(darkModeFlag);
            } else {
                args[0] = 0;
            }
            // The second argument is the flag in both cases; the first is the flag to turn the
            // mode on, or 0 to turn it off.
            args[1] = Integer.valueOf(darkModeFlag);
            method.invoke(window, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
