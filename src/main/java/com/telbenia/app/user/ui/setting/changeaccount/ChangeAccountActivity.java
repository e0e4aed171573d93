/*
 * Screen listing the signed-in user's accounts and switching to one on tap. findView builds the
 * adapter over a shared list and sets currentId from the session profile (id2 when positive, else
 * id); showAccounts, called by the presenter, refills that list. A tap on a non-current account
 * shows a loading dialog, saves previousId, moves currentId to the tapped account's effective ID
 * and asks the presenter to switch. The presenter then calls onSwitchSuccess or onSwitchFailed,
 * which after one second either redraws the marker and clears local state or restores previousId,
 * closing the dialog in both cases.
 */
package com.telbenia.app.user.ui.setting.changeaccount;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.LoadingDialog2;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.ImageProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangeAccountActivity extends MVPBaseActivity implements ChangeAccountView {
    private TextView titleView;
    /**
     * Same list instance the adapter holds; showAccounts mutates it in place so the adapter sees
     * the new items.
     */
    private List<ImageProtos.PlatformAccount> accountList;
    private RecyclerView recyclerView;
    private AccountAdapter adapter;
    private ImageProtos.PlatformAccount selectedAccount;
    /**
     * Effective ID of the active account; changed on tap before the switch is confirmed, and
     * rolled back on failure.
     */
    private long currentId;
    /**
     * Value of currentId just before the last switch tap, restored by onSwitchFailed.
     */
    private long previousId;
    /**
     * Set while a switch is in progress; dismissDialog clears it.
     */
    private LoadingDialog2 loadingDialog;
    private boolean bindPhone;
    /**
     * Drops repeated taps on the same row view inside the window passed to isThrottled.
     */
    private ThrottleHelper clickFilter = new ThrottleHelper();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ChangeAccountPresenter newPresenter() {
        return new ChangeAccountPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.change_account_layout;
    }

    @Override
    public void findView() {
        titleView = findViewById(R.id.txtTitle);
        titleView.setText("切换账号");
        accountList = new ArrayList();
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new AccountAdapter(this, accountList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ImageProtos.PlatformAccount data) {
                // A match on either id or id2 counts as the current account, so tapping it only
                // shows a toast and starts no switch.
                if (data.id == ChangeAccountActivity.this.currentId || data.id2 == ChangeAccountActivity.this.currentId) {
                    ToastUtil.showToast("已经是当前账号了");
                } else if (ChangeAccountActivity.this.clickFilter.isThrottled(view, 1000)) {
                    // ignore repeated taps within one second
                } else {
                    ChangeAccountActivity.this.loadingDialog = new LoadingDialog2(ChangeAccountActivity.this, ChangeAccountActivity.this.getString(R.string.change_account));
                    ChangeAccountActivity.this.loadingDialog.show();
                    ChangeAccountActivity.this.selectedAccount = data;
                    // previousId must be saved before currentId changes, or a failed switch has
                    // nothing to roll back to.
                    ChangeAccountActivity.this.previousId = ChangeAccountActivity.this.currentId;
                    // Same effective-ID rule as AccountAdapter.bindItem; e.g. id 1001 with id2 0
                    // sets currentId to 1001.
                    if (ChangeAccountActivity.this.selectedAccount.id2 > 0) {
                        ChangeAccountActivity.this.currentId = ChangeAccountActivity.this.selectedAccount.id2;
                    } else {
                        ChangeAccountActivity.this.currentId = ChangeAccountActivity.this.selectedAccount.id;
                    }
                    ((ChangeAccountPresenter) ChangeAccountActivity.this.getPresenter()).switchAccount(data);
                }
            }
        });
        // The starting currentId comes from the session profile by the same rule; the adapter only
        // receives it later, in showAccounts.
        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0) {
            this.currentId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2();
        } else {
            this.currentId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        }
        ActivityStatusBar.setStatusBarColor(this, com.telbenia.app.R.color.color_FFFFFF);
    }

    @Override
    public void setView() {
    }

    @Override
    public void setListener() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeAccountActivity.this.finish();
            }
        });
        // Opens the platform account route through ARouter, using this activity as the navigation
        // context.
        findViewById(R.id.tvPlatformAccount).setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/phone/PlatformAccountActivity").navigation(this));//平台账号
    }

    @Override
    public void showAccounts(ImageProtos.ShowBindPhoneIdsRsp data) {
        // A null response leaves the current list and marker unchanged.
        if (data == null) {
            return;
        }
        this.bindPhone = data.isOpen;
        // Clearing first means a response with a null or empty list empties the screen.
        this.accountList.clear();
        if (data.list != null && data.list.length > 0) {
            this.accountList.addAll(Arrays.asList(data.list));
        }
        // The current ID is pushed to the adapter before the refresh so the marker is drawn on the
        // right row.
        this.adapter.setCurrentId(this.currentId);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSwitchSuccess() {
        // The outcome is handled one second later through BaseApp.gMainHandle; the loading dialog
        // stays up during that delay.
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("切换账号成功");
                ChangeAccountActivity.this.dismissDialog();
                // currentId already holds the tapped account's ID from the tap, so this moves the
                // marker to that row.
                ChangeAccountActivity.this.adapter.setCurrentId(ChangeAccountActivity.this.currentId);
                ChangeAccountActivity.this.adapter.notifyDataSetChanged();
                ((ChangeAccountPresenter) ChangeAccountActivity.this.getPresenter()).clearLocalState();
            }
        }, 1000);
    }

    @Override
    public void onSwitchFailed() {
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Undoes the change made on tap; the adapter never received the new ID, so no
                // redraw is needed here.
                ChangeAccountActivity.this.currentId = ChangeAccountActivity.this.previousId;
                ChangeAccountActivity.this.dismissDialog();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing before the activity is torn down.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Does nothing when there is no dialog or it is no longer showing; in that case the reference
     * is kept.
     */
    private void dismissDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }
}
