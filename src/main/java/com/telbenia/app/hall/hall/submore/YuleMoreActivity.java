/*
 * Shows a single hall module on its own page, with pull-up loading of more entries. The module is
 * described by a HallModBean taken from the "HallTabBean" extra or assembled from separate string
 * extras, and findView, onResume and the load-more listener all read that same tabBean.
 * YuleMorePresenter requests the first page on every resume and hands results to showHallData,
 * while each load-more request leads to showMoreData with the grown bean. Both rebuild the shared
 * items list from scratch: an optional notice item, the module bean, and after the last page a
 * footer item.
 */
package com.telbenia.app.hall.hall.submore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbenia.app.hall.hall.viewholder.viewpool.PoolCardCompanionHolder;
import com.telbenia.app.hall.hall.yule.customview.orderVoice.OrderVoicePlayer;
import com.telbenia.app.hall.hall.yule.page.HallViewStyleRegister;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.telbenia.serviceapi.hall.HallService;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.style.HallStyleManager;
import com.fenlario.module.hallpage.ui.home.tab.simple.TabSimpleAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.StringUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.trends.ConfigProtos;

import java.util.ArrayList;
import java.util.List;

public class YuleMoreActivity extends MVPBaseActivity implements YuleMoreView {
    private ImageView backButton;
    private TabSimpleAdapter mAdapter;
    private SwipeRecyclerView mRv;
    private SmartRefreshLayout refreshLayout;
    private TextView titleView;
    private BaseViewStub orderDispatchTip;
    protected HallModBean tabBean;
    public String navId;
    public String modId;
    public String subNavId;
    public String index;
    public String moreRule;
    public String modClassify;
    public String title;
    /**
     * Rebuilt on every show call and handed to the adapter; it holds at most three entries:
     * notice, module and footer.
     */
    List<HallModBean> items = new ArrayList<>();

    @Override
    public void setView() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    // Uses the passed bean, or builds one from the separate intent extras
    @Override
    protected void onCreate(Bundle bundle) {
        if (getIntent() != null) {
            this.tabBean = getIntent().getParcelableExtra("HallTabBean");
        }
        if (this.tabBean == null) {
            this.navId = getIntent().getStringExtra("navid");
            this.modId = getIntent().getStringExtra("modid");
            this.subNavId = getIntent().getStringExtra("subnavid");
            this.index = getIntent().getStringExtra("index");
            this.moreRule = getIntent().getStringExtra("morerule");
            this.modClassify = getIntent().getStringExtra("modclassify");
            this.title = getIntent().getStringExtra("title");
            // Each numeric extra that is missing or not a number becomes 0, so a bare intent
            // yields a bean with all ids and the index at 0 and an empty title.
            this.tabBean = new HallModBean(0, 0, "", "", new ConfigProtos.Mod());
            this.tabBean.setModId(parseIntOrZero(this.modId));
            this.tabBean.setNavId(parseIntOrZero(this.navId));
            this.tabBean.setSubNavId(parseIntOrZero(this.subNavId));
            this.tabBean.setIndex(parseIntOrZero(this.index));
            this.tabBean.setMoreRule(parseIntOrZero(this.moreRule));
            if (!TextUtil.isEmpty(this.title)) {
                this.tabBean.setTitle(this.title);
            } else {
                this.tabBean.setTitle("");
            }
        }
        // Registers the hall view styles with the shared style manager, whose getStyleClass later
        // supplies holder classes in showHallData.
        HallStyleManager.Companion.getInstance().register2(new HallViewStyleRegister());
        super.onCreate(bundle);
        ActivityStatusBar.setDefaultStatusBar(this);
    }

    protected YuleMorePresenter newPresenter() {
        return new YuleMorePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hall_card_more;
    }

