/*
 * View contract for the order panel: one pushed order, or a list of in-progress orders.
 */
package com.telbenia.app.order.ui.im.toppanel;

import java.util.List;

import app.room.GameMessages2.TradeOrder;

public interface OrderPanelView {
    void showOrder(TradeOrder tradeOrder);

    void showOrderList(List<TradeOrder> list);
}
