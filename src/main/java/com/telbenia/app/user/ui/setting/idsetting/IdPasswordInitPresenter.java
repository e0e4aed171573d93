/*
 * Checks the new ID password typed into the view and sends it through the login manager; the
 * answer comes back as a Sized event on the main thread and goes to showResult. The password is
 * trimmed and must be 6 to 20 letters and digits with at least one of each, and it must equal the
 * trimmed confirmation. Each failed check shows its own toast, and then nothing is sent.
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

public class IdPasswordInitPresenter extends BasePresenter<IdPasswordInitView> {
    /**
     * Forwards each Sized event this presenter receives to the view's showResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIdLoginPswRsp(UserModels.Sized rsp) {
        getView().showResult(rsp);
    }

    /**
     * Does nothing when no view is attached.
     */
    public void submitPassword() {
        if (getView() != null) {
            String pwd = getView().getPasswordInput().getText().toString();
            String confirmPwd = getView().getConfirmPasswordInput().getText().toString();
            String pwdInput = pwd.trim();
            Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
            // 6-20 letters and digits, not only digits and not only letters
            boolean isStrong = Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$", pwdInput);
            // Strength is checked on the trimmed text, and the confirm field is compared
            // trimmed as well.
            if (pwdInput.length() < 6 || !isStrong) {
                // Reached for a short or weak password; e.g. "abcdef" fails the all-letters
                // lookahead, "123456" fails the all-digits one, and "abc12" is under 6 characters.
                ToastUtil.showToast(KerryEnvironment.getString(R.string.id_login_password_error_contaier));
            } else if (StringUtils.equals(pwdInput, confirmPwd.trim())) {
                // Only reached once both checks pass; e.g. "abc123" with a confirmation of "
                // abc123 " matches after trimming and the trimmed password is sent.
                ServiceHelper.getService(UserServiceApi.class).getLoginManager().loginBySms("", pwdInput, pwdInput);
            } else {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.id_login_password_error_equal));
                //两次输入的密码不相同
            }
        }
    }
}
