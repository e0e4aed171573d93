/*
 * Returns testUrl for any environment other than Product and productUrl for Product; its values
 * are public static fields shared by every instance.
 */
package com.fenlario.lib.liveapi.config;

import com.dalvenix.core.CoreEnv;

public class ServerConfig {
    public static String productUrl = "";
    public static String testUrl = "";
    public static int productPort = 13337;
    public static int testPort = 13334;
    public static String fallbackUrl = "";

    public ServerConfig() {
    }

    public String getServerUrl() {
        return this.isTestEnv() ? this.getTestUrl() : this.getProductUrl();
    }

    /**
     * Debug also counts as a test environment here, as only Product is excluded.
     */
    public boolean isTestEnv() {
        return !CoreEnv.getEnvironment().equals(CoreEnv.Environment2.Product);
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getTestUrl() {
        return testUrl;
    }
}
