/*
 * Runs the SMS verification step. A PhoneTokenEvent supplies the phone and the SMS token, and
 * verifySmsCode and loginWithPassword then send these to the user service's account listener
 * together with the user's input. Countdown events from the bus are passed on to SmsVerifyView on
 * the main thread. Both request methods read the stored fields, so the token event, or setSmsToken
 * for the token, must come first; otherwise they send the initial empty strings.
 */
package com.telbenia.app.user.login.login.view;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ThrottleHelper;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SmsVerifyPresenter extends BasePresenter<SmsVerifyView> {
    private final ThrottleHelper helper = new ThrottleHelper();
    /**
     * Has no setter; only onLoginInspectSmsTokenEvent changes it.
     */
    private String phone = "";
    private String smsToken = "";

    public final void setSmsToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.smsToken = str;
    }

    public final String getPhone() {
        return this.phone;
    }


    public final ThrottleHelper getHelper() {
        return this.helper;
    }

    /**
     * Sends the fixed first argument "86", the stored phone and token, the given password and an
     * empty last argument; a later PhoneTokenEvent changes what the next call sends.
     */
    public final void loginWithPassword(String password) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        Object obj = SC.get(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(obj, "SC.get(IUserService::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) obj).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getAccountListener().onAccountDetail("86", this.phone, this.smsToken, password, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginInspectSmsTokenEvent(LoginEvents.PhoneTokenEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        SmsVerifyView view = getView();
        this.phone = event.getPhone();
        this.smsToken = event.getToken();
        if(view != null) {
            // The view receives the token itself through setBtnNextType, not a button label.
            view.setBtnNextType(this.smsToken);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStartCountDown(UserModels.Timestamped event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        SmsVerifyView view = getView();
        if(view != null) {
            view.showCountDown(event.getTimestamp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountDownFinish(UserModels.CountDownFinishEvent event) {
        SmsVerifyView view = getView();
        if(view != null) {
            view.showCountDownFinished();
        }
    }

    /**
     * Binds using the stored phone and the caller's code; the stored token is not part of this
     * call.
     */
    public final void verifySmsCode(String smsCode) {
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        Object obj = SC.get(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(obj, "SC.get(IUserService::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) obj).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getAccountListener().onBindAccount("86", this.phone, smsCode);
    }
}
