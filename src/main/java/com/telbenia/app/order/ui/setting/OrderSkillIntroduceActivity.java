/*
 * An Android screen for editing a skill introduction, keeping the text within a line limit and a
 * display-width limit taken from the presenter's getSettingType(). The IntroduceTextWatcher
 * accepts each edit into introduce or, if the edit breaks a limit, has restoreIntroduce write the
 * last accepted text back. The ignoreTextChange flag lets the watcher skip the change that this
 * write-back causes. Every text change refreshes a width counter. The submit button runs a chain
 * of checks before the presenter sends the text, and the presenter can push replacement text back
 * through onContentReplaced.
 */
package com.telbenia.app.order.ui.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.common.util.StringUtil;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;

public final class OrderSkillIntroduceActivity extends OrderSkillEditActivity implements IntroduceView {
    private HashMap _$_findViewCache;
    // Set to false while restoreIntroduce() resets the text, so that one change is not checked again
    private boolean ignoreTextChange = true;
    /**
     * Snapshot of the starting text, taken in setView, so that submitting unchanged text can be
     * refused.
     */
    private String originalIntroduce = "";
    /**
     * The last text that passed the line and width checks. The field itself can hold a rejected
     * edit only until restoreIntroduce overwrites it with this value.
     */
    public String introduce = "";
    public int skillId;
    public static final Companion companion = new Companion(null);

