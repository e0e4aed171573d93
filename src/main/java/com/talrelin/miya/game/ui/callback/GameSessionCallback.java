package com.talrelin.miya.game.ui.callback;

import app.room.GameRoomProto.GameSettlement;

public interface GameSessionCallback {
    void setGameListener(GameSettlement callback);
    void onGameReady();
    void onGameStart();
    void onGameEnd();
    void onGameReset();
}
