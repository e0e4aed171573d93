/*
 * Base fragment for visitor-list screens. Subclasses choose the layout through getLayoutId and
 * supply the refresh layout, list and adapter through the protected setters. setView wires
 * pull-to-refresh and load-more to the abstract refreshPage and loadNextPage, then calls
 * loadFirstPage. The presenter is a RecentVisitorPresenter, and the view callbacks do nothing
 * unless a subclass overrides them. It also provides report helpers, operation-result messages,
 * load-failure handling and a per-id view cache.
 */
package com.telbenia.app.user.ui.mewo.recentvisitor;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.adapter.VisitorAdapter;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.NetworkUtils;

import app.room.EffectGroup;
import app.room.ImageProtos;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractVisitorFragment extends MVPCacheFragment implements VisitorAdapter.OnMoreClickListener, RecentVisitorView {
    /**
     * refreshLayout, recyclerView and visitorAdapter are supplied by subclasses through the
     * setters; setView skips every step whose field is still null, so they must be set before
     * setView runs.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView noticeView;
    private TextView countView;
    /**
     * userId is only stored and returned through the accessors for subclasses; nothing in this
     * class reads it.
     */
    private long userId;
    /**
     * These empty-state views are filled by findView from fixed ids and have getters only, so
     * subclasses can read them but cannot replace them.
     */
    private RelativeLayout emptyLayout;
    private RelativeLayout backgroundLayout;
    private TextView tipsView;
    private GradientButton retryButton;
    private VisitorAdapter visitorAdapter;
    /**
     * viewCache maps view ids to views found under the fragment root; it is created on first
     * lookup and cleared in onDestroyView.
     */
    private HashMap viewCache;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected final SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    protected final void setRefreshLayout(SmartRefreshLayout v) {
        this.refreshLayout = v;
    }

    protected final void setRecyclerView(RecyclerView v) {
        this.recyclerView = v;
    }

    protected final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    protected final void setTitleView(TextView v) {
        this.titleView = v;
    }

    protected final TextView getTitleView() {
        return this.titleView;
    }

    protected final void setSubtitleView(TextView v) {
        this.subtitleView = v;
    }

    protected final TextView getSubtitleView() {
        return this.subtitleView;
    }

    protected final void setNoticeView(TextView v) {
        this.noticeView = v;
    }

    protected final TextView getNoticeView() {
        return this.noticeView;
    }

    protected final void setCountView(TextView v) {
        this.countView = v;
    }

    protected final TextView getCountView() {
        return this.countView;
    }

    protected final void setUserId(long v) {
        this.userId = v;
    }

    protected final long getUserId() {
        return this.userId;
    }

    protected final RelativeLayout getEmptyLayout() {
        return this.emptyLayout;
    }

    protected final RelativeLayout getBackgroundLayout() {
        return this.backgroundLayout;
    }

    protected final TextView getTipsView() {
        return this.tipsView;
    }

    protected final GradientButton getRetryButton() {
        return this.retryButton;
    }

    protected final void setVisitorAdapter(VisitorAdapter v) {
        this.visitorAdapter = v;
    }

    protected final VisitorAdapter getVisitorAdapter() {
        return this.visitorAdapter;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    /**
     * createPresenter delegates here, so a subclass can return another RecentVisitorPresenter.
     */
    protected RecentVisitorPresenter newPresenter() {
        return new RecentVisitorPresenter();
    }

    @Override
    public int getContentViewId() {
        // The content layout comes from the abstract getLayoutId, so each subclass picks its own.
        return this.getLayoutId();
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        // Only the shared empty-state views are looked up here; a subclass that overrides findView
        // without calling super leaves these getters returning null.
        this.emptyLayout = (RelativeLayout) this.findViewById(R.id.rl_empty);
        this.backgroundLayout = (RelativeLayout) this.findViewById(R.id.rl_bg);
        this.tipsView = (TextView) this.findViewById(R.id.tv_tips);
        this.retryButton = (GradientButton) this.findViewById(R.id.btn_refresh);
    }

    @Override
    public void setView() {
        // Each step re-reads the field and skips when it is null, so a subclass may omit the
        // refresh layout or the list.
        SmartRefreshLayout v = this.refreshLayout;
        if (v != null) {
            v.setEnableLoadMore(true);
        }

        v = this.refreshLayout;
        if (v != null) {
            v.setRefreshHeader((RefreshHeader) new RefreshHeaderView(this.getContext()).setPullEnabled(true));
        }

        v = this.refreshLayout;
        if (v != null) {
            v.setRefreshFooter((RefreshFooter) new RefreshFooterView(this.getContext()).setNoMoreDataFlag(true));
        }


        RecyclerView list = this.recyclerView;
        if (list != null) {
            // The layout manager is set before the adapter, so the list is ready to lay out rows
            // as soon as it has data.
            list.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
        }

        list = this.recyclerView;
        if (list != null) {
            list.setAdapter(this.visitorAdapter);
        }

        v = this.refreshLayout;
        if (v != null) {
            v.setOnRefreshListener((OnRefreshListener) (new OnRefreshListener() {
                @Override
                public final void onRefresh(RefreshLayout it) {
                    // A pull-to-refresh gesture goes to the subclass's refreshPage.
                    AbstractVisitorFragment.this.refreshPage();
                }
            }));
        }

        v = this.refreshLayout;
        if (v != null) {
            v.setOnLoadMoreListener((OnLoadMoreListener) (new OnLoadMoreListener() {
                @Override
                public final void onLoadMore(RefreshLayout it) {
                    // A load-more gesture goes to the subclass's loadNextPage.
                    AbstractVisitorFragment.this.loadNextPage();
                }
            }));
        }

        // The first load comes last, after the adapter and listeners are in place, so the first
        // result has somewhere to go.
        this.loadFirstPage();
    }

    /**
     * Called once from setView to fetch the initial page.
     */
    protected abstract void loadFirstPage();

    /**
     * Called each time the refresh layout's load-more fires.
     */
    protected abstract void loadNextPage();

    /**
     * Called each time the refresh layout's pull-to-refresh fires.
     */
    protected abstract void refreshPage();

    public final boolean isNetworkAvailable() {
        // This asks NetworkUtils using the fragment's current context.
        return NetworkUtils.isNetworkConnected(this.getContext());
    }

    public final void reportAction(final int code, final String page, final String action) {
        // One report entry is sent under event key "homepage0102", with the code as int param k1,
        // the page as k2 and the action as k3.
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("homepage0102").addIntParam("k1", code).addParam("k2", page).addParam("k3", action));
    }

    public final void reportPageEntry(final String page) {
        // Sends an entry under "homepage0101" that carries only the page, as k2.
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("homepage0101").addParam("k2", page));
    }

    @Override
    public void setListener() {
    }

    // Posts the result text of a hide / invisible / remove operation
    protected final void showOperationResult(final int result, final int operation) {
        // text starts as "" and stays "" when getContext() returns null, so a detached fragment
        // posts an empty message instead of failing.
        String text = "";
        String message;
        Context context;

        // operation picks a pair of strings: 1 hide, 2 cancel hide, 3 invisible, 4 cancel
        // invisible, 5 remove; result 0 picks the success string and any other value the failure
        // string. For example, (0, 3) gives invisible_success and (7, 3) gives invisible_failed.
        switch (operation) {
            case 1:
                if (result == 0) {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_hide_success);
                    }
                } else {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_hide_failed);
                    }
                }

                message = String.valueOf(text);
                break;
            case 2:
                if (result == 0) {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_cancel_hide_success);
                    }
                } else {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_cancel_hide_failed);
                    }
                }

                message = String.valueOf(text);
                break;
            case 3:
                if (result == 0) {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_invisible_success);
                    }
                } else {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_invisible_failed);
                    }
                }

                message = String.valueOf(text);
                break;
            case 4:
                if (result == 0) {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_cancel_invisible_success);
                    }
                } else {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_cancel_invisible_failed);
                    }
                }

                message = String.valueOf(text);
                break;
            case 5:
                if (result == 0) {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_remove_success);
                    }
                } else {
                    context = this.getContext();
                    if (context != null) {
                        text = context.getString(R.string.user_zone_remove_failed);
                    }
                }

                message = String.valueOf(text);
                break;
            default:
                // An unknown operation, such as 9, posts an empty message.
                message = "";
        }

        // The message is posted as a DefaultedText event in every case, even when it is empty.
        CoreEvents.post(new TextDefaults.DefaultedText(message));
    }

    public final void onLoadFailed() {
        // Both the refresh and the load-more animations are finished, because this method does not
        // know which request failed.
        SmartRefreshLayout layout = this.refreshLayout;
        if (layout != null) {
            layout.finishRefresh();
        }

        layout = this.refreshLayout;
        if (layout != null) {
            layout.finishLoadMore();
        }

        Context context = this.getContext();
        // When the fragment is detached, the toast gets null instead of the network tip.
        ToastUtil.showToast(context != null ? context.getString(R.string.network_tips) : null);
    }

    /**
     * The view callbacks do nothing here; subclasses override the ones they use, and because
     * onVisitorOpt is not defined here, each concrete subclass must supply it.
     */
    @Override
    public void showVisitorPage(final List<EffectGroup.VisitorInfo> visitorList, final long timestamp) {
    }

    @Override
    public void showVisitors(final List<EffectGroup.VisitorInfo> visitors) {
    }

    @Override
    public void showVisitorNum(final ImageProtos.VisitStats num) {
    }

    protected abstract int getLayoutId();

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is destroyed, so views from the old hierarchy are
        // not returned once the view is recreated.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use, and int ids are boxed to Integer keys.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // On a cache miss the view is looked up under the fragment's root; with no root, null
            // is returned and nothing is cached.
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // An id that is not found is stored as null, so a later call misses again and repeats
            // the lookup.
            this.viewCache.put(id, view);
        }

        return view;
    }
}
