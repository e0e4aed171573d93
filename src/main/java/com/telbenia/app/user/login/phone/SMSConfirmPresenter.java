/*
 * Turns user-service events on the event bus into calls on the attached SMSConfirmView, always on
 * the main thread. Countdown events update the resend text, and the verification result and bind
 * or login completion are passed through. A failed login or send shows the event's text as a
 * toast. Most handlers skip the view when none is attached, but onBindPhoneEvent and
 * onChangeBindPhoneComplete have no such check and expect a view to be attached.
 */
package com.telbenia.app.user.login.phone;

import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMSConfirmPresenter extends BasePresenter<SMSConfirmView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownFinish(UserModels.CountDownFinishEvent event) {
        if (getView() != null)
            getView().onCountDownFinish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCountDown(UserModels.Timestamped event) {
        if (getView() != null)
            getView().onCountDownTick(event.getTimestamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckSmsCodeRsp(UserEvents.LabelEvent event) {
        if (getView() != null)
            getView().onCheckSmsCodeResult(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginPhoneFailed(UserModels.Titled rsp) {
        // The toast shows even with no view attached; the resend link is then made available so
        // that another code can be requested.
        ToastUtil.showToast(rsp.getTitle());
        if (getView() != null) {
            getView().onResendReady();
        }
    }

    // 再次发送手机验证码结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendPhoneSmsEvent(UserModels.Flagged flagged) {
        // A successful send needs no action; only a failure shows its text.
        if (flagged.getActive()) {
            //发送成功
        } else {
            //发送失败
            ToastUtil.showToast(flagged.getText());
        }
    }

    //绑定手机号码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneEvent(UserModels.Notice flagged) {
        if (flagged.getVisible()) {
            getView().onBindPhoneSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(UserModels.Toggle toggle) {
        if (getView() != null && toggle.getEnabled()) {
            getView().onLoginSuccess();
        }
    }

    //更换新号码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBindPhoneComplete(UserModels.ChangeBindPhoneEvent event) {
        // Every change-bind event closes the screen through onLoginSuccess, with no flag checked.
        getView().onLoginSuccess();
    }
}
