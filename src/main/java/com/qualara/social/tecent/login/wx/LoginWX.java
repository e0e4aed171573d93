/*
 * Signs in with WeChat through its open SDK. init creates and registers an IWXAPI for the app id
 * from AppConfig, and signIn sends a SendAuth request whose scope and state also come from
 * AppConfig. onActivityResult does nothing.
 */
package com.qualara.social.tecent.login.wx;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qualara.social.api.login.LoginBase;
import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.login.callback.LoginError;
import com.qualara.social.api.util.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginWX extends LoginBase {
    private IWXAPI wxApi;

    @Override
    public void init(Activity activity, LoginCallback callback) {
        super.init(activity, callback);

        createWxApi();
    }

    private void createWxApi() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(tag, "init: activity must not null");
            return;
        }
        String appId = AppConfig.getWxAppId(activity);
        wxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        wxApi.registerApp(appId);
    }

    @Override
    public void signIn() {
        // signIn checks, in order, that init built the API, that WeChat is installed and that the
        // activity is still there. Only the missing app is reported through the callback, as a
        // LoginError with 6, the value LoginFactory uses for this class.
        if (wxApi == null) {
            Log.e(tag, "signIn: mWxApi is null!");
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            if (callback != null) {
                callback.onError(new LoginError(6, -2, "WeChat is not installed!"));
            }
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(tag, "init: activity must not null");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = AppConfig.getWxScope(activity);
        req.state = AppConfig.getWxState(activity);
        wxApi.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
