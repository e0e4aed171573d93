package com.telbenia.telbenia.community.ui.trend.like;

import android.app.Activity;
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
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.trends.FeedMessages;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Shows who liked one trend. trendId must hold the intent value before the presenter is created.
 */
public final class TrendLikeListActivity extends MVPBaseActivity implements TrendLikeView2 {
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
    public long trendId;

    /**
     * newPresenter is protected and can be overridden. The casts in setListener require its result
     * to be a TrendLikePresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) newPresenter();
    }

    protected TrendLikePresenter newPresenter() {
        // trendId is passed by value here, so changing the field later does not reach the
        // presenter.
        return new TrendLikePresenter(this.trendId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.community_activity_trend_like;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setStatusBarColor((Activity) this, R.color.white);
        // Fills the @BindView fields. setView, setListener and the list callbacks read them and
        // throw while they are still null.
        ButterKnife.bind((Activity) this);
    }

    @Override
    public void setView() {
        TextView textView = this.mTitleTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }
        textView.setText(getString(R.string.trend_like_details));
        TextView textView2 = this.mTitleTv;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }
        textView2.setTypeface(Typeface.DEFAULT);
        TrendLikeListActivity trendLikeListActivity = this;
        // The adapter exists only from this point. appendLikes and setLikes throw if called
        // earlier.
        this.adapter = new TrendLikeAdapter(trendLikeListActivity);
        RecyclerView recyclerView = this.mLikeRv;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }
        // 1 is vertical orientation, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(trendLikeListActivity, 1, false));
        RecyclerView recyclerView2 = this.mLikeRv;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }
        recyclerView2.addItemDecoration((RecyclerView.ItemDecoration) ListDividerDecoration.createVertical(trendLikeListActivity, Color.parseColor("#F2F2F2"), 1));
        RecyclerView recyclerView3 = this.mLikeRv;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }
        TrendLikeAdapter trendLikeAdapter = this.adapter;
        if (trendLikeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        recyclerView3.setAdapter(trendLikeAdapter);
        SmartRefreshLayout smartRefreshLayout = this.mLikeSrl;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        smartRefreshLayout.setRefreshHeader((RefreshHeader) new RefreshHeaderView(trendLikeListActivity).setPullEnabled(true));
        SmartRefreshLayout smartRefreshLayout2 = this.mLikeSrl;
        if (smartRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        smartRefreshLayout2.setRefreshFooter((RefreshFooter) new RefreshFooterView(trendLikeListActivity));
        SmartRefreshLayout smartRefreshLayout3 = this.mLikeSrl;
        if (smartRefreshLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        smartRefreshLayout3.setEnableLoadMore(true);
        SmartRefreshLayout smartRefreshLayout4 = this.mLikeSrl;
        if (smartRefreshLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        smartRefreshLayout4.setFooterMaxDragRate(0.3f);
    }

    @Override
    public void setListener() {
        SmartRefreshLayout smartRefreshLayout = this.mLikeSrl;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        // onLoadMore requests the next page from the presenter, and onRefresh requests a full refresh.
        smartRefreshLayout.setOnMultiListener((OnMultiListener) new SimpleMultiListener() {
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
    public void appendLikes(FeedMessages.Liker[] likerArr) {
        SmartRefreshLayout smartRefreshLayout = this.mLikeSrl;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        // finishLoadMore is called for every append result, before the empty check.
        smartRefreshLayout.finishLoadMore();
        // A null or empty page appends nothing and calls setEnableLoadMore(false), the same call disableLoadMore
        // makes. A non-empty page leaves that setting as it was.
        if (!(likerArr == null || likerArr.length == 0)) {
            TrendLikeAdapter trendLikeAdapter = this.adapter;
            if (trendLikeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            }
            trendLikeAdapter.addItems(ArraysKt.toMutableList(likerArr));
            return;
        }
        SmartRefreshLayout smartRefreshLayout2 = this.mLikeSrl;
        if (smartRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        smartRefreshLayout2.setEnableLoadMore(false);
    }

    @Override
    public void setLikes(FeedMessages.Liker[] likerArr) {
        TrendLikeAdapter trendLikeAdapter = this.adapter;
        if (trendLikeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // A null array is passed on as null, not as an empty list.
        trendLikeAdapter.setItems(likerArr != null ? ArraysKt.toMutableList(likerArr) : null);
        SmartRefreshLayout smartRefreshLayout = this.mLikeSrl;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        smartRefreshLayout.finishRefresh();
        SmartRefreshLayout smartRefreshLayout2 = this.mLikeSrl;
        if (smartRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        // Passes true where an empty append and disableLoadMore pass false.
        smartRefreshLayout2.setEnableLoadMore(true);
    }

    @Override
    public void disableLoadMore() {
        SmartRefreshLayout smartRefreshLayout = this.mLikeSrl;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Keeps the map allocated; entries are rebuilt on later lookups.
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // Results are stored even when null, but a stored null reads as a miss, so such ids are
        // searched again on every call.
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}
