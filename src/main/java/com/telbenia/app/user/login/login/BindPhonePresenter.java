/*
 * Relays login events from the event bus to a BindPhoneView and passes token and SMS-code logins
 * to the LoginManager looked up through SC. Each subscriber runs on the main thread and touches
 * the view only when getView() returns one, so events that arrive after the view detaches are
 * dropped. The SMS-code handler does not use the view and calls the manager either way.
 */
package com.telbenia.app.user.login.login;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.LoginManager;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.app.bridge.BridgeBase;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    private String pendingToken = "";

    public final void setPendingToken(String token) {
        pendingToken = token;
    }

    /**
     * Login with a token.
     *
     * @param token The token
     */
    public final void loginWithToken(String token) {
        UserServiceApi user = SC.get(UserServiceApi.class);
        LoginManager iLTokener = user.getLoginManager();
        iLTokener.setToken(token);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoadingEvent(LoginEvents.SmsCodeEvent event) {
        // Needs no view, so unlike the other handlers this runs even when the view is detached.
        loginWithCredentials(event);
    }

    private final void loginWithCredentials(LoginEvents.SmsCodeEvent event) {
        UserServiceApi user = SC.get(UserServiceApi.class);
        LoginManager loginManager = user.getLoginManager();
        // String.valueOf turns the event's numeric type into text, so a type of 2 is passed as "2"
        // in the first slot, ahead of the phone and the code.
        loginManager.saveAccount(String.valueOf(event.getType()), event.getPhone(), event.getSmsCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBindPhoneNumberEvent(LoginEvents.CountEvent event) {
        BindPhoneView bindPhoneNumberView = getView();
        if (bindPhoneNumberView != null) {
            bindPhoneNumberView.showBindPhone(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShanyanInitSuccess(BridgeBase.ShanyanInitEvent event) {
        BindPhoneView bindPhoneNumberView = getView();
        if (bindPhoneNumberView != null) {
            bindPhoneNumberView.showOneKeyLogin();
        }
    }

    public final void clearLoginState() {
        UserServiceApi user = SC.get(UserServiceApi.class);
        ListenerHub userBasicMgr = user.getUserBasicMgr();
        userBasicMgr.getAccountListener().onLogout();
    }
}
