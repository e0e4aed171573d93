/*
 * Callbacks an order screen implements so its presenter can push banner entries, profit totals and
 * servicing-order refreshes.
 */
package com.telbenia.app.order.ui.order;

import app.room.GameMessages2;
import app.trends.ConfigProtos;

import java.util.ArrayList;

public interface IOrderView {
    void showOrderBanners(ArrayList<ConfigProtos.Entry> arrayList);

    void showOrderProfit(GameMessages2.OrderTicks orderTicks);

    void showServicingOrder();
}
