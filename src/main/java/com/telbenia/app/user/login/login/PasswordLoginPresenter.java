/*
 * Runs a password login by writing the login type, account and password into the session's
 * LoginInfo and then asking the LoginManager to log in. Loading and failure events from the bus
 * are handled on the main thread. The UserSession is fetched once in the constructor and reused,
 * while the LoginManager and ListenerHub are looked up through SC on every call.
 */
package com.telbenia.app.user.login.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.LoginManager;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.telbenia.service.user.session.LoginInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PasswordLoginPresenter extends BasePresenter<PasswordLoginView> {

    /**
     * Kept for the presenter's lifetime, so every login made through this presenter writes into
     * the same session's LoginInfo.
     */
    private final UserSession userSession;

    public PasswordLoginPresenter() {
        UserServiceApi user = SC.get(UserServiceApi.class);
        UserSession session = user.getUserSession();
        userSession = session;
    }

    public final void login(final String account, final String psw) {
        LoginInfo loginInfo = userSession.getLoginInfo();
        // Type 1 must be stored before the login call below, because that call reads the type back
        // from LoginInfo instead of using a literal. If the order were swapped, the manager would
        // receive whatever type had been stored earlier.
        loginInfo.setLoginType(1);
        LoginInfo loginInfo2 = userSession.getLoginInfo();
        loginInfo2.setAccount(account);
        LoginInfo loginInfo3 = userSession.getLoginInfo();
        loginInfo3.setPassword(psw);
        UserServiceApi user = SC.get(UserServiceApi.class);
        LoginManager loginManager = user.getLoginManager();
        LoginInfo loginInfo4 = userSession.getLoginInfo();
        // The account and password reach the manager twice: as arguments here and through
        // LoginInfo above. An empty string fills the second slot.
        loginManager.login(loginInfo4.getLoginType(), "", account, psw);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoadingEvent(LoginEvents.FlagEvent event) {
        PasswordLoginView passwordLoginView = getView();
        if (passwordLoginView != null) {
            passwordLoginView.setLoading(event.isFlag());
            if (!event.isFlag()) {
                // A false flag, which marks the end of loading, also calls the account listener's
                // onLogout.
                clearLoginState();
            }
            PasswordLoginView passwordLoginView2 = getView();
            if (passwordLoginView2 != null) {
                passwordLoginView2.showError();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginFailed(UserModels.Versioned loginFailed) {
        PasswordLoginView passwordLoginView = getView();
        if (passwordLoginView != null) {
            ToastUtil.showToast(loginFailed.getName());
            passwordLoginView.showError();
        }
    }

    /**
     * Open the login inspect activity
     */
    public final void openLoginInspect() {
        // greenChannel skips ARouter's interceptors for this route. Because navigation() is called
        // without a context, ARouter uses its default one.
        ARouter.getInstance()
            .build("/login/login/LoginInspectActivity")
            .withInt("login_inspect_enter_type", 1)
            .withInt("login_inspect_view_type", 1)
            .withString("phoneNum", "")
            .withBoolean("isBindPhoneDialog", false)
            .greenChannel()
            .navigation();
    }

    public final void clearLoginState() {
        UserServiceApi user = SC.get(UserServiceApi.class);
        ListenerHub userBasicMgr = user.getUserBasicMgr();
        userBasicMgr.getAccountListener().onLogout();
    }
}
