/*
 * Chooses a carrier-specific one-tap login provider from the device's carrier type, then runs its
 * login and passes the resulting token to the user service's login manager. init must run before
 * any login call, because both login methods use authProvider without a check. A carrier other
 * than CMCC or CTCC leaves authProvider null. Failure or cancel posts a Toggle(false, "") event,
 * and failure also shows the error text as a toast. release drops the provider.
 */
package com.telbenia.app.user.service;

import android.content.Context;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.control.OperatorAuth;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.user.model.UserMarker;
import com.telbenia.app.user.service.login.CmccLoginProvider;
import com.telbenia.app.user.service.login.LoginCallback;
import com.telbenia.app.user.service.login.LoginProvider;
import com.telbenia.app.user.service.login.TelecomLoginProvider;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

/**
 * 手机快速登录实现类
 */
public class PhoneQuickLoginServiceImpl implements UserMarker {

    private static final String TAG = "a";

    /**
     * Set by init. loginAuto branches on it, so loginAuto does nothing before init.
     */
    private OperatorAuth.CarrierType carrier;

    private LoginProvider authProvider;

    public void init(Context context) {
        carrier = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getCarrierType();
        if (carrier == OperatorAuth.CarrierType.CMCC) {
            authProvider = new CmccLoginProvider(context);
        } else if (carrier == OperatorAuth.CarrierType.CTCC) {
            authProvider = new TelecomLoginProvider(context);
        }
    }

    /**
     * Starts the matching flow with an empty phone number. Any other carrier type does nothing.
     */
    public void loginAuto() {
        if (carrier == OperatorAuth.CarrierType.CMCC) {
            loginChinaMobile("");
        } else if (carrier == OperatorAuth.CarrierType.CTCC) {
            loginChinaTelecom("");
        }
    }

    public void loginChinaMobile(String phoneNum) {
        Logger.debug(TAG, "loginChinaMobile start phoneNum:%s ", phoneNum);

        // The callback is installed before startLogin so that this attempt's result reaches it.
        authProvider.setLoginCallback(new LoginCallback() {
            @Override
            public void onLoginSuccess(String code, String token) {
                Logger.debug(TAG, "loginChinaMobile token received");
                // If release has cleared authProvider by the time this callback fires, the token
                // is not stored.
                if (authProvider != null) {
                    // Stores the provider's app id together with the received token through
                    // setPassword.
                    ServiceHelper.getService(UserServiceApi.class).getLoginManager().setPassword(authProvider.getAppId(), token);
                }
            }

            @Override
            public void onLoginFailed(String resultCode, String errMsg) {
                Logger.debug(TAG, "loginChinaMobile resultCode:%s, errMsg = %s ", resultCode, errMsg);
                ToastUtil.showToast(errMsg);
                CoreEvents.post(new UserModels.Toggle(false, ""));
            }

            @Override
            public void onCancel() {
                CoreEvents.post(new UserModels.Toggle(false, ""));
            }
        });

        authProvider.startLogin(phoneNum);
    }

    public void loginChinaTelecom(String phoneNum) {

        authProvider.setLoginCallback(new LoginCallback() {
            @Override
            public void onLoginSuccess(String code, String token) {
                Logger.debug(TAG, "token received");
                // Unlike the CMCC flow, this branch passes the token to setPhoneNumber with no app
                // id and no null check.
                ServiceHelper.getService(UserServiceApi.class).getLoginManager().setPhoneNumber(token);
            }

            @Override
            public void onLoginFailed(String resultCode, String errMsg) {
                ToastUtil.showToast(errMsg);
                CoreEvents.post(new UserModels.Toggle(false, ""));
            }

            @Override
            public void onCancel() {
                CoreEvents.post(new UserModels.Toggle(false, ""));
            }
        });

        authProvider.startLogin(phoneNum);
    }

    /**
     * Only drops the reference. init must run again before another login.
     */
    public void release() {
        if (authProvider != null) {
            authProvider = null;
        }
    }

}
