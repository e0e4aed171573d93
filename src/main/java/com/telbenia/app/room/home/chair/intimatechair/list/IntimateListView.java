/*
 * The presenter hands loaded friend records to its view through this contract.
 */
package com.telbenia.app.room.home.chair.intimatechair.list;

import app.room.RoomMessages2;

import java.util.List;

public interface IntimateListView {
    void showFriends(List<RoomMessages2.FriendIntimacyInfo> data);
}
