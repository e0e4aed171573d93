/*
 * Runs SMS-code phone login. requestSmsCode asks the account listener for a code, bus events
 * report the send outcome and drive the resend countdown, and loginWithSmsCode submits the code.
 * The smsSent flag links these steps: Reset and Cancel events set it, and loginWithSmsCode reads
 * it to choose between loginWithPhone and saveAccount. Handlers run on the main thread and skip
 * all their work, including flag updates, when no view is attached.
 */
package com.telbenia.app.user.login.login;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.LoginManager;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    private final UserSession userSession;
    /**
     * Starts false, so a code submitted before any Cancel event goes to saveAccount.
     */
    private boolean smsSent;

    public PhoneLoginPresenter() {
        UserServiceApi user = SC.get(UserServiceApi.class);
        UserSession session = user.getUserSession();
        userSession = session;
    }

    /**
     * Request an SMS code for the phone number; a leading "+" in the area code is removed.
     *
     * @param areaCode   The area code
     * @param phoneNum   The phone number
     * @param operatorId Passed on with the request
     */
    public final void requestSmsCode(String areaCode, String phoneNum, int operatorId) {
        // replace removes every "+" and not just the leading one, so "+44" becomes "44". An area
        // code that does not start with "+" passes through unchanged.
        String areaCodeClean = areaCode.startsWith("+")
                ? areaCode.replace("+", "")
                : areaCode;
        UserServiceApi user = SC.get(UserServiceApi.class);
        ListenerHub userBasicMgr = user.getUserBasicMgr();
        // The cleaned area code, the number and operatorId go to the account listener, with false
        // as the final argument.
        userBasicMgr.getAccountListener().onLoginResult(areaCodeClean, phoneNum, operatorId, false);
    }

    /**
     * Login with phone number and SMS code.
     *
     * @param areaCode The area code
     * @param phoneNum The phone number
     * @param smsCode  The SMS code
     */
    public final void loginWithSmsCode(String areaCode, String phoneNum, String smsCode) {
        if (smsSent) {
            UserServiceApi user = SC.get(UserServiceApi.class);
            LoginManager iLViewer = user.getLoginManager();
            // This branch does not use the area code: the manager receives the number and code,
            // plus empty strings and the literal 1.
            iLViewer.loginWithPhone(phoneNum, smsCode, "", "", 1, "");
        } else {
            // Cleaned the same way as in requestSmsCode before being saved with the number and
            // code.
            String areaCodeClean = areaCode.startsWith("+")
                    ? areaCode.replace("+", "")
                    : areaCode;
            UserServiceApi user = SC.get(UserServiceApi.class);
            LoginManager iLViewer = user.getLoginManager();
            iLViewer.saveAccount(areaCodeClean, phoneNum, smsCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoadingEvent(LoginEvents.FlagEvent event) {
        PhoneLoginView singlePhoneNumberView = getView();
        if (singlePhoneNumberView != null) {
            singlePhoneNumberView.setSending(event.isFlag());
            if (!event.isFlag()) {
                clearLoginState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoadingEvent(LoginEvents.ResetEvent event) {
        PhoneLoginView singlePhoneNumberView = getView();
        if (singlePhoneNumberView != null) {
            // smsSent changes only when a view is attached, so a Reset that arrives while the view
            // is detached keeps the previous value.
            smsSent = false;
            singlePhoneNumberView.showSendSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoadingEvent(LoginEvents.CancelEvent event) {
        PhoneLoginView singlePhoneNumberView = getView();
        if (singlePhoneNumberView != null) {
            smsSent = true;
            // The code went to a number with no account yet: it is entered the same way.
            singlePhoneNumberView.showSendSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountDownFinish(UserModels.CountDownFinishEvent event) {
        PhoneLoginView singlePhoneNumberView = getView();
        if (singlePhoneNumberView != null) {
            singlePhoneNumberView.resetCountDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginPhoneFailed(UserModels.Titled res) {
        // The toast appears even when no view is attached; only showPhoneError depends on the
        // view.
        ToastUtil.showToast(res.getTitle());
        PhoneLoginView singlePhoneNumberView = getView();
        if (singlePhoneNumberView != null) {
            singlePhoneNumberView.showPhoneError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStartCountDown(UserModels.Timestamped event) {
        PhoneLoginView singlePhoneNumberView = getView();
        if (singlePhoneNumberView != null) {
            // The event's timestamp is passed as the value the countdown display starts from.
            singlePhoneNumberView.showCountDown(event.getTimestamp());
        }
    }

    public final void clearLoginState() {
        UserServiceApi user = SC.get(UserServiceApi.class);
        ListenerHub userBasicMgr = user.getUserBasicMgr();
        userBasicMgr.getAccountListener().onLogout();
    }
}
