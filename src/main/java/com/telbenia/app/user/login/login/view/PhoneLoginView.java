/*
 * Lists what PhoneLoginPresenter can ask of the phone-login screen: clearing the SMS code,
 * resetting, showing countdown state and SMS token results, and setting the next-button label.
 */
package com.telbenia.app.user.login.login.view;

import com.telbenia.app.user.login.login.event.LoginEvents;

public interface PhoneLoginView {
    void clearSmsCode();

    void onRoomReset();

    void showCountDown(long limit);

    void showCountDownFinished();

    void showSmsToken(LoginEvents.SmsTokenEvent event);

    void setBtnNextType(String nextType);
}
