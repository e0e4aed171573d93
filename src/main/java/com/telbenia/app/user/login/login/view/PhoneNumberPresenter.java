/*
 * Drives the phone-number entry step in two directions. @Subscribe handlers take NextTypeEvent and
 * ForgetPasswordEvent from the bus on the main thread and pass them on to PhoneNumberView2. The
 * request methods look up UserServiceApi through SC and call its account listener. postPhoneType
 * and requestSmsCode also publish events through CoreEvents. btnNextType changes only through its
 * setter, and title follows the latest NextTypeEvent.
 */
package com.telbenia.app.user.login.login.view;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ThrottleHelper;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PhoneNumberPresenter extends BasePresenter<PhoneNumberView2> {
    private String btnNextType = "";
    private final ThrottleHelper helper = new ThrottleHelper();
    private int title;

    public final ThrottleHelper getHelper() {
        return this.helper;
    }

    public final void setBtnNextType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.btnNextType = str;
    }

    public final String getBtnNextType() {
        return this.btnNextType;
    }

    public final int getTitle() {
        return this.title;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPhoneNumberViewNextTypeEvent(LoginEvents.NextTypeEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PhoneNumberView2 view = getView();
        // title is stored before the view check, so getTitle reflects the latest event even when
        // no view is attached; the view gets the button text first, then the title.
        this.title = event.getTitle();
        if(view != null) {
            view.setBtnNextType(event.getText());
        }

        if(view != null) {
            view.setTitle(this.title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onForgetPassWordEvent(LoginEvents.ForgetPasswordEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PhoneNumberView2 view = getView();
        if(view != null) {
            view.showForgetPassword(event);
        }
    }

    public final void postPhoneType(String phone, int type) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        CoreEvents.post(new LoginEvents.PhoneTypeEvent(phone, type));
    }

    /**
     * Asks the account listener to switch account with a fixed first argument "86" and an empty
     * third argument. Only for type 0 does it then post a PhoneCodeEvent with type fixed at 1 and
     * action as the code: requestSmsCode(p, 0, 3) posts PhoneCodeEvent(p, 1, 3), while type 2
     * posts nothing.
     */
    public final void requestSmsCode(String phone, int type, int action) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Object obj = SC.get(UserServiceApi.class);
        // checkExpressionValueIsNotNull throws if SC returns null, so the listener chain is never
        // reached through a null service; requestVerifyCode applies the same check.
        Intrinsics.checkExpressionValueIsNotNull(obj, "SC.get(IUserService::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) obj).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getAccountListener().onSwitchAccount("86", phone, "", type);
        if(type == 0) {
            CoreEvents.post(new LoginEvents.PhoneCodeEvent(phone, 1, action));
        }

    }

    /**
     * Forwards all four arguments unchanged to the account listener's onLoginResult; unlike
     * requestSmsCode, the area code comes from the caller and no event is posted.
     */
    public final void requestVerifyCode(String areaCode, String phoneNum, int smsAction, boolean needVerify) {
        Intrinsics.checkParameterIsNotNull(areaCode, "areaCode");
        Intrinsics.checkParameterIsNotNull(phoneNum, "phoneNum");
        Object obj = SC.get(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(obj, "SC.get(IUserService::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) obj).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getAccountListener().onLoginResult(areaCode, phoneNum, smsAction, needVerify);
    }
}
