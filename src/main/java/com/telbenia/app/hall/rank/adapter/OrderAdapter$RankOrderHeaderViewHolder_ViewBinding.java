/*
 * Fills the four header-row fields of an OrderAdapter.RankOrderHeaderViewHolder from its inflated
 * view, and clears them on unbind. rankOne must be a RankStarTopOneLayout, while rankTwo and
 * rankThree are RankStarLayout. After one unbind, the holder's fields are null and a second unbind
 * throws.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.hall.rank.layout.RankStarLayout;
import com.telbenia.app.hall.rank.layout.RankStarTopOneLayout;
import com.telbenia.app.modules.hall.R;

public class OrderAdapter$RankOrderHeaderViewHolder_ViewBinding implements Unbinder {
    private OrderAdapter.RankOrderHeaderViewHolder target;

    public OrderAdapter$RankOrderHeaderViewHolder_ViewBinding(OrderAdapter.RankOrderHeaderViewHolder target, View source) {
        this.target = target;
        // Lookups throw if an id is missing or the view class differs. rankOne is looked up with a
        // different layout class from the other two places.
        target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", RankStarTopOneLayout.class);
        target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", RankStarLayout.class);
        target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", RankStarLayout.class);
        target.rankLine = Utils.findRequiredViewAsType(source, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderAdapter.RankOrderHeaderViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.rankOne = null;
            target.rankTwo = null;
            target.rankThree = null;
            target.rankLine = null;
            return;
        }
        // Reached on a repeated unbind, since the first unbind already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
