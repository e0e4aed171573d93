/*
 * Binding that fills a comment row holder with its text view and divider from the row layout.
 * unbind sets both fields and the stored target back to null exactly once.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class SimpleCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SimpleCommentAdapter.ViewHolder target;

    public SimpleCommentAdapter$ViewHolder_ViewBinding(SimpleCommentAdapter.ViewHolder target, View source) {
        this.target = target;
        // Both lookups throw if the row layout lacks the id or, for the text view, if the view is
        // of another type.
        target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.comment_reply_tv, "field 'mCommentTv'", TextView.class);
        target.mDividerView = Utils.findRequiredView(source, R.id.comment_reply_divider, "field 'mDividerView'");
    }

    @Override
    public void unbind() {
        SimpleCommentAdapter.ViewHolder target = this.target;
        if (target == null) {
            // Reached when unbind is called twice, because the first call has already nulled the
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCommentTv = null;
            target.mDividerView = null;
        }
    }
}
