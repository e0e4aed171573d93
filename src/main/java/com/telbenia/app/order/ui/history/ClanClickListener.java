/*
 * Lets a tap on an order's clan badge enter a room, using the order's clan id as the room id
 * passed to RoomNavigator.enterRoom.
 */
package com.telbenia.app.order.ui.history;

import android.view.View;

import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;

import app.room.GameMessages2;

final class ClanClickListener implements View.OnClickListener {
    final GameMessages2.TradeOrder order;

    @Override
    public final void onClick(View it) {
        ServiceHelper.getService(RoomNavigator.class).enterRoom(order.clan.id);
    }

    ClanClickListener(GameMessages2.TradeOrder order) {
        this.order = order;
    }
}
