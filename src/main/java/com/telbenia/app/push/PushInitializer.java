package com.telbenia.app.push;

import com.telbenia.telbenia.service.report.ReportAppConfig;
import com.telbenia.app.common.router.RouterActivity;
import com.fenlario.lib.push.PushConfig;
import com.fenlario.lib.push.PushSdk;
import com.fenlario.lib.push.handler.PushCallback;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

public class PushInitializer {
    public static void initPush() {
        // Registers with the push SDK using the report config's primary app id and secret. Tapped
        // notifications open RouterActivity. Register success and failure are only logged, so no
        // token is kept here.
        PushSdk.getInstance().init(PushConfig.builder().application(BaseApp.getApplication()).appId(ReportAppConfig.primaryAppId).appSecret(ReportAppConfig.primaryAppSecret).packageName("com.aklivechat.telbenia").channel(CoreEnv.getChannel()).debug(CoreEnv.isDebugBuild()).callback(new PushCallback() {
            @Override
            public void onSuccess(String token) {
                Logger.info("PushManager", "onRegisterSuccess : " + token);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Logger.error("PushManager", "onRegisterFail %s %s", errorCode, errorMessage);
            }
        }).launchActivity(RouterActivity.class.getName()).build());
    }
}
