/*
 * Click handler for the avatar. It posts a UserRequest for the stored player id on the core event
 * bus, with the two flags fixed to false and true.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.view.View;

import app.room.GameMessages2.PlayerInfo2;

import com.telbenia.app.user.model.UserModels.UserRequest;
import com.dalvenix.core.CoreEvents;

final class ServerHeadClickListener implements View.OnClickListener {
    final PlayerInfo2 playerInfo;

    ServerHeadClickListener(PlayerInfo2 playerInfo2) {
        this.playerInfo = playerInfo2;
    }

    public final void onClick(View view) {
        CoreEvents.post(new UserRequest(this.playerInfo.playerId, false, true));
    }
}
