/*
 * Screen side of PhoneNumberPresenter: it sets the next-button text and an integer title, and
 * shows a forgot-password result.
 */
package com.telbenia.app.user.login.login.view;

import com.telbenia.app.user.login.login.event.LoginEvents;

public interface PhoneNumberView2 {

    void setBtnNextType(String btnNextType);

    void setTitle(int title);

    void showForgetPassword(LoginEvents.ForgetPasswordEvent event);
}
