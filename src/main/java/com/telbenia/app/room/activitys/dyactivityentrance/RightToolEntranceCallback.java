/*
 * Declares the calls that drive the room's right-hand tool column: dispatch timing, egg state,
 * vote display, dating queue, rankings and a flower countdown. RoomRightToolEntranceView
 * implements every one of them, several with empty bodies.
 */
package com.telbenia.app.room.activitys.dyactivityentrance;

import app.room.RoomMessages3;
import com.telbenia.app.egg.serviceapi.bean.EggRewardPool;

public interface RightToolEntranceCallback {

    /**
     * time is the number of seconds already spent dispatching; the implementation backdates its
     * chronometer by that amount.
     */
    void startDispatching(int time);

    void stopDispatching();

    void setClearPlayersVisibility(boolean isVisible);

    void setDispatchViewVisibility(boolean visible);

    void setEggVisibility(boolean visible);

    void onEggBeanEvent(EggRewardPool eggRewardPool);

    void updateEggStatus(boolean close);

    void refreshEggStatus();

    void resetEgg();

    void hideDispatch();

    void onPlayerDisplayChanged(boolean visibility);

    void onRoomReset();

    void openWeeklyRank();

    void onRoomRefresh();

    void onRoomEnter();

    boolean isVisibleOnLoad();

    void setEggAnimVisible(boolean visible);

    void setDatingVisible(boolean visible);

    void setDatingNum(int num);

    void showRankingDialog(int position);

    void onGiftEvent(RoomMessages3.GiftLimit body);

    /**
     * expireTime is in seconds; the implementation counts it down once per second.
     */
    void startCountDown(int expireTime);

    void cancelCountDown();
    void onVoteStart(RoomMessages3.VoteDetail message);

    void onVoteReceived(RoomMessages3.VoteDetail vote);

   void showVoteResults(RoomMessages3.VoteEntry[] votes);
}
