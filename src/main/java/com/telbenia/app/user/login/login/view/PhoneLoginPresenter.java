/*
 * Keeps the phone-login screen in step with events from other login steps through @Subscribe
 * handlers that EventBus runs on the main thread. Each handler first updates the presenter's own
 * phone or loginType and then, only if a view is attached, forwards a display change to
 * PhoneLoginView. Because state is written before the null view check, values that arrive while
 * the view is detached are still kept for later reads through the getters. The ThrottleHelper is
 * created once per presenter and handed out through getHelper.
 */
package com.telbenia.app.user.login.login.view;

import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ThrottleHelper;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {
    /**
     * Changes only through setBtnText; the event handlers send button text to the view without
     * storing it here.
     */
    private String btnText = "";
    private final ThrottleHelper helper = new ThrottleHelper();
    private int loginType;
    /**
     * Starts empty and is replaced by the phone from LoginInspectNextEvent, PhoneTokenEvent or a
     * non-empty PhoneInputEvent, whichever arrives last.
     */
    private String phone = "";

    public final ThrottleHelper getHelper() {
        return this.helper;
    }

    public final void setPhone(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.phone = str;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setBtnText(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.btnText = str;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    /**
     * EventBus chooses between the two overloads by the class of the posted event; this one also
     * records the login type, which the PhoneTokenEvent overload leaves unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginInspectNextTypeStrEvent(LoginEvents.LoginInspectNextEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PhoneLoginView view = getView();
        this.loginType = event.getLoginType();
        this.phone = event.getPhone();
        if(view != null) {
            view.setBtnNextType(event.getBtnText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginInspectNextTypeStrEvent(LoginEvents.PhoneTokenEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PhoneLoginView view = getView();
        this.phone = event.getPhone();
        if(view != null) {
            // The button gets a fixed label literal here, not text taken from the event.
            view.setBtnNextType("绑定手机号");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginInspectPhoneNumberEvent(LoginEvents.PhoneInputEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PhoneLoginView view = getView();
        // An empty phone is ignored, so it never clears a number already held; for example "123"
        // followed by "" leaves phone as "123".
        boolean isNotEmpty = event.getPhone().length() > 0;
        if(isNotEmpty) {
            this.phone = event.getPhone();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStartCountDown(UserModels.Timestamped event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PhoneLoginView view = getView();
        if(view != null) {
            // The timestamp is passed unchanged as the limit for the view's countdown.
            view.showCountDown(event.getTimestamp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountDownFinish(UserModels.CountDownFinishEvent event) {
        PhoneLoginView view = getView();
        if(view != null) {
            view.showCountDownFinished();
        }
    }

    /**
     * Shows the result's title as a toast even when no view is attached, then asks the view to
     * reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginPhoneFailed(UserModels.Titled res) {
        Intrinsics.checkParameterIsNotNull(res, "res");
        ToastUtil.showToast(res.getTitle());
        PhoneLoginView view = getView();
        if(view != null) {
            view.onRoomReset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClearPhoneSMSCodeEvent(LoginEvents.ClearSmsCodeEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PhoneLoginView view = getView();
        if(view != null) {
            view.clearSmsCode();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetSmsTokenEvent(LoginEvents.SmsTokenEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PhoneLoginView view = getView();
        if(view != null) {
            view.showSmsToken(event);
        }
    }
}
