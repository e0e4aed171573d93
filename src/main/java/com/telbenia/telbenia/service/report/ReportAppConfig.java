/*
 * Holds the reporting service's app key and secret in public static fields that the framework's
 * configuration lifecycle overwrites for the current build environment. `configDebug` only clears
 * the secondary pair. `configTest` and `configRelease` also reset the primary pair, and release
 * picks its branch from `CoreEnv`'s snapshot and preview checks. `beforeConfig` and `afterConfig`
 * are empty hooks.
 */
package com.telbenia.telbenia.service.report;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.AppConfigProvider;

public class ReportAppConfig implements AppConfigProvider {
    /**
     * Public and static, so any reader sees the pair set by the most recent config call; these
     * starting values apply until one of them runs.
     */
    public static String appId = "YOUR_APP_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    public static String appIdOther = "";
    public static String appSecretOther = "";
    private final String debugAppId = "YOUR_APP_KEY";
    private final String debugAppSecret = "YOUR_APP_SECRET";
    private final String releaseAppId = "YOUR_APP_KEY";
    private final String releaseAppSecret = "YOUR_APP_SECRET";
    private final String testAppId = "YOUR_APP_KEY";
    private final String testAppSecret = "YOUR_APP_SECRET";
    private final String reserveKeyOne = "";
    private final String reserveKeyTwo = "";
    private final String reserveKeyThree = "";
    private final String reserveKeyFour = "";

    @Override
    public void configDebug() {
        // The debug path never touches `appId` or `appSecret`, so they keep their starting values
        // or whatever an earlier config call assigned.
        appIdOther = "";
        appSecretOther = "";
    }

    @Override
    public void configTest() {
        appIdOther = "";
        appSecretOther = "";
        appId = "YOUR_APP_KEY";
        appSecret = "YOUR_APP_SECRET";
    }

    @Override
    public void configRelease() {
        appIdOther = "";
        appSecretOther = "";
        // Snapshot is tested before preview, so a build that reports both takes the snapshot
        // branch.
        if (CoreEnv.isSnapshot()) {
            appId = "YOUR_APP_KEY";
            appSecret = "YOUR_APP_SECRET";
        } else if (CoreEnv.isPreview()) {
            appId = "YOUR_APP_KEY";
            appSecret = "YOUR_APP_SECRET";
        } else {
            appId = "YOUR_APP_KEY";
            appSecret = "YOUR_APP_SECRET";
        }
    }

    @Override
    public void afterConfig() {
    }

    @Override
    public void beforeConfig() {
    }
}
