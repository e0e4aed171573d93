/*
 * Callbacks from IntimateFriendsPresenter to the friend list screen, covering the list, deletion,
 * title changes, the editing state and the recharge prompt.
 */
package com.telbenia.app.user.ui.mewo.friend;

import app.room.RoomMessages2;

import java.util.List;

public interface IntimateFriendsView {
    void showFriends(List<RoomMessages2.FriendIntimacyInfo> items);

    void showDeleteDialog(long friendId, String friendName);

    void onIntimateDeleted();

    void setAdapterEnabled(boolean enable);

    void refreshIntimate();

    void onTitleChanged(long friendId, String name);

    void showChargeDialog();

    void showDeletePopup(long friendId, String friendName, int x, int y);
}
