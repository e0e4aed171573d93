package com.telbenia.app.hall.hall;

import android.content.Context;

import app.room.GameRoomProto;
import app.room.RoomMessages3;

/**
 * The hall screen as its presenter sees it.
 */
public interface HallView {

    Context getHostContext();

    void showJumpInfo(RoomMessages3.JumpAction jumpAction);

    void showGameRoomInfo(GameRoomProto.GameRoomInfo gameRoomInfo);

    void showNewUserGift();

    void showTabBadge(int tabType);

    void onLoginRefresh();

    /**
     * The selected bottom tab name, "yule" when none is set.
     */
    String getPageType();

    void refreshMainTabs();

    boolean isHallVisible();

    void resetOnOffStatus();

    void showMaintainDialog();

    void setUnreadCount(int msgNum);

    /**
     * A good (short) account id for the room with this id.
     */
    void updateGoodAccount(long id, long roomId);
}
