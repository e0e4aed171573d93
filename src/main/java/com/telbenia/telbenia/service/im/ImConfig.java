/*
 * Supplies the IM app id and account type that init2 reads, set per build flavor by the debug,
 * test and release hooks, with a separate branch for preview releases. afterConfig may then
 * override appId with a nonzero imAppId from the dynamic server config, but only when long link is
 * enabled; accountType is never overridden.
 */
package com.telbenia.telbenia.service.im;

import com.telbenia.telbenia.service.app.DynamicConfigManager;
import com.telbenia.telbenia.service.app.DynamicServerProfile;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.AppConfigProvider;

public class ImConfig implements AppConfigProvider {
    public static int appId;
    public static int accountType;

    @Override
    public void configDebug() {
        appId = 1234567890;
        accountType = 12345;
    }

    @Override
    public void configTest() {
        appId = 1234567890;
        accountType = 12345;
    }

    @Override
    public void configRelease() {
        if (CoreEnv.isPreview()) {
            appId = 1234567890;
            accountType = 12345;
            return;
        }
        appId = 1234567890;
        accountType = 12345;
    }

    @Override
    public void beforeConfig() {
    }

    @Override
    public void afterConfig() {
        loadServerConfig();
    }

    private void loadServerConfig() {
        DynamicServerProfile.NetConfig netConfig;
        if (!DynamicConfigManager.getInstance().isLongLinkEnabled()) {
            return;
        }
        netConfig = DynamicConfigManager.getInstance().getNetConfig();
        if (netConfig.imAppId != 0) {
            appId = netConfig.imAppId;
        }
    }
}
