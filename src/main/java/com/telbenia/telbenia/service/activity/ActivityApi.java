/*
 * Operations of the activity service: voting, entrance list and rank lookups, and activity info
 * queries whose results arrive as ActivityEvents.
 */
package com.telbenia.telbenia.service.activity;

import app.room.ActivityProtos;
import app.room.ApiMessages;

import java.util.List;

public interface ActivityApi {
    void actVote(long playerId);

    void getActivityInfo(String key, int modules);

    List<ApiMessages.ActivityItem> getEntranceList();

    ActivityProtos.SortedNumber getEntranceRankByActivityId(int activityId);

    void queryActivityInfoConfig();
}
