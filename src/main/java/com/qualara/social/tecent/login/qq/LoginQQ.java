/*
 * Signs in with QQ through the Tencent SDK. init creates the Tencent instance from the app id in
 * AppConfig, along with one IUiListener. signIn starts the SDK login with scope "all" and that
 * listener. The result reaches the listener either directly or through onActivityResult, which
 * feeds matching results to the same listener.
 */
package com.qualara.social.tecent.login.qq;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qualara.social.api.login.LoginBase;
import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.login.callback.LoginError;
import com.qualara.social.api.login.callback.LoginResult;
import com.qualara.social.api.util.AppConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class LoginQQ extends LoginBase {
    private Tencent tencent;
    private IUiListener listener;

    @Override
    public void init(Activity activity, LoginCallback callback) {
        super.init(activity, callback);
        createTencent();
        createListener();
    }

    private void createListener() {
        // The listener is built once per instance, so repeated init calls reuse it.
        if (listener == null) {
            listener = new IUiListener() {

                @Override
                public void onComplete(Object response) {
                    // The 5 in the LoginError and LoginResult here is the same value LoginFactory
                    // uses to select this class.
                    if (response == null) {
                        if (callback != null) {
                            callback.onError(new LoginError(5, -1, "qq platform return null!"));
                        }
                        return;
                    }
                    // The response is read as JSON with access_token, expires_in and openid. The
                    // token and open id are stored on the Tencent instance before onSuccess
                    // reports them, with empty strings for the remaining two fields.
                    JSONObject jo = (JSONObject) response;
                    try {
                        String token = jo.getString("access_token");
                        String expires = jo.getString("expires_in");
                        String openId = jo.getString("openid");

                        tencent.setAccessToken(token, expires);
                        tencent.setOpenId(openId);
                        callback.onSuccess(LoginResult.create(5, openId, token, "", ""));

                    } catch (Exception e) {
                        Log.e(tag, e.toString());
                    }

                }

                @Override
                public void onError(UiError uiError) {
                    if (callback != null) {
                        callback.onError(new LoginError(5,
                                uiError.errorCode, uiError.errorMessage));
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            };

        }
    }


    private void createTencent() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(tag, "sign in: activity must not null");
            return;
        }

        String appId = AppConfig.getQqAppId(activity);
        tencent = Tencent.createInstance(appId, activity);
    }

    @Override
    public void signIn() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(tag, "sign in: activity must not null");
            return;
        }

        tencent.login(activity, "all", listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 11101 are passed to the SDK, which delivers them to the
        // listener.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }
}
