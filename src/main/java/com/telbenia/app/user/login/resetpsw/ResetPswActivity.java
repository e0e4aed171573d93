/*
 * Runs the screen where a user types a new password twice and submits it along with a country
 * code, phone number and SMS token taken from the launching intent. Two text watchers re-run
 * updateNextStepState on every edit, so the next-step button is clickable only while both trimmed
 * fields hold at least six characters. A click on it runs nextStep, which checks the first
 * password against a letter-and-digit pattern and checks that both entries match before calling
 * ResetPswPresenter.resetPassword. The eye icon switches both fields together between masked and
 * plain text. The presenter closes the screen through ResetPswView.finish once a login event
 * arrives.
 */
package com.telbenia.app.user.login.resetpsw;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.modules.user.R2;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.regex.Pattern;

public class ResetPswActivity extends MVPBaseActivity
        implements ResetPswView {

    /**
     * The bound views are assigned by ResetPswActivity_ViewBinding when findView calls
     * ButterKnife.bind, and unbind sets them back to null.
     */
    @BindView(R2.id.user_edt_reset_psw)
    public EditText mResetPsw;
    @BindView(R2.id.user_edt_reset_psw_again)
    public EditText mResetPswAgain;
    @BindView(R2.id.user_tv_reset_next_step)
    public TextView mResetNextStep;
    @BindView(R2.id.user_iv_reset_psw_eye)
    public ImageView mResetPswEye;

    // 是否显示密码显示可见
    private boolean passwordVisible = false;

    /**
     * These three fields are set by the ARouter injector from the intent extras and are passed as
     * they are to resetPassword.
     */
    public String countryCode;
    public String phoneNum;
    public String smsToken;

    @Override
    protected BasePresenter createPresenter() {
        // Returning newPresenter lets a subclass supply another ResetPswPresenter. nextStep casts
        // getPresenter() to ResetPswPresenter, so the object returned here must be of that type.
        return newPresenter();
    }

    protected ResetPswPresenter newPresenter() {
        return new ResetPswPresenter();
    }


    @Override
    protected int getContentViewId() {
        // The layout must contain every id bound below, because the binding fails on a missing
        // required view.
        return R.layout.user_activity_reset_psw;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        // setView and setListener dereference the bound views, so they fail if they run before
        // this bind call.
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        // Sets the starting button state for whatever text the fields already hold, because the
        // watchers react only to later edits.
        updateNextStepState();
    }

    @Override
    public void setListener() {
        // Both watchers do the same work in onTextChanged: an edit in either field re-evaluates
        // the button from both fields. The before and after hooks stay empty.
        mResetPswAgain.addTextChangedListener(new TextWatcher() {
            /**
             * 这个方法是在文本改变之前触发，CharSequence s 表示改变之前的文本
             * 可以用start和count来判断一些新增文本的位置
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 这个方法是改变文本的时候触发，CharSequence s 表示改变之后的文本
             * 可以用start和count来判断一些新增文本的位置
             *
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextStepState();
            }

            /**
             * 这个方法就是文本改变之后会被调用
             */
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mResetPsw.addTextChangedListener(new TextWatcher() {
            /**
             * 这个方法是在文本改变之前触发，CharSequence s 表示改变之前的文本
             * 可以用start和count来判断一些新增文本的位置
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 这个方法是改变文本的时候触发，CharSequence s 表示改变之后的文本
             * 可以用start和count来判断一些新增文本的位置
             *
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextStepState();
            }

            /**
             * 这个方法就是文本改变之后会被调用
             */
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Enables the button only when both trimmed lengths are 6 or more. For example, "abc12" and
     * "abcdef" give a gray, unclickable button, while "abc123" and "xyz789" give the yellow,
     * clickable style. Six spaces trim to empty and count as blank.
     */
    private void updateNextStepState() {
        String psw = mResetPsw.getText().toString().trim();
        String pswAgain = mResetPswAgain.getText().toString().trim();
        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswAgain)) {
            mResetNextStep.setBackgroundResource(R.drawable.gray_white_border_style);
            mResetNextStep.setClickable(false);
            mResetNextStep.setTextColor(getResources().getColor(R.color.COLOR_T5));
        } else {
            // The check "> 5" means six or more characters. Matching and content are checked only
            // later in nextStep, so two different six-character entries still enable the button.
            if (psw.length() > 5 && pswAgain.length() > 5) {
                mResetNextStep.setTextColor(getResources().getColor(R.color.COLOR_T1));
                mResetNextStep.setBackgroundResource(R.drawable.black_yellow_border_style);
                mResetNextStep.setClickable(true);
            } else {
                mResetNextStep.setBackgroundResource(R.drawable.gray_white_border_style);
                mResetNextStep.setClickable(false);
                mResetNextStep.setTextColor(getResources().getColor(R.color.COLOR_T5));
            }
        }
    }

    @OnClick(R2.id.iv_id_back)
    public void backFinish(View view) {
        finish();
    }

    /**
     * Validates the input first and shows a toast on the first failure. It returns without a
     * request unless both checks pass.
     */
    @OnClick(R2.id.user_tv_reset_next_step)
    public void nextStep(View view) {
        String pswStr = mResetPsw.getText().toString().trim();
        String pswStr2 = mResetPswAgain.getText().toString().trim();
        // 密码长度六位以上，包含数字和字母
        boolean pattern = Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$", pswStr);
        if (pswStr.length() < 6 || !pattern) {
            ToastUtil.showToast(getString(R.string.id_login_password_error_contaier));
            return;
        }
        // The comparison uses trimmed text, so "abc123 " equals "abc123", and the trimmed value is
        // the one that is sent.
        if (TextUtils.isEmpty(pswStr) || TextUtils.isEmpty(pswStr2) || !pswStr.equals(pswStr2)) {
            ToastUtil.showToast("两次密码不一致，请重新输入");
            return;
        }
        ((ResetPswPresenter) getPresenter()).resetPassword(countryCode, phoneNum, smsToken, pswStr);
    }

    @OnClick({R2.id.user_iv_reset_psw_eye})
    public void pswOpenOrHiden(View view) {
        // A single flag drives both fields, so they are always masked or shown together.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            //如果选中，显示密码
            mResetPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mResetPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //眼睛可见
            mResetPswEye.setImageResource(R.drawable.user_display_password);
        } else {
            //眼睛不可见
            mResetPswEye.setImageResource(R.drawable.user_hidden_password);
            //否则隐藏密码
            mResetPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mResetPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Changing the transformation method can move the cursor, so each non-empty field puts it
        // back at the end. The trimmed length is used, so the position never goes past the text.
        // With trailing spaces, the cursor lands before those spaces.
        String txt = mResetPsw.getText().toString().trim();
        if (!TextUtils.isEmpty(txt)) {
            mResetPsw.setSelection(txt.length());
        }
        txt = mResetPswAgain.getText().toString().trim();
        if (!TextUtils.isEmpty(txt)) {
            mResetPswAgain.setSelection(txt.length());
        }
    }
}
