/*
 * Runs a dialog that binds a phone number to the signed-in user through an SMS code. Requesting a
 * code first validates the phone and country fields and asks the login manager whether the number
 * is already bound. Only on an unbound reply does it store the number and send time, start a
 * 60-second resend countdown and send the code request. Confirming validates all three fields and
 * submits the code; a passing check event carries a label that becomes the token for the final
 * bind call, and the bind result event picks the toast. Event handlers are registered from
 * onViewCreated to onDestroyView, and errorCode ties validation to the text watchers that clear
 * the error display.
 */
package com.telbenia.app.activitys.award;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.egg.ui.MiaomiaoBuyDialog.SimpleTextWatcher;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.R;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.a19live.liblive.Token;

/**
 * Fragment-hosted dialog that is its own click listener for the send-code, cancel and confirm
 * buttons; onClick routes them by view id.
 */
public class AwardNewcomerBindingPhoneDialog extends DialogFragment implements View.OnClickListener {
    public final static String TAG = "AwardNewcomerBindingPhoneDialog";
    private ViewGroup mPhoneEditLayout;
    private EditText mPhoneEdit, mCountryEdit, mMsnEdit;
    private TextView btnYes, mErrorTextView;
    private Button mMsnBtn, mCancelBtn, mConfirmBtn;
    private View mView;
    private Context mContext;
    private TextView mPhoneLabel;
    private String mLanguage;
    private String mSMSCode;
    /**
     * Prefix of the SharedData key for the last number a code was sent to. bindViews and
     * onPhoneUsedRsp append the user's profile id to it.
     */
    public static final String KEY_LAST_SEND_MESSAGE_PHONE = "last_send_message_phone";
    /**
     * Unlike the phone key, this send-time key has no user id in it, so the stored cooldown is
     * read back for whichever user opens the dialog.
     */
    public static final String KEY_LAST_SEND_MESSAGE_TIME = "last_send_message_time";

    public static final int ERROR_TYPE_COUNTRY = 1;
    public static final int ERROR_TYPE_PHONE = 2;
    public static final int ERROR_TYPE_MSM = 3;


