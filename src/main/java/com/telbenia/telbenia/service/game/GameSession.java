package com.telbenia.telbenia.service.game;

import app.room.GameRoomProto;

/**
 * getPlayerCount, getMaxPlayer and getChairCount are separate values; do not assume any two are
 * equal.
 */
public interface GameSession {
    long getRoomId();

    void setRoomId(long roomId);

    long getOwnerId();

    /**
     * isSeatedPlayer and isPlayerInGame both take a uid, and each answers its own question.
     */
    boolean isSeatedPlayer(long uid);

    long getPlayerId();

    boolean isPlayerInGame(long uid);

    void setReadyState(boolean ready);

    void setGameStatus(GameStatus gameStatus);

    boolean isReady();

    void setGamePage(GamePage gamePage);

    boolean isRunning();

    GamePage getGamePage();

    void setRoomInfo(GameRoomProto.GameRoomInfo gameRoomInfo);

    GameRoomProto.GameRoomInfo getRoomInfo();

    void setGameInfo(GameRoomProto.GameConfigItem gameConfigItem);

    void setGameUrl(String url);

    void setGameId(long gameId);

    boolean isGameEnded();

    boolean isGameStarted();

    boolean isAllReady();

    GameRoomProto.GameConfigItem getGameInfo();

    GameStatus getGameStatus();

    int getGameType();

    int getPlayerCount();

    int getMaxPlayer();

    int getChairCount();

    /** The game's app id for its login: the config's cp id (0 without a game). */
    long getAppId();

    /** Whether players may speak in this game (the config's isCanSpeak). */
    boolean hasMicPermission();
}
