package com.telbenia.app.user.ui.mewo.zone;

import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.me.bean.ImageBean;

import app.room.GameMessages2;
import app.room.ImageProtos;

import java.util.ArrayList;

/**
 * Display callbacks for a zone screen: user, room, visitor and photo data, plus loading, refresh,
 * empty, error and offline states.
 */
public interface ZoneView {
    long showCondition();

    void finishPage();

    void hideRefreshView();

    void setEnabled(boolean z);

    void setFollowed(boolean z);

    void setLevel(int i);

    void setFollowState(boolean z);

    void setRefreshing(boolean z);

    void showQualityTag(String str);

    void setTrendCount(int i);

    void setVisible(boolean z);

    void showEmpty();

    void showError();

    void showNoNetwork();

    void showPhotos(ArrayList<ImageBean> arrayList);

    /**
     * Room info arrives as a PlayerInfo2 message, separate from the UserInfo passed to
     * showUserInfo.
     */
    void showRoomInfo(GameMessages2.PlayerInfo2 playerInfo2);

    void showUserInfo(UserInfo userInfo);

    void showVisitor(ImageProtos.VisitNumRsp visitorInfo, long j);
}
