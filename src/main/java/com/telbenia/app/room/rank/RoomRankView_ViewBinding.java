/*
 * Binds RoomRankView to its layout in ButterKnife form. The constructor looks up each required
 * view in source and assigns it to the matching package-visible field of the target. It attaches
 * debounced click listeners to the five tab texts; each calls the matching RoomRankView handler.
 * unbind nulls those fields, detaches the listeners and can run only once per binding.
 */
package com.telbenia.app.room.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.button.GradientButton;

public class RoomRankView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private RoomRankView target;

  /**
   * The five clickable tab views are kept so unbind can detach their listeners.
   */
  private View wealthTextView;

  private View charmTextView;

  private View dayTextView;

  private View weekTextView;

  private View totalTextView;

  public RoomRankView_ViewBinding(final RoomRankView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method from
    // the description string. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.wealth_text, "field 'mWealthText' and method 'onWealthShow'");
    target.mWealthText = Utils.castView(view, R.id.wealth_text, "field 'mWealthText'", TextView.class);
    this.wealthTextView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the current one
    // has been dispatched. Rapid double taps therefore reach onWealthShow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWealthShow();
      }
    });
    // Stored as a plain View, so no cast is needed.
    target.mWealthLine = Utils.findRequiredView(source, R.id.wealth_line, "field 'mWealthLine'");
    view = Utils.findRequiredView(source, R.id.charm_text, "field 'mCharmText' and method 'onCharmShow'");
    target.mCharmText = Utils.castView(view, R.id.charm_text, "field 'mCharmText'", TextView.class);
    this.charmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCharmShow();
      }
    });
    target.mCharmLine = Utils.findRequiredView(source, R.id.charm_line, "field 'mCharmLine'");
    view = Utils.findRequiredView(source, R.id.day_text, "field 'mDayText' and method 'onDayShow'");
    target.mDayText = Utils.castView(view, R.id.day_text, "field 'mDayText'", TextView.class);
    this.dayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.week_text, "field 'mWeekText' and method 'onWeekShow'");
    target.mWeekText = Utils.castView(view, R.id.week_text, "field 'mWeekText'", TextView.class);
    this.weekTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeekShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.total_text, "field 'mTotalText' and method 'onTotalShow'");
    target.mTotalText = Utils.castView(view, R.id.total_text, "field 'mTotalText'", TextView.class);
    this.totalTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalShow();
      }
    });
    // findRequiredViewAsType combines the required lookup and the cast, throwing on a missing id
    // or a wrong type.
    target.mRankListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRankListView'", ListView.class);
    target.mRankSelfPhoto = Utils.findRequiredViewAsType(source, R.id.rank_self_photo, "field 'mRankSelfPhoto'", ImageView.class);
    target.mTvSelfName = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'mTvSelfName'", TextView.class);
    target.mRankSelfGoldNumber = Utils.findRequiredViewAsType(source, R.id.rank_self_gold_number, "field 'mRankSelfGoldNumber'", TextView.class);
    target.mRankSelfWealth = Utils.findRequiredViewAsType(source, R.id.rank_self_wealth, "field 'mRankSelfWealth'", ImageView.class);
    target.mRankSelfCharm = Utils.findRequiredViewAsType(source, R.id.rank_self_charm, "field 'mRankSelfCharm'", ImageView.class);
    target.mTvSelfRank = Utils.findRequiredViewAsType(source, R.id.tv_self_rank, "field 'mTvSelfRank'", TextView.class);
    target.mLayoutRoomRankView = Utils.findRequiredViewAsType(source, R.id.layout_room_rank_view, "field 'mLayoutRoomRankView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyView'", FrameLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.layoutSelfRank = Utils.findRequiredViewAsType(source, R.id.gb_rank_self, "field 'layoutSelfRank'", GradientButton.class);
    target.tv_self_des = Utils.findRequiredViewAsType(source, R.id.tv_self_des, "field 'tv_self_des'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomRankView target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object counts as unbound from this point.
    this.target = null;

    // Nulls every bound field on the target. Any RoomRankView method that touches these views
    // afterwards would hit null.
    target.mWealthText = null;
    target.mWealthLine = null;
    target.mCharmText = null;
    target.mCharmLine = null;
    target.mDayText = null;
    target.mWeekText = null;
    target.mTotalText = null;
    target.mRankListView = null;
    target.mRankSelfPhoto = null;
    target.mTvSelfName = null;
    target.mRankSelfGoldNumber = null;
    target.mRankSelfWealth = null;
    target.mRankSelfCharm = null;
    target.mTvSelfRank = null;
    target.mLayoutRoomRankView = null;
    target.emptyView = null;
    target.layoutTitle = null;
    target.layoutSelfRank = null;
    target.tv_self_des = null;

    // Removing the listeners drops their references to the target, then the stored views are
    // released.
    this.wealthTextView.setOnClickListener(null);
    this.wealthTextView = null;
    this.charmTextView.setOnClickListener(null);
    this.charmTextView = null;
    this.dayTextView.setOnClickListener(null);
    this.dayTextView = null;
    this.weekTextView.setOnClickListener(null);
    this.weekTextView = null;
    this.totalTextView.setOnClickListener(null);
    this.totalTextView = null;
  }
}
