package com.telbenia.app.order;

import pb.nano.OrderExt;
import pb.nano.UserExt;

import java.util.List;

/**
 * Settings are looked up by gameId. getSettingOption and getSettingValue also need a level.
 */
public interface SettingManager {
    List<UserExt.PersonalTag> getSettingTabs();

    void setSettingEnabled(boolean b);

    OrderExt.GiftConfig getSettingItem(int gameId);

    /**
     * Same lookup as getSettingItem, further selected by the isBind flag.
     */
    OrderExt.GiftConfig getSettingItemByFlag(int gameId, boolean isBind);

    OrderExt.GiftLevel getSettingOption(int gameId, int level);

    int getSettingValue(int gameId, int level);

    OrderExt.LevelInfo getSettingDetail(int minId);

    UserExt.PersonalTagResponse getSettingSummary();

    void resetSettings();

    List<OrderExt.GiftConfig> getSettingList();

    int getSettingCount();

    int getSettingVersion();

    boolean isSettingLocked();

    boolean isSettingOpen();

    void loadSettings();
}
