/*
 * Routes a click to the same group detail screen as GroupClickListener, passing the captured
 * group's id under "group_id". The id is read at click time, not when the listener is created.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.trends.FeedMessages;

final class GroupDetailClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", groupInfo.id).navigation();
    }

    GroupDetailClickListener(FeedMessages.GroupInfo2 groupInfo) {
        this.groupInfo = groupInfo;
    }

    final FeedMessages.GroupInfo2 groupInfo;
}
