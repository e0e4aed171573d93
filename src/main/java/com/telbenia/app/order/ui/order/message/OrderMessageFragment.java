/*
 * Displays the orders and dispatch orders held by OrderMessagePresenter in a pull-to-refresh list,
 * with an optional switch for accepting orders. setView sets up the refresh layout and builds the
 * adapter from the presenter's two lists; after the presenter edits those lists, it calls
 * refreshList or updateOrderItem to notify the adapter. Pull-to-refresh asks the presenter for the
 * list again, and replies come back through the OrderMessageView methods. Item taps open a room,
 * the order detail route or presenter actions. The accept switch forwards user changes to the
 * presenter, except the one change caused by toggleAcceptOrderSwitch.
 */
package com.telbenia.app.order.ui.order.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.utils.RoomActivityUtil;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.telbenia.app.widgets.view.SwitchButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.StringUtils;

import app.room.GameMessages2;

import java.util.List;

public class OrderMessageFragment extends MVPCacheFragment<OrderMessageView, OrderMessagePresenter>
        implements OrderMessageView {

    @BindView(R.id.common_nav_rl)
    RelativeLayout tabLayout;
    @BindView(R.id.im_message_order_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView mTitleTv;
    @BindView(R.id.title_line_view)
    View titleLineView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.swt_accept_order_msg)
    SwitchButton mSWTAcceptOrderMsg;
    @BindView(R.id.layout_accept_order)
    LinearLayout mLayoutAcceptOrder;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Set in findView and released in onDestroy, which nulls it so the unbind never runs a second
     * time.
     */
    Unbinder unbinder;

    /**
     * Host context captured in onAttach; setupRecyclerView builds its layout manager and adapter
     * with it, and the back button tests whether it is an OrderMessageActivity.
     */
    private Context context;
    private OrderMessageAdapter adapter;

    /**
     * True only from toggleAcceptOrderSwitch until the switch callback it triggers, so that one
     * programmatic change is not sent as a new setting.
     */
    private boolean ignoreSwitchChange;

    @Override
    protected OrderMessagePresenter createPresenter() {
        return createOrderMessagePresenter();
    }

    /**
     * Protected factory that createPresenter delegates to; a subclass can override it to return a
     * different presenter.
     */
    protected OrderMessagePresenter createOrderMessagePresenter() {
        return new OrderMessagePresenter();
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.order_fragment_message;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {
        unbinder = ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setView() {
        RoomActivityUtil.setRoomBackground(mActivity, tabLayout);
        mTitleTv.setText(getString(R.string.order_message));
        titleLineView.setVisibility(View.GONE);
        mRefreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity).setPullEnabled(true));
        mRefreshLayout.setRefreshFooter(new RefreshFooterView(mActivity));
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setDragRate(0.3F);
        setupRecyclerView();
        getPresenter().setLoadType(1);
    }

    public void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the presenter's own list objects, not copies made here; refreshList
        // and updateOrderItem assume the presenter edits those same lists.
        adapter = new OrderMessageAdapter(context, getPresenter().getOrders(),
                getPresenter().getDispatchItems());
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OrderMessageAdapter.ItemClickListener() {

            @Override
            public void onItemClick(long roomId) {
                // Tapping an item enters the room whose id the adapter reports, through the
                // RoomNavigator service.
                enterRoom8(roomId);

            }

            @Override
            public void onItemTextClick(String orderId) {
                // Opens the order detail screen by its ARouter path and passes the order id as the
                // orderId extra; FLAG_ACTIVITY_SINGLE_TOP reuses that screen if it is already on
                // top instead of stacking another.
                ARouter.getInstance()
                        .build("/order/orderInfo/detail/OrderDetailActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withString("orderId", orderId)
                        .navigation();
            }
        });

        adapter.setOperateListener(new OrderMessageAdapter.OperateListener() {
            @Override
            public void onOrderIdClick(String hostId) {
                getPresenter().openHost(hostId);
            }

            @Override
            public void onHostClick(long guildId) {
                // Here room entry is requested by posting EnterOptions on the event bus with false
                // as its second argument, unlike onItemClick, which calls RoomNavigator directly.
                CoreEvents.post(new EnterRoomKit.EnterOptions(guildId, false));
            }

            @Override
            public void onBillsClick(long guildId, String hostId) {
                getPresenter().showBills(guildId, hostId);
            }
        });
    }

    @Override
    public void setListener() {
        // Only a refresh requests the list again; a load-more records load type 3 and finishes.
        mRefreshLayout.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getPresenter().setLoadType(3);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getPresenter().setLoadType(2);
                getPresenter().requestOrderList();
            }
        });
    }

    @Override
    public void refreshList() {
        // The empty view appears only when both the order list and the dispatch list are empty;
        // one item in either list hides it. finishRefresh then ends the pull-to-refresh that
        // onRefresh left running until this reply.
        if (getPresenter().getOrders().isEmpty() && getPresenter().getDispatchItems().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void updateOrderItem(GameMessages2.ClanStatus clanStatus) {
        if (clanStatus == null) {
            return;
        }
        // The push's updateTime is stored as the order manager's last update time before the list
        // is searched, so it is recorded even when no listed order matches.
        ServiceHelper.getService(OrderCenter.class).getOrderMgr().setLastUpdateTime(clanStatus.updateTime);
        Logger.logFormat("OrderSvr_", "orderMessageList push status id = %s ,status = %d", clanStatus.id,
                clanStatus.status);
        List<GameMessages2.ClanStatus> clanStatuses = getPresenter().getOrders();
        // Replaces the first order with the same id in place. For example, with orders whose ids
        // are 5 and 7, a push for id 7 replaces index 1. The index is converted by the adapter's
        // toListIndex into the row to notify, and payload 0 requests a partial rebind of that row.
        // When nothing matches, no row is redrawn.
        for (int i = 0, size = clanStatuses.size(); i < size; i++) {
            GameMessages2.ClanStatus item = clanStatuses.get(i);
            if (item != null && item.id == clanStatus.id) {
                clanStatuses.set(i, clanStatus);
                adapter.notifyItemChanged(adapter.toListIndex(i), 0);
                break;
            }
        }
    }

    @Override
    public void showAcceptOrderSwitch(boolean visible) {
        if (visible) {
            mLayoutAcceptOrder.setVisibility(View.VISIBLE);
            // The listener is attached each time the switch is shown, replacing any earlier one.
            mSWTAcceptOrderMsg.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // A change caused by toggleAcceptOrderSwitch clears the flag and is
                            // dropped; any other change reaches the presenter as the new setting.
                            if (ignoreSwitchChange) {
                                ignoreSwitchChange = false;
                            } else {
                                getPresenter().setAcceptOrderSetting(isChecked);
                            }
                        }
                    });
        } else {
            mLayoutAcceptOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAcceptOrderChecked(boolean isChecked) {
        mSWTAcceptOrderMsg.setChecked(isChecked);
    }

    @Override
    public void toggleAcceptOrderSwitch() {
        // Revert the switch without sending the setting again
        ignoreSwitchChange = true;
        mSWTAcceptOrderMsg.setChecked(!mSWTAcceptOrderMsg.isChecked());
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked(View view) {
        // Inside OrderMessageActivity the back button closes that activity. When the fragment is
        // hosted elsewhere, it posts OrderMessageBackEvent and leaves the response to that host.
        if (context instanceof OrderMessageActivity) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            CoreEvents.post(new MessageWrappers.OrderMessageBackEvent());
        }
    }

    private void enterRoom8(long roomId) {
        ServiceHelper.getService(RoomNavigator.class).enterRoom(roomId);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy and clears the bound view fields; the null check covers
        // the case where findView never ran.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroy();
    }
}
