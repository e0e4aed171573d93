/*
 * Binds the five views of a group card holder from its inflated item view and later clears them,
 * so the holder's fields are usable only between the constructor and unbind.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class CommunityCardGroupSlideBigAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CommunityCardGroupSlideBigAdapter.ItemViewHolder target;

    /**
     * Each lookup is required, so a layout missing any of these ids fails here at bind time, with
     * the field name in the error, rather than as a later null access.
     */
    public CommunityCardGroupSlideBigAdapter$ItemViewHolder_ViewBinding(CommunityCardGroupSlideBigAdapter.ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;
        itemViewHolder.mFlContainer = Utils.findRequiredViewAsType(view, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        itemViewHolder.mIvBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        itemViewHolder.mIvBgSmall = Utils.findRequiredViewAsType(view, R.id.iv_bg_small, "field 'mIvBgSmall'", ImageView.class);
        itemViewHolder.mTvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        itemViewHolder.mTvMembers = Utils.findRequiredViewAsType(view, R.id.tv_members, "field 'mTvMembers'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityCardGroupSlideBigAdapter.ItemViewHolder itemViewHolder = this.target;
        if (itemViewHolder != null) {
            this.target = null;
            itemViewHolder.mFlContainer = null;
            itemViewHolder.mIvBg = null;
            itemViewHolder.mIvBgSmall = null;
            itemViewHolder.mTvGroupName = null;
            itemViewHolder.mTvMembers = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
