package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

/**
 * Stands in for Tencent Bugly's upgrade and hot-fix service (a vendor cloud whose SDK does not load on
 * the JVM host): it keeps the settings; no upgrade server exists here, so a check finds no upgrade,
 * and a manual check that is not silent tells the person so in a toast, as Bugly does.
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
    /** Bugly's toast after a manual check that finds no upgrade (its default text). */
    public static String strToastYourAreTheLatestVersion = "你已经是最新版了";

    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence) {
            final android.app.Application app = android.app.ActivityThread.currentApplication();
            if (app != null) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        android.widget.Toast.makeText(app, strToastYourAreTheLatestVersion, android.widget.Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /** The pending upgrade, or null when there is none. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
