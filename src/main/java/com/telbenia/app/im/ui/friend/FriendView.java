/*
 * Callbacks FriendPresenter makes on its view after list, status or name changes.
 */
package com.telbenia.app.im.ui.friend;

public interface FriendView {

    void notifyNameChanged(long playerId);

    void notifyListLoaded();

    void notifyOnlineStatusChanged();

    void notifyFriendsChanged();
}
