/*
 * Wires TrendOperateView's two count texts and five clickable views. Each clickable view is stored
 * in its view field, kept in this binding, and given a DebouncingOnClickListener that calls the
 * matching click method on the view. unbind can run only once; it clears the view's fields and
 * removes every listener this binding set.
 */
package com.telbenia.telbenia.community.ui.trend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.widgets.button.GradientButton;

public final class TrendOperateView_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; clearing it marks the binding as released.
     */
    private TrendOperateView target;
    /**
     * The five clickable views are kept only so that unbind can remove their listeners.
     */
    private View moreView;
    private View likeView;
    private View orderView;
    private View shareView;
    private View commentView;

    public TrendOperateView_ViewBinding(final TrendOperateView trendOperateView, View view) {
        this.target = trendOperateView;

        // Throws if the view is missing or is not a TextView, naming the field in the message.
        trendOperateView.mLikeCountTv = Utils.findRequiredViewAsType(view, R.id.trend_like_count_tv, "field 'mLikeCountTv'", TextView.class);
        trendOperateView.mCommentCountTv = Utils.findRequiredViewAsType(view, R.id.trend_comment_count_tv, "field 'mCommentCountTv'", TextView.class);

        // The description names both the field and the click method, so the error for a missing
        // view identifies both.
        View shareView = Utils.findRequiredView(view, R.id.trend_share_iv, "field 'mShareIv' and method 'onClickShare'");
        this.shareView = shareView;
        trendOperateView.mShareIv = Utils.castView(shareView, R.id.trend_share_iv, "field 'mShareIv'", ImageView.class);
        // DebouncingOnClickListener drops further clicks, on any such listener, until a runnable
        // posted on the clicked view runs, so one tap triggers one handler.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener captures trendOperateView, so it keeps that view referenced until
                // unbind detaches it.
                trendOperateView.onClickShare();
            }
        });

        View likeView = Utils.findRequiredView(view, R.id.trend_like_iv, "field 'mLikeIv' and method 'onClickLike'");
        this.likeView = likeView;
        trendOperateView.mLikeIv = Utils.castView(likeView, R.id.trend_like_iv, "field 'mLikeIv'", ImageView.class);
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                trendOperateView.onClickLike();
            }
        });

        View orderView = Utils.findRequiredView(view, R.id.trend_order_btn, "field 'mTrendOrderBtn' and method 'onClickOrder'");
        // The cast throws unless the view is a GradientButton.
        trendOperateView.mTrendOrderBtn = Utils.castView(orderView, R.id.trend_order_btn, "field 'mTrendOrderBtn'", GradientButton.class);
        this.orderView = orderView;
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                trendOperateView.onClickOrder();
            }
        });

        View moreView = Utils.findRequiredView(view, R.id.trend_operate_more_iv, "field 'trend_operate_more_iv' and method 'onClickMore'");
        // Stored as a plain View, with no type cast, like trend_comment_iv below.
        trendOperateView.trend_operate_more_iv = moreView;
        this.moreView = moreView;
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                trendOperateView.onClickMore();
            }
        });

        View commentView = Utils.findRequiredView(view, R.id.trend_comment_iv, "field 'trend_comment_iv' and method 'onClickComment'");
        trendOperateView.trend_comment_iv = commentView;
        this.commentView = commentView;
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                trendOperateView.onClickComment();
            }
        });
    }

    @Override
    public void unbind() {
        // Checking target first makes a repeated unbind fail with a clear message instead of a
        // null dereference on the stored views.
        TrendOperateView trendOperateView = this.target;
        if (trendOperateView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // After these lines every bound field on the operate view is null.
            trendOperateView.mLikeCountTv = null;
            trendOperateView.mCommentCountTv = null;
            trendOperateView.mShareIv = null;
            trendOperateView.mLikeIv = null;
            trendOperateView.mTrendOrderBtn = null;
            trendOperateView.trend_operate_more_iv = null;
            trendOperateView.trend_comment_iv = null;

            // Removing each listener drops its captured reference to the operate view; each stored
            // view is nulled once its listener is gone.
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.likeView.setOnClickListener(null);
            this.likeView = null;
            this.orderView.setOnClickListener(null);
            this.orderView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.commentView.setOnClickListener(null);
            this.commentView = null;
        }
    }
}
