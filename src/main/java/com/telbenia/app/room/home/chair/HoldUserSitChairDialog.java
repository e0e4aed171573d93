/*
 * Dialog fragment in which a user id is typed so that user is seated on the chair at chairIndex
 * through the room service's seat manager. The result comes back later over the CoreEvents bus. A
 * RoomBeans.TextSeq event puts its text in the result label and keeps the dialog open, while a
 * RoomBeans.PositionPair event closes it. The fragment is on the bus from findView until
 * onDestroyView.
 */
package com.telbenia.app.room.home.chair;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.common.util.KeyboardUtil;
import com.telbenia.app.modules.room.R;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HoldUserSitChairDialog extends MVPBaseFragment {
    /**
     * Chair position passed to sitChair together with the parsed user id.
     */
    private int chairIndex;
    @BindView(R.id.room_btn_hold_confirm)
    public View mBtnConfirm;
    @BindView(R.id.room_edt_hod_user_id)
    public EditText mEdtUserId;
    @BindView(R.id.room_chair_hold_tv_explain)
    public TextView mHoldUserResult;
    /**
     * Called from onDismiss on every close, whether the close came from confirm, cancel or an
     * event, if a listener is set.
     */
    private HoldResultListener resultListener;

    public interface HoldResultListener {
        void onHoldResult();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_dialog_hold_user_sitchair;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void findView() {
        // Registering here and unregistering in onDestroyView keeps both @Subscribe handlers
        // active only while the view exists.
        CoreEvents.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreEvents.unregister(this);
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
        // The @BindView fields and @OnClick handlers are wired only from this point, so the view
        // fields are null before it.
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Open the keyboard for the user id input once the dialog is shown
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.toggleKeyboard(HoldUserSitChairDialog.this.mEdtUserId, true);
            }
        }, 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSitChairFailEvent(RoomBeans.TextSeq event) {
        // The dialog stays open after this, so the id field can still be edited.
        this.mHoldUserResult.setVisibility(View.VISIBLE);
        this.mHoldUserResult.setText(event.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSitChairFailEvent(RoomBeans.PositionPair event) {
        // Any PositionPair event closes the dialog, whatever it carries. The state-loss variant
        // avoids an exception if the fragment's state was already saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.room_btn_hold_confirm)
    public void holdUser(View view) {
        String userId = this.mEdtUserId.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces counts as empty.
        if (StringUtils.isNotEmpty(userId)) {
            // The catch covers both a non-numeric id such as "12a" from Long.parseLong and any
            // exception thrown by sitChair, and both show the same toast.
            try {
                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(Long.parseLong(userId), this.chairIndex);
            } catch (Exception e) {
                ToastUtil.showToast("请输入正确的id");
            }
        } else {
            ToastUtil.showToast("id不能为空");
        }
    }

    @OnClick(R.id.room_chair_flt_cancel_hold)
    public void cancelHoldUser(View v) {
        // Closes without calling sitChair, but onDismiss still notifies resultListener.
        dismissAllowingStateLoss();
        KeyboardUtil.toggleKeyboard(this.mEdtUserId, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.resultListener != null) {
            this.resultListener.onHoldResult();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window are each checked before the background is made transparent,
        // since either can be absent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
