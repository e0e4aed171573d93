/*
 * Screen where the user enters an SMS verification code, used both for phone login and for binding
 * a phone, as chosen by enterType. Types 0 and 2 follow the login path and types 3 and 4 the
 * binding path. Type 1 acts only on a verified code, by opening password reset. Finishing the code
 * submits through the login manager, and the resend link calls the account listener. Presenter
 * events drive the countdown text, navigation after success, and closing. Analytics steps are
 * reported only for types 0, 2 and 3.
 */
package com.telbenia.app.user.login.phone;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.view.VerificationCodeView;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.ThrottleHelper;

/**
 * 短信验证码确认界面
 */
public class SMSConfirmActivity extends MVPBaseActivity implements View.OnClickListener, SMSConfirmView {
    private static final String TAG = SMSConfirmActivity.class.getSimpleName();

    private ImageView backImage;
    private TextView resendTv;
    private TextView nextStepBtn;
    private VerificationCodeView verificationCodeView;
    private TextView tipsTv, titleTv;

    /**
     * phoneNum through isBindPhoneDialog are filled from intent extras, so the initializer on
     * isBindPhoneDialog only serves as a default.
     */
    String phoneNum;
    String countryCode;
    public int enterType;
    public boolean oldPhoneSmsCheck;
    public boolean isBindPhoneDialog = false;

    /**
     * Latest full code from the input view, or empty while the input is incomplete; it is null
     * until the input reports either state.
     */
    String smsCode;
    /**
     * submitLogin checks this with nextStepBtn's id and 1000, so button taps and auto-submits go
     * through the same throttle.
     */
    private ThrottleHelper clickFilter = new ThrottleHelper();

    @Override
    protected BasePresenter createPresenter() {
        return createConfirmPresenter();
    }

    protected SMSConfirmPresenter createConfirmPresenter() {
        return new SMSConfirmPresenter();
    }
    
    @Override
    protected int getContentViewId() {
        // Binding types 3 and 4 keep the status bar, which findView colors; every other type goes
        // fullscreen.
        if (enterType != 4 && enterType != 3) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return R.layout.user_activity_sms_confirm2;
    }

