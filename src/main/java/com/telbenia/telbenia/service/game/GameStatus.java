package com.telbenia.telbenia.service.game;

/**
 * Declaration order is loading, all ready, started. Ordinal values follow this order, so inserting
 * a constant shifts them.
 */
public enum GameStatus {
    //加载中
    GAME_LOADING,
    //所有玩家ready
    GAME_ALL_READY,
    //游戏进行中
    GAME_STARTED
}
