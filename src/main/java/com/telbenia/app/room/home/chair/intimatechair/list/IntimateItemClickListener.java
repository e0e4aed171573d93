/*
 * Turns a tapped friend row into an IntimateLevel event on the core event bus, with the friend id
 * narrowed to int.
 */
package com.telbenia.app.room.home.chair.intimatechair.list;

import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.dalvenix.core.CoreEvents;

import app.room.RoomMessages2;

final class IntimateItemClickListener implements IntimateListDialog.IntimateAdapter.OnItemClickListener {

    @Override
    public void onItemClick(RoomMessages2.FriendIntimacyInfo data) {
        CoreEvents.post(new IntimateBase.IntimateLevel((int) data.friendId));
    }

}