    @Override
    public void findView() {
        backImage = findViewById(R.id.iv_id_back);
        resendTv = findViewById(R.id.tv_sms_resendnumber);
        nextStepBtn = findViewById(R.id.btn_smsconfirm_nextstep);
        verificationCodeView = findViewById(R.id.verification_code_view);
        tipsTv = findViewById(R.id.sms_tips_tv);
        titleTv = findViewById(R.id.common_title_tv);
        if (enterType == 4 || enterType == 3) {
            ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_T6);
            tipsTv.setVisibility(View.VISIBLE);
            // For numbers of 6 characters or fewer maskPhone returns null, which %s formats as the
            // text null.
            String string = String.format(getString(R.string.login_bind_phone_tips), maskPhone(phoneNum));
            tipsTv.setText(string);
            titleTv.setText("绑定安全手机号");
        }
        // Step 1 is reported when the views are found; later steps are 3 for a completed code, 4
        // for back, 5 for resend and 2 for the verification result.
        reportStep("1");
    }

    private void reportStep(String s) {
        reportStepWithCode(s, 0);
    }

    /**
     * Sends k1 = code and k2 = step under login0102 for types 0 and 2 and under login0202 for type
     * 3; other types report nothing.
     */
    private void reportStepWithCode(String s, int code) {

        if (enterType == 0 || enterType == 2) {
            ServiceHelper.getService(ReportProvider.class)
                    .reportEntry(new ReportEntry("login0102").addIntParam("k1", code).addParam("k2", s));
        } else if (enterType == 3) {
            ServiceHelper.getService(ReportProvider.class)
                    .reportEntry(new ReportEntry("login0202").addIntParam("k1", code).addParam("k2", s));
        }

    }

    // 隐藏手机号的第 4 到第 7 位
    private String maskPhone(String phone) {
        // Indexes 3 to 6 become stars whatever the length: 0123456789 becomes 012****789, and
        // 1234567 becomes 123****.
        if (TextUtils.isEmpty(phone) || phone.length() <= 6) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (i >= 3 && i <= 6) {
                builder.append('*');
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    @Override
    public void setView() {
        Logger.logFormat(TAG, "CountryCode = %s , PhoneNum = %s .", countryCode, phoneNum);
    }

    @Override
    public void setListener() {
        backImage.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);
        resendTv.setOnClickListener(this);
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinish(String code) {
                // Completing the code submits at once without a button tap, and step 3 is reported
                // after the submit call.
                nextStepBtn.setEnabled(true);
                smsCode = code;
                submitLogin();
                reportStep("3");
            }

            @Override
            public void onCodeIncomplete() {
                smsCode = "";
                nextStepBtn.setEnabled(false);
            }
        });
        // 倒计时进行中时先禁止重发
        if (ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener().isReady()) {
            resendTv.setClickable(false);
        }
        // Submit stays disabled until the code view reports a full code.
        nextStepBtn.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_id_back) {
            finish();
            reportStep("4");
        } else if (id == R.id.btn_smsconfirm_nextstep) {
            submitLogin();
        } else if (id == R.id.tv_sms_resendnumber) {
            resendCode();
            reportStep("5");
        }
    }

    private void resendCode() {
        // Binding types pass the current smsCode and a scene from getSmsScene, login types pass
        // false as the last argument, and type 1 sends nothing.
        if (enterType == 3 || enterType == 4) {
            ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener().onSwitchAccount(countryCode, phoneNum, smsCode, getSmsScene(enterType));
        } else if (enterType == 2 || enterType == 0) {
            ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener().onLoginResult(countryCode, phoneNum, getSmsScene(enterType), false);
        }
    }

    /**
     * Type 4 maps to 2 when checking the old phone and to 4 otherwise; every other type, including
     * 3, gets 0.
     */
    private int getSmsScene(int s) {
        if (s == 4) {
            if (oldPhoneSmsCheck) {
                return 2;
            } else {
                return 4;
            }
        }
        return 0;
    }

    /**
     * The same split for binding: type 4 gives 3 for the old phone or 5 for the new one, and any
     * other type gives 1.
     */
    private int getBindScene(int s) {
        if (s == 4) {
            if (oldPhoneSmsCheck) {
                return 3;
            } else {
                return 5;
            }
        }
        return 1;
    }

    private void submitLogin() {

        // Returns early while the throttle for nextStepBtn's id reports a recent submit, so a
        // quick double submit sends only once.
        if (clickFilter.isThrottled(nextStepBtn.getId(), 1000)) {
            return;
        }

        if (enterType == 3 || enterType == 4) {
            // The fifth argument is true only for type 3, which tells it apart from type 4 in the
            // shared binding call.
            ServiceHelper.getService(UserServiceApi.class).getLoginManager().bindPhone(countryCode, phoneNum,
                    smsCode, getBindScene(enterType), enterType == 3, isBindPhoneDialog);
        } else if (enterType == 0 || enterType == 2) {
            // Login types send the typed code directly, while type 1 sends nothing from here.
            ServiceHelper.getService(UserServiceApi.class).getLoginManager().saveAccount(countryCode, phoneNum, smsCode);
        }
    }

    @Override
    public void onResendReady() {
        resendTv.setClickable(true);
        resendTv.setText("重发验证码");
        resendTv.setTextColor(getResources().getColor(com.telbenia.app.R.color.COLOR_T3));
    }

    @Override
    public void onBindPhoneSuccess() {
        // Only type 4 navigates: a verified old phone leads to registering a new phone with
        // enter_type 4, and a new phone leads to the result screen with bind type 3. Other types
        // do nothing here.
        if (enterType == 4) {
            if (oldPhoneSmsCheck) {
                //老手机通过则跳转到添加新手机界面
                ARouter.getInstance()
                        .build("/login/phone/PhoneRegisterActivity")
                        .withInt("enter_type", 4)
                        .greenChannel()
                        .navigation(this);
            } else {
                ARouter.getInstance()
                        .build("/login/phone/BindPhoneResultActivity")
                        .withString("phoneNum", phoneNum)
                        .withString("countryCode", countryCode)
                        .withInt("phone_bind_Type", 3)
                        .greenChannel()
                        .navigation(this);
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onCountDownFinish() {
        onResendReady();
    }

    @Override
    public void onCountDownTick(long tick) {
        // For tick 42 the text reads (42s)可重新发送; the tick is the event timestamp forwarded by the
        // presenter.
        resendTv.setText("(" + String.valueOf(tick) + "s)可重新发送");
        resendTv.setTextColor(getResources().getColor(R.color.COLOR_T5));
    }

    @Override
    public void onCheckSmsCodeResult(UserEvents.LabelEvent event) {
        // Code 0 is the accepted case, as the log line shows. The event label is passed on as the
        // token: to password reset for type 1, or to saveAccount for types 0 and 2.
        if (event.getCode() == 0) {
            Logger.log(TAG, "验证码正确 , 登录");
            if (enterType == 1) {
                ARouter.getInstance()
                        .build("/user/login/resetpsw/ResetPswActivity")
                        .withString("countryCode", countryCode)
                        .withString("phoneNum", phoneNum)
                        .withString("smsToken", event.getLabel())
                        .greenChannel()
                        .navigation();
            } else if (enterType == 0 || enterType == 2) {
                ServiceHelper.getService(UserServiceApi.class).getLoginManager().saveAccount(countryCode, phoneNum, event.getLabel());
            }
        }
        // Login types report the result whatever the code, so rejected codes are recorded too.
        if (enterType == 0 || enterType == 2) {
            reportStepWithCode("2", event.getCode());
        }
    }
}
