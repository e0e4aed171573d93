/*
 * Callbacks the details presenter uses to update the screen, plus showCondition, which supplies
 * the value every incoming event is matched against.
 */
package com.telbenia.telbenia.community.ui.trend.details;

import app.trends.FeedMessages;

public interface TrendDetailsView {
    void onLikeUpdated();

    void onTrendDeleted();

    void showAddCommentFailure(String comment);

    void showAddCommentSuccess();

    void showReplyComment(int score, String playerName);

    void showTrendDetails(FeedMessages.TrendsDetail trendsDetail);

    long showCondition();
}
