/*
 * Lets the user edit a personal signature, limits its display width to 20 as they type, and sends
 * it through AutographPresenter on save. The activity reads the current audit detail from the
 * presenter to decide whether the save button and the text field are usable, and redraws them
 * whenever the presenter reports an audit change. When the presenter receives a successful save
 * response, it calls onSignatureSaved, which returns the saved text to the caller as the "result"
 * extra and closes the screen.
 */
package com.telbenia.app.user.ui.personal.autograph;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.modules.user.R2;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.room.ImageProtos;

public class AutographActivity extends MVPBaseActivity implements AutographView {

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
     * createPresenter delegates here so a subclass can supply its own presenter; the casts to
     * AutographPresenter elsewhere require that whatever this returns is an AutographPresenter.
     */
    protected AutographPresenter buildPresenter() {
        return new AutographPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the audit state once at creation; updateSaveButton returns early without changes
        // if the audit detail or the bound views are not available yet.
        updateSaveButton();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_player_autograph;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
    }

    @Override
    public void setView() {
        mToolbarText.setText(getString(R.string.personal_amend_autograph));
        // The "mood" extra is optional; when present it prefills the field and the caret is placed
        // after its last character.
        String mood = getIntent().getStringExtra("mood");
        if (mood != null) {
            mEditText.setText(mood);
            mEditText.setSelection(mood.length());
        }
    }

    @Override
    public void updateSaveButton() {
        ImageProtos.UserAuditDetailRsp detail = ((AutographPresenter) getPresenter()).getAuditDetail();
        if (detail == null || mBtnBack == null || mEditText == null) {
            return;
        }
        // A signStatus of 1 swaps the label, makes the button unclickable, greys its text and
        // stops the field taking touch focus; any other value restores all four.
        mBtnSave.setText(detail.signStatus == 1 ? "审核中" : "保存");
        mBtnSave.setClickable(detail.signStatus != 1);
        mBtnSave.setTextColor(getResources().getColor(detail.signStatus == 1 ? R.color.COLOR_DA2 : R.color.black));
        mEditText.setFocusableInTouchMode(detail.signStatus != 1);
        // Only when editing is allowed does the caret move to the end and the field take focus,
        // which showKeyboard later relies on.
        if (detail.signStatus != 1) {
            mEditText.setSelection(mEditText.getText().length());
            mEditText.requestFocus();
        }
    }

    @Override
    public void setListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            //输入文字之前的文字
            private String previousText = "";


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Width is measured on the trimmed text, so edge spaces never count; for example,
                // text whose trimmed width reaches 21 is replaced by previousText. That setText
                // call re-enters this method with previousText, which is within the limit and is
                // simply stored again.
                String resultText = s.toString().trim();
                float len = StringUtil.getDisplayWidth(resultText);
                if (len > 20) {
                    mEditText.setText(previousText);
                    mEditText.setSelection(previousText.length());
                } else {
                    previousText = resultText;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard request runs 200 ms later on this thread's looper; showKeyboard does
        // nothing unless some view holds focus at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(AutographActivity.this);
            }
        }, 200);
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

    public void showKeyboard(Context context) {
        // The cast assumes the context is an Activity; any other Context throws ClassCastException
        // before the null check.
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && activity.getCurrentFocus() != null) {
                imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
                // toggleSoftInput flips the keyboard state, so it hides the keyboard if it was
                // already showing.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    private void submit() {
        String signature = mEditText.getText().toString().trim();
        if (StringUtils.isEmpty(signature)) {
            // An empty entry is not rejected; the default text from the string resource is saved
            // instead.
            signature = getString(R.string.skin_make_friends_each_other);
        }
        // Removes every space, interior ones included: "a b c" is saved as "abc".
        signature = signature.replaceAll(" ", "");
        float len = StringUtil.getDisplayWidth(signature);
        // The same 20-width limit as the text watcher, checked again on the final string,
        // including the default text.
        if (len > 20) {
            ToastUtil.showToast(getString(R.string.player_autograph_length));
            return;
        }
        ((AutographPresenter) getPresenter()).saveSignature(signature);
    }

    /**
     * Hands the content to the calling activity as the "result" extra with RESULT_OK, then closes.
     */
    private void finishWithResult(String content) {
        Intent intent = new Intent();
        intent.putExtra("result", content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSignatureSaved(UserEvents.ConfigEvent event) {
        // The returned text is the one carried by the response event, not the field's current
        // contents.
        finishWithResult(event.getText());
    }
}
