/*
 * Handles a tap on a group cell: it first sends a report event carrying the group's id and name,
 * then opens the group detail screen through ARouter with the id as the long extra group_id.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import android.view.View;

import app.trends.FeedMessages;

import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceHelper;

final class GroupClickListener
  implements View.OnClickListener
{
  /**
   * Captured when the cell is bound; the report and the navigation both read from this same
   * detail.
   */
  final FeedMessages.GroupDetail groupDetail;
  
  GroupClickListener(FeedMessages.GroupDetail groupDetail)
  {
    this.groupDetail = groupDetail;
  }
  
  @Override
  public final void onClick(View view)
  {
    ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("paopaoBar0303").addParam("k3", "1").addParam("k4", String.valueOf(this.groupDetail.groupId)).addParam("k5", this.groupDetail.groupName));
    ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", this.groupDetail.groupId).navigation();
  }
}
