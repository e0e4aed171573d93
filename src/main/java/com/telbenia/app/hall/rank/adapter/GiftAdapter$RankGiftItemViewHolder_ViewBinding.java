/*
 * Binds the nine views of one gift-rank row holder by their IDs and clears them again. The
 * constructor fills each field with a required, typed lookup in the row's view, so a layout that
 * lacks one of these IDs or uses another view type fails as soon as the holder is built. unbind
 * reverses this by nulling the target reference first and then every field.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class GiftAdapter$RankGiftItemViewHolder_ViewBinding implements Unbinder {
	private GiftAdapter.RankGiftItemViewHolder target;

	/**
	 * Each lookup uses the field name in its error message, so a failure names the holder field
	 * whose view is missing or has the wrong type.
	 */
	public GiftAdapter$RankGiftItemViewHolder_ViewBinding(GiftAdapter.RankGiftItemViewHolder target, View source) {
		this.target = target;

		target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
		target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
		target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
		target.rankSex = Utils.findRequiredViewAsType(source, R.id.rankSex, "field 'rankSex'", ImageView.class);
		target.imgWealthLevel = Utils.findRequiredViewAsType(source, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView.class);
		target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
		target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
		target.rankGiftNum = Utils.findRequiredViewAsType(source, R.id.rank_gift_num, "field 'rankGiftNum'", TextView.class);
		target.rankGiftImageView = Utils.findRequiredViewAsType(source, R.id.rank_gift_imageview, "field 'rankGiftImageView'", ImageView.class);
	}

	@Override
	public void unbind() {
		GiftAdapter.RankGiftItemViewHolder target = this.target;
		// Clearing this.target before the fields makes any later unbind throw, so this binding can
		// be released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rankIndex = null;
		target.tvId = null;
		target.rankImgHead = null;
		target.rankSex = null;
		target.imgWealthLevel = null;
		target.rankName = null;
		target.rankMsg = null;
		target.rankGiftNum = null;
		target.rankGiftImageView = null;
	}
}
