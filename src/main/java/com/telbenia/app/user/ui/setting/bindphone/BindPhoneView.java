/*
 * Callbacks BindPhonePresenter invokes from its EventBus handlers, one per event type, on the main
 * thread.
 */
package com.telbenia.app.user.ui.setting.bindphone;

import com.telbenia.app.user.login.login.event.LoginEvents;

public interface BindPhoneView {
    void showLoginFailed();

    void showCountDownFinished();

    void showCountDown(long timestamp);

    void showBindPhoneResult(LoginEvents.FlagCountEvent event);
}
