/*
 * Binds a DispatchingDialogFragment to its inflated layout with Butter Knife. The constructor
 * looks up each required view by id, stores it in the fragment's fields and attaches click
 * listeners that call the fragment's handlers. The four clickable views are also kept here so that
 * unbind() can detach their listeners. unbind() nulls every field the constructor set and works
 * only once, because a second call throws IllegalStateException.
 */
package com.telbenia.app.order.ui.dispatch;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;

public final class DispatchingDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings were already
   * cleared.
   */
  private DispatchingDialogFragment target;

  /**
   * Kept only so that unbind() can remove this view's click listener; the three fields below serve
   * the same purpose for their views.
   */
  private View levelLabelView;

  private View reDispatchView;

  private View finishDispatchView;

  private View closeView;

  /**
   * Utils.findRequiredView throws when an id is missing from source, and the description string
   * names the field in the error, so the layout must contain every id used below.
   */
  public DispatchingDialogFragment_ViewBinding(final DispatchingDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mSkillView = Utils.findRequiredViewAsType(source, R.id.order_dispatch_skill_view, "field 'mSkillView'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.order_dispatch_time_tv, "field 'mTimeTv'", Chronometer.class);
    target.mBossInfoTv = Utils.findRequiredViewAsType(source, R.id.order_dispatch_boss_info_tv, "field 'mBossInfoTv'", TextView.class);
    target.mDispatchOrderCountTv = Utils.findRequiredViewAsType(source, R.id.order_dispatch_count_tv, "field 'mDispatchOrderCountTv'", TextView.class);
    target.mDispatchGenderRg = Utils.findRequiredViewAsType(source, R.id.order_dispatch_gender_rg, "field 'mDispatchGenderRg'", RadioGroup.class);
    target.mConditionEt = Utils.findRequiredViewAsType(source, R.id.order_dispatch_accept_et, "field 'mConditionEt'", EditText.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView for the field, while the uncast reference carries the listener.
    view = Utils.findRequiredView(source, R.id.order_dispatch_level_label_tv, "field 'mDispatchLevelLabel' and method 'onOpenSelectLevelDialog'");
    target.mDispatchLevelLabel = Utils.castView(view, R.id.order_dispatch_level_label_tv, "field 'mDispatchLevelLabel'", TextView.class);
    levelLabelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the fragment
    // handler once.
    levelLabelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenSelectLevelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_redispatch_btn, "field 'order_redispatch_btn' and method 'onReDispatch'");
    target.order_redispatch_btn = view;
    reDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReDispatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_dispatch_finish_btn, "field 'order_dispatch_finish_btn' and method 'onFinishDispatch'");
    target.order_dispatch_finish_btn = view;
    finishDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishDispatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_dispatching_close_iv, "field 'order_dispatching_close_iv' and method 'onCloseClick'");
    target.order_dispatching_close_iv = view;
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
    DispatchingDialogFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind() reaches this check
    // instead of a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkillView = null;
    target.mTimeTv = null;
    target.mBossInfoTv = null;
    target.mDispatchOrderCountTv = null;
    target.mDispatchGenderRg = null;
    target.mConditionEt = null;
    target.mDispatchLevelLabel = null;
    target.order_redispatch_btn = null;
    target.order_dispatch_finish_btn = null;
    target.order_dispatching_close_iv = null;

    // Each listener captures the fragment through target, so removing the listeners drops the
    // views' references to the fragment.
    levelLabelView.setOnClickListener(null);
    levelLabelView = null;
    reDispatchView.setOnClickListener(null);
    reDispatchView = null;
    finishDispatchView.setOnClickListener(null);
    finishDispatchView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
