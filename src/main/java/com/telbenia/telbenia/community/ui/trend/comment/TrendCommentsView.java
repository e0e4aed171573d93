/*
 * Contract for a screen that lists a trend's comments. A presenter uses it to insert entries at
 * the end or at a position, remove entries, clear the list, set two counters, and read the trend
 * id and current position.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import app.trends.FeedMessages;
import com.telbenia.telbenia.community.b.CommunityDataModels;

public interface TrendCommentsView {
    void addComment(CommunityDataModels.CommentedScore commentedScore);

    void addCommentAt(CommunityDataModels.CommentedScore commentedScore, int position);

    void addItem(FeedMessages.CommentList commentList);

    void clearItems();

    int getPosition();

    long getTrendId();

    void removeItem(FeedMessages.CommentList commentList);

    void updateCounts(int first, int second);
}
