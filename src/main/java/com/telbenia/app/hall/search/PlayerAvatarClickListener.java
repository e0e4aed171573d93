/*
 * Opens a user home page through the Flutter service when a player row is clicked, passing the
 * signed-in user's id from the session together with a target id.
 */
package com.telbenia.app.hall.search;

import android.view.View;

import app.room.EffectGroup;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.flutter.FlutterService;
import com.dalvenix.core.service.ServiceHelper;

final class PlayerAvatarClickListener implements View.OnClickListener {
    final EffectGroup.PlayerInfo3 playerInfo;

    @Override
    public final void onClick(View view) {
        long id = ((UserServiceApi) ServiceHelper.getService(
            UserServiceApi.class)).getUserSession().getProfile().getId();
        // A player id of 0 or below falls back to the signed-in user's own id as the target.
        if (this.playerInfo.id > 0) {
            (ServiceHelper.getService(FlutterService.class))
                .toUserHomePage(id, this.playerInfo.id);
        } else {
            (ServiceHelper.getService(FlutterService.class))
                .toUserHomePage(id, id);
        }
    }

    PlayerAvatarClickListener(EffectGroup.PlayerInfo3 playerInfo) {
        this.playerInfo = playerInfo;
    }
}
