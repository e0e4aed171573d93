/*
 * An account-and-password sign-in screen. The base activity takes its presenter from
 * createPresenter and its layout from getContentViewId. setListener uses the fields that findView
 * assigns, so findView has to run first. A tap on login checks both fields, disables the button
 * and calls the presenter, which reports back through setLoading and showError. The
 * forgotten-password text hands off to the presenter's openLoginInspect.
 */
package com.telbenia.app.user.login.id;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.login.login.PasswordLoginPresenter;
import com.telbenia.app.user.login.login.PasswordLoginView;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

/**
 * ID 登录页面: the account (ID) and password sign-in that the login pages' ID entry opens
 * ("/login/id/IDLoginActivity"). PasswordLoginPresenter does the sign-in; a success goes on to the
 * hall the same way as the SMS sign-in.
 */
public class IDLoginActivity extends MVPBaseActivity<PasswordLoginView, PasswordLoginPresenter> implements PasswordLoginView {

    ImageView backImage;
    EditText accountEdit;
    EditText passwordEdit;
    Button loginButton;
    TextView forgetText;

    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_id_login;
    }

    @Override
    public void findView() {
        backImage = findViewById(R.id.iv_id_login_back);
        accountEdit = findViewById(R.id.et_id_account);
        passwordEdit = findViewById(R.id.et_id_password);
        loginButton = findViewById(R.id.btn_id_login);
        forgetText = findViewById(R.id.tv_id_forget_password);
    }

    @Override
    public void setListener() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed, so leading and trailing spaces are dropped; the password
                // is taken exactly as typed.
                String account = accountEdit.getText().toString().trim();
                String psw = passwordEdit.getText().toString();
                // If either field is empty, the tap is ignored with no message and the button
                // stays enabled.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(psw)) {
                    return;
                }
                // Disabling the button first keeps repeated taps from sending a second login; it
                // stays disabled until setLoading(false) is called.
                setLoading(true);
                getPresenter().login(account, psw);
            }
        });
        forgetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().openLoginInspect();
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading is shown only by the button's enabled state; no progress indicator is drawn
        // here.
        loginButton.setEnabled(!loading);
    }

    @Override
    public void showError() {
        // On an error only the password is cleared, so the account stays filled in for the next
        // try.
        passwordEdit.setText("");
    }
}
