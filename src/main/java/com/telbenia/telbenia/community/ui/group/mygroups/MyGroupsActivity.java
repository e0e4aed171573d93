/*
 * Shows a player's groups in a three-column grid with pull-to-refresh and load-more. The
 * presenter, built with group type 1, loads pages and calls back into showGroups, showFirstPage or
 * appendGroups, which end the refresh or load-more animation and pass the list to the adapter.
 * isSelf compares playerId with the logged-in user and decides the title, whether the group count
 * and create button appear, and what the adapter is told. Disbanding goes through a confirmation
 * dialog, while the other group action goes straight to the presenter.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.view.dialog.GroupGetOutDialog;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.lansabex.utils.ActivityStatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

public final class MyGroupsActivity
  extends CommonBaseActivity
  implements MyGroupsListView
{
  /**
   * Created on the first disband tap and reused afterwards; the confirm listener is attached only
   * once, while the text and group are replaced on every open.
   */
  private GroupGetOutDialog<FeedMessages.GroupDetail> dialog;
  private final GroupListAdapter adapter = new GroupListAdapter();
  /**
   * Lazily created id-to-view cache behind _$_findCachedViewById.
   */
  private HashMap<Integer, View> viewCache;
  /**
   * Public so the ARouter injector can write it; 0 means no player was passed, and the screen is
   * then treated as the user's own.
   */
  public long playerId;
  
  @Override
  public BasePresenter createPresenter()
  {
    // Delegates to newPresenter so the presenter type can be changed by overriding one method.
    return newPresenter();
  }
  
  /**
   * Left empty because views are looked up on demand through the cache.
   */
  @Override
  public void findView() {}
  
  @Override
  protected int getContentViewId()
  {
    return R.layout.my_groups_activity;
  }
  
  @Override
  public void setListener()
  {
    ((ImageView)findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        MyGroupsActivity.this.finish();
      }
    });
    ((SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout)).setOnMultiListener(new SimpleMultiListener()
    {
      // loads the next page
      @Override
      public void onLoadMore(RefreshLayout refreshLayout)
      {
        super.onLoadMore(refreshLayout);
        ((GroupListPresenter)MyGroupsActivity.this.getPresenter()).loadMoreGroups();
      }
      
      // reloads from the first page
      @Override
      public void onRefresh(RefreshLayout refreshLayout)
      {
        super.onRefresh(refreshLayout);
        ((GroupListPresenter)MyGroupsActivity.this.getPresenter()).loadGroups();
      }
    });
    // Disband first asks for confirmation in the dialog, while the operate action sends code 1 to
    // the presenter at once; the dialog's confirm path sends code 3 for the same group.
    adapter.setGroupActionListener(new GroupListAdapter.GroupActionListener()
    {
      @Override
      public void onDisbandClick(FeedMessages.GroupDetail groupInfo)
      {
        MyGroupsActivity.this.openGetOutDialog(groupInfo);
      }
      
      @Override
      public void onOperateClick(FeedMessages.GroupDetail groupInfo)
      {
        ((GroupListPresenter)MyGroupsActivity.this.getPresenter()).operateGroup(groupInfo.groupId, 1);
      }
    });
    ((GradientButton)_$_findCachedViewById(R.id.gbCreateGroup)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        ((GroupListPresenter)MyGroupsActivity.this.getPresenter()).createGroup();
      }
    });
  }
  
  private final void openGetOutDialog(FeedMessages.GroupDetail groupDetail)
  {
    if (dialog == null)
    {
      dialog = new GroupGetOutDialog<>();
      dialog.setConfirmListener(new GroupGetOutDialog.ConfirmListener<FeedMessages.GroupDetail>()
      {
        @Override
        public void onConfirm(FeedMessages.GroupDetail detail)
        {
          // A confirm without a group detail does nothing.
          if (detail != null) {
            ((GroupListPresenter)MyGroupsActivity.this.getPresenter()).operateGroup(detail.groupId, 3);
          }
        }
      });
    }
    // The group name fills the placeholder of the group_disband format string.
    dialog.setContent(String.format(getString(R.string.group_disband), groupDetail.groupName), groupDetail);
    dialog.show(getSupportFragmentManager(), "GroupGetOutDialog");
  }
  
  @Override
  public void setView()
  {
    ActivityStatusBar.setDefaultStatusBar(this);
    // For another player's list the group count and create button are hidden and a different title
    // is shown.
    if (!isSelf())
    {
      TextView groupNumView = (TextView)_$_findCachedViewById(R.id.tvGroupNum);
      groupNumView.setVisibility(View.GONE);
      GradientButton createButton = (GradientButton)_$_findCachedViewById(R.id.gbCreateGroup);
      createButton.setVisibility(View.GONE);
      ((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.group_order_group_title));
    }
    else
    {
      ((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.my_groups));
    }
    adapter.setSelf(isSelf());
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout);
    Context context = this;
    refreshLayout.setRefreshHeader(new RefreshHeaderView(context));
    // The footer shows its no-more-data state, and with follow enabled it stays under the last
    // item instead of hiding once paging ends.
    refreshLayout.setRefreshFooter(new RefreshFooterView(context).setNoMoreDataFlag(true));
    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    // Dragging moves the content by 0.3 of the finger distance.
    refreshLayout.setDragRate(0.3F);
    RecyclerView recyclerView = (RecyclerView)_$_findCachedViewById(R.id.rv_my_groups);
    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    // Three dp of spacing in both directions, converted to pixels for this screen's density.
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(context, 3.0F), DensityUtil.dip2px(context, 3.0F), true));
    recyclerView.setAdapter(adapter);
  }
  
  @Override
  public long showCondition()
  {
    // Exposes playerId through the MyGroupsListView interface.
    return playerId;
  }
  
  @Override
  public void appendGroups(List<FeedMessages.GroupStat> list, boolean hasMore)
  {
    // Ends the load-more animation; when no pages remain the footer switches to its no-more-data
    // state and further load-more pulls stop, and then the new page is appended.
    if (hasMore) {
      ((SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout)).finishLoadMore();
    } else {
      ((SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout)).finishLoadMoreWithNoMoreData();
    }
    adapter.addItems(list);
  }
  
  @Override
  public void showFirstPage(List<FeedMessages.GroupStat> list, boolean hasMore)
  {
    // A non-empty first page enables load-more and marks no more data when hasMore is false, so a
    // one-page list shows the end footer at once; an empty or null page disables load-more
    // entirely.
    if ((list != null) && (!list.isEmpty()))
    {
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout);
      refreshLayout.setEnableLoadMore(true);
      ((SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout)).setNoMoreData(!hasMore);
    }
    else
    {
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout);
      refreshLayout.setEnableLoadMore(false);
    }
    adapter.setItems(list);
  }
  
  @Override
  public void showGroups(List<FeedMessages.GroupStat> list, boolean hasMore)
  {
    ((SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout)).finishRefresh();
    // Same handling as showFirstPage, preceded by ending the pull-to-refresh animation so the
    // header closes whatever the result.
    if ((list != null) && (!list.isEmpty()))
    {
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout);
      refreshLayout.setEnableLoadMore(true);
      ((SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout)).setNoMoreData(!hasMore);
    }
    else
    {
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout);
      refreshLayout.setEnableLoadMore(false);
    }
    adapter.setItems(list);
  }
  
  @Override
  public void setGroupNum(String groupNum)
  {
    TextView groupNumView = (TextView)_$_findCachedViewById(R.id.tvGroupNum);
    // Visibility is checked again here so a count that arrives for another player's list stays
    // hidden.
    if (!isSelf()) {
      groupNumView.setVisibility(View.GONE);
    } else {
      groupNumView.setVisibility(View.VISIBLE);
    }
    groupNumView.setText(groupNum);
  }
  
  @Override
  public void showLoadError(String message, boolean isRefresh)
  {
    // Ends whichever animation matches the failed request, the refresh header or the load-more
    // footer, before showing the message.
    if (isRefresh) {
      ((SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout)).finishRefresh();
    } else {
      ((SmartRefreshLayout)_$_findCachedViewById(R.id.sm_layout)).finishLoadMore();
    }
    ToastUtil.showToast(message);
  }
  
  // true when no player is given or the given player is the logged-in user
  private final boolean isSelf()
  {
    long id = playerId;
    // A playerId of 0 returns true without reading the user session.
    if ((id != 0L) && (id != ((UserServiceApi)ServiceHelper.getService(UserServiceApi.class)).getUserSession().getProfile().getId())) {
      return false;
    }
    return true;
  }
  
  @Override
  public void _$_clearFindViewByIdCache()
  {
    if (viewCache != null) {
      viewCache.clear();
    }
  }
  
  @Override
  public View _$_findCachedViewById(int id)
  {
    // Example: the first lookup of sm_layout calls findViewById and stores the view, and later
    // calls return the stored view; a null result is stored too, but it reads back as a miss and
    // is searched again.
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null)
    {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
  
  protected GroupListPresenter newPresenter()
  {
    return new GroupListPresenter(1);
  }
}
