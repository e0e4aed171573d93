/*
 * Base screen that lists one hall module's cards in a list that can be refreshed and can load
 * more. onCreate settles a HallModBean describing the module, taken from a parcelable extra or
 * built from string extras, before the base activity setup runs. findView then binds the views,
 * builds one VirtualLayoutManager for the SwipeRecyclerView and HallCardDelegate, and wires
 * load-more to showCondition, while onResume calls refreshData. Subclasses supply those two
 * requests. Results arrive through the CommunityMoreView callbacks, which stop the load-more
 * indicator, set the no-more-data state and replace the adapter's data with the contents of
 * modList.
 */
package com.telbenia.telbenia.community.ui.homepage.subpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.view.publish.CommunityTrendPublishView;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lansabex.utils.ActivityStatusBar;
import com.fenlario.module.hallpage.card.HallCardDelegate;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.style.HallStyleManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.trends.ConfigProtos.Mod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses implement refreshData and showCondition and cast getPresenter() to HallModPresenter,
 * which newPresenter's return type supports.
 */
public abstract class CommunityMoreBaseActivity extends CommonBaseActivity implements CommunityMoreView{

    /**
     * Holds no state and has no members besides its constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The public view fields are filled in findView; until then each stays null, and the checked
     * getters below throw an uninitialized-property exception instead of returning null.
     */
    public ImageView backButton;
    public TextView titleView;
    public ImageView titleImage;
    public SwipeRecyclerView moreRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public HallCardDelegate tabAdapter;
    public CommunityTrendPublishView trendPublishView;
    /**
     * Raw string extras, read in onCreate only when no parcelable tab bean was passed; each
     * defaults to an empty string, so parsing never sees null.
     */
    private String navId = "";
    private String subNavId = "";
    private String modId = "";
    private String index = "";
    private String moreRule = "";
    private String modClassify = "";
    private String title = "";
    /**
     * Describes the module this screen lists; it is non-null once onCreate has run, and showMod
     * relies on that.
     */
    private HallModBean hallTabBean;
    /**
     * Reused on every update: it is cleared, refilled with the loaded module bean (plus a footer
     * bean when showModList turns load-more off), and then handed to the adapter.
     */
    private List<HallModBean> modList = new ArrayList();
    /**
     * View lookup cache keyed by view id, created on first use in _$_findCachedViewById.
     */
    private HashMap cachedViews;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can change which presenter is built while still
        // getting a HallModPresenter.
        return newPresenter();
    }

    public final TextView getTitleView() {
        TextView view = this.titleView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        }

        return view;
    }

    public final HallCardDelegate getTabAdapter() {
        HallCardDelegate adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        return adapter;
    }

    public final CommunityTrendPublishView getTrendPublishView() {
        CommunityTrendPublishView publishView = this.trendPublishView;
        if (publishView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trendPublishView");
        }

        return publishView;
    }

    public final HallModBean getHallTabBean() {
        return this.hallTabBean;
    }

    /**
     * Builds a new footer row on each call: a blank module bean given mod type 99, with the footer
     * text from resources as its title.
     */
    public final HallModBean createFooterBean() {
        HallModBean footerBean = new HallModBean(0, 0, "", "", new Mod());
        footerBean.setModType(99);
        String content = this.getString(R.string.refresh_footer_content);
        Intrinsics.checkExpressionValueIsNotNull(content, "getString(R.string.refresh_footer_content)");
        footerBean.setTitle(content);
        return footerBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A HallModBean passed whole under "HallTabBean" takes priority; the string extras below
        // are read only when it is missing.
        if (this.getIntent() != null) {
            this.hallTabBean = this.getIntent().getParcelableExtra("HallTabBean");
        }

        if (this.hallTabBean == null) {
            Intent intent = this.getIntent();
            String extra;

            // Each extra falls back to an empty string when the intent or the key is missing, and
            // parseIntOrZero later turns that into 0.
            extra = intent != null ? intent.getStringExtra("navid") : null;

            if (extra == null) {
                extra = "";
            }

            this.navId = extra;
            intent = this.getIntent();

            extra = intent != null ? intent.getStringExtra("modid") : null;

            if (extra == null) {
                extra = "";
            }

            this.modId = extra;
            intent = this.getIntent();

            extra = intent != null ? intent.getStringExtra("subnavid") : null;

            if (extra == null) {
                extra = "";
            }

            this.subNavId = extra;
            intent = this.getIntent();

            extra = intent != null ? intent.getStringExtra("index") : null;

            if (extra == null) {
                extra = "";
            }

            this.index = extra;
            intent = this.getIntent();

            extra = intent != null ? intent.getStringExtra("morerule") : null;

            if (extra == null) {
                extra = "";
            }

            this.moreRule = extra;
            intent = this.getIntent();

            extra = intent != null ? intent.getStringExtra("modclassify") : null;

            if (extra == null) {
                extra = "";
            }

            this.modClassify = extra;
            intent = this.getIntent();

            extra = intent != null ? intent.getStringExtra("title") : null;

            if (extra == null) {
                extra = "";
            }

            this.title = extra;
            // Builds the bean from the parsed extras. For example, navid "12" sets nav id 12,
            // while a missing or non-numeric modid sets mod id 0.
            this.hallTabBean = new HallModBean(0, 0, "", "", new Mod());
            HallModBean tabBean = this.hallTabBean;
            if (tabBean == null) {
                Intrinsics.throwNpe();
            }

            tabBean.setModId(this.parseIntOrZero(this.modId));
            tabBean = this.hallTabBean;
            if (tabBean == null) {
                Intrinsics.throwNpe();
            }

            tabBean.setNavId(this.parseIntOrZero(this.navId));
            tabBean = this.hallTabBean;
            if (tabBean == null) {
                Intrinsics.throwNpe();
            }

            tabBean.setSubNavId(this.parseIntOrZero(this.subNavId));
            tabBean = this.hallTabBean;
            if (tabBean == null) {
                Intrinsics.throwNpe();
            }

            tabBean.setIndex(this.parseIntOrZero(this.index));
            tabBean = this.hallTabBean;
            if (tabBean == null) {
                Intrinsics.throwNpe();
            }

            tabBean.setMoreRule(this.parseIntOrZero(this.moreRule));
            tabBean = this.hallTabBean;
            if (tabBean == null) {
                Intrinsics.throwNpe();
            }

            tabBean.setTitle(this.title);
        }

        // The tab bean is settled before super.onCreate, so it is already set when the base
        // activity's setup runs.
        super.onCreate(savedInstanceState);
        ActivityStatusBar.setDefaultStatusBar(this);
    }

    @Override
    public void setListener() {
        ImageView button = this.backButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnBack");
        }

        // The back button closes the screen; the check above throws if findView has not bound the
        // button yet.
        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommunityMoreBaseActivity.this.finish();
            }
        }));
    }

    @Override
    public void setView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first creation, so coming back to the screen
        // fetches the module again.
        this.refreshData();
    }

    /**
     * Overridable factory; it must keep returning a HallModPresenter because subclasses cast
     * getPresenter() to that type.
     */
    protected HallModPresenter newPresenter() {
        return new HallModPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.community_card_more;
    }

    @Override
    public void findView() {
        View view = this.findViewById(R.id.btnBack);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.btnBack)");
        this.backButton = (ImageView) view;
        view = this.findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.txtTitle)");
        this.titleView = (TextView) view;
        view = this.findViewById(R.id.iv_title);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.iv_title)");
        this.titleImage = (ImageView) view;
        view = this.findViewById(R.id.trend_publish);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.trend_publish)");
        this.trendPublishView = (CommunityTrendPublishView) view;
        // The title comes from the tab bean, which carries either the parcelable extra's title or
        // the "title" string extra.
        if (this.hallTabBean != null) {
            TextView titleText = this.titleView;
            if (titleText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            }

            HallModBean tabBean = this.hallTabBean;
            if (tabBean == null) {
                Intrinsics.throwNpe();
            }

            titleText.setText(tabBean.getTitle());
        }

        view = this.findViewById(R.id.hall_care_more_rv);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.hall_care_more_rv)");
        this.moreRecyclerView = (SwipeRecyclerView) view;
        // One VirtualLayoutManager instance is given to both the recycler view and
        // HallCardDelegate, so both refer to the same layout state.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        SwipeRecyclerView recyclerView = this.moreRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMoreRv");
        }

        recyclerView.setLayoutManager(layoutManager);
        this.tabAdapter = new HallCardDelegate(this, true, layoutManager);
        recyclerView = this.moreRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMoreRv");
        }

        HallCardDelegate adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        recyclerView.setAdapter(adapter);
        recyclerView = this.moreRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMoreRv");
        }

        // With a view cache size of 0, the recycler view keeps no detached card views aside, so a
        // card that scrolls back into view is bound again from the pool.
        recyclerView.setItemViewCacheSize(0);
        view = this.findViewById(R.id.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.refreshLayout)");
        this.refreshLayout = (SmartRefreshLayout) view;
        SmartRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        // Pull-to-refresh and automatic load-more are both turned on, using the app's own header
        // and footer views.
        refresh.setRefreshHeader((new RefreshHeaderView(this)));
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.setRefreshFooter((new RefreshFooterView(this)));
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.setEnableRefresh(true);
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.setEnableAutoLoadMore(true);
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        // Load-more, whether the user pulls for it or it triggers automatically near the end,
        // calls the subclass's showCondition; the result callbacks below end the loading state.
        refresh.setOnLoadMoreListener((new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout layout) {
                CommunityMoreBaseActivity.this.showCondition();
            }
        }));
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
    }

    /**
     * Parses a decimal integer and returns 0 on any failure. For example, "", "abc" and
     * "3000000000" (beyond int range) all make Integer.valueOf throw, are logged at debug level
     * and give 0, while "-5" gives -5.
     */
    private final int parseIntOrZero(String value) {
        Integer parsed;
        try {
            parsed = Integer.valueOf(value);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "Integer.valueOf(value)");
            return parsed;
        } catch (Exception e) {
            Logger.d(e.getLocalizedMessage());
            parsed = 0;
            return parsed;
        }
    }


    /**
     * Requests the next page; called from the load-more listener.
     */
    public abstract void showCondition();

    /**
     * Loads the module's data; called from onResume.
     */
    public abstract void refreshData();

    @Override
    public void showMod(HallModBean modBean) throws IllegalAccessException, InstantiationException {
        // Requires a non-null bean, and a tab bean that onCreate has already set.
        Intrinsics.checkParameterIsNotNull(modBean, "modBean");
        if (this.hallTabBean == null) {
            Intrinsics.throwNpe();
        }

        // For a styled tab, this registers the card class for the bean's style under the tab
        // bean's mod type; the declared IllegalAccessException and InstantiationException pass on
        // to the caller.
        if (this.hallTabBean.getStyle() != 0) {
            Class aClass = HallStyleManager.getInstance().getStyleClass(modBean.getStyle());
            if (aClass != null) {
                HallCardDelegate adapter = this.tabAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
                }

                adapter.registerFactory(this.hallTabBean.getModType(), aClass);
            }
        }

        SmartRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        // Ends any pending load-more animation before the data is replaced.
        refresh.finishLoadMore(true);
        // The list is rebuilt with only this bean, with its show-more flag turned off, so earlier
        // content and any footer bean are dropped.
        this.modList.clear();
        modBean.setShowMore(false);
        List list = this.modList;
        list.add(modBean);
        HallCardDelegate adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        adapter.setData(list);
    }

    @Override
    public void showError(String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        SmartRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.finishLoadMore(true);
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showModList(HallModBean modBean, boolean isToEnd) throws IllegalAccessException, InstantiationException {
        Intrinsics.checkParameterIsNotNull(modBean, "modBean");
        SmartRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.finishLoadMore(true);
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.setNoMoreData(!isToEnd);
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.setEnableLoadMore(isToEnd);
        this.modList.clear();
        List list = this.modList;
        list.add(modBean);
        if (!isToEnd) {
            list.add(this.createFooterBean());
        }

        HallCardDelegate adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        adapter.setData(list);
    }

    @Override
    public void showNoMore() {
        SmartRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.finishLoadMore(true);
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.setNoMoreData(true);
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }

        refresh.setEnableLoadMore(false);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // On a miss, findViewById is called and its result is stored; a stored null reads back as
        // a miss, so ids with no view are searched every time.
        View view = (View) this.cachedViews.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.cachedViews.put(viewId, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
