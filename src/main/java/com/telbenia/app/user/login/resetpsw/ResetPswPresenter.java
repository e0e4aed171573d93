/*
 * Sends a password-reset request and reacts to the results that arrive as EventBus events on the
 * main thread. resetPassword packs the inputs and a fresh token into a string map for the login
 * manager. Results come back only through the two subscriber methods: a LevelEntry shows its level
 * as a toast, and an enabled Toggle closes the attached view. These methods receive events only
 * while this presenter is registered on the bus.
 */
package com.telbenia.app.user.login.resetpsw;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.a19live.liblive.Token;

public class ResetPswPresenter extends BasePresenter<ResetPswView> {

    public void resetPassword(String country, String phoneNo, String smsToken, String passwd) {
        Map<String, String> data = new HashMap<>();
        data.put("country", country);
        data.put("phoneNo", phoneNo);
        data.put("smsToken", smsToken);
        data.put("passwd", passwd);
        // A new Token is created for every request, and its key and salt are sent under "tkk" and
        // "tks".
        Token token = Token.create();
        data.put("tkk", token.getKey());
        data.put("tks", token.getSalt());
        // The call returns nothing to this method, so the outcome is known only when one of the
        // events below arrives.
        ServiceHelper.getService(UserServiceApi.class).getLoginManager().resetPassword(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPasswordRsp(UserModels.LevelEntry e) {
        ToastUtil.showToast("" + e.getLevel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(UserModels.Toggle toggle) {
        // The null check skips finish when no view is attached. A disabled toggle is ignored.
        if (toggle.getEnabled() && getView() != null) {
            getView().finish();
        }
    }
}
