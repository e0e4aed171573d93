/*
 * Fills the five view fields of a TrendLikeAdapter.ContentViewHolder from its row view by id, and
 * clears them again on unbind. The constructor does the lookups once, and unbind may run once
 * afterward: a second call finds target null and throws.
 */
package com.telbenia.telbenia.community.ui.trend.like;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class TrendLikeAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private TrendLikeAdapter.ContentViewHolder target;

    /**
     * Each lookup throws if the id is missing from the view or the view has another type. The
     * quoted string only names the field in that error.
     */
    public TrendLikeAdapter$ContentViewHolder_ViewBinding(TrendLikeAdapter.ContentViewHolder contentViewHolder, View view) {
        this.target = contentViewHolder;
        contentViewHolder.mHeaderIv = Utils.findRequiredViewAsType(view, R.id.trend_like_header_iv, "field 'mHeaderIv'", ImageView.class);
        contentViewHolder.mFollowTv = Utils.findRequiredViewAsType(view, R.id.trend_like_follow_tv, "field 'mFollowTv'", TextView.class);
        contentViewHolder.mNameTv = Utils.findRequiredViewAsType(view, R.id.trend_like_name_tv, "field 'mNameTv'", TextView.class);
        contentViewHolder.mSexIv = Utils.findRequiredViewAsType(view, R.id.trend_like_sex_tv, "field 'mSexIv'", ImageView.class);
        contentViewHolder.mSignTv = Utils.findRequiredViewAsType(view, R.id.trend_like_sign_tv, "field 'mSignTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TrendLikeAdapter.ContentViewHolder contentViewHolder = this.target;
        // target also serves as the bound flag: nulling it first sends any later unbind to the
        // exception below.
        if (contentViewHolder != null) {
            this.target = null;
            contentViewHolder.mHeaderIv = null;
            contentViewHolder.mFollowTv = null;
            contentViewHolder.mNameTv = null;
            contentViewHolder.mSexIv = null;
            contentViewHolder.mSignTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
