/*
 * Enters the player's current room when the status icon is clicked; a null player or a room id of
 * 0 or below makes the click do nothing.
 */
package com.telbenia.app.hall.search;

import android.view.View;

import app.room.EffectGroup;

import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;

final class PlayerEnterRoomListener implements View.OnClickListener {
    final EffectGroup.PlayerInfo3 playerInfo;

    @Override
    public final void onClick(View view) {
        if ((this.playerInfo != null ? this.playerInfo.roomId : 0) > 0) {
            ServiceHelper.getService(RoomNavigator.class).enterRoom(this.playerInfo.roomId);
        }
    }

    PlayerEnterRoomListener(EffectGroup.PlayerInfo3 playerInfo) {
        this.playerInfo = playerInfo;
    }
}
