/*
 * Callbacks SMSConfirmPresenter invokes on the verification screen: countdown progress and end,
 * resend availability, the code-check result, and bind or login success.
 */
package com.telbenia.app.user.login.phone;

import com.telbenia.telbenia.service.user.model.UserEvents;

public interface SMSConfirmView {
    // 重新发送验证码可用
    public void onResendReady();
    public void onBindPhoneSuccess();
    public void onLoginSuccess();
    //倒计时结束
    public void onCountDownFinish();
    public void onCountDownTick(long second);

    void onCheckSmsCodeResult(UserEvents.LabelEvent event);
}
