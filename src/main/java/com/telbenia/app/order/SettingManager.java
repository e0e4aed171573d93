/*
 * Reads gift configs, levels and personal tags keyed by game id and level, and exposes state flags
 * with load and reset calls.
 */
package com.telbenia.app.order;

import app.room.GameMessages2;
import app.room.ImageProtos;

import java.util.List;

public interface SettingManager {
    List<ImageProtos.PersonalTag> getSettingTabs();

    void setSettingEnabled(boolean b);

    GameMessages2.GiftConfig getSettingItem(int gameId);

    /**
     * The isBind flag chooses between configs for the same gameId, while getSettingItem takes no
     * such flag.
     */
    GameMessages2.GiftConfig getSettingItemByFlag(int gameId, boolean isBind);

    GameMessages2.GiftLevel getSettingOption(int gameId, int level);

    int getSettingValue(int gameId, int level);

    GameMessages2.LevelInfo getSettingDetail(int minId);

    ImageProtos.PersonalTagResponse getSettingSummary();

    void resetSettings();

    List<GameMessages2.GiftConfig> getSettingList();

    int getSettingCount();

    int getSettingVersion();

    boolean isSettingLocked();

    boolean isSettingOpen();

    void loadSettings();

    /**
     * This has the same signature as in OrderManager, so one class can implement both with a
     * single method.
     */
    void requestOrderList();
}
