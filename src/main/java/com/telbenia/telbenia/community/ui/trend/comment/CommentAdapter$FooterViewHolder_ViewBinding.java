/*
 * Binds and clears the four view fields of the comment list's footer holder. It works the same way
 * as the comment holder's binding: required lookups by resource id in the constructor, and an
 * unbind that nulls them and throws if called twice.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class CommentAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private CommentAdapter.FooterViewHolder target;

    public CommentAdapter$FooterViewHolder_ViewBinding(CommentAdapter.FooterViewHolder footerViewHolder, View view) {
        this.target = footerViewHolder;
        footerViewHolder.mFooterTv = Utils.findRequiredViewAsType(view, R.id.comment_footer_tv, "field 'mFooterTv'", TextView.class);
        footerViewHolder.mLoading = Utils.findRequiredViewAsType(view, R.id.comment_footer_loading, "field 'mLoading'", ProgressBar.class);
        // The left and right views are taken as plain Views, with no type check.
        footerViewHolder.mLeftView = Utils.findRequiredView(view, R.id.comment_footer_left_view, "field 'mLeftView'");
        footerViewHolder.mRightView = Utils.findRequiredView(view, R.id.comment_footer_right_view, "field 'mRightView'");
    }

    @Override
    public void unbind() {
        CommentAdapter.FooterViewHolder footerViewHolder = this.target;
        if (footerViewHolder != null) {
            this.target = null;
            footerViewHolder.mFooterTv = null;
            footerViewHolder.mLoading = null;
            footerViewHolder.mLeftView = null;
            footerViewHolder.mRightView = null;
            return;
        }
        // Hit only on a second unbind, after target has already been set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
