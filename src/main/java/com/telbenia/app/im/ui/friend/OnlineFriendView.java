/*
 * Receives the current list of friends in rooms from OnlineFriendPresenter.
 */
package com.telbenia.app.im.ui.friend;

import app.room.RoomMessages2;

import java.util.List;

public interface OnlineFriendView {
    void showFriends(List<RoomMessages2.Friend> list);
}
