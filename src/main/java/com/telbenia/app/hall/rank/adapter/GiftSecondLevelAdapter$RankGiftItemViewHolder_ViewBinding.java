/*
 * Fills the eight view fields of a RankGiftItemViewHolder from one inflated row, and clears them
 * again on unbind. The constructor must run before the holder's fields are read. After unbind, the
 * holder's fields are null and a further unbind throws.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class GiftSecondLevelAdapter$RankGiftItemViewHolder_ViewBinding implements Unbinder {
    private GiftSecondLevelAdapter.RankGiftItemViewHolder target;

    public GiftSecondLevelAdapter$RankGiftItemViewHolder_ViewBinding(GiftSecondLevelAdapter.RankGiftItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing from source or the view is of
        // another class. The string names the field in that error, so the item layout must hold
        // every one of these eight ids.
        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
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
        GiftSecondLevelAdapter.RankGiftItemViewHolder target = this.target;
        if (target != null) {
            // target is cleared before the fields, so any later unbind call takes the throwing
            // path rather than clearing the holder twice.
            this.target = null;
            target.rankIndex = null;
            target.rankImgHead = null;
            target.rankSex = null;
            target.imgWealthLevel = null;
            target.rankName = null;
            target.rankMsg = null;
            target.rankGiftNum = null;
            target.rankGiftImageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
