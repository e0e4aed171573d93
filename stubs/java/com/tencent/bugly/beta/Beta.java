package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

/**
 * Stands in for Tencent Bugly's upgrade and hot-fix service (a vendor cloud whose SDK does not load on
 * the JVM host): it keeps the settings; no upgrade server exists here, so a check finds no upgrade.
 */
public class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;
    public static boolean autoDownloadOnWifi;
    public static boolean enableNotification;
    public static long initDelay;
    public static BetaPatchListener betaPatchListener;

    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }

    /** The pending upgrade, or null when there is none. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
