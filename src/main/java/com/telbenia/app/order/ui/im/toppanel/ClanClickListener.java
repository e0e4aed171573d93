/*
 * Click handler that looks up the RoomNavigator service and passes the clan id of the player it
 * was built with to enterRoom, so tapping the clan badge leads there.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.view.View;

import app.room.GameMessages2.PlayerInfo2;

import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;

final class ClanClickListener implements View.OnClickListener {
    final PlayerInfo2 playerInfo;

    ClanClickListener(PlayerInfo2 playerInfo) {
        this.playerInfo = playerInfo;
    }

    public final void onClick(View view) {
        ServiceHelper.getService(RoomNavigator.class).enterRoom(this.playerInfo.clanId);
    }
}
