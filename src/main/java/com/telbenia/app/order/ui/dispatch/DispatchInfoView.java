/*
 * Callbacks a dispatch-info screen implements to show an order's dispatch details or close itself.
 */
package com.telbenia.app.order.ui.dispatch;

import app.room.GameMessages2;

public interface DispatchInfoView {
    void dismissDispatch();

    void showDispatchInfo(GameMessages2.BossOrder bossOrder);
}
