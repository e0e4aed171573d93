/*
 * Callbacks the presenter uses to redraw the lists, update one pushed order, and show, set or
 * revert the accept-order switch.
 */
package com.telbenia.app.order.ui.order.message;

import app.room.GameMessages2;

public interface OrderMessageView {

    void refreshList();
    void updateOrderItem(GameMessages2.ClanStatus clanStatus);

    void showAcceptOrderSwitch(boolean visible);
    void setAcceptOrderChecked(boolean isChecked);
    void toggleAcceptOrderSwitch();
}
