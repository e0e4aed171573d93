/*
 * Room-name editor. It opens with the current name and review status taken from injected intent
 * extras, shows the keyboard after a short delay, and locks editing while the status is 1. Save
 * trims the text, checks its display width is between 2 and 16, and hands the name to the chat
 * manager. SetRoomNamePresenter closes the screen through finishPage when a RoomBeans.ConfigHolder
 * event arrives.
 */
package com.telbenia.app.room.setting.setroomname;

import android.app.Activity;
import android.content.Context;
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

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.ByteLengthFilter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

public class SetRoomNameActivity extends MVPBaseActivity implements SetRoomNameView {
    /**
     * Filled from the "room_reception_content" extra by the ARouter injector; may be null, which
     * leaves the edit box empty.
     */
    public String receptionContent;
    /**
     * Filled from the "room_reception_status" extra and stays 0 when that extra is absent, which
     * keeps editing enabled.
     */
    public int receptionStatus;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.toolbarSave)
    TextView mBtnSave;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.txtTitle)
    TextView mToolbarText;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Separate factory that createPresenter calls, so a subclass can supply another
     * SetRoomNamePresenter.
     */
    protected SetRoomNamePresenter newPresenter() {
        return new SetRoomNamePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_room_name;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        this.mToolbarText.setText("房间名");
        if (!TextUtils.isEmpty(this.receptionContent)) {
            this.mEditText.setText(this.receptionContent);
            // The cursor is moved to the end only for names of up to 20 characters, and a failed
            // setSelection is caught and logged.
            if (this.receptionContent.length() <= 20) {
                try {
                    this.mEditText.setSelection(this.mEditText.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs 200 ms later on the thread that created the Handler, by which time the edit box may
        // have focus; showKeyboard does nothing without focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SetRoomNameActivity.this.showKeyboard(SetRoomNameActivity.this);
            }
        }, 200);
        // Applied after the text is set, so the selection it places at the end covers the injected
        // name.
        updateSaveButton(this.receptionStatus);
    }

    @OnClick({R.id.btnBack, R.id.toolbarSave})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.toolbarSave) {
            saveRoomName();
        }
    }

    @Override
    public void setListener() {
        // Input is limited by a ByteLengthFilter built with 16.
        this.mEditText.setFilters(new InputFilter[]{new ByteLengthFilter(16)});
    }

    public void showKeyboard(Context context) {
        // The context must be an Activity or the cast throws; the null check covers only a null
        // context.
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null && activity.getCurrentFocus() != null) {
                // Needs a focused view for its window token; with nothing focused, no keyboard is
                // shown.
                inputMethodManager.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.toggleSoftInput(0, 2);
            }
        }
    }

    public void hideKeyboard(Context context) {
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null && activity.getCurrentFocus() != null) {
                inputMethodManager.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            }
        }
    }

    private void saveRoomName() {
        // Trimmed text that is empty is ignored without a toast.
        String roomName = this.mEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(roomName)) {
            // The display width from StringUtil must be in 2..16 inclusive. For example, width 1
            // shows "too short" and 17 shows "too long".
            if (StringUtil.getDisplayWidth(roomName) < 2.0f || StringUtil.getDisplayWidth(roomName) > 16.0f) {
                ToastUtil.showToast(StringUtil.getDisplayWidth(roomName) < 2.0f ? "房间名太短" : "房间名太长");
                return;
            }
            // The screen stays open here; it closes only when the presenter receives the
            // ConfigHolder event.
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().setRoomName(roomName);
            hideKeyboard(this);
        }
    }

    // Status 1 means the name is under review: saving and editing are disabled
    public void updateSaveButton(int status) {
        // Guards against being called before the views are bound.
        if (this.mBtnSave != null && this.mEditText != null) {
            this.mBtnSave.setText(status == 1 ? "审核中" : "提交");
            this.mBtnSave.setClickable(status != 1);
            this.mBtnSave.setTextColor(getResources().getColor(R.color.white));
            // Turning off touch focus is what blocks editing during review; the focus request
            // below runs only when editing is allowed.
            this.mEditText.setFocusableInTouchMode(status != 1);
            if (status != 1) {
                this.mEditText.setSelection(this.mEditText.getText().length());
                this.mEditText.requestFocus();
            }
        }
    }

    @Override
    public void finishPage() {
        finish();
    }
}
