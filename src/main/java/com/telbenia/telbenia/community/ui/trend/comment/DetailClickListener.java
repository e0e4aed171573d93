/*
 * Opens the comment detail screen when a comment's reply area is tapped. It reads the item from
 * the adapter at the position stored at bind time and hands it to the adapter's detail bridge, so
 * it acts on whatever item that position holds when tapped.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;

import app.trends.FeedMessages;

final class DetailClickListener implements View.OnClickListener {
    final FeedMessages.CommentInfo comment;
    final CommentAdapter adapter;
    final CommentAdapter.CommentViewHolder holder;
    final int position;

    DetailClickListener(FeedMessages.CommentInfo commentInfo, CommentAdapter commentAdapter, CommentAdapter.CommentViewHolder commentViewHolder, int position) {
        this.comment = commentInfo;
        this.adapter = commentAdapter;
        this.holder = commentViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter.access$onDetailClick(this.adapter, this.adapter.getItem(this.position));
    }
}
