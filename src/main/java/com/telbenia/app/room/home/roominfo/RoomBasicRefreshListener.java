/*
 * Stateless click handler that calls reset() on the room service's RoomBasicMgr; RoomInfoCell
 * attaches the single INSTANCE to its collect button.
 */
package com.telbenia.app.room.home.roominfo;

import android.view.View;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.dalvenix.core.service.SC;

final class RoomBasicRefreshListener implements View.OnClickListener {

    public static final RoomBasicRefreshListener INSTANCE = new RoomBasicRefreshListener();

    @Override
    public final void onClick(View it) {
        SC.get(RoomServiceApi.class).getRoomBasicMgr().reset();
    }

    RoomBasicRefreshListener() {
    }
}
