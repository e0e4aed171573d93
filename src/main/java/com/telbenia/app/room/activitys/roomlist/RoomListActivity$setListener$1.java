/*
 * Row-click listener the activity puts on its adapter. Each click asks RoomNavigator to enter the
 * clicked room, passing the id on without the positive-id check that the label click applies.
 */
package com.telbenia.app.room.activitys.roomlist;

import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3;

public final class RoomListActivity$setListener$1 implements RoomListAdapter.OnItemClickListener {
    RoomListActivity$setListener$1() {
    }

    @Override
    public void onItemClick(RoomMessages3.RoomInfo2 itemData) {
        ServiceHelper.getService(RoomNavigator.class).enterRoom(itemData.roomId);
    }
}
