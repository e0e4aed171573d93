/*
 * Holds the phone, message and password from the most recent SelectSexEvent so the select-sex
 * screen can read them back through the getters. The handler only copies the three values, each
 * already null-checked by the event. Until an event arrives, all three stay empty strings. Nothing
 * is sent to the view.
 */
package com.telbenia.app.user.login.login.view;

import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SelectSexPresenter extends BasePresenter<SelectSexView> {
    private String message = "";
    private String password = "";
    private String phone = "";

    public final String getMessage() {
        return this.message;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowSelectSexViewEvent(LoginEvents.SelectSexEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        SelectSexView view = getView();
        this.phone = event.getPhone();
        this.message = event.getMessage();
        this.password = event.getPassword();
    }
}
