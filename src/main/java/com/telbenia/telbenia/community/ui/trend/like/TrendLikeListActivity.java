/*
 * Screen that lists the likers of one feed post, with pull-to-refresh and load-more paging. The
 * trendId read from the intent goes into the TrendLikePresenter built by createPresenter. findView
 * binds the views with ButterKnife, setView configures the list and refresh layout, and
 * setListener routes refresh and load-more gestures to the presenter. The presenter answers
 * through the TrendLikeView2 methods: setLikes replaces the list and ends a refresh, appendLikes
 * adds a page and ends a load-more, and disableLoadMore stops further paging.
 */
package com.telbenia.telbenia.community.ui.trend.like;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.im.view.ListDividerDecoration;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.lansabex.utils.ActivityStatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.trends.FeedMessages;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TrendLikeListActivity extends MVPBaseActivity implements TrendLikeView2 {
    /**
     * Created in setView, so it is only usable after that call; every access checks it for null
     * first.
     */
    public TrendLikeAdapter adapter;
    @BindView(R.id.btnBack)
    public View btnBack;
    @BindView(R.id.trend_like_rv)
    public RecyclerView mLikeRv;
    @BindView(R.id.trend_like_srl)
    public SmartRefreshLayout mLikeSrl;
    @BindView(R.id.txtTitle)
    public TextView mTitleTv;
    private HashMap viewCache;
    /**
     * Read by newPresenter, so it must hold the intent value before createPresenter runs. The
     * presenter receives a copy of the long, and later changes here do not reach it.
     */
    public long trendId;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected TrendLikePresenter newPresenter() {
        return new TrendLikePresenter(this.trendId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.community_activity_trend_like;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.white);
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        if (this.mTitleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }
        this.mTitleTv.setText(getString(R.string.trend_like_details));
        if (this.mTitleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }
        this.mTitleTv.setTypeface(Typeface.DEFAULT);
        this.adapter = new TrendLikeAdapter(this);
        if (this.mLikeRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }
        // Orientation 1 is vertical, and false keeps the normal, non-reversed item order.
        this.mLikeRv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        if (this.mLikeRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }
        this.mLikeRv.addItemDecoration(ListDividerDecoration.createVertical(this, Color.parseColor("#F2F2F2"), 1));
        if (this.mLikeRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        this.mLikeRv.setAdapter(this.adapter);
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        // A pull-enabled header and a refresh footer are both installed, so the listener set in
        // setListener can receive both gestures.
        this.mLikeSrl.setRefreshHeader(new RefreshHeaderView(this).setPullEnabled(true));
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        this.mLikeSrl.setRefreshFooter(new RefreshFooterView(this));
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        this.mLikeSrl.setEnableLoadMore(true);
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        this.mLikeSrl.setFooterMaxDragRate(0.3f);
    }

    @Override
    public void setListener() {
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        // onLoadMore requests the next page from the presenter, and onRefresh requests a full refresh.
        this.mLikeSrl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ((TrendLikePresenter) TrendLikeListActivity.this.getPresenter()).loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                ((TrendLikePresenter) TrendLikeListActivity.this.getPresenter()).refresh();
            }
        });
    }

    public final void setBtnBack(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.btnBack = view;
    }

    @OnClick(R.id.btnBack)
    public final void onBack() {
        onBackPressed();
    }

    @Override
    public void appendLikes(FeedMessages.Liker[] likers) {
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        // finishLoadMore is called for every append result, before the empty check.
        this.mLikeSrl.finishLoadMore();
        // A null or empty page appends nothing and calls setEnableLoadMore(false), the same call disableLoadMore
        // makes. A non-empty page leaves that setting as it was.
        if (!(likers == null || likers.length == 0)) {
            if (this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            }
            // Converts the page to a mutable list and appends it to the adapter's current rows.
            this.adapter.addItems(ArraysKt.toMutableList(likers));
            return;
        }
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        this.mLikeSrl.setEnableLoadMore(false);
    }

    @Override
    public void setLikes(FeedMessages.Liker[] likers) {
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // A null array is passed on as a null list, and the adapter handles that case.
        this.adapter.setItems(likers != null ? ArraysKt.toMutableList(likers) : null);
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        this.mLikeSrl.finishRefresh();
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        // Load-more is re-enabled after every refresh, undoing an earlier disableLoadMore call or
        // empty page.
        this.mLikeSrl.setEnableLoadMore(true);
    }

    @Override
    public void disableLoadMore() {
        if (this.mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        this.mLikeSrl.setEnableLoadMore(false);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View foundView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }
}
