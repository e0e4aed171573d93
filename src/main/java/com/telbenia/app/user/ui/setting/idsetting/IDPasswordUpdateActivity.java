/*
 * Screen for changing an existing ID login password, laid out like the initial-password screen but
 * with an old-password field and a forgot-password link. It shows the signed-in user's avatar,
 * name and ID, and on confirm ChangeIdPasswordPresenter reads the three fields through
 * getOldPasswordEdit, getNewPasswordEdit and getConfirmPasswordEdit. showResetResult shows a
 * success toast and closes the screen whatever result it receives. The forgot-password link
 * shortens the bound phone number to 11 characters when it carries an 86 prefix and opens the
 * LoginInspectActivity route with it.
 */
package com.telbenia.app.user.ui.setting.idsetting;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.activitys.BaseServiceActivity;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.view.ClearEditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class IDPasswordUpdateActivity extends BaseServiceActivity implements ChangeIdPasswordView {
    private ImageView avatarView;
    private ImageView backButton;
    private ImageView confirmPasswordEyeIcon;
    private TextView confirmButton;
    private ClearEditText confirmPasswordEdit;
    /**
     * True while the confirmation field shows plain text; it starts false, so the first tap on its
     * eye icon shows the text.
     */
    private boolean confirmPasswordVisible;
    private TextView idText;
    private TextView nameText;
    private ClearEditText oldPasswordEdit;
    private ImageView passwordEyeIcon;
    private ClearEditText passwordEdit;
    /**
     * True while the new-password field shows plain text; it starts false in the same way.
     */
    private boolean passwordVisible;
    private TextView titleText;
    private View forgetPasswordView;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ChangeIdPasswordPresenter newPresenter() {
        return new ChangeIdPasswordPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_id_password_update;
    }

    @Override
    public void findView() {
        this.titleText = findViewById(R.id.txtTitle);
        this.backButton = findViewById(R.id.btnBack);
        this.avatarView = findViewById(R.id.user_iv);
        this.nameText = findViewById(R.id.user_name_tv);
        this.idText = findViewById(R.id.user_id_tv);
        this.confirmButton = findViewById(R.id.sure_btn);
        this.passwordEdit = findViewById(R.id.edit_password);
        this.confirmPasswordEdit = findViewById(R.id.edit_password_confirm);
        this.oldPasswordEdit = findViewById(R.id.edit_old_password);
        this.passwordEyeIcon = findViewById(R.id.edit_password_eye_iv);
        this.confirmPasswordEyeIcon = findViewById(R.id.edit_password_confirm_eye_iv);
        this.forgetPasswordView = findViewById(R.id.forgetPasswordTv);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        // Shows id2 when it is positive, otherwise id, the same rule the account-switch screen
        // uses.
        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0) {
            this.idText.setText("ID " + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2());
        } else {
            this.idText.setText("ID " + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        }
        String url = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getIcon();
        // Loads a thumbnail built from the profile icon URL with size argument 2, passing a
        // default round-head drawable along with it.
        ImageLoaderHolder.getInstance().loadImageUrl(this.avatarView, ImageUrls.buildThumbnailUrl(url, 2), R.drawable.skin_ic_default_round_head);
        this.nameText.setText(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getName());
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IDPasswordUpdateActivity.this.finish();
            }
        });
        this.titleText.setText(getString(R.string.update_id_password));
        ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().isPhoneRegister();
    }

    @Override
    public void setListener() {
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChangeIdPasswordPresenter) IDPasswordUpdateActivity.this.getPresenter()).changePassword();
            }
        });
        // Replaces the back listener set in setView; both only finish the screen.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IDPasswordUpdateActivity.this.finish();
            }
        });
        this.passwordEyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the call so togglePasswordVisibility receives the new
                // state.
                IDPasswordUpdateActivity.this.passwordVisible = !IDPasswordUpdateActivity.this.passwordVisible;
                IDPasswordUpdateActivity.this.togglePasswordVisibility(IDPasswordUpdateActivity.this.passwordVisible, IDPasswordUpdateActivity.this.passwordEdit, IDPasswordUpdateActivity.this.passwordEyeIcon);
            }
        });
        this.confirmPasswordEyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the confirmation field; the old-password field has no eye icon
                // here.
                IDPasswordUpdateActivity.this.confirmPasswordVisible = !IDPasswordUpdateActivity.this.confirmPasswordVisible;
                IDPasswordUpdateActivity.this.togglePasswordVisibility(IDPasswordUpdateActivity.this.confirmPasswordVisible, IDPasswordUpdateActivity.this.confirmPasswordEdit, IDPasswordUpdateActivity.this.confirmPasswordEyeIcon);
            }
        });
        this.forgetPasswordView.setOnClickListener(new View.OnClickListener() {   //忘记密码点击事件
            @Override
            public void onClick(View view) {
                // Requires a bound phone: bindPhoneInfo and its phone must be non-null, or this
                // tap throws a NullPointerException.
                String phome_number = ServiceHelper.getService(UserServiceApi.class)
                        .getUserSession().getSessionData().bindPhoneInfo.phone;
                String phoneNum = phome_number;
                // keep only the last 11 digits when the number carries the 86 country code
                if (phome_number.startsWith("86") || phome_number.startsWith("+86")) {
                    // Keeps the last 11 characters only when the number starts with 86 or +86 and
                    // is longer than 11; e.g. "8612345678901" (13 characters) becomes
                    // "12345678901", "+8612345678901" becomes the same, and an 11-character number
                    // stays as is.
                    if (phome_number.length() > 11) {
                        phoneNum = phome_number.substring(phome_number.length() - 11, phome_number.length());
                    }
                }
                // greenChannel makes ARouter skip its interceptors for this navigation; the two
                // int extras and phoneNum go with it.
                ARouter.getInstance().build("/login/login/LoginInspectActivity").withInt("login_inspect_enter_type", 6).withInt("login_inspect_view_type", 3).withString(
                        "phoneNum", phoneNum).greenChannel().navigation();
            }
        });
    }

    /**
     * Applies one visibility state to a field, masked or plain, with the matching eye image. The
     * label TextView must be the second child of the icon's parent; its text is copied to the
     * icon's content description, and the cursor is placed at the trimmed text's length.
     */
    private void togglePasswordVisibility(boolean visible, EditText edit, ImageView icon) {
        if (visible) {
            edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            icon.setImageResource(R.drawable.user_display_password);
        } else {
            icon.setImageResource(R.drawable.user_hidden_password);
            edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        TextView word = (TextView) ((ViewGroup) icon.getParent()).getChildAt(1);
        word.setText(visible ? R.string.user_hide_password : R.string.user_show_password);
        icon.setContentDescription(word.getText());
        String pwd = edit.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd)) {
            edit.setSelection(pwd.length());
        }
    }

    @Override
    public void showResetResult(UserModels.Sized result) {
        // Shows the success toast and closes regardless of what the result holds.
        ToastUtil.showToast("设置成功");
        finish();
    }

    @Override
    public EditText getNewPasswordEdit() {
        // Read by the presenter when changePassword runs, together with the confirmation and
        // old-password fields.
        return this.passwordEdit;
    }

    @Override
    public EditText getConfirmPasswordEdit() {
        // Read by the presenter when changePassword runs.
        return this.confirmPasswordEdit;
    }

    @Override
    public EditText getOldPasswordEdit() {
        // Read by the presenter when changePassword runs; this screen has no eye icon for this
        // field.
        return this.oldPasswordEdit;
    }
}
