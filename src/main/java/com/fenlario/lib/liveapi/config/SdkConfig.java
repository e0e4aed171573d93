/*
 * Chooses SDK URLs from the current CoreEnv environment. Its values are public static fields, so
 * every instance reads the same data and any assignment to them changes it for all.
 */
package com.fenlario.lib.liveapi.config;

import com.dalvenix.core.CoreEnv;

public class SdkConfig {
    public static String productUrl = "";
    public static String testUrl = "";
    public static int productAppId = 15485;
    public static int testAppId = 15485;
    public static String debugUrl = "";
    public static String debugTestUrl = "";
    public static String sdkVersion = "V2.8.0";
    public static String ADVANCE_PARAM_VALUE = "2";
    public static int MAX_RECV_MIX_STREAM_COUNT = 10;
    public static int SPEAKER_VOLUME = 100;

    public SdkConfig() {
    }

    public String getServerUrl() {
        // Debug and Product both return debugUrl; any other environment returns debugTestUrl,
        // since isNotProduct is checked only after isDebug fails.
        return this.isDebug() ? this.getDebugUrl() : (this.isNotProduct() ? this.getDebugTestUrl() : this.getDebugUrl());
    }

    public String getEnvUrl() {
        // Same order: Debug and Product give productUrl, and other environments give testUrl.
        return this.isDebug() ? this.getProductUrl() : (this.isNotProduct() ? this.getTestUrl() : this.getProductUrl());
    }

    public boolean isDebug() {
        return CoreEnv.getEnvironment().equals(CoreEnv.Environment2.Debug);
    }

    public boolean isNotProduct() {
        return !CoreEnv.getEnvironment().equals(CoreEnv.Environment2.Product);
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public String getDebugUrl() {
        return debugUrl;
    }

    public String getDebugTestUrl() {
        return debugTestUrl;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
