/*
 * Display contract for a user zone page. It covers follow and level state, the refresh control,
 * photos, room and user info, visitor counts and the empty, error and no-network states.
 */
package com.telbenia.app.user.ui.mewo.zone;

import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.me.bean.ImageBean;

import app.room.GameMessages2;
import app.room.ImageProtos;

import java.util.ArrayList;

public interface ZoneView {
    /**
     * This is the only member that returns a value: a long that the implementer supplies to the
     * caller.
     */
    long showCondition();

    void finishPage();

    void hideRefreshView();

    void setEnabled(boolean canView);

    void setFollowed(boolean followed);

    void setLevel(int index);

    void setFollowState(boolean followed);

    void setRefreshing(boolean canView);

    void showQualityTag(String url);

    void setTrendCount(int count);

    void setVisible(boolean visible);

    void showEmpty();

    void showError();

    void showNoNetwork();

    void showPhotos(ArrayList<ImageBean> covers);

    void showRoomInfo(GameMessages2.PlayerInfo2 playerInfo2);

    void showUserInfo(UserInfo userInfo);

    /**
     * The visitor reply comes with the id of the user whose zone is shown.
     */
    void showVisitor(ImageProtos.VisitNumRsp visitorInfo, long targetUserId);
}
