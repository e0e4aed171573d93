/*
 * Lookup table from GameStatus ordinal to a switch case number, filled once when the class loads.
 */
package com.talrelin.miya.game.ui.callback;

import com.telbenia.telbenia.service.game.GameStatus;

public final class GameStateSwitchMap {
    // ordinal lookup used by switches over GameStatus
    public static final int[] $SwitchMap$com$telbenia$telbenia$service$game$GameState = new int[GameStatus.values().length];

    static {
        // GAME_ALL_READY maps to 1 and GAME_STARTED to 2; every other status stays 0, the int
        // array default.
        $SwitchMap$com$telbenia$telbenia$service$game$GameState[GameStatus.GAME_ALL_READY.ordinal()] = 1;
        $SwitchMap$com$telbenia$telbenia$service$game$GameState[GameStatus.GAME_STARTED.ordinal()] = 2;
    }
}
