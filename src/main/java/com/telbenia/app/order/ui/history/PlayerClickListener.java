/*
 * Lets a tap on a player's avatar post an EnterRoomKit.EnterOptions event through CoreEvents,
 * carrying the player id and false.
 */
package com.telbenia.app.order.ui.history;

import android.view.View;

import com.dalvenix.core.CoreEvents;

import com.telbenia.app.room.enter.EnterRoomKit;

import app.room.GameMessages2;

final class PlayerClickListener implements View.OnClickListener {
    final GameMessages2.PlayerInfo player;

    @Override
    public final void onClick(View it) {
        CoreEvents.post(new EnterRoomKit.EnterOptions(player.playerId, false));
    }

    PlayerClickListener(GameMessages2.PlayerInfo player) {
        this.player = player;
    }
}
