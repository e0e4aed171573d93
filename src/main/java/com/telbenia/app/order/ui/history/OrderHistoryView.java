/*
 * Calls the history presenter makes on its screen: replace the list after a first-page load,
 * append after a next page, update one pushed order, or report an error for the failed mode.
 */
package com.telbenia.app.order.ui.history;

import app.room.GameMessages2;

import java.util.List;

public interface OrderHistoryView {
    void showError(String errorMsg, boolean refreshing);

    void showMoreOrders(List<GameMessages2.TradeOrder> progressOrders, List<GameMessages2.TradeOrder> finishedOrders, boolean hasMore);

    void showRefreshedOrders(List<GameMessages2.TradeOrder> progressOrders, List<GameMessages2.TradeOrder> finishedOrders, boolean hasMore);

    void updateOrderItem(GameMessages2.TradeOrder orderInfo);
}
