/*
 * Callback through which the presenter hands the panel one page of friends with its page number.
 */
package com.telbenia.app.share;

import com.telbenia.telbenia.service.im.bean.FriendItem;

import java.util.List;

public interface FriendShareView {
    void updateFriends(int page, List<? extends FriendItem> friends);
}
