/*
 * Lists received community messages of one msgType inside a SmartRefreshLayout and implements
 * CommunityMessageView for its presenter. msgType comes from the fragment arguments and is passed
 * to both the presenter and the adapter. findView binds views, setView configures refresh, adapter
 * and empty hint, and setListener links pull-to-refresh to page 0 and load-more to the presenter's
 * current page. Presenter callbacks switch between list and empty view, and manage load-more and
 * the "no more" footer.
 */
package com.telbenia.telbenia.community.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import app.trends.FeedMessages.TrendComment;

import java.util.HashMap;
import java.util.List;

public final class CommunityMessageFragment extends MVPCacheFragment implements CommunityMessageView {
    private HashMap _$_findViewCache;
    public CommunityMessageAdapter adapter;
    private View footerView;
    public TextView emptyText;
    private int msgType;
    public LinearLayout emptyView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_fragment_message;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Missing arguments leave msgType at 0.
        Bundle arguments = getArguments();
        this.msgType = arguments != null ? arguments.getInt("msgType") : 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * The presenter gets the msgType read in onAttach, so a presenter built before attach would
     * receive 0.
     */
    protected CommunityMessagePresenter newPresenter() {
        return new CommunityMessagePresenter(this.msgType);
    }

    @Override
    public void findView() {
        View foundView = this.mContentView.findViewById(R.id.empty_view);
        this.emptyView = (LinearLayout) foundView;
        foundView = this.mContentView.findViewById(R.id.community_msg_refresh_layout);
        this.refreshLayout = (SmartRefreshLayout) foundView;
        foundView = this.mContentView.findViewById(R.id.community_msg_recycler_view);
        this.recyclerView = (RecyclerView) foundView;
        View emptyTextView = this.mContentView.findViewById(R.id.empty_text);
        this.emptyText = (TextView) emptyTextView;
    }

    @Override
    public void setView() {
        CharSequence emptyHint;
        // Pull-to-refresh header, load-more footer and a 0.3 footer drag rate are configured
        // before the adapter is attached.
        this.refreshLayout.setRefreshHeader(new RefreshHeaderView(this.mActivity).setPullEnabled(true));
        this.refreshLayout.setRefreshFooter(new RefreshFooterView(this.mActivity));
        this.refreshLayout.setFooterMaxDragRate(0.3f);
        this.adapter = new CommunityMessageAdapter(this.msgType);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.recyclerView.setAdapter(this.adapter);
        // The no-more footer is inflated once here and only handed to the adapter later, by
        // showNoMore.
        View noMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_no_more_data_foot, this.recyclerView, false);
        this.footerView = noMoreFooter;
        // msgType 1 selects a different empty-state hint from all other types.
        if (this.msgType == 1) {
            emptyHint = "给别人点赞更有可能收到赞哦~";
        } else {
            emptyHint = "还没有收到评论呢~";
        }
        this.emptyText.setText(emptyHint);
    }

    @Override
    public void setListener() {
        this.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the presenter's stored page index, which each result advances
                // to the server's next index.
                CommunityMessagePresenter presenter = getPresenter2(CommunityMessageFragment.this);
                if (presenter != null) {
                    presenter.loadCurrentPage();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh first updates message state and posts a RefreshEvent, then restarts
                // paging from page 0; that result comes back through showTrends.
                ServiceHelper.getService(CommunityHost.class).getTrendCtrl().refreshMessageState();
                CoreEvents.post(new MessageWrappers.RefreshEvent());
                CommunityMessagePresenter presenter = getPresenter2(CommunityMessageFragment.this);
                if (presenter != null) {
                    presenter.loadPage(0);
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns null until the presenter exists, which is why both listener paths check it.
     */
    public static final CommunityMessagePresenter getPresenter2(CommunityMessageFragment fragment) {
        return (CommunityMessagePresenter) fragment.mPresenter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showTrends(List<TrendComment> list) {
        this.refreshLayout.finishRefresh();
        // Load-more is re-enabled because showNoMore turns it off once paging ends.
        this.refreshLayout.setEnableLoadMore(true);
        // An empty first page only swaps in the empty view; the adapter keeps whatever rows it
        // had.
        if (list.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            // A new first page drops the no-more footer; showNoMore sets it again if paging ends.
            this.adapter.setFooterView(null);
            this.adapter.setItems(list);
        }
    }

    @Override
    public void appendTrends(List<TrendComment> list) {
        this.refreshLayout.finishLoadMore();
        this.adapter.addItems(list);
    }

    @Override
    public void showNoMore() {
        this.refreshLayout.setEnableLoadMore(false);
        // The footer appears only when the list holds more than 6 rows, so short lists end without
        // it.
        if (this.adapter.getItemCount() > 6) {
            this.adapter.setFooterView(this.footerView);
        }
    }

    @Override
    public void showEmpty() {
        this.emptyView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        // Clearing the adapter too keeps stale rows from reappearing if the list becomes visible
        // again.
        this.adapter.clear();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns null while the fragment has no view. The cache is cleared in onDestroyView, so views
     * from a destroyed hierarchy are not returned.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view2 = view2.findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), view2);
        return view2;
    }
}
