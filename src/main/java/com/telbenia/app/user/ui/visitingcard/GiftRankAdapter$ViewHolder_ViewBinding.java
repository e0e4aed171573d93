/*
 * Connects a GiftRankAdapter.ViewHolder to its row layout. The constructor looks up the rank icon
 * and rank label by id, and fails if either view is missing or has the wrong type. unbind clears
 * both fields so the holder no longer references the views.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public final class GiftRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftRankAdapter.ViewHolder target;

  public GiftRankAdapter$ViewHolder_ViewBinding(GiftRankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mRankIv = Utils.findRequiredViewAsType(source, R.id.user_visiting_gift_iv, "field 'mRankIv'", ImageView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.user_visiting_gift_rank_tv, "field 'mRankTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftRankAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankIv = null;
    target.mRankTv = null;
  }
}
