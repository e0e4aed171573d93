/*
 * Callback contract for a zone screen, used to push data and states into it. It covers loading
 * states (content, empty, error, no network, loading), user and friend info, intimacy badges,
 * effects, gift wall, gift tabs, trends and follow results. Only finishPage closes the screen.
 * Every method returns void, so results flow one way, into the view.
 */
package com.telbenia.app.user.ui.mewo.zone;

import com.telbenia.telbenia.service.effect.bean.EffectBean;
import com.telbenia.telbenia.service.gift.data.GiftWallBean;
import com.telbenia.telbenia.service.user.UserInfo;

import app.room.ImageProtos;
import app.room.RoomMessages2;
import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

import proto.client.nano.Flutter;

public interface ZoneDataView {
    void finishPage();

    void hideLoading();

    void hideTrend();

    void refreshTrend();

    void refreshZone();

    void setCounts(int state, int itemId);

    void setFollowState(boolean success, String message);

    void setSignature(String signature);

    /**
     * listType travels with the list so the implementer can tell which kind of intimacy list it
     * received.
     */
    void showBadges(List<RoomMessages2.FriendIntimacyInfo> list, int listType);

    void showContent();

    /**
     * The wildcard lets callers pass lists of any EffectBean subtype, together with one separate
     * EffectBean.
     */
    void showEffectList(List<? extends EffectBean> list, EffectBean effectBean);

    void showEffects(ArrayList<EffectBean> effectList);

    void showEmpty();

    void showError();

    void showFriendInfo(long userId, String title);

    void showGiftTotal(long intimateId, String friendName, int intimacy, int rank);

    void showGiftWall(ArrayList<GiftWallBean> giftList);

    void showMemberInfo(ImageProtos.PhotoListReply photoListReply);

    void showNoNetwork();

    void showTabs(RoomMessages3.GiftMessage[] giftMessages);

    void showUserInfo(UserInfo userInfo);

    void showVisitor(long userId, String friendName);

    void hideEmpty();

    /**
     * Takes the raw Flutter.OnUserInfoUpdate message rather than a UserInfo.
     */
    void updateUserInfo(Flutter.OnUserInfoUpdate onUserInfoUpdate);
}
