/*
 * Handles a tap on one row of the group list. It first logs a report entry with the group's id and
 * name. It then either posts a notice that the group is under audit or opens the group detail
 * screen by route, passing the group id. The adapter makes a new instance on every bind.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import android.view.View;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import app.trends.FeedMessages.GroupDetail;

final class GroupItemClickListener implements View.OnClickListener {
    final GroupDetail group;
    final GroupListAdapter adapter;
    final GroupListAdapter.ViewHolder holder;
    final int position;

    GroupItemClickListener(GroupDetail group, GroupListAdapter adapter, GroupListAdapter.ViewHolder holder, int position) {
        this.group = group;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("paopaoBar0202").addParam("k3", "2").addParam("k4", String.valueOf(this.group.groupId)).addParam("k5", this.group.groupName));
        // An auditing group never opens the detail screen. The notice text is read through the
        // audit button's context.
        if (this.group.isAuditing) {
            CoreEvents.post(new TextDefaults.DefaultedText(this.holder.getAuditButton().getContext().getString(R.string.group_auditing)));
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", group.groupId).navigation();
    }
}
