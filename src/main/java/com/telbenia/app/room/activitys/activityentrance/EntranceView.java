/*
 * Contract the entrance presenter drives: toggling visibility, re-binding rank, the three
 * location-specific item lists, and rank and score updates.
 */
package com.telbenia.app.room.activitys.activityentrance;

import app.room.ApiMessages;

import java.util.List;

public interface EntranceView {
    void setVisibility(Boolean v);

    void refresh();

    void showEntranceList(List<ApiMessages.ActivityItem> itemList);

    void showSecondEntrance(List<ApiMessages.ActivityItem> itemList);

    void showThirdEntrance(List<ApiMessages.ActivityItem> itemList);

    void updateRank(long sort, long num);
}