    public final class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            OrderSkillIntroduceActivity.this.finish();
        }
    }

    public final class IntroduceTextWatcher implements TextWatcher {
        IntroduceTextWatcher() {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // When the flag is false, this change came from restoreIntroduce. The text was already
            // accepted, so the checks are skipped and the flag is turned back on for the next
            // edit.
            if (OrderSkillIntroduceActivity.this.ignoreTextChange) {
                EditText etIntroduce = (EditText) OrderSkillIntroduceActivity.this._$_findCachedViewById(R.id.etIntroduce);
                Editable text = etIntroduce.getText();
                EditText sameEtIntroduce = (EditText) OrderSkillIntroduceActivity.this._$_findCachedViewById(R.id.etIntroduce);
                // Too many lines or too wide: put the last accepted text back
                if (sameEtIntroduce.getLineCount() > 8) {
                    OrderSkillIntroduceActivity.this.restoreIntroduce();
                } else if (!TextUtils.isEmpty(text)) {
                    // getSettingType() serves as the maximum display width. For example, with a
                    // limit of 200, an edit that makes the width 201 is undone, and introduce
                    // keeps its previous value.
                    if (StringUtil.getDisplayWidth(text.toString()) > ((IntroducePresenter) OrderSkillIntroduceActivity.this.getPresenter()).getSettingType()) {
                        OrderSkillIntroduceActivity.this.restoreIntroduce();
                    } else {
                        OrderSkillIntroduceActivity.this.introduce = text.toString();
                    }
                } else {
                    OrderSkillIntroduceActivity.this.introduce = "";
                }
            } else {
                OrderSkillIntroduceActivity.this.ignoreTextChange = true;
            }
            // The counter runs on every change, including skipped ones. It shows the width of
            // introduce (truncated to int) against the limit, so after a rejected edit it reflects
            // the restored text.
            TextView tvIntroduceNum = (TextView) OrderSkillIntroduceActivity.this._$_findCachedViewById(R.id.tvIntroduceNum);
            String limitFormat = OrderSkillIntroduceActivity.this.getString(R.string.order_text_num_limit);
            Object[] formatArgs = {Integer.valueOf((int) StringUtil.getDisplayWidth(OrderSkillIntroduceActivity.this.introduce)), Integer.valueOf(((IntroducePresenter) OrderSkillIntroduceActivity.this.getPresenter()).getSettingType())};
            String counterText = String.format(limitFormat, Arrays.copyOf(formatArgs, formatArgs.length));
            tvIntroduceNum.setText(counterText);
        }
    }

    public final class SubmitClickListener implements View.OnClickListener {
        SubmitClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The checks run in order and the first one that fails shows its toast. The presenter
            // is called only when the text is non-empty, at least 20 width units, within the limit
            // and different from the original.
            if (TextUtils.isEmpty(OrderSkillIntroduceActivity.this.introduce)) {
                ToastUtil.showToast(OrderSkillIntroduceActivity.this.getString(R.string.order_write_skill_introduce));
            } else if (StringUtil.getDisplayWidth(OrderSkillIntroduceActivity.this.introduce) < 20.0f) {
                ToastUtil.showToast(OrderSkillIntroduceActivity.this.getString(R.string.order_skill_introduce_more_low));
            } else if (StringUtil.getDisplayWidth(OrderSkillIntroduceActivity.this.introduce) > ((IntroducePresenter) OrderSkillIntroduceActivity.this.getPresenter()).getSettingType()) {
                ToastUtil.showToast(OrderSkillIntroduceActivity.this.getString(R.string.order__skill_introduce_more,
                        Integer.valueOf(((IntroducePresenter) OrderSkillIntroduceActivity.this.getPresenter()).getSettingType())));
            } else if (Intrinsics.areEqual(OrderSkillIntroduceActivity.this.originalIntroduce, OrderSkillIntroduceActivity.this.introduce)) {
                ToastUtil.showToast(OrderSkillIntroduceActivity.this.getString(R.string.order_skill_info_not_changed));
            } else {
                ((IntroducePresenter) OrderSkillIntroduceActivity.this.getPresenter()).submitIntroduce(OrderSkillIntroduceActivity.this.introduce);
            }
        }
    }

    public final class ExampleClickListener implements View.OnClickListener {
        ExampleClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Opens the shared web view screen on the example page for this skillId.
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getSkillIntroTextUrl(OrderSkillIntroduceActivity.this.skillId)).navigation();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is built from whatever skillId holds at this moment, so skillId must
        // already be injected by then.
        return (BasePresenter) newPresenter();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Looks views up once and reuses them. A null result is stored as well, but since get then
     * returns null, findViewById is tried again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), foundView);
            return foundView;
        }
        return view;
    }

    /**
     * Clearing the flag first makes the watcher call triggered by setText skip its checks. The
     * selection then puts the caret at the end of the restored text.
     */
    private final void restoreIntroduce() {
        this.ignoreTextChange = false;
        ((EditText) _$_findCachedViewById(R.id.etIntroduce)).setText(this.introduce);
        ((EditText) _$_findCachedViewById(R.id.etIntroduce)).setSelection(this.introduce.length());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_skill_introduce_activity;
    }

    @Override
    public void findView() {
    }

    /**
     * Subclasses can override this to supply a different presenter. The default passes in the
     * injected skill id.
     */
    protected IntroducePresenter newPresenter() {
        return new IntroducePresenter(this.skillId);
    }

    @Override
    public void onContentReplaced(String content) {
        // Text supplied by the presenter becomes the accepted value and goes into the field
        // without passing the watcher's line and width checks.
        this.introduce = content;
        restoreIntroduce();
    }

    @Override
    public void onIntroducePassed() {
        // Redraws only the counter, using the same format and arguments as the text watcher.
        TextView tvIntroduceNum = (TextView) _$_findCachedViewById(R.id.tvIntroduceNum);
        String limitFormat = getString(R.string.order_text_num_limit);
        Object[] formatArgs = {Integer.valueOf((int) StringUtil.getDisplayWidth(this.introduce)), Integer.valueOf(((IntroducePresenter) getPresenter()).getSettingType())};
        String counterText = String.format(limitFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        tvIntroduceNum.setText(counterText);
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new BackClickListener());
        ((EditText) _$_findCachedViewById(R.id.etIntroduce)).addTextChangedListener(new IntroduceTextWatcher());
        ((GradientButton) _$_findCachedViewById(R.id.gbSubmit)).setOnClickListener(new SubmitClickListener());
        ((GradientButton) _$_findCachedViewById(R.id.gbIntroduceExample)).setOnClickListener(new ExampleClickListener());
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        View titleView = findViewById(R.id.txtTitle);
        ((TextView) titleView).setText(getString(R.string.order_skill_introduce));
        // The injected text becomes the baseline for the unchanged check and is shown in the
        // field.
        this.originalIntroduce = this.introduce;
        restoreIntroduce();
        // setListener attaches the watcher only after this, so no change consumes the skip flag.
        this.ignoreTextChange = true;
    }

    /**
     * Holds no members; it is only a static instance on the activity.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
