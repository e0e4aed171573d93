/*
 * Forwards each pushed order to the attached OrderItemView on the main thread, and drops the event
 * when no view is attached.
 */
package com.telbenia.app.order.ui.im.toppanel;

import com.telbenia.app.order.bean.OrderMessageHolder;
import com.telbenia.app.order.model.OrderModels.OrderBeanWrapper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderPushPresenter extends BasePresenter<OrderItemView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void orderPush(OrderBeanWrapper orderPush) {
        OrderItemView view = getView();
        if (view != null) {
            OrderMessageHolder bean = orderPush.getBean();
            // A wrapper without a bean yields showOrder(null), so views must accept null.
            view.showOrder(bean != null ? bean.getOrderDetail() : null);
        }
    }
}
