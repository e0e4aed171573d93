/*
 * Runs the environment-specific configuration through a registered AppConfigProvider. setProvider
 * must come before init, otherwise init throws. init calls beforeConfig, then exactly one of the
 * three config methods chosen by CoreEnv's environment, then afterConfig.
 */
package com.dalvenix.core.app;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.log.Logger;

/**
 * 应用的配置类。
 */
public class AppConfig {
    private static AppConfigProvider provider;

    public static void setProvider(AppConfigProvider provider) {
        AppConfig.provider = provider;
    }

    public static void init() {
        if (provider == null) {
            throw new RuntimeException("you must setProvider first");
        }
        CoreEnv.Environment2 environment = CoreEnv.getEnvironment();
        Logger.info("AppConfig", "init Config:%s", environment);
        provider.beforeConfig();
        switch (environment) {
            case Debug:
                provider.configDebug();
                break;

            case Test:
                provider.configTest();
                break;

            // Any environment other than Debug or Test, including Release, gets the release
            // configuration.
            default:
                provider.configRelease();
                break;
        }
        provider.afterConfig();
    }
}
