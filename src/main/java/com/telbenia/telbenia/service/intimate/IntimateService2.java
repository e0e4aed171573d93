/*
 * Declares the operations on intimate friends: listing them, lookup by user id, slot and title
 * changes, applying, replying to, querying and dismissing ties, and reading config and shared
 * tracks.
 */
package com.telbenia.telbenia.service.intimate;

import app.room.RoomMessages2;

import java.util.List;

public interface IntimateService2 {

    List<RoomMessages2.FriendIntimacyInfo> getIntiFriendList();

    void addIntimateSlot();

    void changeIntimateTitle();

    void loadChangeIntimateTitle();

    void intimateTitleChange(long userId, long modifyFriendId, String title);

    void getIntimateConfig();

    void getTogetherTrack(long targetId, long userId);

    /**
     * Only four methods here return a value (the friend list, this empty-slot count, the style by
     * type and the friend lookup); the rest return nothing through this contract.
     */
    int getIntimateFriendEmptySlot();

    RoomMessages2.RoomStyle getIntimateByType(int type);

    void clickIntimateDetail();

    void tryGotoIntimateShop();

    RoomMessages2.FriendIntimacyInfo getIntimateFriend(long userId);

    void applyIntimate(long userId, int type);

    void replyApplyIntimate(long applyPlayerId, boolean reply, int type);

    void queryIntimates(long friendId);

    void dismissIntimate(long friendUserId, int type);
}
