/*
 * Bottom-anchored dialog that shows an order dispatch already in progress and lets the user
 * re-dispatch it with new filters, finish it or close it. showDispatchInfo receives a boss order
 * and fills the boss label, skill, count, gender and condition, and starts the elapsed-time
 * chronometer. It also stores the send order id and minimum level. Those two fields, along with
 * any level chosen in the level dialog, are the shared state that onReDispatch and
 * onFinishDispatch send to the presenter before dismissing. They stay empty and zero until
 * showDispatchInfo has run.
 */
package com.telbenia.app.order.ui.dispatch;

import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.telbenia.app.order.view.dialog.level.DispatchLevelDialog;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.room.GameMessages2;

import java.util.HashMap;

public final class DispatchingDialogFragment extends MVPBaseFragment implements DispatchInfoView {
    /**
     * Bound views are null until findView runs; each use goes through a check that throws
     * UninitializedPropertyAccessException rather than a plain null pointer.
     */
    @BindView(R.id.order_dispatch_level_label_tv)
    public TextView mDispatchLevelLabel;
    @BindView(R.id.order_dispatch_count_tv)
    public TextView mDispatchOrderCountTv;
    @BindView(R.id.order_dispatch_skill_view)
    public TextView mSkillView;
    @BindView(R.id.order_dispatch_gender_rg)
    public RadioGroup mDispatchGenderRg;
    @BindView(R.id.order_dispatch_accept_et)
    public EditText mConditionEt;
    @BindView(R.id.order_dispatch_boss_info_tv)
    public TextView mBossInfoTv;
    @BindView(R.id.order_dispatch_finish_btn)
    public View order_dispatch_finish_btn;
    @BindView(R.id.order_redispatch_btn)
    public View order_redispatch_btn;
    @BindView(R.id.order_dispatch_time_tv)
    public Chronometer mTimeTv;
    @BindView(R.id.order_dispatching_close_iv)
    public View order_dispatching_close_iv;
    /**
     * Send order id from the last showDispatchInfo call; empty until then, and passed unchanged to
     * both redispatch and finish.
     */
    private String sendOrderId = "";
    /**
     * Minimum level filter, set from showDispatchInfo and from the level dialog; 0 or less is
     * shown with the fixed label instead of a level number.
     */
    private int selectedLevel;
    /**
     * Id-to-view cache used by _$_findCachedViewById and cleared in onDestroyView.
     */
    private HashMap viewCache;

        public View _$_findCachedViewById(int k) {
        // The cache is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(k);
        // A missing entry and a cached null both trigger a fresh findViewById, so misses are
        // retried rather than remembered.
        if (v == null) {
            View view = getView();
            // Before the content view exists there is nothing to search, so null is returned and
            // nothing is cached.
            if (view == null) {
                return null;
            } else {
                v = view.findViewById(k);
                viewCache.put(k, v);
                return v;
            }
        } else {
            return v;
        }
    }

        public void _$_clearFindViewByIdCache() {
        if(viewCache != null){
            viewCache.clear();
        }
    }

    public final TextView getDispatchLevelLabel() {
        TextView mDispatchLevelLabel = this.mDispatchLevelLabel;
        if (mDispatchLevelLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDispatchLevelLabel");
        }

        return mDispatchLevelLabel;
    }


    public final void setSelectedLevel(int level) {
        this.selectedLevel = level;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow():null;
        if(window != null) {
            // Anchors the window to the bottom edge at full width and content height, and
            // reapplies this on every start.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            Activity activity = this.mActivity;
            Drawable background;
            // Without an attached activity, the background is set to null instead of loading the
            // drawable.
            if(activity != null) {
                Context context = activity;
                background = ContextCompat.getDrawable(context, R.drawable.order_customer_dialog_bg);
            } else {
                background = null;
            }

            window.setBackgroundDrawable(background);
        }

        dialog = this.getDialog();
        if(dialog != null) {
            // Touches outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
        }

    }

    protected DispatchInfoPresenter newPresenter() {
        return new DispatchInfoPresenter();
    }

