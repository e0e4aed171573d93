/*
 * Enters a room from a room search row, but only when the room has no password; clicks on
 * password-protected rooms do nothing here.
 */
package com.telbenia.app.hall.search;

import android.view.View;

import app.room.EffectGroup;

import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;

final class RoomEnterListener implements View.OnClickListener {
    final EffectGroup.RoomInfo room;

    @Override
    public final void onClick(View view) {
        if (!this.room.hasPasswd) {
            ServiceHelper.getService(RoomNavigator.class).enterRoom(this.room.id);
        }
    }

    RoomEnterListener(EffectGroup.RoomInfo room) {
        this.room = room;
    }
}
