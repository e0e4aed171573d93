/*
 * Gives one access point to the bill, order and setting managers and the order session, plus an
 * open flag and two dialog actions.
 */
package com.telbenia.app.order;

import com.telbenia.app.order.session.OrderSession;

public interface OrderCenter {
    BillManager getBillMgr();

    boolean getIsOrderOpen();

    OrderManager getOrderMgr();

    OrderSession getOrderSession();

    SettingManager getSettingMgr();

    void showOrderPanel(long gameId);

    void showDispatchingOrderDialog();
}
