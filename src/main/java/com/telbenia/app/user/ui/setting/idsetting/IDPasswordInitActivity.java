/*
 * Screen for setting an ID login password: it shows the signed-in user's avatar, name and ID,
 * takes a password and its confirmation, and leaves checking and sending them to
 * IdPasswordInitPresenter. The presenter reads both fields through getPasswordInput and
 * getConfirmPasswordInput and reports back through showResult, which closes the screen when the
 * result size is 0 and otherwise shows the result's label. Each password field has an eye icon; a
 * tap flips that field's flag and switches it between masked and plain text. setView and
 * setListener rely on the view fields that findView fills.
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
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.view.ClearEditText;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

public class IDPasswordInitActivity extends MVPBaseActivity implements IdPasswordInitView {
    ImageView avatarView;
    TextView nameText;
    TextView idText;
    TextView titleText;
    ImageView backButton;
    private TextView confirmButton;
    private ClearEditText passwordEdit;
    private ClearEditText confirmPasswordEdit;
    private ImageView passwordEyeIcon;
    private ImageView confirmPasswordEyeIcon;
    /**
     * True while the password field shows plain text; it starts false, so the first eye tap shows
     * the text.
     */
    private boolean passwordVisible;
    /**
     * Same flag for the confirmation field, kept apart so each field toggles on its own.
     */
    private boolean confirmPasswordVisible;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected IdPasswordInitPresenter newPresenter() {
        return new IdPasswordInitPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_id_password_init;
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
        this.passwordEyeIcon = findViewById(R.id.edit_password_eye_iv);
        this.confirmPasswordEyeIcon = findViewById(R.id.edit_password_confirm_eye_iv);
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
            public void onClick(View v) {
                IDPasswordInitActivity.this.finish();
            }
        });
        this.titleText.setText(getString(R.string.setting_id_password));
        ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().isPhoneRegister();
    }

    @Override
    public void setListener() {
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IdPasswordInitPresenter) IDPasswordInitActivity.this.getPresenter()).submitPassword();
            }
        });
        this.passwordEyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the call so togglePasswordVisibility receives the new
                // state.
                IDPasswordInitActivity.this.passwordVisible = !IDPasswordInitActivity.this.passwordVisible;
                IDPasswordInitActivity.this.togglePasswordVisibility(IDPasswordInitActivity.this.passwordVisible, IDPasswordInitActivity.this.passwordEdit, IDPasswordInitActivity.this.passwordEyeIcon);
            }
        });
        this.confirmPasswordEyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the confirmation field, using its own flag, field and icon.
                IDPasswordInitActivity.this.confirmPasswordVisible = !IDPasswordInitActivity.this.confirmPasswordVisible;
                IDPasswordInitActivity.this.togglePasswordVisibility(IDPasswordInitActivity.this.confirmPasswordVisible, IDPasswordInitActivity.this.confirmPasswordEdit, IDPasswordInitActivity.this.confirmPasswordEyeIcon);
            }
        });
    }

    /**
     * Applies one visibility state to a field: plain text through HideReturnsTransformationMethod
     * or masked text through PasswordTransformationMethod, with the matching eye image. Relies on
     * the label TextView being the second child of the icon's parent; any other layout breaks the
     * cast or relabels the wrong view. The label reads hide while visible and show while masked,
     * and is copied to the icon's content description.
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
        // Puts the cursor at the trimmed length; e.g. "abc12 " (6 characters) puts it at 5, and a
        // blank or all-space field leaves the cursor where it was.
        String pwd = edit.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd)) {
            edit.setSelection(pwd.length());
        }
    }

    @Override
    public void showResult(UserModels.Sized result) {
        // A size of 0 is the success path, with a toast and a close; any other size shows the
        // result's label and keeps the screen open for another try.
        if (result.getSize() == 0) {
            ToastUtil.showToast(getString(R.string.id_login_password_seccess));
            finish();
            return;
        }
        ToastUtil.showToast(result.getLabel());
    }

    @Override
    public EditText getPasswordInput() {
        // The presenter reads this field's text when the confirm button is tapped.
        return this.passwordEdit;
    }

    @Override
    public EditText getConfirmPasswordInput() {
        // The presenter compares this field's trimmed text with the trimmed password.
        return this.confirmPasswordEdit;
    }
}
