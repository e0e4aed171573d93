/*
 * Shows a pageable friend list from which the user shares a trend or community, or invites friends
 * into a group, depending on the integer share type passed in the intent. onCreate copies the
 * intent extras into fields, which createSharePresenter hands to a SharePresenter. The presenter
 * loads friends and calls back through ShareView2 to fill or extend the adapter. A tap on a row
 * reaches onInvite through the adapter's listener, which sends type 7 to the group-invite path and
 * every other type to a direct share message. A successful send comes back as markInvited for that
 * row, and scrolling to the bottom asks the presenter for the next page.
 */
package com.telbenia.telbenia.community.ui.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.app.data.ShareInviteBean;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.lansabex.utils.ActivityStatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享社群和动态
 */
public final class CommubityShareFriendActivity extends MVPBaseActivity implements ShareFriendAdapter.FriendInviteListener, ShareView2 {
    private HashMap _$_findViewCache;
    /**
     * Share type from the intent, default 0. Type 7 selects the group-invite flow and title, 8 and
     * 10 the share title, and the adapter also uses it to choose its button labels.
     */
    private int shareType;
    private String shareContent = "";
    private String groupName = "";
    private long groupId;
    private long trendId;
    private ShareFriendAdapter adapter;
    private String photoUrl = "";


    @Override
    public BasePresenter createPresenter() {
        return createSharePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each string extra is normalised to an empty string when absent, so the presenter and the
        // formatted message text never receive null.
        shareContent = getIntent().getStringExtra("share_content");
        shareContent = shareContent == null ? "" : shareContent;
        shareType = getIntent().getIntExtra("share_type", 0);

        groupName = getIntent().getStringExtra("group_name");
        groupName = groupName == null ? "" : groupName;
        groupId = getIntent().getLongExtra("group_id", 0L);
        // This key is spelled "trendId", unlike the snake_case keys around it, so callers must use
        // that exact spelling.
        trendId = getIntent().getLongExtra("trendId", 0L);
        photoUrl = getIntent().getStringExtra("community_photo_url");
        photoUrl = photoUrl == null ? "" : photoUrl;

        // The activity registers itself as the invite listener, so button taps in any row come
        // back to onInvite.
        adapter = new ShareFriendAdapter(this, shareType);
        if (adapter != null) {
            adapter.setInviteListener(this);
        }
        // The fields are filled before the base onCreate runs. createSharePresenter reads them, so
        // a presenter built from here on carries the intent values instead of 0 and empty strings.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onInvite(FriendItem friend, int position) {
        // Type 7 goes through the group controller first, with the groupId from the intent. Other
        // types send the share message straight away. Both pass the row position on so that
        // markInvited can flag that row later.
        if (shareType == 7) {
            ((SharePresenter) getPresenter()).sendGroupInvite(friend, position, groupId);
        } else {
            ((SharePresenter) getPresenter()).sendInvite(friend, position);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.community_share_friend;
    }


    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);

        TextView title = findViewById(R.id.txtTitle);
        // Type 7 shows the group-invite title, 8 and 10 the share title, and any other type leaves
        // the title empty.
        title.setText((shareType == 7) ? getString(R.string.group_invite_friends) : (shareType == 8 || shareType == 10) ? getString(R.string.community_share_friends) : "");
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout);
        smartRefreshLayout.setRefreshFooter(new RefreshFooterView(this));
        smartRefreshLayout.setDragRate(0.3F);
        // Pull-to-refresh is off, so the only gesture left is load-more at the bottom, which
        // fetches the next page.
        smartRefreshLayout.setEnableRefresh(false);

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter's own page counter decides which page is requested; this listener
                // only triggers the query.
                SharePresenter sharePresenter = getSharePresenter(CommubityShareFriendActivity.this);
                if (sharePresenter != null) {
                    sharePresenter.refreshFriends();
                }
            }
        });
    }

    @Override
    public void findView() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(view -> finish());
    }

    @Override
    public void markInvited(int position) {
        // Positions at or past the current item count are ignored because the list may have been
        // replaced since the row was bound; a reply for row 5 after the list shrank to 3 items
        // does nothing.
        if (adapter != null && position < adapter.getItemCount()) {
            ShareInviteBean itemBean = (ShareInviteBean) adapter.getItem(position);
            if (itemBean != null) {
                itemBean.setInvited(true);
            }
            // The whole list is refreshed so the row's button is rebound with its shared or
            // invited label.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFriends(List<? extends FriendItem> friendList) {
        // Every friend is wrapped with invited set to false, and setItems replaces what the list
        // held, so earlier invited marks are lost when the first page is shown again.
        List<ShareInviteBean> shareList = new ArrayList<>();

        for (FriendItem commendBean : friendList) {
            shareList.add(new ShareInviteBean(commendBean, false));
        }
        if (adapter != null) {
            adapter.setItems(shareList);
        }
    }

    @Override
    public void appendFriends(List<? extends FriendItem> friendList) {
        // The load-more spinner is stopped before the rows are added, even when the page is empty.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }

        List<ShareInviteBean> shareList = new ArrayList<>();
        for (FriendItem commendBean : friendList) {
            shareList.add(new ShareInviteBean(commendBean, false));
        }
        if (adapter != null) {
            adapter.addItems(shareList);
        }
    }

    /**
     * Reads the fields filled in onCreate; if called earlier, it would still get 0 and empty
     * strings.
     */
    protected SharePresenter createSharePresenter() {
        return new SharePresenter(shareType, groupId, groupName, trendId, photoUrl, shareContent);
    }


    /**
     * Lets the load-more listener reach the presenter held in the base class field.
     */
    public static final SharePresenter getSharePresenter(CommubityShareFriendActivity activity) {
        return (SharePresenter) activity.mPresenter;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The cache is created on first use. A view that findViewById cannot find is stored as
        // null and is looked up again on the next call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
