/*
 * Base screen for one hall tab. It reads nav ids and names from its arguments, builds a
 * pull-to-refresh RecyclerView fed by a HallCardDelegate wrapped in HeaderFooterAdapter, and hands
 * loading to a TabSimplePresenter, which reports back through showModels, appendModels, showNoMore
 * and showError. findView decides whether setView does the full one-time setup or only reattaches
 * the existing adapter. Scrolling posts CoreEvents, and visibility changes schedule or cancel a
 * delayed presenter refresh, with hiddenInBackground dropping data that arrives while the tab is
 * hidden. Subclasses supply the refresh header and footer and may override the load-on-start and
 * load-on-visible policies.
 */
package com.fenlario.module.hallpage.ui.home.tab.simple;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.telbenia.app.hall.tab.TabSimplePresenter;
import com.telbenia.app.hall.tab.TabSimpleView;
import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.card.HallCardDelegate;
import com.dalvenix.core.util.DensityUtil;
import com.fenlario.module.hallpage.util.InputMethodLeakFixer;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class BaseTabFragment extends MVPCacheFragment implements TabSimpleView {

    /**
     * Minimum vertical distance of a single scroll event, 5 dp converted to pixels, before
     * onScrolled toggles the tab state; at a density of 3 this is 15 px.
     */
    private int scrollThresholdPx = DensityUtil.dpToPx((Context) (BaseApp.getContext()), 5.0f);
    protected final boolean isTabShown() {
        return tabShown;
    }

    protected final void setTabShown(boolean tabShown) {
        this.tabShown = tabShown;
    }

    protected final long getLastScrollTime() {
        return lastScrollTime;
    }

    protected final void setLastScrollTime(long lastScrollTime) {
        this.lastScrollTime = lastScrollTime;
    }

    protected final int getHomeType() {
        return homeType;
    }

    /**
     * Records whether the last scroll-driven event posted true or false; onScrolled posts only
     * when this flag would change.
     */
    private boolean tabShown;
    /**
     * Time of the last toggle. Starting at construction time means no toggle can happen in the
     * first 200 ms.
     */
    private long lastScrollTime = System.currentTimeMillis();
    /**
     * Set in onSupportInvisible and cleared by setView. While it is set and the tab is not
     * visible, showModels discards incoming data.
     */
    private boolean hiddenInBackground;
    private int homeType;
    private int navId;
    private int subNavId;
    /**
     * Content view kept from the first findView pass. Once it is non-null, later passes reuse it
     * and getContentViewId switches to the fake-tab layout.
     */
    private View fakeContentView;
    private String navName = "";
    private String subNavName = "";
    /**
     * Defaults to 1 when the argument is absent, and is changed later by setSubClassify.
     */
    private int subNavClassify = 1;

    /**
     * The "no more data" row, inflated in createWrappedAdapter and shown by showNoMore.
     */
    protected View footerView;
    private HeaderFooterAdapter adapter;
    private VirtualLayoutManager layoutManager;
    /**
     * True only after a findView pass that captured a new content view; setView then performs the
     * full setup instead of just reattaching the adapter.
     */
    private boolean usingFakeView;

    /**
     * Per-id view cache used by _$_findCachedViewById and cleared in onDestroyView.
     */
    private HashMap _$_findViewCache;
    public static final BaseTabFragment.Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    private String logTag = "TabSimpleFragment";

    /**
     * Inflates the footer against the recycler view without attaching it, then wraps a new
     * delegate. If there is no context, adapter becomes null and null is returned. This must run
     * after layoutManager is assigned, because createModuleAdapter reads it.
     */
    protected final RecyclerView.Adapter<?> createWrappedAdapter() {
        View footer = LayoutInflater.from(this.getContext()).inflate(R.layout.recyclerview_no_more_data_foot, (RecyclerView) this._$_findCachedViewById(R.id.recycler_view), false);
        Intrinsics.checkExpressionValueIsNotNull(footer, "LayoutInflater.from(cont\u2026ot, recycler_view, false)");
        this.footerView = footer;
        HallCardDelegate adapterDelegate = this.createModuleAdapter();
        if (adapterDelegate == null) {
            this.adapter = (HeaderFooterAdapter) null;
        } else {
            this.adapter = new HeaderFooterAdapter(adapterDelegate);
        }

        return this.adapter;
    }

    public HallCardDelegate createModuleAdapter() {
        Context context = this.getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            VirtualLayoutManager manager = this.layoutManager;
            // Throws if setView has not created the layout manager yet.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            }

            HallCardDelegate delegate = new HallCardDelegate(context, true, manager);
            return delegate;
        } else {
            return null;
        }
    }

    /**
     * Pull-down refresh reloads through loadData; load-more goes straight to
     * presenter.loadMoreData and does nothing when there is no presenter.
     */
    @Override
    public void setListener() {
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
                BaseTabFragment.this.loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
                TabSimplePresenter presenter = getPresenter3(BaseTabFragment.this);
                if (presenter != null) {
                    presenter.loadMoreData();
                }

            }
        });
    }


    /**
     * Resets hiddenInBackground so that data can be shown again. With a reused content view it
     * only reattaches the existing adapter. Otherwise it configures the refresh layout, creates
     * the layout manager before the adapter that depends on it, installs scroll tracking and asks
     * the presenter for the tab's data.
     */
    @Override
    public void setView() {
        logCall("setView");
        hiddenInBackground = false;

        if (!usingFakeView) {
            if (adapter != null) {
                RecyclerView recyler = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyler, "recycler_view");
                recyler.setAdapter(adapter);
            }

            return;
        }

        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).setRefreshHeader(this.createFooter(this.getContext()));
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).setRefreshFooter(this.createHeader(this.getContext()));
        SmartRefreshLayout refresh_layout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(refresh_layout, "refresh_layout");
        refresh_layout.setEnableAutoLoadMore(true);
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).setDragRate(1.0F);

        boolean layoutFlag = VirtualLayoutManager.sDebuggable;
        Context context = this.getContext();
        // getContext returns null once the fragment is detached; in that case this throws a
        // NullPointerException.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        this.layoutManager = new VirtualLayoutManager(context);
        RecyclerView recycler_view = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");

        VirtualLayoutManager manager = this.layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
        }

        recycler_view.setLayoutManager(manager);
        recycler_view = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        recycler_view.setAdapter(this.createWrappedAdapter());


        ((RecyclerView) this._$_findCachedViewById(R.id.recycler_view)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // In RecyclerView, state 1 is dragging, 0 is idle and 2 is settling.
                // FlagResult(true) is posted when a drag starts and FlagResult(false) when
                // scrolling stops; settling posts nothing.
                if (newState == 1) {
                    CoreEvents.post((Object) (new HallResult.FlagResult(true)));
                } else if (newState == 0) {
                    CoreEvents.post((Object) (new HallResult.FlagResult(false)));
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                // Scrolling toward the end (positive dy) past the threshold posts
                // IntBoolResult(homeType, true) once. For example, with a 15 px threshold, dy of
                // 20, the last toggle 300 ms ago and no settling, it posts and records the time; a
                // second 20 px event right after is skipped because tabShown is already true.
                if (dy > BaseTabFragment.this.scrollThresholdPx) {
                    // The 200 ms gap and the not-settling check mean a fling's settling phase and
                    // rapid small reversals cannot toggle the state.
                    if (!BaseTabFragment.this.isTabShown() && System.currentTimeMillis() - BaseTabFragment.this.getLastScrollTime() > 200 && recyclerView.getScrollState() != 2) {
                        BaseTabFragment.this.setLastScrollTime(System.currentTimeMillis());
                        BaseTabFragment.this.setTabShown(true);
                        CoreEvents.post((Object) (new HallResult.IntBoolResult(BaseTabFragment.this.getHomeType(), true)));

                    }
                } else if (dy < -BaseTabFragment.this.scrollThresholdPx && BaseTabFragment.this.isTabShown() && System.currentTimeMillis() - BaseTabFragment.this.getLastScrollTime() > 200 && recyclerView.getScrollState() != 2) {
                    // Mirror case: scrolling back toward the start by more than the threshold
                    // posts false, under the same time and state gates.
                    BaseTabFragment.this.setLastScrollTime(System.currentTimeMillis());
                    BaseTabFragment.this.setTabShown(false);


                    CoreEvents.post((Object) (new HallResult.IntBoolResult(BaseTabFragment.this.getHomeType(), false)));
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Passes shouldLoadOnStart, so a subclass can change the flag sent with the first
        // loadTabData call.
        TabSimplePresenter presenter = (TabSimplePresenter) this.mPresenter;
        if (presenter != null) {
            presenter.loadTabData(this.navId, subNavId, navName, subNavName, subNavClassify, shouldLoadOnStart());
        }
    }

    /**
     * Defaults to true; its value is forwarded as the last argument of loadTabData.
     */
    public boolean shouldLoadOnStart() {
        return true;
    }


    /**
     * Returns a RefreshFooter, and setView installs its result as the refresh footer; createFooter
     * likewise returns a RefreshHeader, which setView installs as the header.
     */
    public abstract RefreshFooter createHeader(Context context);

    public abstract RefreshHeader createFooter(Context context);


    /**
     * Asks the presenter to refresh using the current nav ids, classify and home type; does
     * nothing when there is no presenter.
     */
    public void loadData() {
        TabSimplePresenter presenter = (TabSimplePresenter) this.mPresenter;
        if (presenter != null) {
            presenter.refreshData(this.navId, this.subNavId, this.subNavClassify, this.homeType);
        }

    }

    @Override
    public void refreshView() {
        this.loadData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, the ids stay 0, the names stay empty, classify stays 1 and no log
        // line is written.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.navId = arguments.getInt("tab_nav_id");
            this.subNavId = arguments.getInt("tab_sub_nav_id");
            String navNameArg = arguments.getString("arg_nav_name", "");
            Intrinsics.checkExpressionValueIsNotNull(navNameArg, "arguments.getString(ARG_NAV_NAME, \"\")");
            this.navName = navNameArg;
            String subNavNameArg = arguments.getString("arg_sub_nav_name", "");
            Intrinsics.checkExpressionValueIsNotNull(subNavNameArg, "arguments.getString(ARG_SUB_NAV_NAME, \"\")");
            this.subNavName = subNavNameArg;
            this.subNavClassify = arguments.getInt("arg_sub_nav_classify", 1);
            this.homeType = arguments.getInt("home_type");
            this.logCall("onCreate");
        }

    }

    /**
     * On the first pass it stores mContentView as fakeContentView, sets usingFakeView and binds
     * ButterKnife. On any later pass fakeContentView is already set, so it is restored as
     * mContentView and usingFakeView is cleared, and setView then only reattaches the adapter.
     */
    @Override
    public void findView() {

        if (this.fakeContentView != null) {
            this.mContentView = this.fakeContentView;
            this.usingFakeView = false;
        } else {
            this.fakeContentView = this.mContentView;
            this.usingFakeView = true;
            View view = this.getView();
            // Binding needs the fragment's root view; this throws if that view does not exist yet.
            if (view == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(ButterKnife.bind(this, view), "ButterKnife.bind(this, view!!)");
        }

    }

    @Override
    public int getContentViewId() {
        return this.fakeContentView != null ? R.layout.fragment_hall_fake_tab : R.layout.fragment_hall_simple_tab;
    }

    protected TabSimplePresenter newPresenter() {
        return new TabSimplePresenter();
    }

    /**
     * First closes whichever refresh or load-more animation is running, even when the data is then
     * discarded.
     */
    @Override
    public void showModels(List<HallModBean> modDataList) throws IllegalAccessException, java.lang.InstantiationException {
        Intrinsics.checkParameterIsNotNull(modDataList, "modDataList");
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
        if (refreshLayout.isRefreshing()) {
            ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).finishRefresh(0);
        } else {
            refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
            if (refreshLayout.isLoading()) {
                ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).finishLoadMore(0);
            }
        }

        // A tab marked hidden that is still not visible only logs the call. The data is not kept;
        // onSupportVisible can schedule a fresh refresh later.
        if (!this.isSupportVisible() && this.hiddenInBackground) {
            Logger.logFormat(this,"showTabContent: HashCode=%s, isVisible=%b, isSupportVisible=%b"
                    ,this.toString() ,this.isVisible() ,this.isSupportVisible()  );
        } else {

            // Empty state: either no entries at all, or every entry has an empty module list.
            // Load-more is disabled so an empty page cannot request more, and the empty view is
            // null-checked because the cached lookup can return null.
            if (modDataList.size() == 0 || this.allModulesEmpty(modDataList)) {
                refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
                Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
                refreshLayout.setEnableLoadMore(false);
                LinearLayout emptyLayout = (LinearLayout) this._$_findCachedViewById(R.id.ll_empty);
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                LinearLayout emptyLayout = (LinearLayout) this._$_findCachedViewById(R.id.ll_empty);
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }

                refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
                Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
                refreshLayout.setEnableLoadMore(true);
            }

            // A fresh data set removes any "no more data" footer left over from earlier paging.
            if (this.adapter != null) {
                this.adapter.setFooter((View) null);
            }

            // Drop modules that have neither content nor a title
            Iterator<HallModBean> modDatas = modDataList.iterator();
            while (modDatas.hasNext()) {
                HallModBean modData = modDatas.next();
                // Removes entries from the caller's list in place. An entry is kept if it has
                // modules, or if its title is not empty.
                if (modData.getModules().size() == 0 && Intrinsics.areEqual(modData.getTitle(), (Object) "")) {
                    modDatas.remove();
                }

            }

            Logger.log("HallFun_TabSimplePresenter", "showTabContent size:" + modDataList.size() + " modDataList : " + modDataList + " + adapter:" + this.adapter);
            if (this.adapter != null) {
                this.adapter.setData(modDataList);
            }

        }
    }

    /**
     * True when no entry has any module, and also for an empty list; the size check in showModels
     * only short-circuits this.
     */
    public final boolean allModulesEmpty(List<HallModBean> modDataList) {
        Intrinsics.checkParameterIsNotNull(modDataList, "modDataList");
        for (HallModBean modData : modDataList) {
            if (!modData.getModules().isEmpty()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Ends the load-more animation and appends the page through the adapter; the data is dropped
     * when there is no adapter.
     */
    @Override
    public void appendModels(List<HallModBean> modDataList) throws IllegalAccessException, java.lang.InstantiationException {
        Intrinsics.checkParameterIsNotNull(modDataList, "modDataList");
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).finishLoadMore(0);
        if (this.adapter != null) {
            this.adapter.appendData(modDataList);
        }

    }

    /**
     * Shows the given message when it is non-empty, and a generic request-failed string otherwise.
     */
    @Override
    public void showError(String err) {
        Intrinsics.checkParameterIsNotNull(err, "err");
        if (!TextUtils.isEmpty(err)) {
            ToastUtil.showToast(err);
        } else {
            ToastUtil.showToastRes(R.string.hall_request_fail);
        }

    }

    /**
     * Ends paging: marks no more data, disables load-more and shows the footer row. Whenever
     * adapter is non-null, createWrappedAdapter has already inflated footerView.
     */
    @Override
    public void showNoMore() {
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).finishLoadMoreWithNoMoreData();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
        refreshLayout.setEnableLoadMore(false);
        if (this.adapter != null) {
            View footer = this.footerView;
            if (footer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("footerView");
            }

            this.adapter.setFooter(footer);
        }

    }

    @Override
    public boolean isPageVisible() {
        return this.isSupportVisible();
    }

    /**
     * Ignored while the tab is not visible, so only the visible tab reloads with the new classify.
     */
    @Override
    public void setSubClassify(int classify) {
        if (this.isSupportVisible()) {
            this.subNavClassify = classify;
            this.loadData();
        }

    }

    /**
     * Clearing the view cache drops references into the destroyed hierarchy, so lookups after the
     * view is recreated find the new views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InputMethodLeakFixer.clearInputMethodLeak(this.getContext());
        this._$_clearFindViewByIdCache();
    }

    /**
     * Becoming visible schedules a delayed refresh with the current ids if
     * shouldLoadOnVisible(true) agrees; onSupportInvisible cancels it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.shouldLoadOnVisible(true)) {
            TabSimplePresenter presenter = (TabSimplePresenter) this.mPresenter;
            if (presenter != null) {
                presenter.postDelayRefresh(this.navId, this.subNavId, this.subNavClassify);
            }
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        this.logCall("onSupportVisible");
        if (this.shouldLoadOnVisible(false)) {
            TabSimplePresenter presenter = (TabSimplePresenter) this.mPresenter;
            if (presenter != null) {
                presenter.postDelayRefresh(this.navId, this.subNavId, this.subNavClassify);
            }
        }

    }

    /**
     * Both callers get true by default. The argument is true from setUserVisibleHint and false
     * from onSupportVisible, which lets subclasses tell the two apart.
     */
    public boolean shouldLoadOnVisible(boolean visibleToUser) {
        return true;
    }

    /**
     * Marks the tab hidden, so showModels discards results while it is not visible, and cancels
     * any pending delayed refresh.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        this.hiddenInBackground = true;
        TabSimplePresenter presenter = (TabSimplePresenter) this.mPresenter;
        if (presenter != null) {
            presenter.removeDelayRefresh();
        }

    }

    /**
     * Logs the home type, nav and sub-nav ids with their names, and classify, under logTag.
     */
    private final void logCall(String method) {

        Logger.log(this.logTag, "Call::" + method + " " + this.homeType + " " + this.navId + ":" + this.navName + " " + this.subNavId + ":" + this.subNavName + " " + this.subNavClassify);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Looks each id up once and caches the view. If the root view does not exist yet, it returns
     * null without caching. A null lookup result is stored, but it reads back as a miss, so it is
     * searched again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return this.newPresenter();
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    /**
     * Static accessors for the anonymous listeners; onLoadMore reaches the presenter through
     * getPresenter3.
     */
    public static final TabSimplePresenter getPresenter3(BaseTabFragment fragment) {
        return (TabSimplePresenter) fragment.mPresenter;
    }

    public static final int getScrollThreshold(BaseTabFragment fragment) {
        return fragment.scrollThresholdPx;
    }

    /**
     * Has no members; COMPANION is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
