/*
 * Click handler for a room row's label icon, holding that row's room. It enters the room through
 * RoomNavigator only when the room id is above 0, so ids of 0 or below are ignored.
 */
package com.telbenia.app.room.activitys.roomlist;

import android.view.View;

import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3;

final class RoomListAdapter$onBindItem$1 implements View.OnClickListener {
    final RoomMessages3.RoomInfo2 itemData;

    @Override
    public final void onClick(View view) {
        if (itemData.roomId > 0L) {
            ServiceHelper.getService(RoomNavigator.class).enterRoom(itemData.roomId);
        }
    }

    RoomListAdapter$onBindItem$1(RoomMessages3.RoomInfo2 itemData) {
        this.itemData = itemData;
    }
}
