/*
 * View that receives new game room info along with a needReset flag.
 */
package com.talrelin.miya.game.ui.view;

import org.jetbrains.annotations.NotNull;

import app.room.GameRoomProto.GameRoomInfo;

public interface GameRoomInfoView {
    void updateGameRoomInfo(@NotNull GameRoomInfo gameRoomInfo, boolean needReset);
}
