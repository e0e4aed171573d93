package com.telbenia.app.user.login.login;

import com.telbenia.app.user.login.login.event.LoginEvents;

/**
 * View driven by BindPhonePresenter from main-thread event handlers.
 */
public interface BindPhoneView {

    /**
     * Show bind phone UI
     *
     * @param event the bind phone event
     */
    void showBindPhone(LoginEvents.CountEvent event);

    /**
     * Called after Shanyan initialisation succeeds
     */
    void showOneKeyLogin();
}