    @Override
    public void findView() {
        this.backButton = findViewById(R.id.btnBack);
        this.titleView = findViewById(R.id.txtTitle);
        this.orderDispatchTip = findViewById(R.id.order_dispatch_tip);
        HallModBean hallModBean = this.tabBean;
        if (hallModBean != null) {
            this.titleView.setText(hallModBean.getTitle());
        }
        this.mRv = findViewById(R.id.hall_care_more_rv);
        this.mAdapter = new TabSimpleAdapter();
        // Adapter recycling is off and the item view cache size is 0, so holders are not kept for
        // reuse between rows; orientation 1 is vertical.
        this.mAdapter.setRecyclable(false);
        this.mRv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.mRv.setAdapter(this.mAdapter);
        this.mRv.setItemViewCacheSize(0);
        this.refreshLayout = findViewById(R.id.refreshLayout);
        this.refreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        this.refreshLayout.setRefreshFooter(new RefreshFooterView(this));
        this.refreshLayout.setEnableAutoLoadMore(true);
        // Load more may trigger even when the content does not fill the screen, and auto load
        // fires on reaching the end.
        this.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // This only requests data; the list changes when the presenter's more-data
                // subscriber calls showMoreData or showError, which also end the loading state.
                ServiceHelper.getService(HallPageController.class).requestHallModMoreData2(YuleMoreActivity.this.tabBean);
            }
        });
        ActivityStatusBar.setWhiteBarColor(this);
    }

    @Override
    protected void onResume() {
        // Requests the first page on every resume, so returning to the page resets the list to
        // fresh data.
        super.onResume();
        ((YuleMorePresenter) getPresenter()).requestHallData(this.tabBean);
    }

    /**
     * Integer.valueOf throws on null or non-numeric text such as "7a", and this returns 0 instead;
     * "42" gives 42.
     */
    private int parseIntOrZero(String str) {
        try {
            return Integer.valueOf(str).intValue();
        } catch (Exception e) {
            Logger.d(e.getLocalizedMessage());
            return 0;
        }
    }

    @Override
    public void setListener() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YuleMoreActivity.this.finish();
            }
        });
    }

    @Override
    public void showHallData(HallModBean hallModBean) {
        // A holder factory is registered only when the original tabBean has a style. The factory
        // key is tabBean's view type, and the class comes from the loaded bean's style, with style
        // 37 using PoolCardCompanionHolder.
        if (this.tabBean.getStyle() != 0) {
            if (hallModBean.getStyle() == 37) {
                this.mAdapter.registerFactory(this.tabBean.getViewType(), PoolCardCompanionHolder.getHolderClass());
            } else {
                this.mAdapter.registerFactory(this.tabBean.getViewType(), HallStyleManager.Companion.getInstance().getStyleClass(hallModBean.getStyle()));
            }
        }
        // A fresh first page re-enables load more and clears any earlier no-more-data state.
        this.refreshLayout.finishLoadMore(true);
        this.refreshLayout.setNoMoreData(false);
        this.refreshLayout.setEnableLoadMore(true);
        this.items.clear();
        // Hides the module's own show-more entry on this page.
        hallModBean.setShowMore(false);
        addExtraItem(hallModBean);
        this.items.add(hallModBean);
        this.mAdapter.setItems(this.items);
    }

    @Override
    public void showError(String str) {
        this.refreshLayout.finishLoadMore(true);
        ToastUtil.showToast(str);
    }

    @Override
    public void showMoreData(HallModBean hallModBean, boolean hasMore) {
        this.refreshLayout.finishLoadMore(true);
        // hasMore false, for example after an empty page, marks the end, turns load more off and
        // appends a style 99 footer, giving [notice?, module, footer].
        this.refreshLayout.setNoMoreData(!hasMore);
        this.refreshLayout.setEnableLoadMore(hasMore);
        this.items.clear();
        addExtraItem(hallModBean);
        this.items.add(hallModBean);
        if (!hasMore) {
            this.items.add(createFooterItem());
        }
        this.mAdapter.setItems(this.items);
    }

    @Override
    public void reloadData() {
        ((YuleMorePresenter) getPresenter()).requestHallData(this.tabBean);
    }

    public HallModBean createFooterItem() {
        // Style 99 marks the end footer, and its title is the refresh footer text.
        HallModBean hallModBean = new HallModBean(0, 0, "", "", new ConfigProtos.Mod());
        hallModBean.setStyle(99);
        hallModBean.setTitle(getString(R.string.refresh_footer_content));
        return hallModBean;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the hall location manager together with this activity.
        ServiceHelper.getService(HallService.class).getHallLocationMgr().onRequestPermissionsResult(requestCode, grantResults, this);
    }

    // Styles 24 and 25 with a notice get an extra notice item before them
    private void addExtraItem(HallModBean hallModBean) {
        // Example: a style 25 bean with a notice gives [style 26 notice item, bean], while style
        // 24 without a notice, or style 30, adds nothing.
        if ((hallModBean.getStyle() == 25 || hallModBean.getStyle() == 24) && !StringUtils.isEmpty(hallModBean.getNotice())) {
            this.items.add(buildMoreItem(hallModBean));
        }
    }

    /**
     * Builds a style 26 item that carries only the source bean's notice text and link; every other
     * field keeps the empty constructor defaults.
     */
    public HallModBean buildMoreItem(HallModBean hallModBean) {
        HallModBean moreItem = new HallModBean(0, 0, "", "", new ConfigProtos.Mod());
        moreItem.setStyle(26);
        moreItem.setNotice(hallModBean.getNotice());
        moreItem.setNoticeLink(hallModBean.getNoticeLink());
        return moreItem;
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
        // Stops the shared order voice player so playback does not continue after this page
        // closes.
        OrderVoicePlayer.getInstance().stop();
    }
}
