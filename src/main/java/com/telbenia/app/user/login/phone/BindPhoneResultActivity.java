/*
 * Result page shown after a phone number is bound or changed, driven by bindType (3 bind, 4
 * change), which its injector fills from the Intent. It displays the number, and for a bind it
 * posts ChangeBindPhoneComplete, which PhoneRegisterActivity subscribes to and finishes on. The
 * next button either hands the number to the account listener as a login result or closes the
 * page. The ResendCodeView callback onResendReady opens SMS confirmation for the same number.
 */
package com.telbenia.app.user.login.phone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.modules.user.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

/**
 * 绑定手机结果页面
 */
public class BindPhoneResultActivity extends MVPBaseActivity<ResendCodeView, SendPhoneSmsPresenter> implements ResendCodeView {

    /**
     * Passed unchanged to the account listener and to the SMS confirmation route.
     */
    public String countryCode;
    public String phoneNum;
    // 3: bind phone, 4: change phone
    public int bindType;

    Button nextButton;
    TextView titleView;
    ImageView backImage;
    TextView phoneText;

    @Override
    protected SendPhoneSmsPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates to this separate factory, so a subclass can supply another
     * SendPhoneSmsPresenter.
     */
    protected SendPhoneSmsPresenter newPresenter() {
        return new SendPhoneSmsPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_actvitiy_bind_result;
    }

    @Override
    public void findView() {
        nextButton = findViewById(R.id.tv_next_step);
        titleView = findViewById(R.id.common_title_tv);
        backImage = findViewById(R.id.iv_id_back);
        phoneText = findViewById(R.id.bind_phone_tv);

    }

    @Override
    public void setView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.color_FFFFF6);
        if (bindType == 4) {
            nextButton.setText(getString(R.string.change_phone_num));
        } else if (bindType == 3) {
            nextButton.setText(getString(R.string.back));

            // Posted each time setView runs with bindType 3, and an open PhoneRegisterActivity
            // finishes when it receives it.
            CoreEvents.post(new UserModels.ChangeBindPhoneComplete());
        }
        titleView.setText(getString(R.string.bind_phone_num));
        phoneText.setText(phoneNum);
    }

    @Override
    public void setListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNextStep();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void handleNextStep() {
        // Type 2 and true are passed as they stand, and any bindType other than 4 just closes the
        // page.
        if (bindType == 4) {
            ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener()
                    .onLoginResult(countryCode, phoneNum, 2, true);
        } else {
            finish();
        }
    }

    @Override
    public void onResendReady() {
        // Forwards the same number with enter_type 4 and oldPhoneSmsCheck true, then finishes so
        // the user does not come back to this page.
        ARouter.getInstance().build("/login/SMSConfirmActivity").withString("countryCode", countryCode)
                .withString("phoneNum", phoneNum).withBoolean("oldPhoneSmsCheck", true).withInt("enter_type",
                        4).greenChannel().navigation(this);

        finish();

    }
}
