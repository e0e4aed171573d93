/*
 * Opens the group detail screen for one group through ARouter, passing the group's id as the long
 * extra "group_id". The group is fixed at construction, and its id is read when the click happens.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.trends.FeedMessages;

final class GroupClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", this.groupInfo.id).navigation();
    }

    GroupClickListener(FeedMessages.GroupInfo2 groupInfo) {
        this.groupInfo = groupInfo;
    }

    final FeedMessages.GroupInfo2 groupInfo;
}
