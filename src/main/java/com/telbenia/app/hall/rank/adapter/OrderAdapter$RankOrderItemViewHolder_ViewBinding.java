/*
 * Fills the six view fields of an OrderAdapter.RankOrderItemViewHolder from one inflated row, and
 * clears them on unbind. The constructor has to run before the holder's fields are used. unbind
 * works once, then throws.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class OrderAdapter$RankOrderItemViewHolder_ViewBinding implements Unbinder {
    private OrderAdapter.RankOrderItemViewHolder target;

    public OrderAdapter$RankOrderItemViewHolder_ViewBinding(OrderAdapter.RankOrderItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view is of
        // another class, so rank_item must contain all six views.
        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
        target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
        target.rankSex = Utils.findRequiredViewAsType(source, R.id.rankSex, "field 'rankSex'", ImageView.class);
        target.imgWealthLevel = Utils.findRequiredViewAsType(source, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
        target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderAdapter.RankOrderItemViewHolder target = this.target;
        if (target != null) {
            // Nulling target first means a repeated call finds null and throws, instead of
            // clearing the fields again.
            this.target = null;
            target.rankIndex = null;
            target.rankImgHead = null;
            target.rankSex = null;
            target.imgWealthLevel = null;
            target.rankName = null;
            target.rankMsg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
