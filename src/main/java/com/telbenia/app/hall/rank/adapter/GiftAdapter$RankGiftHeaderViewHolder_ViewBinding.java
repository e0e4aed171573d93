/*
 * Binds the four views of a gift-rank header holder by their IDs and clears them again. The
 * constructor finds each view with a required, typed lookup, so a missing or wrongly typed view
 * fails when the holder is bound. unbind nulls every field and may run only once.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.hall.rank.layout.RankGiftLayout;
import com.telbenia.app.hall.rank.layout.RankGiftTopOneLayout;
import com.telbenia.app.modules.hall.R;

public class GiftAdapter$RankGiftHeaderViewHolder_ViewBinding implements Unbinder {
	private GiftAdapter.RankGiftHeaderViewHolder target;

	public GiftAdapter$RankGiftHeaderViewHolder_ViewBinding(GiftAdapter.RankGiftHeaderViewHolder target, View source) {
		this.target = target;

		target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", RankGiftTopOneLayout.class);
		target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", RankGiftLayout.class);
		target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", RankGiftLayout.class);
		target.rankLine = Utils.findRequiredViewAsType(source, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		GiftAdapter.RankGiftHeaderViewHolder target = this.target;
		// A second unbind finds the target already null and throws, so callers must unbind exactly
		// once for each binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rankOne = null;
		target.rankTwo = null;
		target.rankThree = null;
		target.rankLine = null;
	}
}
