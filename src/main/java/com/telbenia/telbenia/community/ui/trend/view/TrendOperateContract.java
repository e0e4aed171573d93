/*
 * Callbacks for an operate bar: its trend id and like and cancel notifications.
 */
package com.telbenia.telbenia.community.ui.trend.view;

public interface TrendOperateContract {
    void onCancelled();

    long getTrendId();

    void onLiked();
}
