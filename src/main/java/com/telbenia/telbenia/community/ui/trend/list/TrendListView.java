/*
 * Callbacks the trend list presenter calls to refresh, remove or show trends and group entries,
 * plus the user id it uses to filter events.
 */
package com.telbenia.telbenia.community.ui.trend.list;

import app.trends.FeedMessages;

import java.util.List;

public interface TrendListView {
    void refreshTrends();

    void removeTrend(long id);

    void showTrends(List<FeedMessages.Trend> list, int total);

    void refreshGroupTrends();

    void showGroupTrends(List<FeedMessages.GroupStat> list, int total);

    long getUserId();
}
