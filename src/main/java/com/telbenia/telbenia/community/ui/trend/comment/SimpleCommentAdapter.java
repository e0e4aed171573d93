/*
 * Recycler adapter that shows each comment as one line of styled text, with a divider between
 * rows. Each item is read as a comment info and built into a spannable string. Player names get
 * spans that open that player's room, and the content gets a span that calls the adapter's click
 * listener. Rows are inflated and bound through the nested ViewHolder. The base adapter's create
 * and bind hooks delegate to createCommentViewHolder and bindComment.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleCommentAdapter extends SimpleRecyclerAdapter {
    /**
     * Invoked when the content part of any comment is tapped. It stays null until setClickListener
     * is called, and a tap is ignored while it is null.
     */
    private View.OnClickListener clickListener;
    private long trendId;

    /**
     * Text is filled only when the author nickname is non-empty, else cleared. With a target nickname too, the
     * reply form is used; otherwise the plain "author: content" form is used.
     */
    public void bindComment(ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // If the item is null, the text view keeps whatever this recycled holder showed before,
        // and only the divider below is updated.
        FeedMessages.CommentInfo comment = (FeedMessages.CommentInfo) getItem(position);
        if (comment != null) {
            FeedMessages.LikerInfo commentPlayer = comment.commentPlayer;
            String toNickName = null;
            String nickName;
            if (commentPlayer != null) {
                nickName = commentPlayer.nickName;
            } else {
                nickName = null;
            }
            FeedMessages.LikerInfo toPlayer = comment.toPlayer;
            if (toPlayer != null) {
                toNickName = toPlayer.nickName;
            }
            StringBuilder text = new StringBuilder();
            // Without a LinkMovementMethod, taps on the text would never reach the ClickableSpans
            // set below.
            viewHolder.getCommentTv().setMovementMethod(new LinkMovementMethod());
            if (!TextUtils.isEmpty(toNickName) && !TextUtils.isEmpty(nickName)) {
                // "<author><reply title><target>: <content>"
                text.append(nickName);
                // Example: for author "Ann", a reply title of length t, target "Bo" and content
                // "hi", nameEnd is 3, toNameStart is 3+t, contentStart is 7+t and the length is
                // 9+t. The target span therefore also covers the ": " after the name.
                int nameEnd = text.length();
                Context context = this.context;
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                text.append(context.getResources().getString(R.string.trend_comment_reply_title));
                int toNameStart = text.length();
                text.append(toNickName);
                text.append(": ");
                int contentStart = text.length();
                // StringBuilder.append turns a null content into the text "null".
                text.append(comment.content);
                SpannableStringBuilder builder = new SpannableStringBuilder(text.toString());
                FeedMessages.LikerInfo author = comment.commentPlayer;
                // A missing author or target object gives id 0, which the span still colors but
                // does not act on when tapped.
                setPlayerSpan(builder, author != null ? author.id : 0L, 0, nameEnd, true,
                        ContextCompat.getColor(this.context, R.color.color_333333));
                FeedMessages.LikerInfo target = comment.toPlayer;
                setPlayerSpan(builder, target != null ? target.id : 0L, toNameStart, contentStart, true,
                        ContextCompat.getColor(this.context, R.color.color_333333));
                // The content range runs from contentStart to the end, so a tap there reaches the
                // click listener rather than a player span.
                setReplySpan(builder, contentStart, text.length());
                viewHolder.getCommentTv().setText(builder);
            } else if (!TextUtils.isEmpty(nickName)) {
                // "<author>: <content>"
                text.append(nickName);
                text.append(": ");
                int contentStart = text.length();
                text.append(comment.content);
                SpannableStringBuilder builder2 = new SpannableStringBuilder(text.toString());
                FeedMessages.LikerInfo author = comment.commentPlayer;
                // The non-bold author span covers 0 to contentStart, which includes the trailing
                // ": ".
                setPlayerSpan(builder2, author != null ? author.id : 0L, 0, contentStart, false,
                        ContextCompat.getColor(this.context, R.color.color_333333));
                setReplySpan(builder2, contentStart, text.length());
                viewHolder.getCommentTv().setText(builder2);
            } else {
                // With no author nickname, the text is cleared, even if a target nickname exists.
                viewHolder.getCommentTv().setText(null);
            }
        }
        // Hides the divider only on the last row. With 5 items, position 4 hides it and positions
        // 0 to 3 show it. Each bind sets visibility explicitly because holders are reused.
        if (position == getItemCount() - 1) {
            viewHolder.getDividerView().setVisibility(View.GONE);
        } else {
            viewHolder.getDividerView().setVisibility(View.VISIBLE);
        }
    }

    public final void setTrendId(long trendId2) {
        this.trendId = trendId2;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.clickListener = listener;
    }

    private final void setPlayerSpan(SpannableStringBuilder builder, long playerId, int start, int end, boolean isBold, int textColor) {
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
        // covered by the span.
        builder.setSpan(new SimpleCommentAdapter$PlayerClickSpan(playerId, textColor, isBold), start, end, 33);
    }

    private final void setReplySpan(SpannableStringBuilder builder, int start, int end) {
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkParameterIsNotNull(widget, "widget");
                View.OnClickListener listener = SimpleCommentAdapter.this.getClickListener();
                if (listener != null) {
                    // The listener always receives a null view, so it must not use its argument.
                    listener.onClick(null);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkParameterIsNotNull(ds, "ds");
                ds.setUnderlineText(false);
                // Clears both underline and bold and leaves the paint color as it is, so the
                // content keeps the text view's normal color.
                ds.setFakeBoldText(false);
            }
        }, start, end, 33);
    }

    public SimpleCommentAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public ViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        Context context;
        // Falls back to the adapter's own context when the parent or its context is null.
        if (parent == null || (context = parent.getContext()) == null) {
            context = this.context;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.community_item_trend_simple_comment, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…e_comment, parent, false)");
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_reply_tv)
        public TextView mCommentTv;
        @BindView(R.id.comment_reply_divider)
        public View mDividerView;

        public final TextView getCommentTv() {
            TextView textView = this.mCommentTv;
            // Throws if the field is null, which happens before ButterKnife has bound it or after
            // the binding is unbound.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCommentTv");
            }
            return textView;
        }

        public final View getDividerView() {
            View view = this.mDividerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDividerView");
            }
            return view;
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Fills mCommentTv and mDividerView through the generated binding, so the getters work
            // as soon as construction ends.
            ButterKnife.bind(this, this.itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createCommentViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from createItemViewHolder; any other holder type
        // throws ClassCastException.
        bindComment((ViewHolder) holder, position);
    }
}
