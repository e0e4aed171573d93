/*
 * Fills a comment view holder's view fields from one inflated comment row and later clears them.
 * The constructor looks up each required child by its resource id and stores it on the holder.
 * unbind drops the holder reference and nulls every field, so it can succeed only once per
 * binding.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. The constructor sets it and unbind nulls it, and that null is how unbind
     * detects a second call.
     */
    private CommentAdapter.CommentViewHolder target;

    /**
     * Each lookup is required: if the id is missing from the view, or names a view of another
     * type, the lookup throws, and the quoted field name is what its error message reports. Runs
     * inside the holder's constructor, so all fields are set before the holder is used.
     */
    public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder commentViewHolder, View view) {
        this.target = commentViewHolder;
        commentViewHolder.mPlayerHeaderIv = Utils.findRequiredViewAsType(view, R.id.comment_player_head_iv, "field 'mPlayerHeaderIv'", ImageView.class);
        commentViewHolder.mPlayerNameTv = Utils.findRequiredViewAsType(view, R.id.comment_player_name_tv, "field 'mPlayerNameTv'", TextView.class);
        commentViewHolder.mPlayerSexIv = Utils.findRequiredViewAsType(view, R.id.comment_player_sex_iv, "field 'mPlayerSexIv'", ImageView.class);
        commentViewHolder.mContent = Utils.findRequiredViewAsType(view, R.id.comment_content_tv, "field 'mContent'", TextView.class);
        commentViewHolder.mReplyContainerRL = Utils.findRequiredViewAsType(view, R.id.comment_reply_rl, "field 'mReplyContainerRL'", RelativeLayout.class);
        commentViewHolder.mReplyMoreTv = Utils.findRequiredViewAsType(view, R.id.comment_reply_more_tv, "field 'mReplyMoreTv'", TextView.class);
        commentViewHolder.mReplyMoreIv = Utils.findRequiredViewAsType(view, R.id.comment_reply_more_iv, "field 'mReplyMoreIv'", ImageView.class);
        commentViewHolder.mTimeTv = Utils.findRequiredViewAsType(view, R.id.comment_time_tv, "field 'mTimeTv'", TextView.class);
        commentViewHolder.mCommentReplyIv = Utils.findRequiredViewAsType(view, R.id.comment_reply_iv, "field 'mCommentReplyIv'", ImageView.class);
        commentViewHolder.mCommentReplyTv = Utils.findRequiredViewAsType(view, R.id.comment_reply_title_tv, "field 'mCommentReplyTv'", TextView.class);
        commentViewHolder.mSimpleRv = Utils.findRequiredViewAsType(view, R.id.comment_simple_rv, "field 'mSimpleRv'", RecyclerView.class);
        // Only this field is taken as a plain View, so no type check is made on it.
        commentViewHolder.mClickRegionView = Utils.findRequiredView(view, R.id.trend_content_click_region_view, "field 'mClickRegionView'");
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the field be cleared first while the null test still
        // guards the whole reset.
        CommentAdapter.CommentViewHolder commentViewHolder = this.target;
        if (commentViewHolder != null) {
            this.target = null;
            commentViewHolder.mPlayerHeaderIv = null;
            commentViewHolder.mPlayerNameTv = null;
            commentViewHolder.mPlayerSexIv = null;
            commentViewHolder.mContent = null;
            commentViewHolder.mReplyContainerRL = null;
            commentViewHolder.mReplyMoreTv = null;
            commentViewHolder.mReplyMoreIv = null;
            commentViewHolder.mTimeTv = null;
            commentViewHolder.mCommentReplyIv = null;
            commentViewHolder.mCommentReplyTv = null;
            commentViewHolder.mSimpleRv = null;
            commentViewHolder.mClickRegionView = null;
            return;
        }
        // Reached when unbind is called again after a successful call, since target is null by
        // then.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
