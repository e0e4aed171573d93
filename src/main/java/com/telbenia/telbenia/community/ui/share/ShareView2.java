/*
 * Callbacks the presenter uses to replace, extend or mark rows in the shown friend list.
 */
package com.telbenia.telbenia.community.ui.share;

import com.telbenia.telbenia.service.im.bean.FriendItem;

import java.util.List;

public interface ShareView2 {
    void showFriends(List<? extends FriendItem> friendList);

    void appendFriends(List<? extends FriendItem> friendList);

    void markInvited(int position);
}
