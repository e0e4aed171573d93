/*
 * Binds LevelActivity's fields and back-button click to views inside a source view. The
 * constructor looks up each id, casts it to the field's type and stores it on the target. It then
 * attaches a debounced click listener to the back button that forwards to onViewClicked. unbind
 * reverses this by nulling every field and detaching the listener. A second unbind throws.
 */
package com.telbenia.app.user.ui.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.progressbar.RectangleTextProgressView;

/**
 * Must be constructed before the activity touches any bound field, and unbind may be called only
 * once.
 */
public class LevelActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind. Its null state is the guard that makes a second unbind throw.
   */
  private LevelActivity target;
  /**
   * Kept so unbind can detach the listener, which holds the target through the anonymous class.
   */
  private View backClickView;

  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout, the lookup fails. The description string names the
    // field in the resulting error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTvTitle'",
        TextView.class);
    // Looked up once as a plain View so the same instance both fills mIvBack and receives the
    // click listener; the description names both uses.
    View view = Utils.findRequiredView(source, R.id.btnBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.btnBack, "field 'mIvBack'",
        ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener suppresses repeat clicks arriving in quick succession, so one tap
    // cannot call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through, so the id check in onViewClicked sees btnBack.
        target.onViewClicked(clickedView);
      }
    });

    // The order row and its tip are bound so bindLevel can hide both for accounts without an order
    // level.
    target.mRlOrderLevel = Utils.findRequiredViewAsType(source,
        R.id.rl_order_grade, "field 'mRlOrderLevel'",
        LinearLayout.class);
    target.mTvOrderLevelTips = Utils.findRequiredViewAsType(source,
        R.id.tv_order_level_tips, "field 'mTvOrderLevelTips'",
        TextView.class);
    // The charm icon view goes into mIvStarLevel, which bindCharm sets.
    target.mIvStarLevel = Utils.findRequiredViewAsType(source,
        R.id.iv_charm_level, "field 'mIvStarLevel'",
        ImageView.class);
    target.mIvWealthLevel = Utils.findRequiredViewAsType(source,
        R.id.iv_wealth_level, "field 'mIvWealthLevel'",
        ImageView.class);
    target.mIvDevoteLevel = Utils.findRequiredViewAsType(source,
        R.id.iv_devote_level, "field 'mIvDevoteLevel'",
        ImageView.class);
    target.mIvOrderLevel = Utils.findRequiredViewAsType(source,
        R.id.iv_order_level, "field 'mIvOrderLevel'",
        ImageView.class);
    target.mTvRich = Utils.findRequiredViewAsType(source, R.id.txtRich, "field 'mTvRich'",
        TextView.class);
    target.mTvRichRank = Utils.findRequiredViewAsType(source, R.id.txtRichRank,
        "field 'mTvRichRank'", TextView.class);
    // The txtWealthLevel view fills mTvRichDistance, which bindWealth uses for the distance text
    // rather than the level.
    target.mTvRichDistance = Utils.findRequiredViewAsType(source,
        R.id.txtWealthLevel, "field 'mTvRichDistance'",
        TextView.class);
    target.mTvCharm = Utils.findRequiredViewAsType(source,
        R.id.charm_txt, "field 'mTvCharm'",
        TextView.class);
    target.mTvCharmRank = Utils.findRequiredViewAsType(source,
        R.id.txtCharmRank, "field 'mTvCharmRank'",
        TextView.class);
    target.mTvCharmDistance = Utils.findRequiredViewAsType(source,
        R.id.charm_distance, "field 'mTvCharmDistance'",
        TextView.class);
    target.mTvDevote = Utils.findRequiredViewAsType(source, R.id.devote_txt,
        "field 'mTvDevote'", TextView.class);
    target.mTvDevoteRank = Utils.findRequiredViewAsType(source,
        R.id.txtDevoteRank, "field 'mTvDevoteRank'",
        TextView.class);
    target.mTvDevoteDistance = Utils.findRequiredViewAsType(source,
        R.id.devote_distance, "field 'mTvDevoteDistance'",
        TextView.class);
    target.mTvOrderQuantity = Utils.findRequiredViewAsType(source,
        R.id.tv_order_quantity, "field 'mTvOrderQuantity'",
        TextView.class);
    target.mTvOrderRank = Utils.findRequiredViewAsType(source,
        R.id.tv_order_rank, "field 'mTvOrderRank'",
        TextView.class);
    target.mTvOrderDistance = Utils.findRequiredViewAsType(source,
        R.id.tv_order_distance, "field 'mTvOrderDistance'",
        TextView.class);
    // Each progress bar must be a RectangleTextProgressView, or the cast fails during binding.
    target.wealth_progress = Utils.findRequiredViewAsType(source,
        R.id.wealth_progress, "field 'wealth_progress'",
        RectangleTextProgressView.class);
    target.star_progress = Utils.findRequiredViewAsType(source,
        R.id.star_progress, "field 'star_progress'",
        RectangleTextProgressView.class);
    target.devote_progress = Utils.findRequiredViewAsType(source,
        R.id.devote_progress, "field 'devote_progress'",
        RectangleTextProgressView.class);
    target.order_progress = Utils.findRequiredViewAsType(source,
        R.id.order_progress, "field 'order_progress'",
        RectangleTextProgressView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally so the field can be cleared before the views are released.
    LevelActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared before the views are released, so any later unbind call hits the guard and throws.
      this.target = null;

      // After unbind every bound field is null, so a bind method that runs later, such as a late
      // showLevel, would fail on these views.
      target.mTvTitle = null;
      target.mIvBack = null;
      target.mRlOrderLevel = null;
      target.mTvOrderLevelTips = null;
      target.mIvStarLevel = null;
      target.mIvWealthLevel = null;
      target.mIvDevoteLevel = null;
      target.mIvOrderLevel = null;
      target.mTvRich = null;
      target.mTvRichRank = null;
      target.mTvRichDistance = null;
      target.mTvCharm = null;
      target.mTvCharmRank = null;
      target.mTvCharmDistance = null;
      target.mTvDevote = null;
      target.mTvDevoteRank = null;
      target.mTvDevoteDistance = null;
      target.mTvOrderQuantity = null;
      target.mTvOrderRank = null;
      target.mTvOrderDistance = null;
      target.wealth_progress = null;
      target.star_progress = null;
      target.devote_progress = null;
      target.order_progress = null;

      // Detaching the listener and dropping the view stops the back button from reaching the
      // activity after unbind.
      backClickView.setOnClickListener(null);
      backClickView = null;
    }
  }
}
