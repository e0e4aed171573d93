/*
 * Shows an order summary screen: income totals for the month, a two-column banner grid, and a
 * panel for the order currently being serviced. setView and setListener set up the layout and its
 * click handlers, while an OrderPresenter fetches the data and calls back through IOrderView. The
 * servicing order lives only in the presenter; showServicingOrder and the two panel click handlers
 * read it from there each time instead of keeping their own copy. Views are found lazily through
 * an id-keyed cache rather than in findView.
 */
package com.telbenia.app.order.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.Banner2pAdapter;
import com.telbenia.app.order.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.app.widgets.view.CircleImageView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;
import app.trends.ConfigProtos;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class OrderActivity extends MVPBaseActivity implements IOrderView {
    /**
     * Built once with the activity and attached to the grid in setView; showOrderBanners only
     * swaps its items, so every banner list lands in this same adapter.
     */
    private final Banner2pAdapter bannerAdapter = new Banner2pAdapter(this);
    /**
     * Starts at the device time but is overwritten in setView, and only its year and month are
     * ever displayed.
     */
    private final Calendar mTodayDate = Calendar.getInstance();
    /**
     * Maps a view id to its View; created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    /**
     * Left empty because every view is looked up on demand through _$_findCachedViewById.
     */
    @Override
    public void findView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_activity;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The listeners and showServicingOrder cast getPresenter() to OrderPresenter, so this must
     * keep returning that type.
     */
    protected OrderPresenter newPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderActivity.this.finish();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.toolbar).findViewById(R.id.tv_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                        .withString("url", WebUrlProvider.getOrderExplainUrl())
                        .withString("title", OrderActivity.this.getString(R.string.order_setting)).navigation();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvMineSkill)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((OrderPresenter) OrderActivity.this.getPresenter()).openMySkills();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvReceiptOrderHistory)).setOnClickListener(ReceiptHistoryClickListener.instance);
        ((TextView) _$_findCachedViewById(R.id.tvMakeOrderHistory)).setOnClickListener(MakeHistoryClickListener.instance);
        ((CircleImageView) _$_findCachedViewById(R.id.civHead)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.TradeOrder servicingOrder = ((OrderPresenter) OrderActivity.this.getPresenter()).showServicingOrder();
                if (servicingOrder != null) {
                    GameMessages2.PlayerInfo player = servicingOrder.player;
                    if (player != null) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(player.playerId, false));
                    }
                }
            }
        });
        ((ConstraintLayout) _$_findCachedViewById(R.id.gb_servicing)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.TradeOrder servicingOrder = ((OrderPresenter) OrderActivity.this.getPresenter()).showServicingOrder();
                if (servicingOrder != null) {
                    GameMessages2.PlayerInfo player = servicingOrder.player;
                    if (player != null) {
                        ARouter.getInstance().build("/im/ui/ChatActivity")
                                .withSerializable("FriendBean", FriendBean.createSimpleBean(player.playerId,
                                        player.playerIcon, player.playerName, player.sex)).navigation();
                    }
                }
            }
        });
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        TextView titleTv = (TextView) findViewById(R.id.txtTitle);
        titleTv.setText(getString(R.string.order_of_my));
        TextView nameTv = (TextView) _$_findCachedViewById(R.id.toolbar).findViewById(R.id.tv_name);
        // Replaces the text of the toolbar label that setListener made clickable.
        nameTv.setText("点单说明");
        // Taken from NetworkTime so the displayed month follows that clock rather than the device
        // setting.
        this.mTodayDate.setTimeInMillis(NetworkTime.now());
        TextView dateSelectTv = (TextView) _$_findCachedViewById(R.id.tvdateSelect);
        Object[] formatArgs = new Object[1];
        // The yyyy-MM pattern gives a four-digit year, a hyphen and a two-digit month, inserted as
        // the single format argument of order_current_month_income.
        formatArgs[0] = TimeUtils.formatMillisWithPattern(this.mTodayDate.getTimeInMillis(), "yyyy-MM");
        dateSelectTv.setText(getString(R.string.order_current_month_income, formatArgs));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvAd);
        // Two columns with 10dp spacing, converted to pixels for the screen density before being
        // passed to the decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(this, 10.0f), DensityUtil.dp2px(this, 10.0f), true));
        recyclerView.setAdapter(this.bannerAdapter);
    }

    @Override
    public void showOrderProfit(GameMessages2.OrderTicks orderTicks) {
        // A null result is ignored, leaving whatever figures were shown before; each total is
        // written as its plain decimal number.
        if (orderTicks != null) {
            TextView accountedTv = (TextView) _$_findCachedViewById(R.id.tv_accounted);
            accountedTv.setText(String.valueOf(orderTicks.finishTick));
            TextView diamondTv = (TextView) _$_findCachedViewById(R.id.tvDiamond);
            diamondTv.setText(String.valueOf(orderTicks.totalTick));
            TextView notAccountedTv = (TextView) _$_findCachedViewById(R.id.tvNotAccounted);
            notAccountedTv.setText(String.valueOf(orderTicks.progressTick));
            TextView refundTv = (TextView) _$_findCachedViewById(R.id.tvRefund);
            refundTv.setText(String.valueOf(orderTicks.refundTick));
        }
    }

    @Override
    public void showServicingOrder() {
        // The order is pulled from the presenter rather than passed in, so the presenter must set
        // its field before calling this; a null order hides the panel.
        GameMessages2.TradeOrder servicingOrder = ((OrderPresenter) getPresenter()).showServicingOrder();
        if (servicingOrder == null) {
            ConstraintLayout servicingPanel = (ConstraintLayout) _$_findCachedViewById(R.id.gb_servicing);
            servicingPanel.setVisibility(View.GONE);
            return;
        }
        // Orders of any other role leave the panel as it is
        if (servicingOrder.role != 1) {
            return;
        }
        ConstraintLayout servicingPanel = (ConstraintLayout) _$_findCachedViewById(R.id.gb_servicing);
        servicingPanel.setVisibility(View.VISIBLE);
        GameMessages2.PlayerInfo player = servicingOrder.player;
        // A missing player still triggers a load, passing a null icon to buildImageUrl, with the
        // default round head as placeholder.
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(_$_findCachedViewById(R.id.civHead), ImageUrls.buildImageUrl(player != null ? player.playerIcon : null), R.drawable.skin_ic_default_round_head);
        TextView userNameTv = (TextView) _$_findCachedViewById(R.id.tvUserName);
        userNameTv.setText(player != null ? player.playerName : null);
        TextView orderNameTv = (TextView) _$_findCachedViewById(R.id.tvOrderName);
        // The label is skill name, 'x', count and unit name, so name Sing, num 2 and unitName
        // round give Singx2round; StringBuilder writes any missing part as the text null.
        StringBuilder label = new StringBuilder();
        GameMessages2.GiftConfig skillInfo = servicingOrder.skillInfo;
        label.append(skillInfo != null ? skillInfo.name : null);
        label.append('x');
        label.append(servicingOrder.num);
        GameMessages2.PriceInfo priceInfo = servicingOrder.prices;
        label.append(priceInfo != null ? priceInfo.unitName : null);
        orderNameTv.setText(label.toString());
        // Without recordInfo the tvServicing text stays as it was, from the layout or an earlier
        // call.
        if (servicingOrder.recordInfo != null) {
            TextView servicingTv = (TextView) _$_findCachedViewById(R.id.tvServicing);
            servicingTv.setText("服务中");
        }
    }

    @Override
    public void showOrderBanners(ArrayList<ConfigProtos.Entry> banners) {
        this.bannerAdapter.setItems(banners);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing only empties the map; later lookups call findViewById again and refill it.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null entry counts as a miss, so an id with no matching view is searched again on every
        // call, while found views come from the map after the first lookup.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), foundView);
            return foundView;
        }
        return view;
    }
}
