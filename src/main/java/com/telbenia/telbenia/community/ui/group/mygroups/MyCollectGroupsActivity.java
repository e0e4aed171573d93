/*
 * Shows the user's collected groups in a three-column grid inside a refresh layout, backed by a
 * MyGroupsPresenter built with argument 2. Pull-to-refresh calls loadGroups and load-more calls
 * loadMoreGroups. The presenter answers through showGroups, which replaces the adapter items,
 * appendGroups, which adds to them, or showLoadError. Each one updates the layout's refresh,
 * load-more and no-more-data state to match. Views are fetched by id through a lazily built cache
 * rather than bound in findView.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.lansabex.utils.ActivityStatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class MyCollectGroupsActivity extends CommonBaseActivity implements MyGroupsView {
    /**
     * One adapter lives for the whole activity; showGroups replaces its items and appendGroups
     * adds to them.
     */
    private final MyGroupsAdapter adapter = new MyGroupsAdapter();
    /**
     * Lazily created map from view id to the view found for it; it stays null until the first
     * cached lookup.
     */
    private HashMap cachedViews;

    /**
     * The presenter comes from showCondition, which fixes its argument to 2.
     */
    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) showCondition();
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        }));
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).setOnMultiListener((new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            // Load-more asks the presenter for the next page; the reply arrives in appendGroups or
            // showLoadError.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ((MyGroupsPresenter) getPresenter()).loadMoreGroups();
            }

            // Refresh reloads from the start; the reply arrives in showGroups or showLoadError.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                ((MyGroupsPresenter) getPresenter()).loadGroups();
            }
        }));
    }


    protected MyGroupsPresenter<MyGroupsView> showCondition() {
        return new MyGroupsPresenter<MyGroupsView>(2);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_collect_group_activity;
    }

    /**
     * Nothing is bound here because views are looked up on demand through the cache.
     */
    @Override
    public void findView() {

    }

    /**
     * Sets the status bar and title, then gives the refresh layout its own header and a footer
     * with a no-more-data state. The footer stays in view once data runs out and drag is damped to
     * 0.3. Last, it builds the grid.
     */
    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar((Activity) this);
        View title = findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(title, "findViewById<TextView>(R.id.txtTitle)");
        ((TextView) title).setText(this.getString(R.string.group_my_collect));
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).setRefreshHeader((new RefreshHeaderView((Context) this)));
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).setRefreshFooter(((new RefreshFooterView((Context) this)).setNoMoreDataFlag(true)));
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).setEnableFooterFollowWhenNoMoreData(true);
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).setDragRate(0.3F);
        // Three columns with 3 dp spacing on both axes; the adapter is attached last, after layout
        // and decoration.
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rv_my_groups);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "it");
        Context context = (Context) this;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration((new GridSpacingItemDecoration(DensityUtil.dpToPx(context, 3.0F), DensityUtil.dpToPx(context, 3.0F), true)));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stops either the refresh or the load-more indicator, depending on the flag, then shows the
     * message as a toast in both cases.
     */
    @Override
    public void showLoadError(String message, boolean loadMore) {
        if (loadMore) {
            ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).finishLoadMore();
        }

        ToastUtil.showToast(message);
    }

    /**
     * Always stops the refresh spinner first. A null or empty list turns load-more off so an empty
     * screen cannot page. Otherwise load-more is on, and the footer shows no more data when
     * hasMore is false. The adapter receives the list either way, null included.
     */
    @Override
    public void showGroups(List<FeedMessages.GroupStat> groups, boolean hasMore) {
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).finishRefresh();
        boolean isEmpty;
        if (groups != null && !groups.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout);
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "sm_layout");
            refreshLayout.setEnableLoadMore(true);
            ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).setNoMoreData(!hasMore);
        } else {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout);
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "sm_layout");
            refreshLayout.setEnableLoadMore(false);
        }

        this.adapter.setItems(groups);
    }

    /**
     * When hasMore is false the footer closes in its no-more-data state and load-more is disabled
     * to match, so scrolling to the end no longer calls loadMoreGroups.
     */
    @Override
    public void appendGroups(List<FeedMessages.GroupStat> groups, boolean hasMore) {
        if (hasMore) {
            ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).finishLoadMore();
        } else {
            ((SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout)).finishLoadMoreWithNoMoreData();
        }

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.sm_layout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "sm_layout");
        refreshLayout.setEnableLoadMore(hasMore);
        this.adapter.addItems(groups);
    }

    /**
     * Empties the cache if it exists, so later lookups call findViewById again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Returns the cached view for the id, calling findViewById on a miss and storing the result. A
     * null result is stored too, but it reads as a miss next time, so that lookup is repeated.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.findViewById(viewId);
            this.cachedViews.put(viewId, view);
        }

        return view;
    }
}
