/*
 * Listens for OrderModels.PayMarker events on the main thread and asks the attached
 * OrderFeedbackView to show its feedback dialog; if no view is attached, nothing happens.
 */
package com.telbenia.app.order.ui.order.feedback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.ui.mvp.BasePresenter;

public final class OrderFeedbackPresenter extends BasePresenter<OrderFeedbackView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderFeedbackReqEvent(OrderModels.PayMarker event) {
        OrderFeedbackView view = getView();
        if (view != null) {
            view.showFeedbackDialog();
        }
    }
}
