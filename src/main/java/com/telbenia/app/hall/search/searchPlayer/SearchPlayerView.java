/*
 * Receives the players found by the presenter for display.
 */
package com.telbenia.app.hall.search.searchPlayer;

import app.room.EffectGroup;

import java.util.List;

public interface SearchPlayerView {
    void showPlayers(List<EffectGroup.PlayerInfo3> list);
}
