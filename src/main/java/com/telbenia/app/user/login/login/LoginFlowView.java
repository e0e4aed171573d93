package com.telbenia.app.user.login.login;

import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.user.login.login.event.LoginEvents;

/**
 * View for the multi-step login flow. LoginFlowPresenter forwards bus events here on the main
 * thread and drops them when no view is attached. Most events are passed through whole, so the
 * view reads their fields itself; showPhoneVerifyStep and the sex-selection calls get single
 * fields instead.
 */
public interface LoginFlowView {

    /**
     * Show phone number view
     *
     * @param step value from the event
     */
    void showPhoneVerifyStep(int step);

    /**
     * Show SMS code view
     *
     * @param event the SMS code view event
     */
    void showSmsCodeView(LoginEvents.PhoneCodeEvent event);

    /**
     * Handle send phone number event
     *
     * @param phoneNumber the phone number
     * @param type        the type
     */
    void showSexSelection(String phoneNumber, int type);

    /**
     * Show select sex view
     *
     * @param phone    phone number
     * @param message  message
     * @param password password
     */
    void showSelectSexView(String phone, String message, String password);

    /**
     * Handle modify sex result
     *
     * @param event the modify sex response
     */
    void onModifySexResult(UserEvents.PrioritizedEvent event);

    /**
     * Handle bind phone event
     *
     * @param event the bind phone event
     */
    void onBindPhoneResult(LoginEvents.ResultMessageEvent event);

    /**
     * Handle forget password event
     *
     * @param event the forget password event
     */
    void onForgetPasswordResult(LoginEvents.ForgetPasswordEvent event);

    /**
     * Handle SMS token event
     *
     * @param event the SMS token event
     */
    void onSmsTokenResult(LoginEvents.SmsTokenEvent event);

    /**
     * Handle forget password event
     *
     * @param event the forget password event
     */
    void onForgetPasswordStep(LoginEvents.PhoneMessageFlagEvent event);

    /**
     * Handle reset password confirm event
     *
     * @param event the reset password confirm event
     */
    void onResetPasswordResult(LoginEvents.FlagMessageEvent event);

    /**
     * Handle loading event
     *
     * @param event the loading event
     */
    void onLoadingStateChanged(LoginEvents.PhoneMessageEvent event);

    /**
     * Set loading indicator visibility
     *
     * @param loading true to show loading
     */
    void setLoading(boolean loading);
}
