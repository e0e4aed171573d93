/*
 * Receives the WeChat SDK's callbacks for login and share requests, routes each response by its
 * type, and closes itself once the response is handled. onCreate and onNewIntent hand the
 * launching intent to the SDK, which calls back onResp. A successful authorization has its code
 * exchanged for an access token over HTTP. The JSON reply later reaches AuthHandler and is
 * reported through notifyLoginSuccess. Share responses become success, cancel or error on the
 * share callback. Subclasses supply both callbacks and may override the token request.
 */
package com.qualara.social.tecent.login.wx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.login.callback.LoginError;
import com.qualara.social.api.login.callback.LoginResult;
import com.qualara.social.api.share.callback.ShareError;
import com.qualara.social.api.share.callback.ShareMedia;
import com.qualara.social.api.share.ShareRequest;
import com.qualara.social.api.util.AppConfig;
import com.qualara.social.api.util.GroupMemberPresenter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信SDK回调处理activity。
 * <p>目前支持的方式：
 * <ul>
 *     <li>登录</li>
 *     <li>分享</li>
 * </ul>
 * 分享结果的监听由子类复写{@link #handleShareResp(BaseResp)}，
 * 通过{@link #getShareCallback()}获取分享监听回调。
 * <p>授权登录的结果回调，由子类复写{@link #notifyLoginCode(String)}等方法处理登录的code或登录结果。
 * 子类通过{@link #getLoginCallback}获取登录回调监听。
 */
public abstract class WechatHandlerActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI wxApi;
    private AuthHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWechatAppId(this), false);
        // Built before handleIntent, so a login response delivered during handleIntent already has
        // a handler for its token request.
        handler = new WechatHandlerActivity.AuthHandler(this);
        try {
            Intent intent = getIntent();
            //处理跳转信息
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            // Any exception thrown while the SDK parses the intent is only printed, and onCreate
            // continues.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent just handed to the SDK.
        setIntent(intent);
        //处理跳转信息
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // A null response, or one of any other type, skips both handlers but still reaches finish,
        // so the activity closes either way.
        if (resp != null) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                handleAuthResp(resp);
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                handleShareResp(resp);
            }
        }

        //最后关闭activity
        finish();
    }


    /**
     * Without a login callback the response is dropped after logging, so no token request is made
     * even on success. The cast to SendAuth.Resp holds because onResp routes only COMMAND_SENDAUTH
     * responses here. Cancel goes to onCancel, and denial and every other code become the same
     * LoginError.
     */
    private void handleAuthResp(BaseResp resp) {
        LoginCallback callback = getLoginCallback();
        if (callback == null) {
            Log.e("social_login", "social login callback is null.");
            return;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                requestAccessToken(authResp.code);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onCancel();
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                callback.onError(
                        new LoginError(6, -3,
                                "Wechat login authorization failed."));
                break;
        }
    }

    /**
     * A missing callback drops the result silently. ERR_AUTH_DENIED and any unlisted code are
     * reported as the same generic share error.
     */
    protected void handleShareResp(BaseResp resp) {
        ShareMedia callback = getShareCallback();
        if (callback == null) return;

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                callback.onSuccess(ShareRequest.WECHAT);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onCancel(ShareRequest.WECHAT);
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                callback.onError(ShareRequest.WECHAT, new ShareError("Wechat share failed."));
                break;
        }
    }


    /**
     * 通过HTTP请求获取AccessToken，结果交由{@link AuthHandler}处理。
     * <p>子类可复写本方法和{@link #buildAccessTokenUrl(String)}以接入自己的服务端处理。
     * @param code 为 code 值
     */
    protected void requestAccessToken(String code) {
        // The final 1 equals the only message code AuthHandler handles. That case reads the reply
        // JSON from the message data's "result" string.
        GroupMemberPresenter.request(handler, buildAccessTokenUrl(code), 1);
    }

    /**
     * 构造AccessToken请求的URL。
     */
    protected String buildAccessTokenUrl(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=%s&secret=%s&code=%s&grant_type=authorization_code";
        // Fills in the app id, the app secret and the authorization code, in that order; the code
        // is inserted as given, without URL encoding.
        url = String.format(url, AppConfig.getWechatAppId(this), AppConfig.getWechatAppSecret(this), code);
        return url;
    }


    /**
     * Static, with only a weak reference, so pending messages don't keep the activity alive.
     * onResp calls finish right after the token request starts, so the reply can arrive after the
     * activity is gone. If it has been collected, a success is dropped and a failure goes
     * unreported, since both need the activity.
     */
    private static class AuthHandler extends Handler {
        private WeakReference<WechatHandlerActivity> activityRef;

        private AuthHandler(WechatHandlerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    try {
                        // An unparsable result, or any of the four keys missing, throws
                        // JSONException and takes the access-token error path below. For example,
                        // an error reply with no "openid" ends there.
                        JSONObject jsonObject = new JSONObject(data.getString("result"));
                        String openId = jsonObject.getString("openid");
                        String accessToken = jsonObject.getString("access_token");
                        String refreshToken = jsonObject.getString("refresh_token");
                        String scope = jsonObject.getString("scope");
                        WechatHandlerActivity activity = activityRef.get();
                        if (activity != null) {
                            // Expires is passed as an empty string because the reply's expiry is
                            // not read.
                            activity.notifyLoginSuccess(openId, accessToken, refreshToken, "", scope);
                        }
                    } catch (JSONException e) {
                        Log.e("social_login_Wechat", e.getMessage());
                        WechatHandlerActivity activity = activityRef.get();
                        LoginCallback callback = activity != null ? activity.getLoginCallback() : null;
                        if (callback != null) {
                            callback.onError(new LoginError(6, -3,
                                    "Wechat login access token request failed."));
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 通知登录回调已经成功获取到code。
     */
    protected void notifyLoginCode(String code) {
        // Reports the raw authorization code in the position where notifyLoginSuccess passes the
        // access token, with open id and the other fields empty. A subclass can call it when it
        // handles the code another way.
        LoginCallback callback = getLoginCallback();

        if (callback != null) {
            LoginResult result = LoginResult.create(
                    6, "", code, "", "", "");
            callback.onSuccess(result);
        }
    }

    /**
     * 通知登录回调已经成功获取到AccessToken。
     */
    protected void notifyLoginSuccess(final String openId, final String accessToken,
                                      final String refreshToken,
                                      final String expires, final String scope) {
        LoginCallback callback = getLoginCallback();

        if (callback != null) {
            LoginResult result = LoginResult.create(
                    6, openId, accessToken, refreshToken, expires, scope);
            callback.onSuccess(result);
        }
    }

    /**
     * Called on each response rather than cached, so the subclass decides which callback is
     * current at that moment. Null is treated as nobody listening.
     */
    protected abstract LoginCallback getLoginCallback();

    protected abstract ShareMedia getShareCallback();
}
