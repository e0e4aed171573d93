/*
 * Shows the group-creation entry screen. The creation conditions and limit text come from
 * GroupCreateTempPresenter, the convention text opens a web page, and the apply button gates entry
 * to step one. Applying needs the convention check box ticked and the creation config to report
 * open; otherwise a toast explains which check failed, using a string resource or the config's
 * message.
 */
package com.telbenia.telbenia.community.ui.group.create;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.community.R;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.widgets.button.GradientButton;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;

public final class GroupCreateTempActivity extends CommonBaseActivity implements GroupCreateTempView {

    private HashMap _$_findViewCache;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void findView() {
    }

    @Override
    public void showCondition() {
        // Called by the presenter when a config-change event arrives, so it reads the current
        // config each time.
        TextView textView_group_create_condition = (TextView) _$_findCachedViewById(
                R.id.tv_group_create_condition);
        // Casting getPresenter to GroupCreateTempPresenter relies on createPresenter returning
        // newPresenter; any override of newPresenter must keep that type.
        textView_group_create_condition.setText(((GroupCreateTempPresenter) getPresenter()).getConditionText());
        TextView textView_group_create_condition_limit_num = (TextView) _$_findCachedViewById(
                R.id.tv_group_create_condition_limit_num);
        textView_group_create_condition_limit_num.setText(
                ((GroupCreateTempPresenter) getPresenter()).getLimitNumText());
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(
                new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_group_convention)).setOnClickListener(
                (View.OnClickListener) GroupCreateTempActivity$b.INSTANCE);
        ((GradientButton) _$_findCachedViewById(R.id.gb_group_create_apply)).setOnClickListener(
                new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CheckBox cb_group_convention = (CheckBox) _$_findCachedViewById(
                        R.id.cb_group_convention);
                // The check box is tested first, so an unticked box always shows the agreement
                // toast, even when creation is closed.
                if (cb_group_convention.isChecked()) {
                    // isOpen reads the config's enabled flag; getName below returns the stored
                    // message text.
                    if (((GroupCreateTempPresenter) getPresenter()).getCreateConfig().isOpen()) {
                        ARouter.getInstance().build("/community/group/GroupCreateStepOneActivity").navigation();
                        // Finishing after navigation takes this screen off the back stack, so
                        // backing out of step one skips it.
                        finish();
                    } else {
                        ToastUtil.showToast(
                                ((GroupCreateTempPresenter) getPresenter()).getCreateConfig()
                                        .getName());
                    }
                } else {
                    ToastUtil.showToast(GroupCreateTempActivity.this.getString(
                            R.string.group_read_convention_and_agree));
                }
            }
        });
    }

    protected GroupCreateTempPresenter newPresenter() {
        return new GroupCreateTempPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.group_create_temp_activity;
    }

    @Override
    public void setView() {
        // The shared nav bar is made transparent; it is looked up with plain findViewById,
        // bypassing the view cache.
        ActivityStatusBar.setDefaultStatusBar((Activity) this);
        ((RelativeLayout) findViewById(R.id.common_nav_rl)).setBackgroundColor(
                getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Lookups are cached by id; a missing view is cached as null and looked up again next
        // call, since null counts as a miss.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
