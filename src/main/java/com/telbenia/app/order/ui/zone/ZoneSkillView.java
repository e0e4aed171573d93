/*
 * Contract the presenter uses to read the player id and push player data.
 */
package com.telbenia.app.order.ui.zone;

import app.room.GameMessages2;

public interface ZoneSkillView {
    long getPlayerId();

    void showUserBean(GameMessages2.PlayerInfo2 playerInfo);
}
