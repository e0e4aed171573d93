/*
 * Fills static runtime facts in one init call: an emulator-maker flag, the debuggable flag, the
 * main thread id, the app label and icon resource ids, and the process type. init reports an error
 * through CoreEvents when CoreEnv.app is null, but it carries on.
 */
package com.dalvenix.core.app;

import android.os.Build;
import android.os.Looper;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.FileUtil2;

/**
 * App内运行环境
 */
public final class AppEnv {

    public static boolean isGenymotion;

    public static boolean isDebuggable;

    public static long mainThreadId;

    public static int appLabelRes;

    public static int appIconRes;

    public static boolean isInitialized;

    public static int processType;

    public static void init() {
        if (CoreEnv.app == null) {
            CoreEvents.reportError("must call Core.init before this");
        }

        // Compares Build.MANUFACTURER case-insensitively against a fixed maker name.
        isGenymotion = Build.MANUFACTURER.equalsIgnoreCase("Genymotion");

        isDebuggable = FileUtil2.isDebuggable();

        mainThreadId = Looper.getMainLooper().getThread().getId();

        appLabelRes = BaseApp.gContext.getApplicationInfo().labelRes;

        appIconRes = BaseApp.gContext.getApplicationInfo().icon;

        // 1 means the main process, and 2 means any other process.
        processType = CoreEnv.isMainProcess() ? 1 : 2;

    }

}
