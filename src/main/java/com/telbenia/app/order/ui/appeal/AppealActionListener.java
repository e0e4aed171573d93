/*
 * Callbacks a screen hands its appeal controls: refresh, submit, remove, show detail.
 */
package com.telbenia.app.order.ui.appeal;

import app.room.GameMessages2;

public interface AppealActionListener {

    void onRefresh();

    void onSubmitClick();

    void showDetail(GameMessages2.TradeOrder detailOrder);

    void onRemoveClick();

}
