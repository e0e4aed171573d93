/*
 * Screen side of SmsVerifyPresenter: it sets the next-button text and shows countdown state.
 */
package com.telbenia.app.user.login.login.view;

public interface SmsVerifyView {
    void setBtnNextType(String nextType);

    void showCountDown(long limit);

    void showCountDownFinished();
}
