/*
 * Enters a player's room on tap by looking up the RoomNavigator service. It passes the room id,
 * player id and name from the message's playerInfo, read at click time rather than when the
 * listener was made.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.view.View;

import com.telbenia.app.im.ui.chat.message.PlayerLabelMessage;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;

final class RoomEnterClickListener implements View.OnClickListener {
    final PlayerLabelMessage message;

    @Override
    public final void onClick(View view) {
        ServiceHelper.getService(RoomNavigator.class).enterRoom(this.message.playerInfo.roomId, this.message.playerInfo.playerId, this.message.playerInfo.name);
    }

    RoomEnterClickListener(PlayerLabelMessage playerLabelMessage) {
        this.message = playerLabelMessage;
    }
}