    public static final int INPUT_ERROR_RES = R.drawable.award_input_edit_error;
    public static final int INPUT_ACCURACY_RES = R.drawable.award_input_edit;
    /**
     * 0 when the last passInput found no error, otherwise one of the ERROR_TYPE values, which the
     * text watchers compare against.
     */
    int errorCode = 0;
    /**
     * Epoch milliseconds of the last code request, or 0 if none was stored; onResume derives the
     * remaining cooldown from it.
     */
    long lastSendMegTime = 0;

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void dismiss() {
        // Sticky events tied to this dialog are dropped before the normal dismiss.
        CoreEvents.removeSticky(this);
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Stops receiving replies, then cancels any running countdown so its ticks no longer touch
        // the button once the view is torn down.
        CoreEvents.unregister(this);
        resetBtn();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreate, which the fragment lifecycle runs after onAttach.
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager m = activity.getWindowManager();
            Window window = dialog.getWindow();
            if (m != null && window != null) {
                m.getDefaultDisplay().getMetrics(dm);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The transparent
                // background set below lets the layout's own background show.
                window.setLayout(-1, -2);  //自适应大小
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SharedData is set up with the application context only if no instance exists yet, so the
        // read below and later writes have a store.
        if (SharedData.getInstance() == null) {
            SharedData.init(this.mContext.getApplicationContext(), SharedData.PREFERENCE_NAME, 0);
        }
        lastSendMegTime = SharedData.getInstance().getLong(KEY_LAST_SEND_MESSAGE_TIME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in mView because this class's findViewById searches it, so views can only be looked
        // up after this has run.
        mView = inflater.inflate(R.layout.dialog_gift_newcomer_binding_phone, container, false);
        return mView;
    }

    private void bindViews() {
        // Prefills the number this user last requested a code for, or leaves the field empty when
        // none is stored.
        String key = KEY_LAST_SEND_MESSAGE_PHONE + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        String phone = SharedData.getInstance().getString(key, "");
        mPhoneLabel = findViewById(R.id.phoneLabel);
        mPhoneEdit = findViewById(R.id.phoneEdit);
        mPhoneEdit.setText(phone);
        mMsnEdit = findViewById(R.id.msnEdit);
        mMsnBtn = findViewById(R.id.msnBtn);
        mCancelBtn = findViewById(R.id.cancelBtn);
        mConfirmBtn = findViewById(R.id.confirmBtn);

        mPhoneEditLayout = findViewById(R.id.phoneEditLayout);
        mCountryEdit = findViewById(R.id.countryEdit);
        mErrorTextView = findViewById(R.id.errorTextView);
        mErrorTextView.setVisibility(View.INVISIBLE);
        // Each watcher clears the shown error only when its own field is non-empty and is the one
        // errorCode blames. Country and phone errors both mark mPhoneEditLayout, while a code
        // error marks mMsnEdit.
        mCountryEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && AwardNewcomerBindingPhoneDialog.this.errorCode == ERROR_TYPE_COUNTRY) {
                    AwardNewcomerBindingPhoneDialog.this.mErrorTextView.setVisibility(View.INVISIBLE);
                    AwardNewcomerBindingPhoneDialog.this.mPhoneEditLayout.setBackgroundResource(INPUT_ACCURACY_RES);
                }
            }
        });
        mPhoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && AwardNewcomerBindingPhoneDialog.this.errorCode == ERROR_TYPE_PHONE) {
                    AwardNewcomerBindingPhoneDialog.this.mErrorTextView.setVisibility(View.INVISIBLE);
                    AwardNewcomerBindingPhoneDialog.this.mPhoneEditLayout.setBackgroundResource(INPUT_ACCURACY_RES);
                }
            }
        });
        mMsnEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && AwardNewcomerBindingPhoneDialog.this.errorCode == ERROR_TYPE_MSM) {
                    AwardNewcomerBindingPhoneDialog.this.mErrorTextView.setVisibility(View.INVISIBLE);
                    AwardNewcomerBindingPhoneDialog.this.mMsnEdit.setBackgroundResource(INPUT_ACCURACY_RES);
                }
            }
        });
        mMsnBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // The title bar is removed here, before the fragment's view becomes the dialog
            // content, because a window feature must be requested before content is set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    public final <T extends View> T findViewById(int id) {
        return mView.findViewById(id);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindViews();
        // This registration is paired with the unregister in onDestroyView.
        CoreEvents.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Remaining cooldown in whole seconds, truncated. A code sent 45,500 ms ago gives 60,000 −
        // 45,500 = 14,500 ms, so 14 s. One sent 59,500 ms ago gives 0, so no countdown starts.
        // With no stored time the result is far negative and the button is left as it is.
        long restTime = 60 * 1000 + lastSendMegTime - System.currentTimeMillis();
        restTime = restTime / 1000;
        if (restTime > 0) {
            startCounter(restTime);
        }
    }

    CountDownTimer cdt;

    /**
     * Disables the send-code button and counts down the given seconds, redrawing the label every
     * 100 ms; resetBtn runs when it ends.
     */
    public void startCounter(long second) {
        mMsnBtn.setEnabled(false);
        // onResume restarts the countdown, so a timer still running is cancelled first.
        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(second * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // millisUntilFinished / 1000 truncates, so 14,950 ms left shows 14s.
                    // getResources throws once the fragment is detached, which is why the label
                    // update is wrapped in a catch.
                    mMsnBtn.setText(getResources().getString(R.string.award_bind_phone_msm_send_re) + "(" + millisUntilFinished / 1000 + "s)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                resetBtn();
            }
        };
        cdt.start();
    }


    /**
     * Cancels and clears the timer so startCounter's check finds none, then restores the button's
     * enabled state, resend label and colour. It runs when the timer ends, when the view is torn
     * down and on a non-zero code-request reply.
     */
    private void resetBtn() {
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        mMsnBtn.setEnabled(true);
        mMsnBtn.setClickable(true);
        mMsnBtn.setText(getResources().getString(R.string.login_resend2));
        mMsnBtn.setTextColor(getResources().getColor(R.color.color_222222));
    }

    /**
     * Full 60-second countdown, matching the 60,000 ms window that onResume uses.
     */
    public void startCounter() {
        startCounter(60);
    }

    String mCountryType;
    String mPhoneNo;
    boolean mNeedVerifyPic;

    /**
     * Sends the code request through the account listener as a string map. The map holds a fixed
     * type "0", an empty captcha, the default locale's language code such as "en", and a key and
     * salt from a freshly created Token. Phone and country are the values onClick captured.
     */
    private void getSMSCode() {
        mLanguage = Locale.getDefault().getLanguage();
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "0");
        map.put("country", mCountryType);
        map.put("phoneNo", mPhoneNo);
        map.put("captcha", "");
        map.put("lang", mLanguage);
        Token token = Token.create();
        map.put("tkk", token.getKey());
        map.put("tks", token.getSalt());
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener().onAccountMap(map);
    }

    /**
     * Reply to the code request: any non-zero key ends the countdown so the user can ask again at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryImageCodeRsp(UserEvents.KeyedEvent e) {
        int code = e.getKey();
        if (code != 0) {
            resetBtn();
        }
    }


    String mToken;

    /**
     * The code is kept in mSMSCode because querySMSCodeRsp needs it for the bind call. Number and
     * country are those captured when the code was requested, not the fields' current text.
     */
    private void confirmSMSCode(String code) {
        mSMSCode = code;
        mLanguage = Locale.getDefault().getLanguage();
        Map<String, String> map = new HashMap<String, String>();
        Token token = Token.create();
        map.put("tkk", token.getKey());
        map.put("tks", token.getSalt());
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener().onAccountExtra(code, mPhoneNo, mCountryType, map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void querySMSCodeRsp(UserEvents.LabelEvent e) {
        int code = e.getCode();
        if (code == 0) {
            mToken = e.getLabel();
            ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getAccountListener().onAccountInfo(mSMSCode, mToken, mPhoneNo, mCountryType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhoneRsp(UserEvents.IndexEvent e) {
        int code = e.getIndex();
        switch (code) {
            case 0:
                ToastUtil.showToast(getString(R.string.award_bind_phone_message_succeed));
                dismiss();
                break;
            case 1:
                ToastUtil.showToast(getString(R.string.award_bind_phone_message_failure));
                //绑定失败
                break;
            case 2:
                ToastUtil.showToast(getResources().getString(R.string.award_bind_phone_message_error2));
                break;
            case 3:
                ToastUtil.showToast(getResources().getString(R.string.award_bind_phone_message_error3));
                break;
            default:
                ToastUtil.showToast(getString(R.string.award_bind_phone_message_failure));
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneUsedRsp(UserModels.Flag flag) {
        if (flag.getEnabled()) {
            ToastUtil.showToast("手机已被绑定");
        } else {
            String key = KEY_LAST_SEND_MESSAGE_PHONE + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            SharedData.getInstance().putString(key, mPhoneNo);
            lastSendMegTime = System.currentTimeMillis();
            SharedData.getInstance().putLong(KEY_LAST_SEND_MESSAGE_TIME, lastSendMegTime);
            startCounter();
            getSMSCode();
        }
    }


    /**
     * Checks the fields in a fixed order and reports only the first failure. The phone must be
     * exactly 11 characters after trimming, so a 10-digit entry fails. Then the country must be
     * non-empty, then, only when needCheckMsn is true, the code must be non-empty. The outcome is
     * left in errorCode for the caller and the watchers.
     */
    private void passInput(boolean needCheckMsn) {
        String phoneNo = mPhoneEdit.getText().toString().trim();
        String countryType = mCountryEdit.getText().toString().trim();
        String smsCode = mMsnEdit.getText().toString().trim();
        int errorRes = 0;
        if (TextUtils.isEmpty(phoneNo) || phoneNo.length() != 11) {
            errorRes = R.string.award_bind_phone_message_phone;
            errorCode = ERROR_TYPE_PHONE;
        } else {
            if (TextUtils.isEmpty(countryType)) {
                errorRes = R.string.award_bind_phone_message_country;
                errorCode = ERROR_TYPE_COUNTRY;
            } else {
                if (needCheckMsn && TextUtils.isEmpty(smsCode)) {
                    errorRes = R.string.award_bind_phone_message_msn;
                    errorCode = ERROR_TYPE_MSM;
                } else {
                    errorCode = 0;
                }
            }
        }

        // Phone and country errors mark the shared phone layout and a code error marks the code
        // field; when everything passes, only the message is hidden.
        if (errorCode == ERROR_TYPE_PHONE || errorCode == ERROR_TYPE_COUNTRY) {
            mPhoneEditLayout.setBackgroundResource(INPUT_ERROR_RES);
            mErrorTextView.setText(errorRes);
            mErrorTextView.setVisibility(View.VISIBLE);
        } else if (errorCode == ERROR_TYPE_MSM) {
            mMsnEdit.setBackgroundResource(INPUT_ERROR_RES);
            mErrorTextView.setText(errorRes);
            mErrorTextView.setVisibility(View.VISIBLE);
        } else {
            mErrorTextView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // All three fields are read before branching. Only the confirm path uses smsCode, while
        // the send-code path copies phone and country into fields for the later requests.
        String phoneNo = mPhoneEdit.getText().toString().trim();
        String countryType = mCountryEdit.getText().toString().trim();
        String smsCode = mMsnEdit.getText().toString().trim();
        int id = v.getId();
        if (id == R.id.msnBtn) {
            passInput(false);
            if (errorCode != 0) {
                return;
            }
            mPhoneNo = phoneNo;
            mCountryType = countryType;
            // No code is sent yet: the reply to checkPhone arrives as onPhoneUsedRsp, which starts
            // the countdown and the request.
            ServiceHelper.getService(UserServiceApi.class).getLoginManager().checkPhone(mCountryType, mPhoneNo);
        } else if (id == R.id.cancelBtn) {
            this.dismiss();
        } else if (id == R.id.confirmBtn) {
            passInput(true);
            if (errorCode != 0) {
                return;
            }
            confirmSMSCode(smsCode);
        }
    }

}
