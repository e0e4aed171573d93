/*
 * Wires a TrendDetailsActivity to its layout. The constructor looks up each required view in the
 * source hierarchy and stores it in the activity's fields. It also attaches debounced click
 * listeners, so the like view opens the like list and the send view sends the comment. unbind
 * reverses this: it nulls every field it set and removes both listeners. It may run only once,
 * since a second call finds target null and throws.
 */
package com.telbenia.telbenia.community.ui.trend.details;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.ui.trend.comment.CommentView;
import com.telbenia.telbenia.community.ui.trend.view.TrendHeaderView;
import com.telbenia.telbenia.community.ui.trend.view.TrendLikeView;
import com.telbenia.telbenia.community.ui.trend.view.TrendOperateView;
import com.telbenia.telbenia.community.view.TrendTagView;
import com.telbenia.telbenia.community.view.nineGrid.NineGridView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TrendDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private TrendDetailsActivity target;
    /**
     * The like and send views are kept here only so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View likeView;
    private View sendView;

    public TrendDetailsActivity_ViewBinding(final TrendDetailsActivity target, View source) {
        this.target = target;
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.trend_header_view, "field 'mHeaderView'", TrendHeaderView.class);
        target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.trend_nine_grid_view, "field 'mNineGridView'", NineGridView.class);
        target.mTrendContentTv = Utils.findRequiredViewAsType(source, R.id.trend_content_tv, "field 'mTrendContentTv'", TextView.class);
        target.mOperateView = Utils.findRequiredViewAsType(source, R.id.trend_operate_view, "field 'mOperateView'", TrendOperateView.class);
        // Looked up untyped first because this view serves both as a field and as a click target;
        // castView then checks its type, and a missing id or wrong type throws with the quoted
        // description.
        View view = Utils.findRequiredView(source, R.id.trend_like_view, "field 'mTrendLikeView' and method 'onGotoLikeList'");
        target.mTrendLikeView = Utils.castView(view, R.id.trend_like_view, "field 'mTrendLikeView'", TrendLikeView.class);
        this.likeView = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // pending, so a quick double tap does not call onGotoLikeList twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGotoLikeList();
            }
        });
        target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.trend_comment_et, "field 'mReplyEt'", EditText.class);
        // The local variable is reused for the send button; the like view is already held in
        // likeView, so reassigning it loses nothing.
        view = Utils.findRequiredView(source, R.id.trend_comment_send_tv, "field 'mSendTv' and method 'onCommentSend'");
        target.mSendTv = Utils.castView(view, R.id.trend_comment_send_tv, "field 'mSendTv'", TextView.class);
        this.sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentSend();
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.trend_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTrendCommentView = Utils.findRequiredViewAsType(source, R.id.trend_comment_view, "field 'mTrendCommentView'", CommentView.class);
        target.mTrendTagView = Utils.findRequiredViewAsType(source, R.id.trend_tag_view, "field 'mTrendTagView'", TrendTagView.class);
        target.mReplyMaskFl = Utils.findRequiredViewAsType(source, R.id.trend_reply_mask_fl, "field 'mReplyMaskFl'", FrameLayout.class);
        target.mRefreshLl = Utils.findRequiredViewAsType(source, R.id.trend_refresh_ll, "field 'mRefreshLl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the null check and all the clearing below work on the same
        // reference.
        TrendDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so any later unbind call reaches the exception above.
            this.target = null;
            target.mHeaderView = null;
            target.mNineGridView = null;
            target.mTrendContentTv = null;
            target.mOperateView = null;
            target.mTrendLikeView = null;
            target.mReplyEt = null;
            target.mSendTv = null;
            target.mAppBarLayout = null;
            target.mTrendCommentView = null;
            target.mTrendTagView = null;
            target.mReplyMaskFl = null;
            target.mRefreshLl = null;
            // Removing the listeners stops the views from holding anonymous classes that reference
            // the activity.
            this.likeView.setOnClickListener(null);
            this.likeView = null;
            this.sendView.setOnClickListener(null);
            this.sendView = null;
        }
    }
}
