/*
 * Shows the current user's order history as a pull-to-refresh list that loads page by page.
 * orderType is passed to the presenter and the adapter, and it picks the title and empty text: 2
 * selects the send strings and any other value selects the receiver ones. Pull to refresh calls
 * loadFirstPage and scrolling to the end calls loadNextPage. The presenter answers through the
 * OrderHistoryView methods, which stop the refresh-layout animation and then replace, append or
 * update rows in the lazily created adapter. View lookups go through a per-activity cache keyed by
 * id.
 */
package com.telbenia.app.order.ui.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.GameMessages2;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.lansabex.utils.ActivityStatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

public final class OrderHistoryListActivity extends MVPBaseActivity implements OrderHistoryView {

    /**
     * Defaults to 2 and can be overwritten from the order_history_type intent extra. The presenter
     * and the adapter copy it when they are created, so a change made after that does not reach
     * them.
     */
    public int orderType = 2;
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderHistoryListActivity.class), "mAdapter", "getMAdapter()Lcom/telbenia/app/order/ui/history/OrderHistoryAdapter;"))};
    /**
     * Created on the first getAdapter() call, which reads orderType at that moment.
     */
    private final Lazy adapterLazy = LazyKt.lazy(new AdapterInitializer());
    /**
     * Id-to-view cache for _$_findCachedViewById, created on the first lookup.
     */
    private HashMap cachedViews;

    /**
     * Back closes the activity. Refresh and load-more are forwarded to the presenter, which
     * answers through showRefreshedOrders, showMoreOrders or showError.
     */
    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ((OrderHistoryPresenter) getPresenter()).loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                ((OrderHistoryPresenter) getPresenter()).loadFirstPage();
            }
        });
    }

    protected OrderHistoryPresenter createHistoryPresenter() {
        return new OrderHistoryPresenter(this.orderType);
    }

    @Override
    public BasePresenter createPresenter() {
        return createHistoryPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_make_history_list_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        TextView titleView = (TextView) findViewById(R.id.txtTitle);
        CharSequence title;
        if (2 == this.orderType) {
            TextView emptyView = (TextView) _$_findCachedViewById(R.id.tvEmpty);
            emptyView.setText(getString(R.string.order_record_none_send));
            title = getString(R.string.order_record_send);
        } else {
            TextView emptyView = (TextView) _$_findCachedViewById(R.id.tvEmpty);
            emptyView.setText(getString(R.string.order_record_none_receiver));
            title = getString(R.string.order_record_receiver);
        }
        titleView.setText(title);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        Context context = this;
        smartRefreshLayout.setRefreshHeader(new RefreshHeaderView(context));
        smartRefreshLayout.setRefreshFooter(new RefreshFooterView(context).setNoMoreDataFlag(true));
        // Load-more starts enabled, and showRefreshedOrders turns it off when a refresh returns no
        // orders at all.
        smartRefreshLayout.setEnableLoadMore(true);
        // With a drag rate of 0.3 the content moves 30 px for every 100 px the finger drags.
        smartRefreshLayout.setDragRate(0.3f);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvMakeOrderHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(getAdapter());
    }

    /**
     * Called after a first-page load, and the refresh animation is stopped first. A null list
     * counts as empty. When either list holds an order, the empty hint is hidden, load-more is
     * enabled again and the no-more-data flag is set from hasMore, and the adapter receives both
     * lists in every case.
     */
    @Override
    public void showRefreshedOrders(List<GameMessages2.TradeOrder> progressOrders, List<GameMessages2.TradeOrder> finishedOrders, boolean hasMore) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).finishRefresh();
        // Nothing in either list: show the empty hint instead of the list
        if (progressOrders == null || progressOrders.isEmpty()) {
            if (finishedOrders == null || finishedOrders.isEmpty()) {
                TextView emptyView = (TextView) _$_findCachedViewById(R.id.tvEmpty);
                emptyView.setVisibility(View.VISIBLE);
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
                // Load-more is switched off so that an empty list cannot start a next-page
                // request, and the adapter is still handed the null or empty lists.
                smartRefreshLayout.setEnableLoadMore(false);
                getAdapter().updateData(progressOrders, finishedOrders);
                return;
            }
        }
        TextView emptyView = (TextView) _$_findCachedViewById(R.id.tvEmpty);
        emptyView.setVisibility(View.GONE);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        // For example, hasMore false sets no-more-data to true right after load-more is enabled
        // again.
        smartRefreshLayout.setEnableLoadMore(true);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).setNoMoreData(!hasMore);
        OrderHistoryAdapter adapter = getAdapter();
        adapter.updateData(progressOrders, finishedOrders);
    }

    /**
     * Called after a next-page load. It stops the load-more animation, marking no more data when
     * hasMore is false, and appends the lists to the existing rows instead of replacing them.
     */
    @Override
    public void showMoreOrders(List<GameMessages2.TradeOrder> progressOrders, List<GameMessages2.TradeOrder> finishedOrders, boolean hasMore) {
        if (hasMore) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMore();
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMoreWithNoMoreData();
        }
        OrderHistoryAdapter adapter = getAdapter();
        adapter.appendData(progressOrders, finishedOrders);
    }

    /**
     * refreshing tells which animation to stop: the refresh for a first-page request, otherwise
     * load-more. The error text is then toasted.
     */
    @Override
    public void showError(String errorMsg, boolean refreshing) {
        if (refreshing) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMore();
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void updateOrderItem(GameMessages2.TradeOrder orderInfo) {
        getAdapter().updateOrder(orderInfo);
    }

    /**
     * Returns the lazy adapter, creating it on the first call.
     */
    private final OrderHistoryAdapter getAdapter() {
        KProperty property = delegatedProperties[0];
        return (OrderHistoryAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void findView() {
    }

    /**
     * After the first successful lookup, views are served from cachedViews. A null result is also
     * stored, but a cached null fails the non-null check, so such ids go to findViewById again on
     * every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(id);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.cachedViews.put(id, foundView);
        return foundView;
    }

    /**
     * Clears every cached view, so the next lookup of each id calls findViewById again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * Kotlin lazy initializer whose invoke() builds the adapter for the activity's current
     * orderType.
     */
    final class AdapterInitializer extends Lambda implements Function0 {
        public final OrderHistoryAdapter create() {
            return new OrderHistoryAdapter(OrderHistoryListActivity.this.orderType);
        }

        AdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return create();
        }
    }
}
