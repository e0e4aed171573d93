/*
 * Lets the user edit a nickname, with input capped by a ByteLengthFilter of 10, and sends it
 * through NamePresenter on save. The save button and the field are enabled or locked according to
 * the nickname audit status read from the presenter, and they are refreshed on audit change
 * events. When the save succeeds, the presenter calls onNameSaved, which returns the field's
 * trimmed text as the "result" extra and closes the screen.
 */
package com.telbenia.app.user.ui.personal.name;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.modules.user.R2;
import com.telbenia.app.widgets.ByteLengthFilter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.room.ImageProtos;

public class NameActivity extends MVPBaseActivity implements NameView {
    @BindView(R2.id.btnBack)
    ImageView mBtnBack;

    @BindView(R2.id.toolbarText)
    TextView mToolbarText;

    @BindView(R2.id.toolbarSave)
    TextView mBtnSave;

    @BindView(R2.id.editText)
    EditText mEditText;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * createPresenter delegates here; the casts to NamePresenter elsewhere require that any
     * override still returns a NamePresenter.
     */
    protected NamePresenter buildPresenter() {
        return new NamePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns early without changes if the audit detail or the views are not yet available.
        updateSaveButton();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_player_name;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
    }

    @Override
    public void setView() {
        mToolbarText.setText(getString(R.string.player_name_title));
        String name = getIntent().getStringExtra("name");
        // An empty or missing "name" extra leaves the field blank.
        if (!TextUtils.isEmpty(name)) {
            mEditText.setText(name);
            // The caret is moved to the end only for names of at most 20 characters, and any
            // failure is only logged.
            if (name.length() <= 20) {
                try {
                    mEditText.setSelection(mEditText.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(NameActivity.this);
            }
        }, 200);
    }

    @Override
    public void updateSaveButton() {
        ImageProtos.UserAuditDetailRsp detail = ((NamePresenter) getPresenter()).getAuditDetail();
        if (detail == null || mBtnSave == null || mEditText == null) {
            return;
        }
        // A nickNameStatus of 1 swaps the label, disables and greys the button and stops the field
        // taking touch focus; other values restore them.
        mBtnSave.setText(detail.nickNameStatus == 1 ? "审核中" : "保存");
        mBtnSave.setClickable(detail.nickNameStatus != 1);
        mBtnSave.setTextColor(getResources().getColor(detail.nickNameStatus == 1 ? R.color.COLOR_DA2 : R.color.black));
        mEditText.setFocusableInTouchMode(detail.nickNameStatus != 1);
        if (detail.nickNameStatus != 1) {
            mEditText.setSelection(mEditText.getText().length());
            mEditText.requestFocus();
        }
    }

    @OnClick({R2.id.btnBack, R2.id.toolbarSave})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.btnBack) {
            finish();
        } else if (vId == R.id.toolbarSave) {
            submit();
        }
    }


    @Override
    public void setListener() {
        // Limits typed input to 10 as measured by ByteLengthFilter; submit checks display width
        // separately.
        mEditText.setFilters(new InputFilter[]{new ByteLengthFilter(10)});
    }

    public void showKeyboard(Context context) {
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Works only when a view is focused; toggleSoftInput hides the keyboard instead if it
            // is already shown.
            if (imm != null && activity.getCurrentFocus() != null) {
                imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void submit() {
        String name  = mEditText.getText().toString().trim();
        // Unlike the signature screen, an empty name is ignored silently, with no toast and no
        // request.
        if (StringUtils.isEmpty(name)) {
            return;
        }
        float len = StringUtil.getDisplayWidth(name);
        // Display width must be between 2 and 10 inclusive: a width of 1 or 11 is rejected with
        // the same toast.
        if (len < 2 || len > 10) {
            ToastUtil.showToast(getString(R.string.player_name_too_long));
            return;
        }
        ((NamePresenter) getPresenter()).saveNickName(name);
    }

    private void finishWithResult() {
        // The result is read from the field again at callback time, so it is the trimmed text
        // currently shown, not a value taken from the response.
        String nickName = mEditText.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("result", nickName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onNameSaved() {
        finishWithResult();
    }
}
