package com.telbenia.telbenia.community.ui.group.mygroups;

import app.trends.FeedMessages;

import java.util.List;

/**
 * Adds what a paged group list screen needs beyond MyGroupsView: the player id to show, the group
 * count text and a first-page display.
 */
public abstract interface MyGroupsListView
  extends MyGroupsView
{
  public abstract long showCondition();
  
  public abstract void setGroupNum(String groupNum);
  
  public abstract void showFirstPage(List<FeedMessages.GroupStat> list, boolean hasMore);
}
