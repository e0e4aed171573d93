/*
 * Loads a user's groups page by page from the community group controller and feeds them to the
 * view. loadGroups asks for index 0 and loadMoreGroups for the saved nextIndex; results arrive
 * later as ChannelResult events on the main thread, and isRefreshing tells the callback whether to
 * replace the list or append to it. Groups are deduplicated by id across pages, and an EmptyMarker
 * event triggers a reload.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupsPresenter<V extends MyGroupsView>
  extends BasePresenter<V>
{
  /**
   * Sent with every list request; type 1 also selects the report event used on the first result.
   */
  private final int groupType;
  private final HashSet<Long> groupIds;
  /**
   * Together with groupIds, holds every group accepted since the last refresh.
   */
  private ArrayList<FeedMessages.GroupStat> groups;
  private int nextIndex;
  private boolean isRefreshing;
  /**
   * Defaults to the logged-in user's id; setUserId lets subclasses query another user.
   */
  private long userId;
  /**
   * True until the first list result has been reported.
   */
  private boolean reportPending;
  
  public MyGroupsPresenter(int groupType)
  {
    this.groupType = groupType;
    this.groupIds = new HashSet<>();
    this.groups = new ArrayList<>();
    this.userId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    this.reportPending = true;
  }
  
  protected final ArrayList<FeedMessages.GroupStat> getGroups()
  {
    return this.groups;
  }
  
  protected final HashSet<Long> getGroupIds()
  {
    return this.groupIds;
  }
  
  protected final int getNextIndex()
  {
    return this.nextIndex;
  }
  
  protected final void setUserId(long userId)
  {
    this.userId = userId;
  }
  
  protected final long getUserId()
  {
    return this.userId;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    // The first page is requested as soon as the presenter is created.
    loadGroups();
  }
  
  public void loadGroups()
  {
    this.isRefreshing = true;
    ServiceHelper.getService(CommunityHost.class).getGroupCtrl().queryGroupList(this.groupType, this.userId, 0);
  }
  
  public void loadMoreGroups()
  {
    // Only one flag exists, so the callback is routed by whichever load was started last.
    this.isRefreshing = false;
    ServiceHelper.getService(CommunityHost.class).getGroupCtrl().queryGroupList(this.groupType, this.userId, this.nextIndex);
  }
  
  @Subscribe(threadMode=ThreadMode.MAIN)
  public final void onCreateGroupSuccess(CommunityDataModels.EmptyMarker event)
  {
    loadGroups();
  }
  
  @Subscribe(threadMode=ThreadMode.MAIN)
  public final void getMyGroupListCallback(CommunityDataModels.ChannelResult event)
  {
    // Runs before the view check, so the first result is reported even when no view is attached.
    reportGroupEntry(String.valueOf(event.getCount()));
    MyGroupsView view = getView();
    if (view != null)
    {
      if (event.getEnabled())
      {
        FeedMessages.GroupList groupList = event.getTag();
        if (groupList != null)
        {
          List<FeedMessages.GroupStat> list = filterNewGroups(groupList.item);
          this.nextIndex = groupList.nextIndex;
          // a next index of -1 means there are no more pages
          if (this.isRefreshing) {
            view.showGroups(list, this.nextIndex != -1);
          } else {
            view.appendGroups(list, this.nextIndex != -1);
          }
        }
      }
      else
      {
        view.showLoadError(event.getName(), this.isRefreshing);
      }
      // Subclass hook, called after success or failure but not when the view is gone.
      onGroupListLoaded();
    }
    // Cleared in every case, so the next result counts as load-more unless loadGroups runs again.
    this.isRefreshing = false;
  }
  
  // reports the first list entry only
  private final void reportGroupEntry(String groupCount)
  {
    if (this.reportPending)
    {
      String eventId = this.groupType == 1 ? "paopaoBar02" : "paopaoBar03";
      ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry(eventId).addParam("k1", groupCount));
    }
    this.reportPending = false;
  }
  
  // keeps only the groups not seen on an earlier page
  private final List<FeedMessages.GroupStat> filterNewGroups(FeedMessages.GroupStat[] items)
  {
    // Clearing happens before the null check, so a refresh with no items still forgets earlier
    // pages.
    if (this.isRefreshing)
    {
      this.groupIds.clear();
      this.groups.clear();
    }
    if (items == null) {
      return null;
    }
    List<FeedMessages.GroupStat> newGroups = new ArrayList<>();
    // Items without baseDetail are dropped. Example: after a page with ids 5 and 7, a page with 7
    // and 9 returns only 9.
    for (FeedMessages.GroupStat item : items)
    {
      if (item.baseDetail == null) {
        continue;
      }
      long groupId = item.baseDetail.groupId;
      if (!this.groupIds.contains(groupId))
      {
        this.groupIds.add(groupId);
        this.groups.add(item);
        newGroups.add(item);
      }
    }
    return newGroups;
  }
  
  public void onGroupListLoaded() {}
}
