/*
 * Shows the players who visited the current user, with pull-to-refresh and load-more. The fragment
 * owns the views and a VisitRecordAdapter, and a VisitRecordPresenter fetches the pages. A pull
 * runs onRefresh, which resets the presenter's page counter and loads again, while reaching the
 * end runs onLoadMore. The presenter hands each page back through showRecords, which fills the
 * adapter, ends the refresh or load-more state and toggles the empty view. setView and setListener
 * use the fields that findView binds through ButterKnife.
 */
package com.telbenia.app.im.ui.visit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.app.im.R;
import com.telbenia.app.utils.RoomActivityUtil;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import java.util.HashMap;
import java.util.List;

import app.room.GameMessages2.PlayerProfile;

public final class VisitRecordFragment extends MVPCacheFragment {
    public VisitRecordAdapter adapter;
    @BindView(R.id.btnBack)
    public ImageView backIv;
    private View footerView;
    private HashMap viewCache;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.im_visit_record_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.im_visit_record_refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_nav_rl)
    public RelativeLayout tabLayout;
    @BindView(R.id.txtTitle)
    public TextView titleTv;

    /**
     * Gives the listeners the presenter held by the base class, cast to VisitRecordPresenter; it
     * is null when the base class holds none.
     */
    public static final VisitRecordPresenter presenterOf(VisitRecordFragment visitRecordFragment) {
        return (VisitRecordPresenter) visitRecordFragment.mPresenter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected VisitRecordPresenter newPresenter() {
        return new VisitRecordPresenter();
    }

    @Override
    public void initBefore() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_fragment_visit_record;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setView() {
        Logger.logFormat("im_log", "VisitRecordFragment setView = %s", this.mActivity.getClass().getSimpleName());
        RoomActivityUtil.setRoomBackground(this.mActivity, this.tabLayout);
        this.titleTv.setText(getString(R.string.im_visit_record_title));
        this.refreshLayout.setRefreshHeader(new RefreshHeaderView(this.mActivity).setPullEnabled(true));
        this.refreshLayout.setRefreshFooter(new RefreshFooterView(this.mActivity));
        // A drag rate of 0.3 makes the header move less than the finger does.
        this.refreshLayout.setDragRate(0.3f);
        // The adapter is created here, so showRecords must not run before setView.
        this.adapter = new VisitRecordAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mActivity);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        View noMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.visit_no_more_data_foot, this.recyclerView, false);
        this.footerView = noMoreFooter;
    }

    @Override
    public void setListener() {
        this.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                VisitRecordPresenter presenter = VisitRecordFragment.presenterOf(VisitRecordFragment.this);
                if (presenter != null) {
                    presenter.loadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // resetPage sets the page to 0 before loadMore raises it to 1, so the presenter
                // answers with firstPage true and the list is replaced rather than added to.
                VisitRecordPresenter presenter = VisitRecordFragment.presenterOf(VisitRecordFragment.this);
                if (presenter != null) {
                    presenter.resetPage();
                    presenter.loadMore();
                }
            }
        });
    }

    /** A page of records from the presenter: the first page replaces the list, a later one adds to it. */
    public final void showRecords(List<PlayerProfile> records, boolean firstPage) {
        this.adapter.addRecords(records, firstPage);
        // Both states are finished on every page, since this same call answers a refresh and a
        // load-more.
        this.refreshLayout.finishRefresh();
        // An empty page is taken as the end of the list: load-more is finished in the no-more-data
        // state instead of the normal one.
        if (records.isEmpty()) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.refreshLayout.finishLoadMore();
        }
        // The empty view follows the adapter's total count, not this page, so an empty later page
        // leaves the rows already shown visible.
        this.emptyView.setVisibility(this.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so no views from the destroyed layout are returned once the view
        // is created again.
        _$_clearFindViewByIdCache();
    }

    @OnClick
    public final void onBack() {
        RoomActivityUtil.handleBackPressed(this.mActivity);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            // Returns null without caching when the fragment has no view, so a call made once the
            // view exists still looks it up.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
