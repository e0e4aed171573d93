/*
 * Edits one of two room texts chosen by editType: 1 is the welcome message and 2 is the room
 * notice. The autowired injector fills content, status and editType from the launch intent.
 * setView configures the title, hint and save button, then updateViewState loads the content and
 * takes a snapshot used to detect unsaved changes. submit sends the text to the room chat manager,
 * and onReceptionUpdated and onNoticeUpdated store the new status and text and rebuild the screen.
 * Leaving with unsaved changes opens a dialog that either discards them or submits.
 */
package com.telbenia.app.room.setting;

import android.view.WindowManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.room.RoomMessages3;

public class RoomReceptionActivity extends MVPBaseActivity implements RoomReceptionCallback {
    /**
     * Text shown when the screen opens; each update callback replaces it with the new value.
     */
    public String content;
    /**
     * Any value other than 1 or 2 keeps the layout's own title and hint and makes submit send
     * nothing.
     */
    public int editType;
    /**
     * Only ever compared with 1, so every other value is treated the same way, as editable.
     */
    public int status;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    @BindView(R.id.tvSave)
    TextView mTvSave;
    @BindView(R.id.txtTitle)
    TextView mTvTitle;
    /**
     * Text in the box right after the last updateViewState; back navigation prompts only when the
     * box differs from it.
     */
    private String originalContent;
    /**
     * Built on first use and reused for later prompts.
     */
    private BaseDialog2 tipDialog;
    private TextWatcher textWatcher = new TextWatcher() {
        // Last text that passed the length check. It starts empty, and the first text set into the
        // box becomes the new value.
        private String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String text = charSequence.toString();
            int displayLength = StringUtil.getDisplayLength(text);
            StringUtil.getDisplayLength(text);
            // Over the limit: restore the last accepted text
            if (displayLength > 200) {
                // Setting the text again re-enters this method with the restored text, which is
                // within the limit and so leaves previousText as it is; the cursor then moves to
                // the end. A change that pushes the display length from 200 to 201 is undone this
                // way.
                RoomReceptionActivity.this.mEdtInput.setText(this.previousText);
                RoomReceptionActivity.this.mEdtInput.setSelection(this.previousText.length());
                return;
            }
            this.previousText = text;
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ReceptionNoticePresenter newPresenter() {
        return new ReceptionNoticePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_greet;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB1);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB1);
        if (this.editType == 1) {
            this.mTvTitle.setText("进房间欢迎语");
            this.mEdtInput.setHint(R.string.room_greeting_default);
        } else if (this.editType == 2) {
            this.mTvTitle.setText("房间公告");
            this.mEdtInput.setHint("请输入房间公告");
        }
        this.mTvSave.setVisibility(View.VISIBLE);
        this.mTvSave.setTextColor(getResources().getColor(R.color.white));
        this.mTvSave.setText(getString(R.string.report_submit));
        // The watcher is added before updateViewState, so the initial content passes through it
        // and becomes previousText.
        this.mEdtInput.addTextChangedListener(this.textWatcher);
        updateViewState();
        // While under review the keyboard stays hidden and the box gets no focus; otherwise focus
        // moves to the box.
        if (this.status == 1) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            return;
        }
        this.mEdtInput.requestFocus();
    }

    private void updateViewState() {
        // Status 1: the content is under review and cannot be edited
        if (this.status == 1) {
            this.mTvSave.setTextColor(getResources().getColor(R.color.COLOR_DA2));
            this.mTvSave.setText(getString(R.string.data_examining_status_title));
            this.mEdtInput.setText(this.content);
            this.mTvSave.setEnabled(false);
            this.mEdtInput.setEnabled(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            this.mEdtInput.setText(this.content);
            // The cursor goes to the length of the trimmed text, so "ab  " puts it at 2, before
            // the trailing spaces.
            this.mEdtInput.setSelection(this.mEdtInput.getText().toString().trim().length());
            this.mEdtInput.requestFocus();
            this.mTvSave.setTextColor(getResources().getColor(R.color.white));
            this.mTvSave.setText(getString(R.string.report_submit));
        }
        // The snapshot is taken after the text is set, so it matches what the user sees. Because
        // an update callback also runs this method, it clears any pending-change prompt.
        this.originalContent = this.mEdtInput.getText().toString();
    }

    @Override
    public void setListener() {
        this.mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomReceptionActivity.this.submit();
            }
        });
    }

    @OnClick(R.id.btnBack)
    public void onBack() {
        // Only the final text matters: editing and then restoring the original text exits without
        // the prompt.
        if (!this.mEdtInput.getText().toString().equals(this.originalContent)) {
            showExitDialog();
            return;
        }
        setKeyboardVisible(false);
        finish();
    }

    @Override
    public void onReceptionUpdated(RoomMessages3.ReceptionStatusChange receptionStatusChange) {
        // The toast depends on the returned status: 1 means the text went into review, and any
        // other value means it was saved. The stored status and text are then replaced, and
        // updateViewState rebuilds the screen, locking it when under review.
        if (receptionStatusChange.receptionStatus == 1) {
            ToastUtil.showToast(getResources().getString(R.string.data_examining_prompt));
        } else {
            ToastUtil.showToast(getResources().getString(R.string.room_save_success));
        }
        this.status = receptionStatusChange.receptionStatus;
        this.content = receptionStatusChange.newValue;
        updateViewState();
    }

    @Override
    public void onNoticeUpdated(RoomMessages3.NoticeUpdate noticeUpdate) {
        // Same flow as onReceptionUpdated, using the notice status and the new notice text.
        if (noticeUpdate.noticeStatus == 1) {
            ToastUtil.showToast(getResources().getString(R.string.data_examining_prompt));
        } else {
            ToastUtil.showToast(getResources().getString(R.string.room_save_success));
        }
        this.status = noticeUpdate.noticeStatus;
        this.content = noticeUpdate.newNotice;
        updateViewState();
    }

    private void submit() {
        String text = this.mEdtInput.getText().toString();
        // Repeats the watcher's 200 limit as a check before anything is sent.
        if (StringUtil.getDisplayLength(text) > 200) {
            ToastUtil.showToast("最多200个字!");
            return;
        }
        // Whitespace-only input is sent as an empty string; any other text is sent as typed,
        // surrounding spaces included.
        if (TextUtils.isEmpty(text.trim())) {
            text = "";
        }
        setKeyboardVisible(false);
        // For an editType other than 1 or 2 nothing is sent, although the keyboard has already
        // been hidden.
        if (this.editType == 1) {
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().setReception(text);
        } else if (this.editType == 2) {
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().setRoomNotice(text);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only key code 4 is intercepted, and it runs the same unsaved-change check as onBack.
        // Returning true when there are changes keeps the screen open while the dialog shows.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (!this.mEdtInput.getText().toString().equals(this.originalContent)) {
            showExitDialog();
            return true;
        }
        setKeyboardVisible(false);
        finish();
        return false;
    }

    private void showExitDialog() {
        // The positive button discards the changes and closes the screen. The negative button
        // submits and then only dismisses the dialog, so the screen stays open.
        if (this.tipDialog == null) {
            this.tipDialog = new BaseDialog2(this) {
                @Override
                public int getLayoutId() {
                    return R.layout.dialog_room_greet_setting_tip;
                }

                @Override
                public void bindView(ViewHolder viewHolder) {
                    viewHolder.getView(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                            RoomReceptionActivity.this.setKeyboardVisible(false);
                            RoomReceptionActivity.this.finish();
                        }
                    });
                    viewHolder.getView(R.id.btnNegative).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RoomReceptionActivity.this.submit();
                            dismiss();
                        }
                    });
                }
            };
        }
        // Cancel-on-back and outside-touch cancelling are turned off before every show, not only
        // when the dialog is first built.
        this.tipDialog.setCancelable(false);
        this.tipDialog.setCanceledOnTouchOutside(false);
        this.tipDialog.setBackCancelable(false);
        this.tipDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setKeyboardVisible(boolean visible) {
        // Showing the keyboard uses toggleSoftInput; hiding it uses the input box's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) this.mEdtInput.getContext().getSystemService("input_method");
        if (visible) {
            inputMethodManager.toggleSoftInput(0, 2);
        } else {
            inputMethodManager.hideSoftInputFromWindow(this.mEdtInput.getWindowToken(), 0);
        }
    }
}
