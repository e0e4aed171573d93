/*
 * Shows a vertically centred dialog that lists the lines of an update notice under its title. A
 * caller creates it with newInstance and passes the notice to showUpdateInfo, which stores it and
 * then adds the fragment only when the top activity is a HallActivity. findView binds the views
 * through ButterKnife, and setView fills them from the stored notice, so the notice must be set
 * before setView runs. The confirm button dismisses the dialog.
 */
package com.telbenia.app.hall.hall.yule.update;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.room.ImageProtos;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.hall.hall.HallActivity;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

public class HallUpdateContentDialogFragment extends MVPBaseFragment {
    @BindView(R.id.btn_ok)
    GradientButton mConfirmBtn;
    @BindView(R.id.hall_new_title_tv)
    TextView mTitleTv;
    @BindView(R.id.hall_new_contanier_ll)
    LinearLayout mContainerLl;

    /**
     * Notice to display; when it is null, the title and the list stay as the layout defines them.
     */
    ImageProtos.UpdateContent updateInfo;

    @Override
    public void initBefore() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_update_content;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start: it centres the window vertically and clears the window background,
        // so only the layout's own shape shows.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER_VERTICAL;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static HallUpdateContentDialogFragment newInstance() {
        return new HallUpdateContentDialogFragment();
    }

    public void showUpdateInfo(ImageProtos.UpdateContent info) {
        this.updateInfo = info;

        Activity activity = BaseApp.gStack.getTopActivity();
        // When the top activity is not a HallActivity, nothing is shown, although the notice has
        // already been stored.
        if (activity instanceof HallActivity) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), "");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //防止状态值已经保存后调用commit出现异常
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            Logger.e("CustomDialogFragment", "Exception", e);
        }
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public void setView() {
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows state loss, so a tap that comes after the host has saved its state still
                // closes the dialog instead of throwing.
                dismissAllowingStateLoss();
            }
        });
        if (updateInfo != null) {
            for (String content : updateInfo.contents) {
                // Inflating with a null parent drops the row's own layout params, which is why
                // full-width, wrap-height params are set just below; one row is added per string,
                // in list order.
                View view = LayoutInflater.from(mActivity).inflate(R.layout.hall_item_new_content, null);
                TextView txtTv = view.findViewById(R.id.txt_content);
                txtTv.setText(content);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mContainerLl.addView(view);
            }
            mTitleTv.setText(updateInfo.title);
        }
    }

    @Override
    public void setListener() {

    }
}
