/*
 * Listener for a game's settlement result and its ready, start, end and reset transitions.
 */
package com.talrelin.miya.game.ui.callback;

import app.room.GameRoomProto.GameSettlement;

public interface GameSessionCallback {
    void onGameResult(GameSettlement gameResult);
    void onGameReady();
    void onGameStart();
    void onGameEnd();
    void onGameReset();
}
