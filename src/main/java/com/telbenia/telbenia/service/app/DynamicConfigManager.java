/*
 * Fetches a JSON configuration over the network once per process and keeps its network and login
 * sections in memory. The singleton's constructor, which does nothing in debug builds, posts
 * fetchConfig to the main thread. A successful response is parsed with Gson and written to
 * ConfigStore under dynamic_server_profile. When either section is present, both fields are
 * assigned and the host and web URL providers are reloaded. The response can also ask for a
 * restart, which relaunches the app and ends the process, while a failed request is ignored and
 * leaves both sections null.
 */
package com.telbenia.telbenia.service.app;

import android.content.Intent;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.google.gson.Gson;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.ConfigStore;

import java.util.List;
import java.util.Map;

public class DynamicConfigManager {
    /**
     * Created eagerly when the class loads, so the fetch is scheduled at that moment rather than
     * when a getter is first called.
     */
    private static DynamicConfigManager instance = new DynamicConfigManager();
    private DynamicServerProfile.LoginConfig loginConfig;
    private DynamicServerProfile.NetConfig netConfig;

    public static DynamicConfigManager getInstance() {
        return instance;
    }

    private DynamicConfigManager() {
        // In debug builds no fetch happens, so isLongLinkEnabled returns false and both getters
        // return null.
        if (CoreEnv.isDebugBuild()) {
            return;
        }
        CoreEvents.postToMain(new Runnable() {
            @Override
            public void run() {
                DynamicConfigManager.this.fetchConfig();
            }
        });
    }

    private void fetchConfig() {
        HttpManager.request(buildConfigUrl(), new HttpManager.ResponseCallback() {
            @Override
            public void onSuccess(int code, Map<String, List<String>> headers, byte[] result) {
                // Decodes the body with the platform default charset before parsing.
                DynamicConfigManager.this.loadConfigFromNet(new String(result));
            }

            @Override
            public void onError(int code, Map<String, List<String>> headers, byte[] result, Exception exception) {
            }
        });
    }

    private String buildConfigUrl() {
        // The file name combines CoreEnv.tag with the version name, so each tag and version pair
        // reads its own config file.
        return String.format("https://cdn.app.example/client/android/config/dyn_%s_%s.json", CoreEnv.tag, CoreEnv.getVersionName());
    }

    /**
     * synchronized, so two deliveries cannot interleave the store write with the field updates.
     */
    private synchronized void loadConfigFromNet(String content) {
        Logger.debug("DynamicServerProfile", "loadConfigFromNet:%s", content);
        DynamicServerProfile.DynamicConfig config = parseConfig(content);
        if (config == null) {
            return;
        }
        Logger.info("DynamicServerProfile", "parse config success");
        // The raw text is stored only after it parses, so a response that fails to parse never
        // overwrites a previously saved profile.
        ConfigStore.getDefault(BaseApp.getContext()).putStringSynced("dynamic_server_profile", content);
        // With both sections absent, nothing changes in memory and no restart happens, even if
        // needRestart is true; with only one present, the other field is set to null.
        if (config.appconfig != null || config.loginconfig != null) {
            this.netConfig = config.appconfig;
            this.loginConfig = config.loginconfig;
            notifyNetConfigChange(config.needRestart);
        }
    }

    private void notifyNetConfigChange(boolean isNeedRestart) {
        Logger.info("DynamicServerProfile", "notifyNetConfigChange");
        // Each provider runs load, apply and save in that order before any restart is scheduled.
        HostConfigProvider hostConfigProvider = new HostConfigProvider();
        hostConfigProvider.loadConfig();
        hostConfigProvider.applyConfig();
        hostConfigProvider.saveConfig();
        WebUrlProvider webUrlProvider = new WebUrlProvider();
        webUrlProvider.loadConfig();
        webUrlProvider.applyConfig();
        webUrlProvider.saveConfig();
        if (isNeedRestart) {
            CoreEvents.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    DynamicConfigManager.this.restartApp();
                }
            }, 2L);
        }
    }

    public boolean isLongLinkEnabled() {
        DynamicServerProfile.NetConfig netConfig = this.netConfig;
        // Needs a config, enable set to true, and a non-empty longlinkip; for example, enable true
        // with longlinkip "" gives false.
        return (netConfig == null || !netConfig.enable || TextUtils.isEmpty(this.netConfig.longlinkip)) ? false : true;
    }

    public DynamicServerProfile.NetConfig getNetConfig() {
        return this.netConfig;
    }

    public DynamicServerProfile.LoginConfig getLoginConfig() {
        return this.loginConfig;
    }

    private DynamicServerProfile.DynamicConfig parseConfig(String content) {
        try {
            // Returns null on malformed JSON, and Gson also returns null for empty input;
            // loadConfigFromNet handles both cases the same way.
            return new Gson().fromJson(content, DynamicServerProfile.DynamicConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("DynamicServerProfile", "parseConfig error:" + e.getMessage());
            return null;
        }
    }

    // Relaunches the app and kills the current process
    private void restartApp() {
        Intent intent = BaseApp.getApplication().getPackageManager().getLaunchIntentForPackage(BaseApp.getApplication().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The launch intent is started before the process is killed, so the relaunch is already
        // requested when this process ends.
        BaseApp.getContext().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
