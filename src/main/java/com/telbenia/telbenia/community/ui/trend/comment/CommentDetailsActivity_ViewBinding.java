/*
 * Binds each annotated view field of a CommentDetailsActivity to its view in the given source and
 * wires the send and back click handlers. The constructor does every lookup, and a missing view or
 * wrong type makes Utils throw, naming the field in its message. unbind nulls every field and
 * detaches both listeners. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentDetailsActivity_ViewBinding implements Unbinder {
  private CommentDetailsActivity target;
  /**
   * Send view, kept so unbind can remove its listener.
   */
  private View view2131362560;
  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view2131362172;

  public CommentDetailsActivity_ViewBinding(
    final CommentDetailsActivity target,
    View source
  ) {
    super();
    this.target = target;
    target.mComment = Utils.findRequiredViewAsType(source, R.id.trend_comment_view, "field \'mComment\'", CommentView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field \'mTitleTv\'", TextView.class);
    target.mPlayerHeaderIv = Utils.findRequiredViewAsType(source, R.id.comment_player_head_iv, "field \'mPlayerHeaderIv\'", ImageView.class);
    target.mPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.comment_player_name_tv, "field \'mPlayerNameTv\'", TextView.class);
    target.mPlayerSexIv = Utils.findRequiredViewAsType(source, R.id.comment_player_sex_iv, "field \'mPlayerSexIv\'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field \'mContent\'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field \'mTimeTv\'", TextView.class);
    target.mCommentReplyIv = Utils.findRequiredViewAsType(source, R.id.comment_reply_iv, "field \'mCommentReplyIv\'", ImageView.class);
    target.mCommentReplyTv = Utils.findRequiredViewAsType(source, R.id.comment_reply_title_tv, "field \'mCommentReplyTv\'", TextView.class);
    target.mCommentHeadIv = Utils.findRequiredViewAsType(source, R.id.trend_comment_head_iv, "field \'mCommentHeadIv\'", ImageView.class);
    target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.trend_comment_et, "field \'mReplyEt\'", EditText.class);
    // One lookup serves both the mSendTv field and the onCommentSend handler, and the description
    // names both for the error message.
    View sendView = Utils.findRequiredView(source, R.id.trend_comment_send_tv, "field \'mSendTv\' and method \'onCommentSend\'");
    target.mSendTv = Utils.castView(sendView, R.id.trend_comment_send_tv, "field \'mSendTv\'", TextView.class);
    this.view2131362560 = sendView;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset. This
    // adds to the 500 ms throttle inside onCommentSend.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentSend();
      }
    });
    // Bound as a plain View, so no type check is made.
    target.mCommentHeadView = Utils.findRequiredView(source, R.id.trend_comment_item_view, "field \'mCommentHeadView\'");
    target.mReplyMaskFl = Utils.findRequiredViewAsType(source, R.id.trend_reply_mask_fl, "field \'mReplyMaskFl\'", FrameLayout.class);
    target.mRefreshLl = Utils.findRequiredViewAsType(source, R.id.trend_comment_refresh_ll, "field \'mRefreshLl\'", SmartRefreshLayout.class);
    // Like the send view, one lookup feeds both btnBack and onBack.
    View backView = Utils.findRequiredView(source, R.id.btnBack, "field \'btnBack\' and method \'onBack\'");
    target.btnBack = backView;
    this.view2131362172 = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailsActivity target = this.target;
    // A null target means unbind already ran.
    if(target != null) {
      this.target = null;
      target.mComment = null;
      target.mTitleTv = null;
      target.mPlayerHeaderIv = null;
      target.mPlayerNameTv = null;
      target.mPlayerSexIv = null;
      target.mContent = null;
      target.mTimeTv = null;
      target.mCommentReplyIv = null;
      target.mCommentReplyTv = null;
      target.mCommentHeadIv = null;
      target.mReplyEt = null;
      target.mSendTv = null;
      target.mCommentHeadView = null;
      target.mReplyMaskFl = null;
      target.mRefreshLl = null;
      target.btnBack = null;
      // Removing the listeners drops their references to target, which is captured by the
      // anonymous classes.
      this.view2131362560.setOnClickListener(null);
      this.view2131362560 = null;
      this.view2131362172.setOnClickListener(null);
      this.view2131362172 = null;
      return;
    }

    throw new IllegalStateException("Bindings already cleared.");
  }
}
