/*
 * Binds the views of one plain ranking row to the fields of StarAdapter.RankStarItemViewHolder by
 * resource id, and unbind clears them again. It follows the same order as the header binding:
 * construct once, unbind once. It throws if a required view is missing or if unbind is repeated.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class StarAdapter$RankStarItemViewHolder_ViewBinding implements Unbinder {
    private StarAdapter.RankStarItemViewHolder target;

    public StarAdapter$RankStarItemViewHolder_ViewBinding(StarAdapter.RankStarItemViewHolder target, View source) {
        this.target = target;
        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
        target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
        // Several fields read ids with other names: imgWealthLevel from iv_type, rankGapval from
        // rank_gapval and tvFollow from follow_btn. A layout rename must be matched here by id,
        // not by field name.
        target.imgWealthLevel = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'imgWealthLevel'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
        target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
        target.rankGapval = Utils.findRequiredViewAsType(source, R.id.rank_gapval, "field 'rankGapval'", TextView.class);
        target.ivStatusBg = Utils.findRequiredViewAsType(source, R.id.ivStatusBg, "field 'ivStatusBg'", ImageView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'tvFollow'", TextView.class);
        target.head_frame = Utils.findRequiredViewAsType(source, R.id.head_frame, "field 'head_frame'", ImageView.class);
    }

    @Override
    public void unbind() {
        StarAdapter.RankStarItemViewHolder target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rankIndex = null;
        target.rankImgHead = null;
        target.imgWealthLevel = null;
        target.rankName = null;
        target.rankMsg = null;
        target.rankGapval = null;
        target.ivStatusBg = null;
        target.ivStatus = null;
        target.tvFollow = null;
        target.head_frame = null;
    }
}
