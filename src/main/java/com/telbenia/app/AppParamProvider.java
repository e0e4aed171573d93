/*
 * Puts three AppConfigProvider instances behind one. Each phase method calls the same method on
 * every entry of providers, in array order, so within a phase a later provider runs after the
 * earlier ones have finished that phase.
 */
package com.telbenia.app;

import com.telbenia.app.init.AppConfigInit;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.im.ImConfig;
import com.telbenia.telbenia.service.report.ReportAppConfig;
import com.dalvenix.core.app.AppConfigProvider;

/**
 * The app's configuration: first applies the server settings (HostConfigProvider), then hands each step of AppConfig.init to the live SDK, IM and report
 * configurations in turn.
 */
public class AppParamProvider implements AppConfigProvider {
    /**
     * Array order is call order in every phase: AppConfigInit, then ImConfig, then
     * ReportAppConfig.
     */
    private final AppConfigProvider[] providers = {new AppConfigInit(), new ImConfig(), new ReportAppConfig()};

    @Override
    public void beforeConfig() {
        // A new HostConfigProvider is made on each call; it is loaded, then applied, and both
        // happen before any provider's beforeConfig.
        HostConfigProvider hostConfig = new HostConfigProvider();
        hostConfig.loadConfig();
        hostConfig.applyConfig();
        for (AppConfigProvider provider : providers) {
            provider.beforeConfig();
        }
    }

    @Override
    public void configDebug() {
        for (AppConfigProvider provider : providers) {
            provider.configDebug();
        }
    }

    @Override
    public void configTest() {
        for (AppConfigProvider provider : providers) {
            provider.configTest();
        }
    }

    @Override
    public void configRelease() {
        for (AppConfigProvider provider : providers) {
            provider.configRelease();
        }
    }

    @Override
    public void afterConfig() {
        for (AppConfigProvider provider : providers) {
            provider.afterConfig();
        }
    }
}
