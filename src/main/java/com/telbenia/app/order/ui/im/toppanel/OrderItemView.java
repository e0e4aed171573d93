/*
 * View contract for showing one trade order; OrderPushPresenter may pass null.
 */
package com.telbenia.app.order.ui.im.toppanel;

import app.room.GameMessages2.TradeOrder;

public interface OrderItemView {
    void showOrder(TradeOrder tradeOrder);
}
