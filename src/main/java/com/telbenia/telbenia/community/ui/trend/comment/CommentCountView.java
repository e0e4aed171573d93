/*
 * Lets the count presenter match incoming events and apply a new count.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

public interface CommentCountView {
    int getCommentId();

    long getTrendId();

    void updateCommentCount(int count);
}
