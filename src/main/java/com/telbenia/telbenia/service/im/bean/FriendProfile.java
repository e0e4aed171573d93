package com.telbenia.telbenia.service.im.bean;

/**
 * A friend's name and avatar as a conversation row shows them.
 */
public class FriendProfile {
    private final FriendItem item;

    public FriendProfile(FriendItem item) {
        this.item = item;
    }

    public String getName() {
        return item.getName();
    }

    public String getAvatarUrl() {
        return item.getIcon();
    }
}
