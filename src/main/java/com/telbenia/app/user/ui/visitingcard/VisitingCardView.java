/*
 * Operations a visiting card screen exposes for showing user info, the gift wall, medals, room and
 * seat state, follow and ban status, card height, player effects and the player view. getPlayerId
 * is the only member that returns a value; every other member pushes data into the screen.
 */
package com.telbenia.app.user.ui.visitingcard;

import com.lansabex.bridge.ArgList;

import app.room.EffectGroup;
import app.room.RoomMessages3;

import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.model.UserRecords;

public interface VisitingCardView {
    void showUserInfo(UserRecords.InfoRecord userInfoRecord);
    void showGiftWall(RoomMessages3.ChairStatusUpdate chairStatusUpdate);
    void showMedal(RoomMessages3.PlayerInfo3 playerInfo3);
    void onRoomReset();
    void setRoomId(long id);
    void setSeatInfo(long roomType, long chairId);
    void setFollowed(boolean isFollowed);
    void setBanSpeak(boolean banSpeak);
    void setInRoom(boolean isInRoom);
    long getPlayerId();
    void setCardHeight(ArgList argList);
    void setPlayerEffect(EffectGroup.EffectConfig playerEffect);
    void setPlayerView(UserInfo userInfo);

}
