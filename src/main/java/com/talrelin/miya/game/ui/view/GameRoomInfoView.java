package com.talrelin.miya.game.ui.view;

import org.jetbrains.annotations.NotNull;

import proto.app.GameProto.GameRoomInfo;

public interface GameRoomInfoView {
    void updateGameRoomInfo(@NotNull GameRoomInfo gameRoomInfo, boolean needReset);
}
