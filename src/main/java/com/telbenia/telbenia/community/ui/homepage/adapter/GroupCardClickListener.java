/*
 * Click handler that opens the group detail route with the group_id taken from the GroupInfo2
 * given at construction; the listener keeps that groupInfo for its whole lifetime, so each bind
 * creates its own listener.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.trends.FeedMessages.GroupInfo2;

final class GroupCardClickListener implements View.OnClickListener {
    final GroupInfo2 groupInfo;

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", this.groupInfo.id).navigation();
    }

    GroupCardClickListener(GroupInfo2 groupInfo2) {
        this.groupInfo = groupInfo2;
    }
}
