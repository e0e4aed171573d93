/*
 * Room chair view contract extended with a single refreshChair operation.
 */
package com.talrelin.miya.game.ui.view;

import com.telbenia.app.room.home.chair.userchair.RoomChairViewContract;

public interface GameChairView extends RoomChairViewContract {
    void refreshChair();
}
