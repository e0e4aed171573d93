/*
 * Loads and tracks the data behind the order screen. onCreate asks OrderCenter for the order
 * totals, the servicing order and the banner list; the replies, along with pushed order updates,
 * arrive as events at the @Subscribe methods, each run on the main thread, which forward them to
 * the attached IOrderView. The only state is the servicing order, which the view reads back
 * through showServicingOrder after every refresh.
 */
package com.telbenia.app.order.ui.order;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.order.R;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.bean.OrderMessageHolder;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.room.GameMessages2;
import app.trends.ConfigProtos;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderPresenter extends BasePresenter<IOrderView> {
    /**
     * Set by the servicing query reply and by pushes, and cleared when a push ends the held order;
     * the view reads it instead of receiving it as an argument.
     */
    private GameMessages2.TradeOrder servicingOrder;

    public final GameMessages2.TradeOrder showServicingOrder() {
        return this.servicingOrder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Nothing here waits on one request before sending the next; each reply has its own
        // handler below.
        SC.get(OrderCenter.class).getOrderMgr().queryOrderTicks();
        SC.get(OrderCenter.class).getOrderMgr().queryServicingOrder();
        SC.get(OrderCenter.class).getSettingMgr().requestOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderProfitCallback(OrderModels.OrderSkuInfo orderSkuInfo) {
        // With no view attached the result is dropped, toast included; a disabled result shows its
        // tip instead of figures.
        IOrderView view = getView();
        if (view != null) {
            if (orderSkuInfo.getEnabled()) {
                view.showOrderProfit(orderSkuInfo.getSku());
            } else {
                ToastUtil.showToast(orderSkuInfo.getTip());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderServicingCallback(OrderModels.OrderPriceInfo orderPriceInfo) {
        IOrderView view = getView();
        // The field changes only while a view is attached and the result is enabled; an enabled
        // result without a price holder clears the order, which hides the panel.
        if (view != null && orderPriceInfo.getEnabled()) {
            GameMessages2.OrderHolder price = orderPriceInfo.getPrice();
            this.servicingOrder = price != null ? price.order : null;
            view.showServicingOrder();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderBannerRes(OrderModels.OrderListResult orderListResult) {
        if (orderListResult.getHasData()) {
            IOrderView view = getView();
            if (view != null) {
                ArrayList<ConfigProtos.Entry> list = orderListResult.getList();
                view.showOrderBanners(list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateOrderServicingByPush(OrderModels.OrderBeanWrapper orderBeanWrapper) {
        IOrderView view;
        OrderMessageHolder bean = orderBeanWrapper.getBean();
        if (bean != null) {
            GameMessages2.TradeOrder orderDetail = bean.getOrderDetail();
            if (orderDetail != null) {
                // Progress 3 marks the order as being serviced
                if (orderDetail.progress == 3) {
                    // Any progress-3 push replaces the held order, even one with a different id.
                    this.servicingOrder = orderDetail;
                    view = getView();
                    if (view != null) {
                        view.showServicingOrder();
                    }
                    return;
                }
                // Other progress values clear the held order only when the ids match: with A held,
                // a push for A clears it and hides the panel, while a push for B is ignored.
                // areEqual treats two nulls as equal, so a push with no id while nothing is held
                // still refreshes the view.
                String str = orderDetail.id;
                GameMessages2.TradeOrder tradeOrder = this.servicingOrder;
                if (Intrinsics.areEqual(str, (Object) (tradeOrder != null ? tradeOrder.id : null))) {
                    this.servicingOrder = null;
                    view = getView();
                    if (view != null) {
                        view.showServicingOrder();
                    }
                }
            }
        }
    }

    public final void openMySkills() {
        // Reads the user flag value for key 1: value 2 opens the skills screen, 3 shows the
        // order_receiver_frozen toast, and any other value does nothing.
        int a2 = SC.get(UserServiceApi.class).getUserSession().getFlags().getValue(1);
        if (a2 != 2) {
            if (a2 == 3) {
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.order_receiver_frozen));
                return;
            }
            return;
        }
        ARouter.getInstance().build("/order/skill/OrderMySkillsActivity").navigation();
    }
}
