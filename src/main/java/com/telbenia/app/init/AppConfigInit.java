/*
 * Configuration provider that fills ServerConfig and SdkConfig static fields with fixed strings
 * and app ids in beforeConfig. In afterConfig it overrides some SdkConfig fields from the dynamic
 * network config. The debug, release and test hooks are empty, so these two steps are its only
 * effect.
 */
package com.telbenia.app.init;

import com.telbenia.telbenia.service.app.DynamicConfigManager;
import com.telbenia.telbenia.service.app.DynamicServerProfile;
import com.lansabex.utils.TextUtil;
import com.fenlario.lib.liveapi.config.SdkConfig;
import com.fenlario.lib.liveapi.config.ServerConfig;
import com.dalvenix.core.app.AppConfigProvider;

public class AppConfigInit implements AppConfigProvider {
    @Override // com.dalvenix.core.app.AppConfigProvider
    public void configDebug() {
    }

    @Override // com.dalvenix.core.app.AppConfigProvider
    public void configRelease() {
    }

    @Override // com.dalvenix.core.app.AppConfigProvider
    public void configTest() {
    }

    @Override // com.dalvenix.core.app.AppConfigProvider
    public void beforeConfig() {
        // These values stay in force unless applyServerConfig replaces them.
        ServerConfig.productUrl = "YOUR_LIVE_API_KEY";
        ServerConfig.testUrl = "YOUR_LIVE_API_KEY";
        SdkConfig.productUrl = "YOUR_TMG_APP_ID";
        SdkConfig.debugUrl = "YOUR_TMG_APP_KEY";
        SdkConfig.productAppId = 15485;
        SdkConfig.testUrl = "YOUR_TMG_APP_ID";
        SdkConfig.debugTestUrl = "YOUR_TMG_APP_KEY";
        SdkConfig.testAppId = 15485;
    }

    @Override // com.dalvenix.core.app.AppConfigProvider
    public void afterConfig() {
        applyServerConfig();
    }

    private void applyServerConfig() {
        // When long link is disabled every value from beforeConfig is kept.
        if (!DynamicConfigManager.getInstance().isLongLinkEnabled()) {
            return;
        }
        DynamicServerProfile.NetConfig netConfig = DynamicConfigManager.getInstance().getNetConfig();
        // A non-empty tmgAppId replaces both productUrl and testUrl, and a non-empty tmgAppKey
        // replaces both debugUrl and debugTestUrl. An empty value keeps the earlier one, and the
        // app ids are never changed here.
        if (!TextUtil.isEmpty(netConfig.tmgAppId)) {
            SdkConfig.productUrl = netConfig.tmgAppId;
            SdkConfig.testUrl = netConfig.tmgAppId;
        }
        if (!TextUtil.isEmpty(netConfig.tmgAppKey)) {
            SdkConfig.debugUrl = netConfig.tmgAppKey;
            SdkConfig.debugTestUrl = netConfig.tmgAppKey;
        }
    }
}
