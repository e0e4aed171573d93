/*
 * Connects CommunityCardGroup3PBigAdapter.ItemViewHolder to its views: the constructor looks up
 * eight views by id and type and stores them in the holder's public fields, two of them as
 * GradientButton. unbind sets all eight back to null and drops the target.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.widgets.button.GradientButton;

public final class CommunityCardGroup3PBigAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CommunityCardGroup3PBigAdapter.ItemViewHolder target;

    public CommunityCardGroup3PBigAdapter$ItemViewHolder_ViewBinding(CommunityCardGroup3PBigAdapter.ItemViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from source or the view has a different class,
        // so a layout change that removes or retypes one of these views fails here at bind time
        // rather than later in bindData.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvBgSmall = Utils.findRequiredViewAsType(source, R.id.iv_bg_small, "field 'mIvBgSmall'", ImageView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'mTvMembers'", TextView.class);
        target.mNewSatusView = Utils.findRequiredViewAsType(source, R.id.group_new_status_btn, "field 'mNewSatusView'", GradientButton.class);
        target.mTvClanGroup = Utils.findRequiredViewAsType(source, R.id.tv_clan_group, "field 'mTvClanGroup'", TextView.class);
        target.mTvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'mTvAudit'", GradientButton.class);
    }

    @Override
    public void unbind() {
        CommunityCardGroup3PBigAdapter.ItemViewHolder target = this.target;
        // unbind works once: after target is cleared, a repeated call throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mFlContainer = null;
            target.mIvBg = null;
            target.mIvBgSmall = null;
            target.mTvGroupName = null;
            target.mTvMembers = null;
            target.mNewSatusView = null;
            target.mTvClanGroup = null;
            target.mTvAudit = null;
        }
    }
}
