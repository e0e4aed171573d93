/*
 * Fills the four header-row fields of a RankGiftHeaderViewHolder from its inflated view, and later
 * clears them. The constructor looks up each view by id and checks its class. unbind nulls those
 * fields and the held holder, so it can succeed only once.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.hall.rank.gift.secondLevel.RankGiftSecondLevelLayout;
import com.telbenia.app.modules.hall.R;

public class GiftSecondLevelAdapter$RankGiftHeaderViewHolder_ViewBinding implements Unbinder {
    private GiftSecondLevelAdapter.RankGiftHeaderViewHolder target;

    public GiftSecondLevelAdapter$RankGiftHeaderViewHolder_ViewBinding(GiftSecondLevelAdapter.RankGiftHeaderViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if source has no view with that id or the view has a different class,
        // so the header layout must contain all four views.
        target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", RankGiftSecondLevelLayout.class);
        target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", RankGiftSecondLevelLayout.class);
        target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", RankGiftSecondLevelLayout.class);
        target.rankLine = Utils.findRequiredViewAsType(source, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GiftSecondLevelAdapter.RankGiftHeaderViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.rankOne = null;
            target.rankTwo = null;
            target.rankThree = null;
            target.rankLine = null;
            return;
        }
        // A second unbind ends here, because the first unbind set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
