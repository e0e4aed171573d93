/*
 * Nice-id screen as a view group, used both on its own page and inside NiceIdDialog, with
 * GoodAccountPresenter loading the list and reporting back through NiceIdView. It runs in one of
 * two modes: TYPE_DEFAULT, where tapping an id or the user's own id picks the id in use and sends
 * it to the presenter, and TYPE_ONE, an edit mode where ids are multi-selected for deletion.
 * selectedAccount holds the id in use, and selectedAccounts and allAccounts hold the edit
 * selection and the usable ids. The entry value decides how back and errors close the screen: the
 * activity is finished for MODE_DEFAULT, otherwise the dialog callback is dismissed.
 */
package com.telbenia.app.user.ui.goodaccount;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.MessageDialog;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.goodaccount.adapter.NiceIdAdapter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NiceIdLayout extends MVPBaseViewGroup<NiceIdView, GoodAccountPresenter> implements NiceIdView {
    private Context mContext;
    /**
     * 返回按钮
     */
    @BindView(R.id.btnBack)
    ImageView mBtnBack;

    /**
     * 标题
     */
    @BindView(R.id.txtTitle)
    TextView mTitle;

    /**
     * 默认靓号
     */
    @BindView(R.id.nice_id_default)
    TextView mGoodAccountDefault;

    @BindView(R.id.ll_nick_id_default)
    LinearLayout defaultRoot;

    @BindView(R.id.iv_default_nick_id_checked)
    TextView defaultChecked;

    /**
     * 编辑栏控件
     */
    @BindView(R.id.edit_layout)
    ConstraintLayout mEditLayout;

    /**
     * 编辑全选框控件
     */
    @BindView(R.id.nice_id_edit_check)
    CheckBox mGoodAccountCheck;

    /**
     * 删除按钮控件
     */
    @BindView(R.id.nice_id_delete)
    Button mDeleteBtn;

    /**
     * 靓号列表控件
     */
    @BindView(R.id.good_account_list)
    ListView mGoodAccountListView;
    /**
     * Created on the first non-empty list in default mode; until then, the edit, select-all and
     * account-tap paths do nothing or skip the adapter.
     */
    NiceIdAdapter adapter;
    private MessageDialog openDialog;
    private MessageDialog balanceDialog;
    private MessageDialog deleteDialog;
    /**
     * The ids ticked in edit mode; this same list instance is handed to the adapter through
     * setIds.
     */
    private List<String> selectedAccounts = new ArrayList<>();//已选择的账号集
    /**
     * Rebuilt by filterAccounts from each loaded list, with empty ids and both sentinel values
     * dropped, so select-all and the all-checked test count only real ids.
     */
    private List<String> allAccounts = new ArrayList<>(); //全部账号集
    private int mode; //使用模式
    private int entry; //入口
    /**
     * The id in use, as a string; empty or the user's own profile id means the default id is
     * chosen.
     */
    private String selectedAccount;//选取的靓号
    boolean checkChanged;//全选状态改变
    /**
     * Set only through setEntrance; when null, showError closes nothing in dialog entry.
     */
    private NiceIdDialog callback;


    @Override
    protected GoodAccountPresenter createPresenter() {
        // The presenter comes from onRoomReset, so a subclass can supply its own presenter by
        // overriding that method.
        return onRoomReset();
    }

    public NiceIdLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * entry is compared with MODE_DEFAULT and MODE_ONE in back, updateBackButton, exitEditMode and
     * showError; NiceIdDialog passes MODE_ONE.
     */
    public void setEntrance(int entry, NiceIdDialog callback) {
        this.callback = callback;
        this.entry = entry;

    }

    public NiceIdLayout(Context context) {
        this(context, null);
        mContext = context;
    }

    public NiceIdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected GoodAccountPresenter onRoomReset() {
        return new GoodAccountPresenter();
    }

    @Override
    public void initDelegate() {
        // Views must be bound before the presenter is asked to reset, since its callbacks write to
        // the bound views.
        ButterKnife.bind(this);
        getPresenter().reset();

    }

    @Override
    public void setListener() {
        mGoodAccountCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this listener runs, the click has already toggled the box, so
                // isChecked is the new state: true selects every id in allAccounts, false clears
                // the selection.
                boolean ischecked = ((CheckBox) v).isChecked();//判断此时是否为选中状态
                Logger.log(UserConstants.goodAccountTag, "ischecked" + ischecked);
                if (ischecked) {
                    if (adapter != null) {
                        selectedAccounts.clear();
                        if (allAccounts != null && allAccounts.size() > 0) {
                            selectedAccounts.addAll(allAccounts);
                        }
                        adapter.setIds(selectedAccounts);
                        updateDeleteButton();
                    }
                } else {
                    if (adapter != null) {
                        selectedAccounts.clear();
                        adapter.setIds(selectedAccounts);
                        updateDeleteButton();
                    }
                }
            }
        });
        findViewById(R.id.nice_id_edit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode cannot be entered before the adapter exists, which lets
                // showAccountList call the adapter without a null check.
                if (adapter == null) {
                    return;
                }
                // Edit again (now 完成) leaves edit mode with nothing picked and the list reloaded.
                if (mode == UserConstants.TYPE_ONE) {
                    mode = UserConstants.TYPE_DEFAULT;
                    selectedAccounts.clear();
                    updateDeleteButton();
                    exitEditMode(true);
                    return;
                }
                ((TextView) v).setText(R.string.nice_id_edit_done);
                mode = UserConstants.TYPE_ONE;
                mBtnBack.setVisibility(View.GONE);
                mGoodAccountDefault.setVisibility(View.GONE);
                mEditLayout.setVisibility(View.VISIBLE);
                getPresenter().reset();
            }
        });
    }

    @Override
    public void setView() {
        mTitle.setText(getResources().getString(R.string.good_account_tv));
        mode = UserConstants.TYPE_DEFAULT;
        // The default entry shows the user's own profile id, and clickDefault reads that text back
        // as the id to use.
        mGoodAccountDefault.setText(String.valueOf(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()));
        updateBackButton();
    }

    private void updateBackButton() {
        // In dialog entry the back button is hidden because back only finishes an activity for
        // MODE_DEFAULT.
        if (entry == UserConstants.MODE_ONE) {
            mBtnBack.setVisibility(View.GONE);
        }
    }


    @OnClick
    public void back() {
        // In any entry other than MODE_DEFAULT, or when the context is not an Activity, the click
        // does nothing.
        if (entry == UserConstants.MODE_DEFAULT) {

            if (mContext instanceof Activity) {

                ((Activity) mContext).finish();
            }
        }

    }

    /**
     * Sends the chosen id to the presenter only when it is non-empty and parses to a non-zero long
     * after trimming, so " 888" becomes useGoodAccount(888). Any exception thrown along the way is
     * caught here and dropped.
     */
    public void onRoomRefresh() {
        try {
            if (!TextUtils.isEmpty(selectedAccount)) {
                if (selectedAccount.equals(String.valueOf(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()))) {
                    selectedAccount = String.valueOf(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
                }
                if (StringUtils.toLong(selectedAccount.trim()) != 0) {
                    getPresenter().useGoodAccount(StringUtils.toLong(selectedAccount.trim()));
                }
            }
        } catch (Exception e) {
        }
    }


    @OnClick
    public void clickDeleteBtn() {
        // Deletion needs edit mode and at least one ticked id; otherwise the click is ignored.
        if (mode != UserConstants.TYPE_ONE || selectedAccounts == null || selectedAccounts.size() == 0) {
            return;
        }
        // The confirm dialog is built once and reused until resetState drops the reference.
        if (deleteDialog == null) {
            deleteDialog = new MessageDialog(mContext, new MessageDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    deleteDialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    getPresenter().deleteGoodAccount(selectedAccounts);
                    deleteDialog.dismiss();
                }
            });
            deleteDialog.setTitle("注意");
            deleteDialog.setMessage("该操作会彻底清除靓号，不可恢复，是否继续？");
            deleteDialog.setPositiveText("确定");
            deleteDialog.setNegativeText("取消");
            deleteDialog.setWidthRatio(0.7f);
            deleteDialog.setCanceledOnTouchOutside(false);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    /**
     * reset true asks the presenter to reset; reset false instead sets the id in use back to the
     * user's own id, the case filterAccounts takes when edit mode has no ids left. In both cases
     * select-all is unticked and the adapter gets a new empty list, while selectedAccounts itself
     * is not cleared here.
     */
    private void exitEditMode(boolean reset) {
        if (entry == UserConstants.MODE_DEFAULT) {
            mBtnBack.setVisibility(View.VISIBLE);
        }
        mGoodAccountDefault.setVisibility(View.VISIBLE);
        mEditLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.nice_id_edit)).setText(R.string.nice_id_edit);
        if (reset) {
            getPresenter().reset();
        } else {
            selectedAccount = String.valueOf(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        }
        mGoodAccountCheck.setChecked(false);
        NiceIdAdapter tempAdapter = adapter;
        if (tempAdapter != null) {
            tempAdapter.setIds(new ArrayList<String>());
        }
    }

    @OnClick
    public void clickDefault() {
        // The tick is shown even when no adapter exists yet, but selectedAccount only changes when
        // the adapter exists; onRoomRefresh then sends whatever selectedAccount holds.
        defaultChecked.setVisibility(VISIBLE);
        if (adapter != null) {
            selectedAccount = mGoodAccountDefault.getText().toString();
            adapter.setUsedAccount(selectedAccount);
        }
        onRoomRefresh();
    }

    private void showOpenDialog() {
        // Like the other dialogs here, it is built once, reused while the reference is kept, and
        // shown only when not already showing.
        if (openDialog == null) {
            openDialog = new MessageDialog(mContext, new MessageDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    openDialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    getPresenter().buyNiceIdSlot();
                    openDialog.dismiss();
                }
            });
            openDialog.setTitle("开启格子");
            openDialog.setMessage("开启靓号格子需要30000金币，靓号格子用来存放靓号");
            openDialog.setPositiveText("确定");
            openDialog.setNegativeText("取消");
            openDialog.setWidthRatio(0.7f);
            openDialog.setCanceledOnTouchOutside(false);
        }
        if (!openDialog.isShowing()) {
            openDialog.show();
        }
    }

    private NiceIdAdapter.OnAccountClickListener adapterListener = new NiceIdAdapter.OnAccountClickListener() {
        @Override
        public void onAccountClick(String id, int position) {
            // The DEFAULT_INVALID_VALUE cell opens the slot-purchase prompt, ERROR_VALUE cells are
            // ignored, and any other id either becomes the id in use (default mode) or toggles in
            // the edit selection.
            if (UserConstants.DEFAULT_INVALID_VALUE.equals(id)) {
                showOpenDialog();
            } else if (!UserConstants.ERROR_VALUE.equals(id)) {
                if (mode == UserConstants.TYPE_DEFAULT) {
                    selectedAccount = id;
                    if (adapter != null) {
                        adapter.setUsedAccount(selectedAccount);
                        defaultChecked.setVisibility(View.GONE);
                    }
                    onRoomRefresh();
                } else {
                    // Tapping an id adds it if it is absent and removes it if present; for an
                    // empty selection it is always added.
                    if (selectedAccounts != null && selectedAccounts.size() > 0) {
                        if (!selectedAccounts.contains(id)) {
                            selectedAccounts.add(id);
                        } else {
                            selectedAccounts.remove(id);
                        }
                    } else {
                        selectedAccounts.add(id);
                    }
                    if (adapter != null) {
                        adapter.setIds(selectedAccounts);
                    }
                    // After each toggle, select-all and the delete button are refreshed from the
                    // new selection size.
                    updateCheckAllState();
                    updateDeleteButton();
                }
            }
        }
    };


    @Override
    public void showGoodAccounts(List<String> showData, String useNideId) {
        // An empty or null list leaves the mode, the selection and the adapter exactly as they
        // were.
        if (showData == null || showData.size() == 0) {
            Logger.log(UserConstants.goodAccountTag, "goodAccount list is null");
            return;
        }
        Logger.logFormat(UserConstants.goodAccountTag, "goodAccount list=%s", showData.toString());
        filterAccounts(showData);
        // Default mode gives the adapter the full list, sentinel cells included, while edit mode
        // gives it only the filtered allAccounts.
        if (mode == UserConstants.TYPE_DEFAULT) {
            updateSelectedAccount(useNideId);
            showAccounts(showData);
        } else {
            showAccountList();
        }
    }

    private void showAccountList() {
        adapter.setAccounts(allAccounts, mode);
    }

    private void filterAccounts(List<String> showData) {
        // allAccounts is cleared and refilled on every load, so ids missing from the new list drop
        // out.
        if (allAccounts.size() > 0 && allAccounts != null) {
            allAccounts.clear();
        }
        for (String id : showData) {
            if (TextUtils.isEmpty(id) || UserConstants.ERROR_VALUE.equals(id) || UserConstants.DEFAULT_INVALID_VALUE.equals(id)) {
                continue;
            }
            allAccounts.add(id);
        }

        // If the new list has no usable ids while editing, edit mode ends and the user's own id is
        // picked, e.g. a list of only sentinel values.
        if (allAccounts.size() == 0 && mode != UserConstants.TYPE_DEFAULT) {
            mode = UserConstants.TYPE_DEFAULT;
            exitEditMode(false);
        }
    }

    /**
     * A pick the user already made that is not their own id survives reloads. Otherwise, with own
     * id "100": selectedAccount "" and useNideId "888" in allAccounts gives "888" and hides the
     * default tick. But selectedAccount already "100" keeps "100" with the tick shown, and so does
     * useNideId "0" or one not in the list.
     */
    private void updateSelectedAccount(String useNideId) {
        Logger.logFormat(UserConstants.goodAccountTag, "useNideId=%s,selectData=%s", useNideId, selectedAccount);
        String gId = String.valueOf(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        if (!TextUtils.isEmpty(selectedAccount) && !selectedAccount.equals(gId)) {
            return;
        }
        if (!TextUtils.isEmpty(useNideId) && allAccounts.contains(useNideId) && !"0".equals(useNideId) && !gId.equals(useNideId)) {
            if (TextUtils.isEmpty(selectedAccount) || !selectedAccount.equals(gId)) {
                defaultChecked.setVisibility(View.GONE);
                selectedAccount = useNideId;
                return;
            }
        }
        defaultChecked.setVisibility(View.VISIBLE);
        selectedAccount = gId;
    }


    private void showAccounts(List<String> accounts) {
        Logger.logFormat(UserConstants.goodAccountTag, "showData", accounts.toString());
        // The first call builds the adapter and attaches the tap listener; later calls only push
        // new data into the same adapter.
        if (adapter == null) {
            adapter = new NiceIdAdapter(mContext, accounts, mode, selectedAccount);
            mGoodAccountListView.setAdapter(adapter);
            adapter.setListener(adapterListener);
        } else {
            adapter.updateAccounts(accounts, mode, selectedAccount);
        }
    }


    private void updateCheckAllState() {
        checkChanged = true;
        // Only sizes are compared, so select-all is ticked when the selection count equals the
        // number of usable ids.
        if (selectedAccounts.size() != allAccounts.size()) {
            mGoodAccountCheck.setChecked(false);
            Logger.log(UserConstants.goodAccountTag, "setCheckFalse");
        } else {
            mGoodAccountCheck.setChecked(true);
            Logger.log(UserConstants.goodAccountTag, "setCheckTrue");
        }
    }


    private void updateDeleteButton() {
        // The delete button uses its normal background when nothing is selected and its active
        // background otherwise.
        if (selectedAccounts.size() == 0) {
            mDeleteBtn.setBackgroundResource(R.drawable.nice_id_delete_normal);
        } else {
            mDeleteBtn.setBackgroundResource(R.drawable.nice_id_delete);
        }
    }

    /**
     * If the id in use is among the selected ids, it is cleared here, so the next load picks a new
     * id in use through updateSelectedAccount.
     */
    @Override
    public void reset() {
        if (selectedAccounts.contains(selectedAccount)) {
            selectedAccount = "";
        }
        selectedAccounts.clear();
        mGoodAccountCheck.setChecked(false);
        updateDeleteButton();
        getPresenter().reset();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        // Errors close the screen the same way back does: finish the activity for MODE_DEFAULT,
        // otherwise dismiss the hosting dialog.
        if (entry == UserConstants.MODE_DEFAULT) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else if (callback != null) {
            callback.dismiss();
        }
    }



    @Override
    public void onBalanceChecked(String toastMsg, boolean isAvailable) {
        // The recharge prompt appears only when the balance is not enough; the message text is not
        // used.
        if (!isAvailable) {
            showRechargeDialog();
        }

    }

    private void showRechargeDialog() {
        if (balanceDialog == null) {
            balanceDialog = new MessageDialog(mContext, new MessageDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    balanceDialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    ServiceHelper.getService(PayProvider.class).getPayManager().goCharge(mContext);
                    balanceDialog.dismiss();

                }
            });
            balanceDialog.setTitle("提示");
            balanceDialog.setMessage("余额不足");
            balanceDialog.setPositiveText("充值");
            balanceDialog.setNegativeText("关闭");
            balanceDialog.setWidthRatio(0.7f);
            balanceDialog.setCanceledOnTouchOutside(false);
        }
        if (!balanceDialog.isShowing()) {
            balanceDialog.show();
        }
    }

    public void release() {
        resetState();
    }

    /**
     * The dialog references are dropped so they are rebuilt on the next use, and the mode goes
     * back to default. selectedAccount and the adapter are kept.
     */
    private void resetState() {
        selectedAccounts.clear();
        allAccounts.clear();
        if (openDialog != null) {
            openDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog = null;
        }
        if (balanceDialog != null) {
            balanceDialog = null;
        }
        mode = UserConstants.TYPE_DEFAULT;

    }

    @Override
    public int getContentViewId() {
        return R.layout.nice_id;
    }


}
