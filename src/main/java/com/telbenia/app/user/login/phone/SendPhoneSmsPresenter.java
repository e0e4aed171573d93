/*
 * Handles the send-code result on the main thread: success makes resending available on the
 * attached ResendCodeView, and failure shows the event's text as a toast.
 */
package com.telbenia.app.user.login.phone;

import com.telbenia.telbenia.service.user.model.UserModels;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendPhoneSmsPresenter extends BasePresenter<ResendCodeView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendPhoneSmsCodeResp(UserModels.Flagged flagged) {
        if (flagged.getActive()) {
            // There is no null check here, so a view must be attached when a success event
            // arrives.
            getView().onResendReady();
        } else {
            ToastUtil.showToast(flagged.getText());
        }
    }
}
