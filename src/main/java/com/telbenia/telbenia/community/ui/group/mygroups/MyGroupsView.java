package com.telbenia.telbenia.community.ui.group.mygroups;

import app.trends.FeedMessages;

import java.util.List;

/**
 * Callbacks a group list screen gets from MyGroupsPresenter: a full replacement, an appended page,
 * or a load error tied to either refresh or load-more.
 */
public abstract interface MyGroupsView
{
  public abstract void showLoadError(String message, boolean isRefresh);
  
  public abstract void showGroups(List<FeedMessages.GroupStat> list, boolean hasMore);
  
  public abstract void appendGroups(List<FeedMessages.GroupStat> list, boolean hasMore);
}
