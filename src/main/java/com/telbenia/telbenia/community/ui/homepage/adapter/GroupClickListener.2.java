package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;

import app.trends.FeedMessages;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the detail page for the group captured at bind time, passing its id as "group_id".
 */
final class GroupClickListener implements View.OnClickListener {
    final FeedMessages.GroupInfo2 groupInfo;

    @Override
    public final void onClick(View view) {
        ARouter.a().build("/community/group/GroupDetailActivity").a("group_id", this.groupInfo.id).j();
    }

    GroupClickListener(FeedMessages.GroupInfo2 groupInfo) {
        this.groupInfo = groupInfo;
    }
}
