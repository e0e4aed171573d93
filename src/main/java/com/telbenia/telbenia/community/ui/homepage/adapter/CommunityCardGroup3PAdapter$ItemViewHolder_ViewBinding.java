/*
 * Connects CommunityCardGroup3PAdapter.ItemViewHolder to its views: the constructor finds each
 * view in source by id, checks its type and writes it into the holder's matching public field.
 * unbind later clears those fields so the holder stops referencing the views.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class CommunityCardGroup3PAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CommunityCardGroup3PAdapter.ItemViewHolder target;

    public CommunityCardGroup3PAdapter$ItemViewHolder_ViewBinding(CommunityCardGroup3PAdapter.ItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted field name goes into that error message.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", RelativeLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.recent_group_bg, "field 'mIvBg'", ImageView.class);
        target.mIvBgSmall = Utils.findRequiredViewAsType(source, R.id.recent_group_iv, "field 'mIvBgSmall'", ImageView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.recent_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvClanGroup = Utils.findRequiredViewAsType(source, R.id.tv_clan_group, "field 'mTvClanGroup'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityCardGroup3PAdapter.ItemViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mFlContainer = null;
            target.mIvBg = null;
            target.mIvBgSmall = null;
            target.mTvGroupName = null;
            target.mTvClanGroup = null;
        }
    }
}
