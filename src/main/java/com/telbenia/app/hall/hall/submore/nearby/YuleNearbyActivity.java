/*
 * Shows one nearby-users hall module in a paged list with a sex filter. findView wires the list
 * and the pull-to-load layout, then stores the current filter on tabBean as a classify item.
 * Picking a filter, or pulling to load more, stores the filter again before asking the presenter
 * or the HallPageController for data. The showHallData and showMoreData callbacks rebuild modList
 * as an optional header item followed by the module bean, and hand that list to the adapter. The
 * sex filter value is shared by the popup, the request and the incoming data; each incoming module
 * overwrites it.
 */
package com.telbenia.app.hall.hall.submore.nearby;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trends.ConfigProtos;

import com.telbenia.app.hall.hall.submore.YuleMoreActivity;
import com.telbenia.app.hall.hall.submore.YuleMorePresenter;
import com.telbenia.app.hall.hall.submore.order.SexFilterPopup;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.popup.PickerDialog;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.telbenia.serviceapi.hall.HallService;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.style.HallStyleManager;
import com.fenlario.module.hallpage.ui.home.tab.simple.TabSimpleAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class YuleNearbyActivity extends YuleMoreActivity {
    /**
     * Set to this activity in findView and reused as the Context for the layout manager and the
     * refresh header and footer.
     */
    private Context context;
    private ImageView backButton2;
    private TextView titleView2;
    private TextView sexChooseView;
    private RecyclerView recyclerView2;
    private TabSimpleAdapter listAdapter;
    private SmartRefreshLayout refreshLayout2;
    /**
     * Rebuilt from empty on every data callback, so it only ever holds the items of the latest
     * response, never an accumulated history.
     */
    private final ArrayList<HallModBean> modList = new ArrayList();
    /**
     * Filter code sent as the classify item id: 2 and 3 are labelled boys-only and girls-only, and
     * any other value is labelled all.
     */
    private int sexType;
    /**
     * Lazily created map from view id to view, used only by the two cache methods at the end.
     */
    private HashMap _$_findViewCache;

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_nearby;
    }

    @Override
    public void setView() {
    }

    @Override
    public void findView() {
        this.context = this;
        this.backButton2 = findViewById(R.id.btnBack);
        this.backButton2.setImageResource(R.drawable.skin_ic_back);
        this.titleView2 = findViewById(R.id.txtTitle);
        this.sexChooseView = findViewById(R.id.nearby_choose_iv);
        if (this.tabBean != null) {
            this.titleView2.setText(this.tabBean.getModName());
        }

        this.recyclerView2 = findViewById(R.id.hall_care_more_rv);
        this.listAdapter = new TabSimpleAdapter();
        this.listAdapter.setRecyclable(false);
        // Orientation 1 is the vertical constant of RecyclerView, and false keeps the normal
        // top-to-bottom order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, 1, false);
        this.recyclerView2.setLayoutManager(layoutManager);
        this.recyclerView2.setAdapter(this.listAdapter);
        // A cache size of zero keeps no detached off-screen item views around for reuse.
        this.recyclerView2.setItemViewCacheSize(0);
        this.refreshLayout2 = findViewById(R.id.refreshLayout);
        this.refreshLayout2.setRefreshHeader(new RefreshHeaderView(this.context));
        this.refreshLayout2.setRefreshFooter(new RefreshFooterView(this.context));
        // Auto load-more also fires when the list is shorter than the screen, so a one-item module
        // can still request more.
        this.refreshLayout2.setEnableAutoLoadMore(true);
        this.refreshLayout2.setEnableLoadMoreWhenContentNotFull(true);
        // requestLocationData dereferences tabBean without a null check, so tabBean must already
        // be set when findView runs, even though the title line above allows it to be null.
        this.requestLocationData();
    }

    @Override
    public void setListener() {
        this.refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                // The filter is stored on tabBean first, so the more-data request that receives
                // tabBean is issued after it carries the current classify item.
                YuleNearbyActivity.this.requestLocationData();
                ServiceHelper.getService(HallPageController.class).requestHallModMoreData2(YuleNearbyActivity.this.tabBean);
            }
        });
        this.backButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                YuleNearbyActivity.this.finish();
            }
        });
        this.sexChooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                YuleNearbyActivity.this.showSexPicker();
            }
        });
    }

    private final void showSexPicker() {
        SexFilterPopup sexFilterPopup = new SexFilterPopup(this);
        sexFilterPopup.setListener(new SexFilterPopup.OnSexSelectedListener() {
            @Override
            public final void onSexSelected(PickerDialog dialog, int sex) {
                TextView chooseView = YuleNearbyActivity.this.sexChooseView;
                chooseView.setText(YuleNearbyActivity.this.getSexText(sex));
                // The chosen code is stored before requestLocationData runs. Without location
                // permission, that call replaces it with 1 anyway, although the label already
                // shows the picked text.
                YuleNearbyActivity.this.sexType = sex;
                YuleNearbyActivity.this.requestLocationData();
                ((YuleMorePresenter) YuleNearbyActivity.this.getPresenter()).requestHallData(YuleNearbyActivity.this.tabBean);
                dialog.dismiss();
            }
        });
        sexFilterPopup.show(this.sexChooseView);
        // Marks the current filter in the popup after it is shown. With the default field value 0,
        // none of the named options may match.
        sexFilterPopup.highlightSex(this.sexType);
    }

    private final void requestLocationData() {
        // A one-element array: the request carries exactly one classify item, whose id is the
        // filter code.
        ConfigProtos.ClassifyItem[] items = new ConfigProtos.ClassifyItem[]{new ConfigProtos.ClassifyItem()};
        // Falls back to filter 1 when the location check fails
        if (!ServiceHelper.getService(HallService.class).getHallLocationMgr().hasLocationPermission(this)) {
            this.sexType = 1;
        }

        items[0].id = this.sexType;
        this.tabBean.requestClassifyItems(items);
    }

    /**
     * Maps a filter code to its label. For example, 2 gives only_boy, 3 gives only_girl, and 1, 0
     * or any unknown code gives all_sex.
     */
    private final String getSexText(int sex) {
        String sexText;
        switch (sex) {
            case 2:
                sexText = this.getString(R.string.only_boy);
                break;
            case 3:
                sexText = this.getString(R.string.only_girl);
                break;
            default:
                sexText = this.getString(R.string.all_sex);
        }

        return sexText;
    }

    @Override
    public void showHallData(HallModBean modBean) {
        // A style factory is registered only for non-zero tab mod types whose style class the
        // manager knows. It is keyed by the tab's style id but looked up by the incoming module's
        // type.
        if (this.tabBean.getModType() != 0) {
            Class styleClass = HallStyleManager.Companion.getInstance().getStyleClass(modBean.getModType());
            if (styleClass != null) {
                this.listAdapter.registerFactory(this.tabBean.getStyleId(), styleClass);
            }
        }

        this.refreshLayout2.finishLoadMore(true);
        this.refreshLayout2.setNoMoreData(false);
        this.refreshLayout2.setEnableLoadMore(true);
        // Order of items: the optional type-26 header from addExtraItem comes first, then the
        // module itself, so the list has one or two entries.
        this.modList.clear();
        modBean.setExpanded(false);
        this.addExtraItem(modBean);
        this.modList.add(modBean);
        this.listAdapter.setItems(this.modList);
        // The server's filter replaces whatever the user picked, and the label is refreshed to
        // match.
        this.sexType = modBean.getSexType();
        this.sexChooseView.setText(this.getSexText(this.sexType));
    }

    @Override
    public void showError(String errorMsg) {
        // Stops the load-more spinner so the layout can trigger again, but leaves the list
        // unchanged.
        this.refreshLayout2.finishLoadMore(true);
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showMoreData(HallModBean modBean, boolean isLast) {
        this.refreshLayout2.finishLoadMore(true);
        this.refreshLayout2.setNoMoreData(!isLast);
        this.refreshLayout2.setEnableLoadMore(isLast);
        // Like showHallData, this replaces the list rather than appending, so the new module bean
        // stands for the whole content.
        this.modList.clear();
        this.addExtraItem(modBean);
        this.modList.add(modBean);
        if (!isLast) {
            this.modList.add(this.createFooterItem());
        }

        this.listAdapter.setItems(this.modList);
    }

    // Mod types 24 and 25 get an extra item built from the title; the sex filter shows only without one
    private final void addExtraItem(HallModBean modBean) {
        // For any other mod type the filter view's visibility is left as it was.
        if (modBean.getModType() != 25 && modBean.getModType() != 24) {
            return;
        }

        if (!StringUtils.isEmpty(modBean.getTitle())) {
            this.modList.add(this.buildMoreItem(modBean));
            this.sexChooseView.setVisibility(View.GONE);
        } else {
            this.sexChooseView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public HallModBean buildMoreItem(HallModBean hallModBean) {
        // Placeholder bean with zero ids, empty strings and an empty Mod. Only the type, title and
        // subtitle are meaningful.
        HallModBean moreItem = new HallModBean(0, 0, "", "", new ConfigProtos.Mod());
        // Type 26 is the header type added in front of modules of type 24 or 25.
        moreItem.setModType(26);
        moreItem.setTitle(hallModBean.getTitle());
        moreItem.setSubTitle(hallModBean.getSubTitle());
        return moreItem;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        // A null lookup result is also stored, but it reads back as null, so findViewById runs
        // again next time.
        if ((view = (View) this._$_findViewCache.get(id)) == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
