/*
 * Handles taps on a reply in a comment's nested reply list. Like the detail listener, it reads the
 * item at the stored position from the adapter and opens that parent comment's detail screen,
 * whichever reply was tapped.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;

import app.trends.FeedMessages;

final class ReplyClickListener implements View.OnClickListener {
    final FeedMessages.CommentInfo comment;
    final CommentAdapter adapter;
    final CommentAdapter.CommentViewHolder holder;
    final int position;

    ReplyClickListener(FeedMessages.CommentInfo commentInfo, CommentAdapter commentAdapter, CommentAdapter.CommentViewHolder commentViewHolder, int position) {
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
