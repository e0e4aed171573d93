/*
 * Callbacks the presenter uses to replace, append, mark the end of, or clear the message list.
 */
package com.telbenia.telbenia.community.ui.message;

import app.trends.FeedMessages.TrendComment;

import java.util.List;

public interface CommunityMessageView {
    void appendTrends(List<TrendComment> list);

    void showEmpty();

    void showNoMore();

    void showTrends(List<TrendComment> list);
}
