/*
 * Receives the user's groups once the presenter has loaded them.
 */
package com.telbenia.telbenia.community.ui.trend.group;

import app.trends.FeedMessages;

import java.util.List;

public interface ChooseGroupView {
    void showMyGroups(List<FeedMessages.GroupDetail> list);
}
