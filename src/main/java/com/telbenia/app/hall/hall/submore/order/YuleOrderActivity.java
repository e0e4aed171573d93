/*
 * Shows a paged list of user profiles for one hall order module, with a sex filter. findView
 * builds a SkillOrderAdapter and the pull-to-load layout and stores the initial filter on tabBean,
 * and setView then hooks item clicks and inflates a footer view. Selecting a filter or loading
 * more stores the filter before the presenter or HallPageController is asked for data. The
 * showHallData and showMoreData callbacks feed the adapter the module's inner profile list and
 * switch the no-more footer off or on. Closing the screen stops all sound playback.
 */
package com.telbenia.app.hall.hall.submore.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trends.ConfigProtos;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.hall.hall.submore.YuleMoreActivity;
import com.telbenia.app.hall.hall.submore.YuleMorePresenter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.popup.PickerDialog;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.widget.BaseViewStub;

import java.util.ArrayList;
import java.util.List;

public class YuleOrderActivity extends YuleMoreActivity {
    private ImageView backButton;
    private TextView titleView;
    private TextView sexChooseView;
    private RecyclerView recyclerView3;
    /**
     * Declared as SimpleRecyclerAdapter but always built as SkillOrderAdapter in findView, which
     * makes the later casts hold.
     */
    private SimpleRecyclerAdapter listAdapter;
    private SmartRefreshLayout refreshLayout3;
    private BaseViewStub dispatchTipStub;
    /**
     * Inflated once in setView and attached as the adapter footer only after a showMoreData
     * callback.
     */
    private View noMoreFootView;
    /**
     * Holds only the latest module bean. The adapter is given that bean's inner list, not this
     * list.
     */
    private List<HallModBean> modList = new ArrayList();
    /**
     * Starts at 0, which getSexText labels as all.
     */
    private int sexType = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_order_user;
    }

    @Override
    public void findView() {
        backButton = findViewById(R.id.btnBack);
        backButton.setImageResource(R.drawable.skin_ic_back);
        titleView = findViewById(R.id.txtTitle);
        sexChooseView = findViewById(R.id.order_more_iv);
        if (tabBean != null) {
            titleView.setText(tabBean.getModName());
        }
        listAdapter = new SkillOrderAdapter(this);
        recyclerView3 = findViewById(R.id.order_user_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView3.setLayoutManager(linearLayoutManager);
        recyclerView3.setAdapter(listAdapter);

        refreshLayout3 = findViewById(R.id.refreshLayout);
        refreshLayout3.setRefreshHeader(new RefreshHeaderView(this));
        refreshLayout3.setRefreshFooter(new RefreshFooterView(this));
        refreshLayout3.setEnableAutoLoadMore(true);
        refreshLayout3.setEnableLoadMoreWhenContentNotFull(true);

        dispatchTipStub = findViewById(R.id.order_dispatch_tip);
        // The first classify request is stored here, with no location-permission fallback, so the
        // initial filter is 0.
        requestOrderData();
    }

    @Override
    public void setView() {
        // Uses listAdapter and recyclerView3, so it relies on findView having assigned them first.
        listAdapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener<ConfigProtos.UserProfile>() {
            @Override
            public void onItemClick(ConfigProtos.UserProfile param, int position, View itemView) {
                ((SkillOrderAdapter) listAdapter).stopPlaying();
                if (param == null) {
                    ToastUtil.showToastRes(R.string.hall_data_error);
                    Logger.e("YuleMoreActivity", "pHomeEntryPlayer == null return");
                    return;
                }
                navigateToUser(param);
            }
        });
        // Passing the list as parent with attachToRoot false gives the footer layout params from
        // the RecyclerView without adding it to the RecyclerView.
        noMoreFootView = LayoutInflater.from(this).inflate(R.layout.recyclerview_no_more_data_foot, recyclerView3, false);
    }

    // Another user opens the chat, the own entry opens the home page
    private void navigateToUser(ConfigProtos.UserProfile param) {
        // Compares the signed-in profile's id with the clicked profile's id. A different user
        // opens chat, and the same user opens the home page.
        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId() != param.id) {
            FriendBean.SimpleBean toUser = FriendBean.createSimpleBean(param.id,
                    param.icon, param.name);

            // The route takes the FriendBean built from the profile's id, icon and name under the
            // key FriendBean.
            ARouter.getInstance().build("/im/ui/ChatActivity")
                    .withSerializable("FriendBean", toUser)
                    .navigation();

        } else {

            long id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            long mUid = param.id;
            // A non-positive profile id falls back to the viewer's own id as the target page.
            if (mUid > 0) {
                ServiceHelper.getService(FlutterService.class).toUserHomePage(id, mUid);
            } else {
                ServiceHelper.getService(FlutterService.class).toUserHomePage(id, id);
            }
        }
    }

    @Override
    public void reloadData() {

    }

    protected void requestOrderData() {
        // One classify item whose id is the current filter code, set on tabBean before any request
        // that passes tabBean.
        ConfigProtos.ClassifyItem[] items = new ConfigProtos.ClassifyItem[1];
        items[0] = new ConfigProtos.ClassifyItem();
        items[0].id = sexType;
        tabBean.requestClassifyItems(items);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setListener() {
        refreshLayout3.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestOrderData();
                // The filter is stored first, so the more-data request for tabBean goes out with
                // the current classify item.
                ServiceHelper.getService(HallPageController.class).requestHallModMoreData2(tabBean);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sexChooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexPicker();
            }
        });
    }

    private void showSexPicker() {
        SexFilterPopup sexFilterPopup = new SexFilterPopup(this);
        sexFilterPopup.setListener(new SexFilterPopup.OnSexSelectedListener() {
            @Override
            public void onSexSelected(PickerDialog dialog, int sex) {
                sexChooseView.setText(getSexText(sex));
                sexType = sex;
                requestOrderData();
                ((YuleMorePresenter) getPresenter()).requestHallData(tabBean);
                dialog.dismiss();
            }
        });
        sexFilterPopup.show(sexChooseView);
        // The current code is highlighted after the popup is shown, so reopening the popup
        // reflects the last choice or the server's value.
        sexFilterPopup.highlightSex(sexType);
    }

    private String getSexText(int sex) {
        // The same mapping as the nearby screen: 3 gives girls-only, 2 gives boys-only, and
        // anything else, such as the starting 0, gives all.
        return sex == 3 ? getString(R.string.only_girl) : (sex == 2 ? getString(R.string.only_boy) : getString(R.string.all_sex));
    }

    @Override
    public void showHallData(HallModBean modBean) {
        refreshLayout3.finishLoadMore(true);
        refreshLayout3.setNoMoreData(false);
        refreshLayout3.setEnableLoadMore(true);
        modList.clear();
        modBean.setExpanded(false);
        modList.add(modBean);
        ((SkillOrderAdapter) listAdapter).setFooterView(null);
        listAdapter.setItems((modBean.getModList()));
        // The filter from the response overwrites the local choice, and the label is updated to
        // match.
        sexType = modBean.getSexType();
        sexChooseView.setText(getSexText(sexType));
    }

    @Override
    public void showError(String errorMsg) {
        refreshLayout3.finishLoadMore(true);
        ToastUtil.showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and stops every sound the player manager holds, not
        // only this list's sounds.
        SoundPlayerManager.getInstance().stopAll();
    }

    @Override
    public void showMoreData(HallModBean modBean, boolean isLast) {
        refreshLayout3.finishLoadMore(true);
        refreshLayout3.setNoMoreData(!isLast);
        refreshLayout3.setEnableLoadMore(isLast);
        modList.clear();
        modList.add(modBean);
        ((SkillOrderAdapter) listAdapter).setFooterView(noMoreFootView);
        listAdapter.setItems((modBean.getModList()));
    }
}
