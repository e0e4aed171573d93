/*
 * Phone number entry page for register (0), forgot password (1), login (2), bind phone (3) and
 * change phone (4), where enterType picks the layout tweaks, the service call, the report event
 * and the next route. Pressing next shows a loading dialog and calls the user service, and answers
 * come back as bus events on the main thread. A Flag decides whether password recovery goes on,
 * while KeyedEvent and Flagged answers may open SMSConfirmActivity. After a KeyedEvent with key 0
 * the number is saved as "countryCode#phone" and restored on the next visit. The page subscribes
 * in onCreate and unsubscribes in onDestroy, and it finishes on an enabled Toggle or a
 * ChangeBindPhoneComplete.
 */
package com.telbenia.app.user.login.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.LoadingDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneRegisterActivity extends SupportActivity implements View.OnClickListener {


    private ImageView backImage;
    private TextView countryTypeText;
    private EditText phoneEdit;
    private TextView nextStepText;
    private TextView privacyText;
    /**
     * Request code for the country list, and onActivityResult reads only results that carry it.
     */
    private final int countryRequestCode = 10;
    private TextView phoneTipText;
    private LinearLayout protocolDescLayout;
    private BaseDialog2 adviceDialog;
    private LoadingDialog loadingDialog;
    private TextView titleText;
    private TextView userProtocolText;
    private View ignoreView;
    private LinearLayout phoneViewLayout;
    private TextView platformTipsText;
    private TextView privacyLinkText;
    // 0: register, 1: forget password, 2: login, 3: bind phone, 4: change phone
    public int enterType;
    /**
     * Passed on unchanged as "isBindPhoneDialog" when an SMS send succeeds.
     */
    public boolean bindPhoneDialog = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enterType must already hold its Intent value here, because with the default 0 the page
        // goes fullscreen. Bind and change keep the status bar, which bindViews then tints.
        if (enterType != 3 && enterType != 4) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.user_activity_phone_register);
        CoreEvents.register(this);
        // Views are bound before the listeners and initPage, which both use them. bindListeners
        // also attaches the text watcher before initPage restores the saved number, so that
        // restore re-checks the next button.
        bindViews();
        bindListeners();
        initPage();
        reportStep("1");

    }

    private void bindViews() {
        backImage = findViewById(R.id.iv_id_back);
        titleText = findViewById(R.id.common_title_tv);
        countryTypeText = findViewById(R.id.tv_phone_country_type);
        phoneEdit = findViewById(R.id.edt_phone_number);
        nextStepText = findViewById(R.id.tv_next_step);
        privacyText = findViewById(R.id.tv_privacy);
        phoneTipText = findViewById(R.id.phone_txt_tv);
        protocolDescLayout = findViewById(R.id.user_llt_protocol_desc);
        platformTipsText = findViewById(R.id.paltform_tips_tv);
        phoneViewLayout = findViewById(R.id.ll_phone_view);
        ignoreView = findViewById(R.id.bt_ignore);
        userProtocolText = findViewById(R.id.user_protocol_tv);
        // Same view id as privacyText, so its clicks go to onClick's tv_privacy branch.
        privacyLinkText = findViewById(R.id.tv_privacy);
        userProtocolText.setOnClickListener(this);
        privacyLinkText.setOnClickListener(this);


        if (enterType == 3 || enterType == 4) {
            ActivityStatusBar.setStatusBarColor(this, R.color.color_FFFFF6);
        }


    }


    private void initPage() {
        updateNextButton();
        updateTipText();
        // checkSmsCodeRsp stores this as the country code without a plus, then "#", then the
        // number. For example "86#13800138000" is shown as "+86" and "13800138000", and a value
        // without "#" is ignored.
        String phoneStr = SharedData.getInstance().getString("registerPhone", "");
        if (!TextUtils.isEmpty(phoneStr)) {
            String[] phoneArr = phoneStr.split("#");
            if (phoneArr.length > 1) {
                // The country is set before the number because setting the number fires the
                // watcher, and updateNextButton then sees the restored country code.
                countryTypeText.setText("+" + phoneArr[0]);
                phoneEdit.setText(phoneArr[1]);
            }
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelOnBack(true);

        // This undoes the setFocusable(false) in addPhoneWatcher, which runs earlier in onCreate,
        // so the field takes focus when the page opens.
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();


        // Only bind and change get a title, and every other entry clears it.
        if (enterType == 3) {
            titleText.setText(this.getString(R.string.bind_phone_num));
        } else if (enterType == 4) {
            titleText.setText(this.getString(R.string.change_phone_num));
        } else {
            titleText.setText("");
        }


    }

    private void updateTipText() {

        protocolDescLayout.setVisibility(View.GONE);
        if (enterType == 1) {
            phoneTipText.setText("找回密码");
        } else if (enterType == 0) {
            phoneTipText.setText("注册");
        } else if (enterType == 2) {
            phoneTipText.setText("输入手机号");

        } else if (enterType == 3) {
            // For a bind only, the third-party bind tip is shown and the phone row is moved below
            // it with a RelativeLayout rule, which needs phoneViewLayout to sit in a
            // RelativeLayout or the cast fails.
            phoneTipText.setText("输入手机号");
            platformTipsText.setVisibility(View.VISIBLE);
            platformTipsText.setText(this.getString(R.string.login_third_bind_phone_tips));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) phoneViewLayout.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.paltform_tips_tv);
            phoneViewLayout.setLayoutParams(lp);
        } else if (enterType == 4) {
            phoneTipText.setText("输入新手机号");

        }

    }


    /**
     * Enables next unless the number is empty or, for "+86", not exactly 11 characters. For
     * example "+86" with "1380013800" (10 digits) stays disabled, while "+1" with any non-empty
     * number is enabled. The check compares the displayed text, plus sign included.
     */
    private void updateNextButton() {

        String countryCode = countryTypeText.getText().toString().trim();
        String phoneNumber = phoneEdit.getText().toString().trim();
        if ((countryCode.equals("+86") && phoneNumber.length() != 11) || TextUtils.isEmpty(phoneNumber)) {
            nextStepText.setEnabled(false);

        } else {

            nextStepText.setEnabled(true);

        }
    }


    private void bindListeners() {
        backImage.setOnClickListener(this);
        nextStepText.setOnClickListener(this);
        phoneEdit.setOnClickListener(this);
        countryTypeText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        addPhoneWatcher();

    }

    private void addPhoneWatcher() {
        phoneEdit.setFocusable(false);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves the country unchanged, and the extra
        // is shown as received.
        if (resultCode == RESULT_OK && requestCode == countryRequestCode) {
            String countryNumber = data.getStringExtra("countryNumber");
            countryTypeText.setText(countryNumber);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_id_back) {
            // The step report still goes out because finish does not stop this method.
            finish();
            reportStep("4");
        } else if (id == R.id.edt_phone_number) {
            showKeyboard(phoneEdit);
        } else if (id == R.id.tv_phone_country_type) {
            ARouter.getInstance().build("/login/countrycode/CountryListActivity").greenChannel().navigation(this, countryRequestCode);
            reportStep("3");
        } else if (id == R.id.tv_next_step) {
            submitPhone();
        } else if (id == R.id.user_protocol_tv) {
            ARouter.getInstance().build("/login/UserProtocolActivity")
                    .withInt("user", 0).greenChannel().navigation(this);
        }else if (id == R.id.tv_privacy) {
            ARouter.getInstance().build("/login/UserProtocolActivity")
                    .withInt("user",1).greenChannel().navigation(this);
        }
    }


    private void reportStep(String s) {
        reportEvent(s, 0);
    }

    /**
     * Only register and login (login0101) and bind (login0201) are reported, and forgot password
     * and change phone send nothing. k2 is the step, and k1 is 0 for steps or the KeyedEvent key.
     */
    private void reportEvent(String k2, int k1) {
        if (enterType == 0 || enterType == 2) {
            ServiceHelper.getService(ReportProvider.class).reportEntry(
                    new ReportEntry("login0101").addIntParam("k1", k1).addParam("k2", k2));
        } else if (enterType == 3) {
            ServiceHelper.getService(ReportProvider.class).reportEntry(
                    new ReportEntry("login0201").addIntParam("k1", k1).addParam("k2", k2));
        }
    }

    private void submitPhone() {
        // Password recovery first checks the number through the login manager and waits for a
        // Flag, while every other type requests the SMS code at once.
        if (enterType == 1) {
            String countryCode = countryTypeText.getText().toString().trim().replace("+", "");
            String phoneNum = phoneEdit.getText().toString().trim();
            ServiceHelper.getService(UserServiceApi.class).getLoginManager().checkPhone(countryCode, phoneNum);
        } else if (enterType == 4 || enterType == 3) {
            requestSmsCode();

        } else {
            requestSmsCode();

        }
        // Shown for every branch and dismissed by the answer handlers or by the advice dialog's
        // cancel button.
        loadingDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneUsedRsp(UserModels.Flag flag) {

        // Enabled goes on with an SMS request, and disabled offers registration instead. The
        // loading dialog stays up in both cases.
        if (flag.getEnabled()) {
            requestSmsCode();
        } else {
            showRegisterAdvice();
        }

    }

    private void showRegisterAdvice() {

        // Built on the first call and reused after that.
        if (adviceDialog == null) {
            adviceDialog = new BaseDialog2(this) {
                @Override
                public int getLayoutId() {
                    return R.layout.user_dialog_phone_register_advice;
                }

                @Override
                public void bindView(ViewHolder holder) {
                    TextView descText = holder.getView(R.id.user_phone_register_desc);
                    TextView sureText = holder.getView(R.id.user_phone_register_confirm);
                    TextView cancelText = holder.getView(R.id.user_phone_register_cancel);
                    descText.setText(phoneEdit.getText().toString().trim() + "未注册是否前往注册？");


                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            if (adviceDialog != null) {
                                adviceDialog.dismiss();
                            }
                        }
                    });
                    sureText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Switching to register makes requestSmsCode take the login-result
                            // path, and later answers are routed as register. The loading dialog
                            // stays up for that request.
                            enterType = 0;
                            requestSmsCode();
                            if (adviceDialog != null) {
                                adviceDialog.dismiss();
                            }

                        }
                    });
                }
            };

        }
        // Showing a dialog for a finishing Activity can throw, so it is skipped then.
        if (!isFinishing()) {
            adviceDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkSmsCodeRsp(UserEvents.KeyedEvent event) {
        int key = event.getKey();
        boolean isSmsConfirm = false;
        // If SMSConfirmActivity is already on top, compared by simple class name, this answer does
        // not open it a second time.
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity != null) {
            String activityName = topActivity.getClass().getSimpleName();
            if (activityName.equals("SMSConfirmActivity")) {
                isSmsConfirm = true;
            }
        }
        // Dismissed before the key is checked, so any key ends the wait.
        loadingDialog.dismiss();
        // Bind and change (3, 4) never navigate from here. Recovery goes on as 1, and login goes
        // on as 0 like register.
        if (key == 0 && !isSmsConfirm) {
            String countryCode = countryTypeText.getText().toString().trim().replace("+", "");
            String phoneNum = phoneEdit.getText().toString().trim();
            // Saved only on key 0, and this is the value initPage restores next time.
            SharedData.getInstance().putString("registerPhone", countryCode + "#" + phoneNum);
            if (enterType == 1) {
                ARouter.getInstance().build("/login/SMSConfirmActivity")
                        .withString("countryCode", countryCode).withString("phoneNum", phoneNum)
                        .withInt("enter_type", 1).greenChannel().navigation(this);

            } else if (enterType == 0 || enterType == 2) {
                ARouter.getInstance().build("/login/SMSConfirmActivity")
                        .withString("countryCode", countryCode).withString("phoneNum", phoneNum)
                        .withInt("enter_type", 0).greenChannel().navigation(this);
            }
        }
        reportEvent("2", key);
    }


    private void requestSmsCode() {
        // "+86" becomes "86", because every service call here gets the code without its plus.
        String countryCode = countryTypeText.getText().toString().trim().replace("+", "");
        String phoneNum = phoneEdit.getText().toString().trim();
        // Register and login go through onLoginResult with false, and recovery, bind and change go
        // through onSwitchAccount with an empty third argument. mapEnterType turns bind into 0, so
        // only change reaches the listener as 4. Any other enterType sends nothing, and the
        // loading dialog stays up.
        if (enterType == 0 || enterType == 2) {
            ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener()
                    .onLoginResult(countryCode, phoneNum, mapEnterType(enterType), false);
        } else if (enterType == 3 || enterType == 4) {
            ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener()
                    .onSwitchAccount(countryCode, phoneNum, "", mapEnterType(enterType));
        } else if (enterType == 1) {
            ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener()
                    .onSwitchAccount(countryCode, phoneNum, "", mapEnterType(enterType));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendPhoneSmsCodeResp(UserModels.Flagged flagged) {
        loadingDialog.dismiss();

        // On success the current enterType and bindPhoneDialog go along with the number, so bind
        // and change also reach SMSConfirmActivity. On failure the service text is shown as a
        // toast.
        if (flagged.getActive()) {

            String countryCode = countryTypeText.getText().toString().trim().replace("+", "");
            String phoneNum = phoneEdit.getText().toString().trim();
            ARouter.getInstance().build("/login/SMSConfirmActivity")
                    .withString("countryCode", countryCode)
                    .withString("phoneNum", phoneNum)
                    .withInt("enter_type", enterType)
                    .withBoolean("isBindPhoneDialog", bindPhoneDialog)
                    .greenChannel().navigation(PhoneRegisterActivity.this);

        } else {

            ToastUtil.showToast(flagged.getText());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(UserModels.Toggle event) {
        if (event.getEnabled()) {
            finish();
        }

    }

    /**
     * BindPhoneResultActivity posts this after a bind, so this entry page closes too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBindPhoneComplete(UserModels.ChangeBindPhoneComplete event) {
        finish();

    }

    public void showKeyboard(EditText editText) {
        // Focus is enabled again before it is requested, since showSoftInput acts only on the
        // focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, and without it the bus would keep this finished
        // Activity and go on calling its handlers.
        CoreEvents.unregister(this);
    }

    // Only the change-phone entry keeps its own type, everything else is sent as 0
    private int mapEnterType(int enterType1) {

        if (enterType1 == 4) {
            return 4;
        } else {
            return 0;
        }
    }
}
