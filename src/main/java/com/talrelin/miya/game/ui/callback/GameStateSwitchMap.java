package com.talrelin.miya.game.ui.callback;

import com.telbenia.telbenia.service.game.GameState;

public final class GameStateSwitchMap {
    // ordinal lookup used by switches over GameState
    public static final int[] $SwitchMap$com$telbenia$telbenia$service$game$GameState = new int[GameState.values().length];

    static {
        $SwitchMap$com$telbenia$telbenia$service$game$GameState[GameState.GAME_ALL_READY.ordinal()] = 1;
        $SwitchMap$com$telbenia$telbenia$service$game$GameState[GameState.GAME_STARTED.ordinal()] = 2;
    }
}
