package com.dalvenix.core.crash;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.log.LogFiles;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.MetaDataUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

/**
 * The app's side of crash reporting: the crash-report app id from the manifest, the user and the
 * caught exceptions handed to the crash reporter, and a crash written to the log files before the
 * process ends.
 */
public final class CrashProxy {
    private static final String META_APP_ID = "BUGLY_APPID";

    private CrashProxy() {
    }

    public static String getAppId() {
        return CoreEnv.app == null ? null : MetaDataUtils.getMetaData(CoreEnv.app, META_APP_ID);
    }

    /** Logs the crash and writes the log files out; data is what the report carries. */
    public static void onCrashHappen(String crashInfo, Map<String, String> data) {
        Logger.error("CrashProxy", "crash: %s, data: %s", crashInfo, data);
        LogFiles.flush();
    }

    public static void postCatchedException(Throwable throwable) {
        Logger.logException("CrashProxy", throwable);
        CrashReport.postCatchedException(throwable);
    }

    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }
}
