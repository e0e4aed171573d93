package com.telbenia.app.order.ui.zone;

import app.room.GameMessages;

/**
 * Lets the presenter match responses by player id and push player data to the screen.
 */
public interface ZoneSkillView {
    long getPlayerId();

    void showUserBean(GameMessages.PlayerInfo playerInfo);
}
