/*
 * Binds CommentListFragment's recycler view field to the trend_comment_rv view in the given
 * source, and throws if that view is absent or not a RecyclerView. unbind clears the field once; a
 * second call throws IllegalStateException.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    super();
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trend_comment_rv, "field \'mRecyclerView\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentListFragment target = this.target;
    if(target != null) {
      this.target = null;
      target.mRecyclerView = null;
      return;
    }

    throw new IllegalStateException("Bindings already cleared.");
  }
}
