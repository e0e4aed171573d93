/*
 * Wires a DispatchDialogFragment to its layout. The constructor looks up fourteen views by id in
 * source and assigns them to the fragment's fields. It also attaches click listeners to eight of
 * those views, each calling the matching fragment method. Each clickable view is kept in a field
 * here so unbind can later detach its listener. unbind may run only once; afterwards the
 * fragment's fields are null and the views no longer forward clicks.
 */
package com.telbenia.app.order.ui.dispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;
import com.telbenia.app.order.view.skillview.SkillView;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.view.ClearEditText;

public final class DispatchDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private DispatchDialogFragment target;
    /**
     * Views carrying click listeners, held only so unbind can clear those listeners; each is set
     * once in the constructor.
     */
    private View minusView;
    private View addView;
    private View modifyView;
    private View confirmView;
    private View cancelView;
    private View levelLabelView;
    private View dispatchView;
    private View closeView;

    public DispatchDialogFragment_ViewBinding(final DispatchDialogFragment target, View source) {
        this.target = target;
        // Required lookups throw if the id is missing from source or the view is not of the given
        // type; the quoted description names the field in that error.
        target.mSkillView = Utils.findRequiredViewAsType(source, R.id.order_skill_type, "field 'mSkillView'", SkillView.class);
        // Views that also get a click handler are found as plain views first and then cast,
        // because the same reference is needed both for the field and for setOnClickListener.
        View view = Utils.findRequiredView(source, R.id.order_dispatch_minus_iv, "field 'mMinusIv' and method 'onMinusNumber'");
        target.mMinusIv = Utils.castView(view, R.id.order_dispatch_minus_iv, "field 'mMinusIv'", ImageView.class);
        minusView = view;
        // Debouncing listeners ignore a click that comes too soon after the previous one, which
        // guards this action against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMinusNumber();
            }
        });
        target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.order_dispatch_number_et, "field 'mNumberEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.order_dispatch_add_iv, "field 'mAddIv' and method 'onAddNumber'");
        target.mAddIv = Utils.castView(view, R.id.order_dispatch_add_iv, "field 'mAddIv'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNumber();
            }
        });
        // Fields without click handlers are found and cast in one step and need no reference kept
        // in this object.
        target.mConditionEt = Utils.findRequiredViewAsType(source, R.id.order_dispatch_accept_et, "field 'mConditionEt'", EditText.class);
        target.mGenderRg = Utils.findRequiredViewAsType(source, R.id.order_dispatch_gender_rg, "field 'mGenderRg'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.order_modify_btn, "field 'mModifyBtn' and method 'onModifyBossInfo'");
        target.mModifyBtn = Utils.castView(view, R.id.order_modify_btn, "field 'mModifyBtn'", GradientButton.class);
        modifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onModifyBossInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmBossInfo'");
        target.mConfirmBtn = Utils.castView(view, R.id.order_confirm_btn, "field 'mConfirmBtn'", GradientButton.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmBossInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_cancel_btn, "field 'mCancelBtn' and method 'onCancelModifyBossInfo'");
        target.mCancelBtn = Utils.castView(view, R.id.order_cancel_btn, "field 'mCancelBtn'", GradientButton.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelModifyBossInfo();
            }
        });
        target.mPlayerIdEt = Utils.findRequiredViewAsType(source, R.id.order_dispatch_player_et, "field 'mPlayerIdEt'", ClearEditText.class);
        target.mBossInfoTv = Utils.findRequiredViewAsType(source, R.id.order_dispatch_player_info_tv, "field 'mBossInfoTv'", TextView.class);
        // The level label is both a displayed text field and a click target that opens the level
        // dialog.
        view = Utils.findRequiredView(source, R.id.order_dispatch_level_label_tv, "field 'mDispatchLevelLabel' and method 'onOpenSelectLevelDialog'");
        target.mDispatchLevelLabel = Utils.castView(view, R.id.order_dispatch_level_label_tv, "field 'mDispatchLevelLabel'", TextView.class);
        levelLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenSelectLevelDialog();
            }
        });
        // The dispatch and close views are stored in plain View fields, so no cast is needed here.
        view = Utils.findRequiredView(source, R.id.order_dispatch_btn, "field 'order_dispatch_btn' and method 'onDispatchOrder'");
        target.order_dispatch_btn = view;
        dispatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDispatchOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_dispatch_close_iv, "field 'order_dispatch_close_iv' and method 'onCloseClick'");
        target.order_dispatch_close_iv = view;
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        DispatchDialogFragment target = this.target;
        // A null target means unbind already ran; throwing stops a second call from failing on the
        // already-cleared view fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing the fragment's fields drops its references to the views of this layout;
            // fragment code that runs afterwards sees null.
            target.mSkillView = null;
            target.mMinusIv = null;
            target.mNumberEt = null;
            target.mAddIv = null;
            target.mConditionEt = null;
            target.mGenderRg = null;
            target.mModifyBtn = null;
            target.mConfirmBtn = null;
            target.mCancelBtn = null;
            target.mPlayerIdEt = null;
            target.mBossInfoTv = null;
            target.mDispatchLevelLabel = null;
            target.order_dispatch_btn = null;
            target.order_dispatch_close_iv = null;
            // Each listener is removed before its reference is dropped, so the views can no longer
            // call back into the fragment.
            minusView.setOnClickListener(null);
            this.minusView = null;
            addView.setOnClickListener(null);
            this.addView = null;
            modifyView.setOnClickListener(null);
            this.modifyView = null;
            confirmView.setOnClickListener(null);
            this.confirmView = null;
            cancelView.setOnClickListener(null);
            this.cancelView = null;
            levelLabelView.setOnClickListener(null);
            this.levelLabelView = null;
            dispatchView.setOnClickListener(null);
            this.dispatchView = null;
            closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
