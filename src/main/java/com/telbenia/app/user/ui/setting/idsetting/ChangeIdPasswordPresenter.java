/*
 * Checks an old, new and confirm password read from the view's three EditText fields, sends them
 * through the user service's login manager, and handles the reply that EventBus delivers on the
 * main thread. changePassword checks the old value against the letters-and-digits rule first, then
 * the trimmed new value, then that the new value equals the trimmed confirm value. At the first
 * failure it shows a toast and stops. The reply handler shows a toast for one error code and
 * otherwise passes the result to the view if one is attached.
 */
package com.telbenia.app.user.ui.setting.idsetting;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.modules.user.R;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.StringUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeIdPasswordPresenter extends BasePresenter<ChangeIdPasswordView> {

    /**
     * Code 33047 only shows a toast and never reaches the view; any other size goes to
     * showResetResult, but only while a view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIdLoginPswRsp(UserModels.Sized rsp) {
        // 33047：原密码错误
        if (rsp.getSize() == 33047) {
            ToastUtil.showToast(KerryEnvironment.getString(R.string.id_login_password_error_orign));
        } else {
            if (getView() != null) {
                getView().showResetResult(rsp);
            }
        }
    }

    public void changePassword() {
        // Returns without any toast when the view or any of its three fields is missing.
        if (getView() == null
                || getView().getOldPasswordEdit() == null
                || getView().getNewPasswordEdit() == null
                || getView().getConfirmPasswordEdit() == null) {
            return;
        }

        String oldPassword = getView().getOldPasswordEdit().getText().toString();
        String newPassword = getView().getNewPasswordEdit().getText().toString();
        String confirmPassword = getView().getConfirmPasswordEdit().getText().toString().trim();

        // The new and confirm passwords are trimmed; the old value is used as typed. "abc123 " in
        // both new fields matches and sends "abc123".
        String p1=newPassword.trim();


        // The two lookaheads reject values made only of digits or only of letters. "123456" and
        // "abcdef" fail, "abc123" passes, and spaces, symbols or lengths outside 6 to 20 also
        // fail.
        String p = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";//必须同时包含数字和字母，6-20位
        Pattern pattern = Pattern.compile(p);
        boolean m_old=Pattern.matches(p,oldPassword);
        boolean m_new=Pattern.matches(p,p1);

        // The old value is checked first, so a bad old password gets its own message even when the
        // new one is also bad.
        if(oldPassword.length() >= 6&& m_old) {
            if (p1.length() < 6 || !m_new) {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.id_login_password_error_contaier));
                return;
            }

            // Compares the trimmed new password against the trimmed confirm value.
            if (!StringUtils.equals(p1, confirmPassword)) {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.id_login_password_error_equal));
                return;
            }


            // Runs only after all three checks pass.
            ServiceHelper.getService(UserServiceApi.class).getLoginManager().loginBySms(oldPassword, p1, confirmPassword);

        }else {
            ToastUtil.showToast(KerryEnvironment.getString(R.string.id_login_oldpassword_error_contaier));
        }
    }
}
