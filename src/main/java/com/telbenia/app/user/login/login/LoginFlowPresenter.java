/*
 * Routes event-bus events to one LoginFlowView that shows the login steps: phone entry, SMS code,
 * sex selection, phone binding, password reset and the loading indicator. Each subscriber runs on
 * the main thread, reads getView() once and does nothing when it is null, so a detached view loses
 * the event. EventBus chooses a handler by its parameter type, so the two onForgetPassWordEvent
 * methods and the two onLoadingEvent methods each receive a different event class. The other
 * methods start navigation to the hall or post events back onto the bus.
 */
package com.telbenia.app.user.login.login;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.LoginManager;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LoginFlowPresenter extends BasePresenter<LoginFlowView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowSelectSexViewEvent(LoginEvents.PhonePasswordEvent event) {
        LoginFlowView selectGenderView = getView();
        if (selectGenderView != null) {
            // The event is unpacked here, so the view gets plain phone, message and password
            // strings rather than the event itself.
            selectGenderView.showSelectSexView(event.getPhone(), event.getMessage(), event.getPassword());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onModifySexRsp(UserEvents.PrioritizedEvent res) {
        LoginFlowView selectGenderView = getView();
        if (selectGenderView != null) {
            selectGenderView.onModifySexResult(res);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowPhoneNumberViewEvent(LoginEvents.CounterEvent event) {
        LoginFlowView pomiseLoginView = getView();
        if (pomiseLoginView != null) {
            // Only the event's integer value reaches the view, as the step to show.
            pomiseLoginView.showPhoneVerifyStep(event.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowPhoneSMSCodeViewEvent(LoginEvents.PhoneCodeEvent event) {
        LoginFlowView pomisePhoneSMSCodeView = getView();
        if (pomisePhoneSMSCodeView != null) {
            pomisePhoneSMSCodeView.showSmsCodeView(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSendPhoneNumberEvent(LoginEvents.PhoneTypeEvent event) {
        LoginFlowView selectGenderView = getView();
        if (selectGenderView != null) {
            // The phone and the integer type are taken out of the event, and the event itself is
            // not passed on.
            selectGenderView.showSexSelection(event.getPhone(), event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBindPhoneNumberEvent(LoginEvents.ResultMessageEvent event) {
        LoginFlowView bindPhoneNumberView = getView();
        if (bindPhoneNumberView != null) {
            bindPhoneNumberView.onBindPhoneResult(event);
        }
    }

    public final void logout() {
        UserServiceApi user = SC.get(UserServiceApi.class);
        LoginManager iLViewer = user.getLoginManager();
        iLViewer.autoLogin();
    }

    public final void goToHall() {
        // Navigation uses the currently resumed activity as its context. The successful
        // Toggle is posted only from onArrival, once routing has reached the hall, not
        // when navigation is requested.
        ARouter.getInstance().build("/hall/HallActivity").navigation(BaseApp.gStack.getResumedActivity(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                CoreEvents.post(new UserModels.Toggle(true, ""));
            }
        });
    }

    public final void postLoginSuccess() {
        // Only posts a ClearSmsCodeEvent through CoreEvents; this presenter has no handler for
        // that event, so any effect comes from other subscribers.
        CoreEvents.post(new LoginEvents.ClearSmsCodeEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onForgetPassWordEvent(LoginEvents.ForgetPasswordEvent event) {
        LoginFlowView forgetPasswordView = getView();
        if (forgetPasswordView != null) {
            forgetPasswordView.onForgetPasswordResult(event);
        }
    }

    /**
     * Shares its name with the handler above but takes a PhoneMessageFlagEvent, so EventBus
     * delivers the two event types separately. Renaming either method leaves delivery unchanged,
     * while changing the parameter type moves which events it receives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onForgetPassWordEvent(LoginEvents.PhoneMessageFlagEvent event) {
        LoginFlowView forgetPasswordView = getView();
        if (forgetPasswordView != null) {
            forgetPasswordView.onForgetPasswordStep(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetSmsTokenEvent(LoginEvents.SmsTokenEvent event) {
        LoginFlowView forgetPasswordView = getView();
        if (forgetPasswordView != null) {
            forgetPasswordView.onSmsTokenResult(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onResetWordConfirmEvent(LoginEvents.FlagMessageEvent event) {
        LoginFlowView forgetPasswordView = getView();
        if (forgetPasswordView != null) {
            forgetPasswordView.onResetPasswordResult(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoadingEvent(LoginEvents.ToggleFlagEvent event) {
        LoginFlowView pomiseLoginView = getView();
        if (pomiseLoginView != null) {
            // Only the boolean flag is passed to the view, while the PhoneMessageEvent overload
            // below passes the whole event.
            pomiseLoginView.setLoading(event.isFlag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoadingEvent(LoginEvents.PhoneMessageEvent event) {
        LoginFlowView pomiseLoginView = getView();
        if (pomiseLoginView != null) {
            pomiseLoginView.onLoadingStateChanged(event);
        }
    }
}