    @Override
    public void initBefore() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_dialog_dispatching;
    }


    @Override
    public void findView() {
        // ButterKnife fills the @BindView fields here; if the content view is missing they stay
        // null and the later checks throw.
        if(mContentView != null)
            ButterKnife.bind(this, mContentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied and no stale
        // view is returned for a later view.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void setView() {
    }

    @Override
    public void setListener() {
        Chronometer mTimeTv = this.mTimeTv;
        if (mTimeTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimeTv");
        }

        // One shared listener is enough because it keeps no state; each tick reformats this
        // chronometer's text.
        mTimeTv.setOnChronometerTickListener(ChronometerTickListener.INSTANCE);
    }

    @OnClick
    public final void onOpenSelectLevelDialog() {
        // Each call builds a new level dialog preselected with the current level; the listener
        // writes the choice back into selectedLevel before updating the label.
        DispatchLevelDialog dialog = new DispatchLevelDialog(this.mActivity);
        dialog.setOnLevelSelectListener((DispatchLevelDialog.OnLevelSelectListener) (new DispatchLevelDialog.OnLevelSelectListener() {
            @Override
            public final void onLevelSelected(int it) {
                DispatchingDialogFragment.this.setSelectedLevel(it);
                // A choice of 3 shows the level description string formatted with 3, while 0 shows
                // the fixed label; if the activity is gone, the label becomes empty.
                if (it > 0) {
                    TextView label = getDispatchLevelLabel();
                    Activity activity = DispatchingDialogFragment.activityOf(DispatchingDialogFragment.this);
                    String text = activity != null ? activity.getString(R.string.order_dispatch_level_describe, new Object[]{it}) : null;
                    label.setText(text != null ? text : "");
                } else {
                    getDispatchLevelLabel().setText("不限等级");
                }

            }
        }));
        dialog.setSelectedLevel(this.selectedLevel);
        dialog.show();
    }

    @OnClick
    public final void onReDispatch() {
        // Takes the id from showDispatchInfo, the gender code from the radio group, the level from
        // selectedLevel and the free-text condition, and hands all four to the presenter.
        DispatchInfoPresenter presenter = (DispatchInfoPresenter) this.getPresenter();
        String orderId = this.sendOrderId;
        int gender = this.getGender();
        int level = this.selectedLevel;
        EditText conditionEt = this.mConditionEt;
        if (conditionEt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConditionEt");
        }
        String condition = conditionEt.getText().toString();
        presenter.reDispatchOrder(orderId, gender, level, condition);
        // dismissAllowingStateLoss closes the dialog even after the host state has been saved,
        // instead of throwing.
        this.dismissAllowingStateLoss();
    }

    @OnClick
    public final void onFinishDispatch() {
        ((DispatchInfoPresenter) this.getPresenter()).finishDispatchOrder(this.sendOrderId);
        // The dialog closes right after the request is handed off, without waiting for its result.
        this.dismissAllowingStateLoss();
    }

    @OnClick
    public final void onCloseClick() {
        this.dismissDispatch();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void showDispatchInfo(GameMessages2.BossOrder res) {
        Intrinsics.checkParameterIsNotNull(res, "res");
        TextView bossInfoTv;
        StringBuilder builder;
        // bossId2 is preferred when it is positive; otherwise bossId is shown. For name A, bossId2
        // 0 and bossId 42, the label reads A(42).
        if(res.bossId2 > 0L) {
            bossInfoTv = this.mBossInfoTv;
            if(this.mBossInfoTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBossInfoTv");
            }

            builder = new StringBuilder();
            String bossName = res.bossName;
            builder.append(bossName).append("(").append(res.bossId2).append(")");
            bossInfoTv.setText(builder.toString());
        } else {
            bossInfoTv = this.mBossInfoTv;
            if(this.mBossInfoTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBossInfoTv");
            }

            builder = new StringBuilder();
            String bossName = res.bossName;
            builder.append(bossName).append("(").append(res.bossId).append(")");
            bossInfoTv.setText(builder.toString());
        }

        Chronometer timeTv = this.mTimeTv;
        if(this.mTimeTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimeTv");
        }

        // Setting the base sendTime seconds in the past makes the chronometer start at the time
        // already spent; for sendTime 90 it starts at 90 seconds and counts up. Casting to long
        // before multiplying keeps large second counts from overflowing int.
        timeTv.setBase(SystemClock.elapsedRealtime() - (long)res.sendTime * 1000L);
        timeTv = this.mTimeTv;
        if(this.mTimeTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimeTv");
        }

        timeTv.start();
        this.showSkillInfo(res.skillId, res.orderNum);
        this.checkGender(res.sex);
        EditText conditionEt = this.mConditionEt;
        if(this.mConditionEt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConditionEt");
        }

        // Condition text, send order id and minimum level are overwritten on every call, so the
        // latest boss order wins.
        conditionEt.setText(res.anchorCondition);
        String orderId = res.sendOrderId;
        Intrinsics.checkExpressionValueIsNotNull(orderId, "res.sendOrderId");
        this.sendOrderId = orderId;
        // minLevel becomes the preselected value for the level dialog and the level sent on
        // redispatch; the label text is not changed here.
        this.selectedLevel = res.minLevel;
    }

    @Override
    public void dismissDispatch() {
        this.dismissAllowingStateLoss();
    }

    @SuppressLint({"SetTextI18n"})
    private void showSkillInfo(int skillId, int orderNum) {
        Object orderService = ServiceHelper.getService(OrderCenter.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(OrderCenter::class.java)");
        // The skill config is looked up by id; a null result means there is no matching setting,
        // and the skill view is hidden.
        GameMessages2.GiftConfig config = ((OrderCenter)orderService).getSettingMgr().getSettingItem(skillId);
        TextView textView;
        if(config != null) {
            textView = this.mSkillView;
            if(this.mSkillView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSkillView");
            }

            textView.setVisibility(View.VISIBLE);
            textView = this.mSkillView;
            if(this.mSkillView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSkillView");
            }

            textView.setText(config.name);
            textView = this.mSkillView;
            if(this.mSkillView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSkillView");
            }

            textView.setSelected(true);
            textView = this.mDispatchOrderCountTv;
            if(textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDispatchOrderCountTv");
            }

            StringBuilder builder = new StringBuilder();
            // The count label is x, the order number, then the unit name in brackets; orderNum 2
            // with unit U gives x2(U).
            String prefix = "x" + orderNum +"(";
            textView.setText(builder.append(prefix).append(config.unitName).append(")").toString());
        } else {
            textView = this.mSkillView;
            if(this.mSkillView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSkillView");
            }

            // In this branch the count label keeps whatever text it had before.
            textView.setVisibility(View.GONE);
        }
    }

    private void checkGender(int gender) {

            // Maps the order's sex code to a radio button: 1 selects male, 2 selects female, and
            // any other value selects the all option.
            switch (gender){
                case 1:{
                    RadioGroup genderRg = mDispatchGenderRg;
                    if(mDispatchGenderRg == null ){
                        Intrinsics.throwUninitializedPropertyAccessException("mDispatchGenderRg");
                    }
                    genderRg.check( R.id.order_dispatch_male_rb);
                    break;
                }
                case 2:{
                    RadioGroup genderRg = this.mDispatchGenderRg;
                    if(mDispatchGenderRg == null ){
                        Intrinsics.throwUninitializedPropertyAccessException("mDispatchGenderRg");
                    }
                    genderRg.check(R.id.order_dispatch_female_rb);
                    break;
                }
                default:{
                    RadioGroup genderRg = this.mDispatchGenderRg;
                    if(mDispatchGenderRg == null){
                        Intrinsics.throwUninitializedPropertyAccessException("mDispatchGenderRg");
                    }
                    genderRg.check(R.id.order_dispatch_all_rb);
                    break;
                }

            }
    }

    private int getGender() {
        RadioGroup genderRg = this.mDispatchGenderRg;
        if(this.mDispatchGenderRg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDispatchGenderRg");
        }

        // Inverse of checkGender: male gives 1, female gives 2, and the all button or no selection
        // gives 0, so an input code other than 1 or 2 comes back as 0.
        int checkedId = genderRg.getCheckedRadioButtonId();
        if(checkedId == R.id.order_dispatch_male_rb) {
            return 1;
        } else {
            return checkedId == R.id.order_dispatch_female_rb?2:0;
        }
    }

    /**
     * Static accessor for mActivity, used by the level dialog's listener; its caller handles a
     * null result.
     */
    public static final Activity activityOf(DispatchingDialogFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public  BasePresenter createPresenter() {
        // The presenter built here is a DispatchInfoPresenter, which is the type the click
        // handlers cast getPresenter to.
        return  newPresenter();
    }
}
