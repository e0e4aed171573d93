/*
 * Presenter for the order panel. requestOrder asks the order manager for order logs, and two
 * EventBus subscribers forward the results to the attached OrderPanelView on the main thread. A
 * pushed order goes to showOrder, while a progress event with a non-empty list goes to
 * showOrderList. Both subscribers drop the event when no view is attached.
 */
package com.telbenia.app.order.ui.im.toppanel;

import app.room.GameMessages2.TradeOrder;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.bean.OrderMessageHolder;
import com.telbenia.app.order.model.OrderModels.AddressEdit;
import com.telbenia.app.order.model.OrderModels.OrderBeanWrapper;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderPanelPresenter extends BasePresenter<OrderPanelView> {
    public final void requestOrder(long targetId) {
        // onProgressOrderEvent accepts only events whose address type equals this same first
        // argument, 4.
        ServiceHelper.getService(OrderCenter.class).getOrderMgr().queryOrderLogs(4, 0, targetId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void orderPush(OrderBeanWrapper orderPush) {
        OrderPanelView view = getView();
        if (view != null) {
            OrderMessageHolder bean = orderPush.getBean();
            TradeOrder orderDetail = bean.getOrderDetail();
            view.showOrder(orderDetail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onProgressOrderEvent(AddressEdit orderLogs) {
        // Disabled events, events without an address and events of another type are ignored. An
        // empty progress list is skipped too, so the view never receives an empty list.
        if (orderLogs.getEnabled() && orderLogs.getAddress() != null && orderLogs.getAddress().type == 4) {
            TradeOrder[] tradeOrderArr = orderLogs.getAddress().progressList;
            if (!(tradeOrderArr.length == 0)) {
                OrderPanelView view = getView();
                if (view != null) {
                    tradeOrderArr = orderLogs.getAddress().progressList;
                    view.showOrderList(kotlin.collections.ArraysKt.toList(tradeOrderArr));
                }
            }
        }
    }
}
