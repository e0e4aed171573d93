/*
 * Fills the view fields of PkAdapter.RankPKItemViewHolder from a list-row layout and clears them
 * on unbind, with the same rules as the header binding: it throws on a missing or wrongly typed
 * view, and a second unbind throws.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.view.CircleImageView;

public class PkAdapter$RankPKItemViewHolder_ViewBinding implements Unbinder {
  private PkAdapter.RankPKItemViewHolder target;

  public PkAdapter$RankPKItemViewHolder_ViewBinding(PkAdapter.RankPKItemViewHolder target, View source) {
    this.target = target;

    target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
    target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
    target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
    // rankGapval is bound to the snake_case id rank_gapval, not to an id matching its field name.
    target.rankGapval = Utils.findRequiredViewAsType(source, R.id.rank_gapval, "field 'rankGapval'", TextView.class);
    // line is a plain View field, so it is looked up with findRequiredView and no class check; any
    // view class under R.id.line satisfies it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.head_frame = Utils.findRequiredViewAsType(source, R.id.head_frame, "field 'head_frame'", ImageView.class);
    target.ivPking = Utils.findRequiredViewAsType(source, R.id.ivPking, "field 'ivPking'", ImageView.class);
    // The layout must hold a CircleImageView under ivMvpHead, otherwise the class check throws
    // when the row holder is created.
    target.ivMvpHead = Utils.findRequiredViewAsType(source, R.id.ivMvpHead, "field 'ivMvpHead'", CircleImageView.class);
    target.tvMvpName = Utils.findRequiredViewAsType(source, R.id.tvMvpName, "field 'tvMvpName'", TextView.class);
  }

  @Override
  public void unbind() {
    PkAdapter.RankPKItemViewHolder target = this.target;
    // Throws if unbind was already called on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankIndex = null;
    target.rankImgHead = null;
    target.rankName = null;
    target.rankGapval = null;
    target.line = null;
    target.head_frame = null;
    target.ivPking = null;
    target.ivMvpHead = null;
    target.tvMvpName = null;
  }
}
