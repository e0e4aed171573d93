/*
 * Sets up the push library once, building its config from the report app key and secret, the build
 * channel and the debug flag, with RouterActivity's class name as the activity name. Registration
 * results come back only through the callback, which logs the token on success or the error code
 * and message on failure. Nothing else is done with them. The application object is read from
 * BaseApp when initPush runs.
 */
package com.telbenia.app.push;

import com.telbenia.telbenia.service.report.ReportAppConfig;
import com.telbenia.app.common.router.RouterActivity;
import com.fenlario.lib.push.PushConfig;
import com.fenlario.lib.push.PushManager;
import com.fenlario.lib.push.handler.PushCallback;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

public class PushInitializer {
    public static void initPush() {
        PushManager.getInstance().init(PushConfig.builder().setApplication(BaseApp.getApplication()).setAppKey(ReportAppConfig.appId).setAppSecret(ReportAppConfig.appSecret).setResourcePackage("com.aklivechat.telbenia").setChannel(CoreEnv.getChannel()).setLogEnabled(CoreEnv.isDebugBuild()).setCallback(new PushCallback() {
            @Override
            public void onSuccess(String token) {
                Logger.info("PushManager", "onRegisterSuccess : " + token);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Logger.error("PushManager", "onRegisterFail %s %s", errorCode, errorMessage);
            }
        }).setActivityName(RouterActivity.class.getName()).build());
    }
}
