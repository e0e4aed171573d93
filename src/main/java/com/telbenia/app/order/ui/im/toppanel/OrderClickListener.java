/*
 * Click handler that asks the OrderCenter service to show its order panel for the stored player's
 * id, which is read when the tap happens.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.view.View;

import app.room.GameMessages2.PlayerInfo2;

import com.telbenia.app.order.OrderCenter;
import com.dalvenix.core.service.ServiceHelper;

final class OrderClickListener implements View.OnClickListener {
    final PlayerInfo2 playerInfo;

    OrderClickListener(PlayerInfo2 playerInfo2) {
        this.playerInfo = playerInfo2;
    }

    public final void onClick(View view) {
        ServiceHelper.getService(OrderCenter.class).showOrderPanel(this.playerInfo.playerId);
    }
}
