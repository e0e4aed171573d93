/*
 * Opens the commenter's player when a comment's avatar is tapped. It reads the item from the
 * adapter at the position stored at bind time and hands it to the adapter's player bridge, which
 * posts the enter event for that commenter.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;

import app.trends.FeedMessages;

final class PlayerClickListener implements View.OnClickListener {
    final FeedMessages.CommentInfo comment;
    final CommentAdapter adapter;
    final CommentAdapter.CommentViewHolder holder;
    final int position;

    PlayerClickListener(FeedMessages.CommentInfo commentInfo, CommentAdapter commentAdapter, CommentAdapter.CommentViewHolder commentViewHolder, int position) {
        this.comment = commentInfo;
        this.adapter = commentAdapter;
        this.holder = commentViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter.access$onPlayerClick(this.adapter, this.adapter.getItem(this.position));
    }
}
