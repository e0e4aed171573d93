/*
 * Callback a screen implements to learn that requesting a new verification code is allowed again.
 */
package com.telbenia.app.user.login.phone;

public interface ResendCodeView {
    // 重新发送验证码可用
    public void onResendReady();
}
