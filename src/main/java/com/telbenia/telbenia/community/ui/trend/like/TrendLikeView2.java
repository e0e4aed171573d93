/*
 * Callbacks a presenter uses to replace, extend or stop paging the liker list.
 */
package com.telbenia.telbenia.community.ui.trend.like;

import app.trends.FeedMessages;

public interface TrendLikeView2 {
    void appendLikes(FeedMessages.Liker[] likerArr);

    void disableLoadMore();

    void setLikes(FeedMessages.Liker[] likerArr);
}
