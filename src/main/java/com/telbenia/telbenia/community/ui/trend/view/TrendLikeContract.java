/*
 * Callbacks a like row exposes: its trend id and like and unlike notifications.
 */
package com.telbenia.telbenia.community.ui.trend.view;

public interface TrendLikeContract {
    long getTrendId();

    void onLiked();

    void onUnliked();
}
