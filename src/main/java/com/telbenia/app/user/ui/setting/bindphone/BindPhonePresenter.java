/*
 * Relays EventBus events about phone binding to the attached BindPhoneView on the main thread:
 * countdown start and end, login failure, and bind result. Each handler fetches the view afresh
 * and drops the update when none is attached. The failure toast is shown either way.
 */
package com.telbenia.app.user.ui.setting.bindphone;

import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BindPhonePresenter extends BasePresenter<BindPhoneView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStartCountDown(UserModels.Timestamped event) {
        BindPhoneView view = getView();
        if (view != null) {
            // The event's timestamp is passed to the view unchanged as a long.
            view.showCountDown(event.getTimestamp());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountDownFinish(UserModels.CountDownFinishEvent event) {

        BindPhoneView view = getView();
        if (view != null) {
            view.showCountDownFinished();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginPhoneFailed(UserModels.Titled res) {
        ToastUtil.showToast(res.getTitle());
        BindPhoneView view = getView();
        if (view != null) {
            view.showLoginFailed();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBindPhoneNumberEvent(LoginEvents.FlagCountEvent event) {
        BindPhoneView view = getView();
        if (view != null) {
            // The whole event object is forwarded, leaving it to the view to read its fields.
            view.showBindPhoneResult(event);
        }

    }
}
