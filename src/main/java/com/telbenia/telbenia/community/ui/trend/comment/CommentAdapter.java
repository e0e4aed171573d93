/*
 * Shows a trend's comments as a list with one footer row at the end. Items come from the base
 * adapter, and getItemCount adds one to that count. getItemViewType gives the last position the
 * footer type, so every other position binds as a comment. Binding a comment fills the avatar,
 * name, sex icon, time and content, and shows the replies carried in the comment in a nested list
 * with a more-replies label. It also wires clicks: the region and content go to the registered
 * listener, the avatar opens the player, the reply area opens a detail screen, and the reply
 * buttons post a reply event. The footer's look follows footerState.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.google.protobuf.nano.MessageNano;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CommentAdapter extends SimpleRecyclerAdapter<FeedMessages.CommentInfo, RecyclerView.ViewHolder> {

    /**
     * Has no members and a private constructor, so this is its only instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Never assigned here, so it stays 0. That differs from footerViewType's 1, which keeps the
     * two row kinds apart in getItemViewType and createItemViewHolder.
     */
    private int commentViewType;
    /**
     * Receives clicks on a comment's click region and on its content text. While it is null, those
     * clicks do nothing.
     */
    private CommentClickListener listener;
    private final int trendType;
    /**
     * A comment addressed to the player with this id shows its plain content, without the reply
     * prefix and link.
     */
    private final long trendOwnerId;


    private final int footerViewType;
    /**
     * Footer display state read by bindFooterViewHolder. It starts at 0, which hides the whole
     * footer.
     */
    private int footerState;
    /**
     * Id of the signed-in user, read once in the constructor. Comments whose player has this id
     * hide their reply buttons.
     */
    private long userId;

    /**
     * Gets the item at the clicked row's bound position, which can be null when getItem yields
     * none.
     */
    public interface CommentClickListener {
        void onCommentClick(FeedMessages.CommentInfo commentInfo);
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trend_content_click_region_view)
        public View mClickRegionView;

        @BindView(R.id.comment_reply_iv)
        public ImageView mCommentReplyIv;

        @BindView(R.id.comment_reply_title_tv)
        public TextView mCommentReplyTv;

        @BindView(R.id.comment_content_tv)
        public TextView mContent;

        @BindView(R.id.comment_player_head_iv)
        public ImageView mPlayerHeaderIv;

        @BindView(R.id.comment_player_name_tv)
        public TextView mPlayerNameTv;

        @BindView(R.id.comment_player_sex_iv)
        public ImageView mPlayerSexIv;

        @BindView(R.id.comment_reply_rl)
        public RelativeLayout mReplyContainerRL;

        @BindView(R.id.comment_reply_more_iv)
        public ImageView mReplyMoreIv;

        @BindView(R.id.comment_reply_more_tv)
        public TextView mReplyMoreTv;

        @BindView(R.id.comment_simple_rv)
        public RecyclerView mSimpleRv;

        @BindView(R.id.comment_time_tv)
        public TextView mTimeTv;
        /**
         * Nested adapter for the replies under a comment. It is created once per holder and
         * refilled on each bind.
         */
        private SimpleCommentAdapter simpleCommentAdapter;

        public CommentViewHolder(View view) {
            super(view);
            // Must run before the lines below, because they use mSimpleRv, which this call sets.
            ButterKnife.bind(this, view);

            // The reply list gets its own linear, non-reversed layout manager built from the row's
            // context.
            this.mSimpleRv.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
            Context context = view.getContext();
            simpleCommentAdapter = new SimpleCommentAdapter(context);
            RecyclerView replyList = this.mSimpleRv;
            replyList.setAdapter(this.simpleCommentAdapter);
            // Nested scrolling is turned off so the reply list does not scroll on its own inside
            // the outer list. It is also kept from taking focus in touch mode.
            replyList.setNestedScrollingEnabled(false);
            replyList.setFocusableInTouchMode(false);
        }

        public final ImageView getPlayerHeaderIv() {
            return this.mPlayerHeaderIv;
        }

        public final TextView getPlayerNameTv() {
            return this.mPlayerNameTv;
        }

        public final ImageView getPlayerSexIv() {
            return this.mPlayerSexIv;
        }

        public final TextView getContent() {
            return this.mContent;
        }

        public final RelativeLayout getReplyContainerRL() {
            return this.mReplyContainerRL;
        }

        public final TextView getReplyMoreTv() {
            return this.mReplyMoreTv;
        }

        public final ImageView getReplyMoreIv() {
            return this.mReplyMoreIv;
        }

        public final TextView getTimeTv() {
            return this.mTimeTv;
        }

        public final ImageView getCommentReplyIv() {
            return this.mCommentReplyIv;
        }

        public final TextView getCommentReplyTv() {
            return this.mCommentReplyTv;
        }

        public final View getClickRegionView() {
            return this.mClickRegionView;
        }

        public final SimpleCommentAdapter getSimpleCommentAdapter() {
            return this.simpleCommentAdapter;
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_footer_tv)
        public TextView mFooterTv;

        @BindView(R.id.comment_footer_left_view)
        public View mLeftView;

        @BindView(R.id.comment_footer_loading)
        public ProgressBar mLoading;

        @BindView(R.id.comment_footer_right_view)
        public View mRightView;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public final TextView getFooterTv() {
            return this.mFooterTv;
        }

        public final ProgressBar getLoading() {
            return this.mLoading;
        }

        public final View getLeftView() {
            return this.mLeftView;
        }

        public final View getRightView() {
            return this.mRightView;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The signed-in profile must be available here, since its id is read through the service,
     * session and profile with no null checks.
     */
    public CommentAdapter(Context context, int trendType, long trendOwnerId) {
        super(context);
        this.trendType = trendType;
        this.trendOwnerId = trendOwnerId;
        this.footerViewType = 1;
        UserServiceApi userService = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = userService.getUserSession();
        ProfileInfo myProfile = userSession.getProfile();
        this.userId = myProfile.getId();
    }

    /**
     * Static bridge that lets the separate click listener classes reach the private
     * openPlayerCard.
     */
    public static final void access$onPlayerClick(CommentAdapter commentAdapter, FeedMessages.CommentInfo commentInfo) {
        commentAdapter.openPlayerCard(commentInfo);
    }

    /**
     * Static bridge used by both the detail and the reply listeners to reach the private
     * openCommentDetail.
     */
    public static final void access$onDetailClick(CommentAdapter commentAdapter, FeedMessages.CommentInfo commentInfo) {
        commentAdapter.openCommentDetail(commentInfo);
    }

    public final CommentClickListener getListener() {
        return this.listener;
    }

    /**
     * Stores the listener that the click region and content text handlers call with the clicked
     * item.
     */
    public final void setItemLongClickListener(CommentClickListener commentClickListener) {
        this.listener = commentClickListener;
    }

    /**
     * The footer is always the last row, at getItemCount() - 1, so only that row is rebound. With
     * no comments, that row is position 0.
     */
    public final void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder) {
            bindCommentViewHolder((CommentViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooterViewHolder((FooterViewHolder) holder);
        }
    }

    /**
     * Binds one comment row. Every listener created here reads the item again through getItem with
     * the position captured at bind time, rather than keeping the comment bound now.
     */
    private final void bindCommentViewHolder(final CommentViewHolder commentViewHolder, final int position) {
        final FeedMessages.CommentInfo commentInfo = getItem(position);
        // Visibility is reset on every bind because holders are recycled. The reply area starts
        // hidden and the reply buttons shown, and the steps below change them only when the data
        // calls for it.
        commentViewHolder.getReplyContainerRL().setVisibility(View.GONE);
        commentViewHolder.getCommentReplyTv().setVisibility(View.VISIBLE);
        commentViewHolder.getCommentReplyIv().setVisibility(View.VISIBLE);
        // With a null item, the row keeps this reset state plus the text, images and listeners
        // from its previous use.
        if (commentInfo != null) {
            bindReplyContent(commentInfo, commentViewHolder.getContent(), position);
            commentViewHolder.getClickRegionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentClickListener clickListener = CommentAdapter.this.getListener();
                    if (clickListener != null) {
                        clickListener.onCommentClick(CommentAdapter.this.getItem(position));
                    }
                }
            });
            FeedMessages.LikerInfo playerInfo = commentInfo.commentPlayer;
            if (playerInfo != null) {
                ImageLoaderHolder.getInstance().loadImageUrl(commentViewHolder.getPlayerHeaderIv(), ImageUrls.buildThumbnailUrl(playerInfo.icon, 0), R.drawable.skin_ic_default_round_head);
                commentViewHolder.getPlayerNameTv().setText(playerInfo.nickName);
                commentViewHolder.getPlayerHeaderIv().setOnClickListener(new PlayerClickListener(commentInfo, this, commentViewHolder, position));
                // Sex 1 selects the boy icon, and every other value, including 0, selects the girl
                // icon.
                if (playerInfo.sex == 1) {
                    commentViewHolder.getPlayerSexIv().setImageResource(R.drawable.skin_ic_dark_boy);
                } else {
                    commentViewHolder.getPlayerSexIv().setImageResource(R.drawable.skin_ic_dark_girl);
                }
                // The signed-in user's own comment gets no reply buttons. INVISIBLE keeps their
                // space in the layout so the row does not shift.
                if (playerInfo.id == this.userId) {
                    commentViewHolder.getCommentReplyTv().setVisibility(View.INVISIBLE);
                    commentViewHolder.getCommentReplyIv().setVisibility(View.INVISIBLE);
                }
                FeedMessages.CommentList commentList = commentInfo.comments;
                // Counts the replies carried in this comment. A missing list or a missing array
                // counts as 0, which keeps the reply area hidden.
                int replyCount = (commentList != null && commentList.details != null) ? commentList.details.length : 0;
                if (replyCount > 0) {
                    commentViewHolder.getReplyContainerRL().setVisibility(View.VISIBLE);
                    // The commenter's id is what the nested adapter's setTrendId receives.
                    commentViewHolder.getSimpleCommentAdapter().setTrendId(playerInfo.id);
                    SimpleCommentAdapter simpleCommentAdapter = commentViewHolder.getSimpleCommentAdapter();
                    FeedMessages.CommentInfo[] replies = commentList.details;
                    // Copies the array into a new ArrayList, so the nested adapter gets a list
                    // separate from the message's array.
                    List<FeedMessages.CommentInfo> replyItems = replies != null
                            ? new ArrayList<FeedMessages.CommentInfo>(Arrays.asList(replies)) : null;
                    simpleCommentAdapter.setItems(replyItems);
                    // A tap on the reply area, or on a reply in the nested list, opens the detail
                    // screen for this comment.
                    commentViewHolder.getReplyContainerRL().setOnClickListener(new DetailClickListener(commentInfo, this, commentViewHolder, position));
                    commentViewHolder.getSimpleCommentAdapter().setClickListener(new ReplyClickListener(commentInfo, this, commentViewHolder, position));
                }
                commentViewHolder.getTimeTv().setText(TimeUtils.formatTimeAgo(Long.valueOf(commentInfo.commentTime)));
                int commentNum = commentList != null ? commentList.commentNum : 0;
                FeedMessages.CommentInfo[] shownReplies = commentList != null ? commentList.details : null;
                // The more-replies label shows only when the total count exceeds the replies
                // carried here. For example, commentNum 5 with 2 carried replies shows it, while 2
                // with 2 hides it. A missing or empty array compares as 0.
                if (commentNum > ((shownReplies == null || shownReplies.length == 0) ? 0 : shownReplies.length)) {
                    commentViewHolder.getReplyMoreIv().setVisibility(View.VISIBLE);
                    commentViewHolder.getReplyMoreTv().setVisibility(View.VISIBLE);
                    TextView replyMoreTv = commentViewHolder.getReplyMoreTv();
                    Resources resources = this.context.getResources();
                    int titleRes = R.string.trend_all_comment_title;
                    Object[] formatArgs = new Object[1];
                    // The label's number is the total reply count, not the number of hidden
                    // replies: with 5 in total and 2 shown, it reads 5.
                    formatArgs[0] = commentInfo.comments != null ? Integer.valueOf(commentInfo.comments.commentNum) : Integer.valueOf(0);
                    replyMoreTv.setText(resources.getString(titleRes, formatArgs));
                } else {
                    commentViewHolder.getReplyMoreIv().setVisibility(View.GONE);
                    commentViewHolder.getReplyMoreTv().setVisibility(View.GONE);
                }
            }
            // This handler is set whenever the item is non-null, even without a player. The reply
            // text and the reply icon get the same handler: it reports an entry, then posts a
            // PlayerScore event with the trend id, the comment id and the commenter's nickname.
            commentViewHolder.getCommentReplyTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedMessages.CommentInfo comment = CommentAdapter.this.getItem(position);
                    if (comment != null) {
                        ServiceHelper.getService(ReportProvider.class)
                                .reportEntry(new ReportEntry("dynamicDetail0101").addParam("k3", "5"));
                        long trendsId = comment.trendsId;
                        int commentId = comment.commentId;
                        FeedMessages.LikerInfo commentPlayer = comment.commentPlayer;
                        String nickName;
                        // A missing player or nickname is sent as an empty string, so the event
                        // never gets a null name.
                        if (commentPlayer == null || (nickName = commentPlayer.nickName) == null) {
                            nickName = "";
                        }
                        CoreEvents.post(new CommunityDataModels.PlayerScore(trendsId, commentId, nickName));
                    }
                }
            });
            commentViewHolder.getCommentReplyIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedMessages.CommentInfo comment = CommentAdapter.this.getItem(position);
                    if (comment != null) {
                        ServiceHelper.getService(ReportProvider.class)
                                .reportEntry(new ReportEntry("dynamicDetail0101").addParam("k3", "5"));
                        long trendsId = comment.trendsId;
                        int commentId = comment.commentId;
                        FeedMessages.LikerInfo commentPlayer = comment.commentPlayer;
                        String nickName;
                        if (commentPlayer == null || (nickName = commentPlayer.nickName) == null) {
                            nickName = "";
                        }
                        CoreEvents.post(new CommunityDataModels.PlayerScore(trendsId, commentId, nickName));
                    }
                }
            });
        }
    }

    /**
     * Sets the content text and its click handler. When the comment is addressed to a player other
     * than the trend owner, the text is the reply title, a space, that player's nickname and a
     * separator, then the content. The name part of that text is linked to the player. Otherwise
     * the plain content is shown.
     */
    private final void bindReplyContent(FeedMessages.CommentInfo commentInfo, TextView contentView, final int position) {
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the name link marks the view, so the click that follows on the text is skipped once
                if (view.getTag() instanceof Boolean && Boolean.TRUE.equals(view.getTag())) {
                    // Clearing the flag means only the one click right after a link tap is
                    // skipped. The next tap reaches the listener again.
                    view.setTag(Boolean.valueOf(false));
                } else {
                    CommentClickListener clickListener = CommentAdapter.this.getListener();
                    if (clickListener != null) {
                        clickListener.onCommentClick(CommentAdapter.this.getItem(position));
                    }
                }
            }
        });
        // A null toPlayer, or a toPlayer who is the trend owner, gives plain text.
        if (commentInfo.toPlayer != null && trendOwnerId != commentInfo.toPlayer.id) {
            // The text view needs a link movement method for the clickable span to receive taps.
            contentView.setMovementMethod(new LinkMovementMethod());
            StringBuilder builder = new StringBuilder();
            Context viewContext = contentView.getContext();
            builder.append(viewContext.getResources().getString(R.string.trend_reply_title));
            // nameStart is taken after the title, so the span covers the space, the nickname and
            // the separator but not the title. With a 5-character title and a 3-character
            // nickname, it runs from 5 to 11 (5 + 1 + 3 + 2).
            int nameStart = builder.length();
            builder.append(" ");
            builder.append(commentInfo.toPlayer.nickName);
            builder.append("\uff1a ");
            int nameEnd = builder.length();
            StringBuilder fullText = builder.append(commentInfo.content);
            SpannableStringBuilder spannable = new SpannableStringBuilder(fullText.toString());
            // The name link is drawn in a fixed color and not bold.
            setPlayerSpan(spannable, commentInfo.toPlayer.id, nameStart, nameEnd, false, ContextCompat.getColor(context, R.color.color_333333));
            contentView.setText(spannable);
        } else {
            contentView.setText(commentInfo.content);
        }
    }

    /**
     * Attaches one UserLinkSpan from start up to end. Tapping that range posts the enter event for
     * playerId.
     */
    private final void setPlayerSpan(SpannableStringBuilder builder, long playerId, int start, int end, boolean bold, int color) {
        builder.setSpan(new UserLinkSpan(playerId, color, bold), start, end, 33);
    }

    /**
     * Opens the detail screen by route, passing the comment id, the trend id and the whole comment
     * serialized to bytes, then reports an entry. A null comment does nothing.
     */
    private final void openCommentDetail(FeedMessages.CommentInfo commentInfo) {
        if (commentInfo != null) {
            ARouter.getInstance().build("/ui/trend/CommentDetailsActivity").withInt("commentId", commentInfo.commentId)
                    .withLong("trendId", commentInfo.trendsId).withByteArray("commentDetails", MessageNano.toByteArray(commentInfo)).navigation(context);
            ServiceHelper.getService(ReportProvider.class)
                    .reportEntry(new ReportEntry("dynamicDetail0101").addParam("k3", "10"));
        }
    }

    /**
     * Posts an EnterOptions event for the commenter's id. Nothing is posted if the comment or its
     * player is null.
     */
    private final void openPlayerCard(FeedMessages.CommentInfo commentInfo) {
        if (commentInfo != null) {
            FeedMessages.LikerInfo commentPlayer = commentInfo.commentPlayer;
            if (commentPlayer != null) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(commentPlayer.id, false));
            }
        }
    }

    /**
     * State 0 hides everything. State 1 shows only the progress bar. State 2 shows the text and
     * both side views. Any other value leaves the views as they were last bound.
     */
    private final void bindFooterViewHolder(FooterViewHolder holder) {
        int state = footerState;
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    holder.getLoading().setVisibility(View.GONE);
                    holder.getFooterTv().setVisibility(View.VISIBLE);
                    holder.getLeftView().setVisibility(View.VISIBLE);
                    holder.getRightView().setVisibility(View.VISIBLE);
                }
            } else {
                holder.getLoading().setVisibility(View.VISIBLE);
                holder.getFooterTv().setVisibility(View.GONE);
                holder.getLeftView().setVisibility(View.GONE);
                holder.getRightView().setVisibility(View.GONE);
            }
        } else {
            holder.getLoading().setVisibility(View.GONE);
            holder.getFooterTv().setVisibility(View.GONE);
            holder.getLeftView().setVisibility(View.GONE);
            holder.getRightView().setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == this.footerViewType) {
            Context context;
            if (viewGroup == null || (context = viewGroup.getContext()) == null) {
                context = this.context;
            }
            View itemView = LayoutInflater.from(context).inflate(R.layout.community_item_trend_footer, viewGroup, false);
            return new FooterViewHolder(itemView);
        }
        Context inflateContext;
        if (viewGroup == null || (inflateContext = viewGroup.getContext()) == null) {
            inflateContext = this.context;
        }
        View itemView = LayoutInflater.from(inflateContext).inflate(R.layout.community_item_trend_comment, viewGroup, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, getItemCount() - 1, is the footer. With 3 comments, the count is 4
        // and position 3 is the footer.
        return position == getItemCount() + -1 ? this.footerViewType : this.commentViewType;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so the list shows a row even with no comments.
        return super.getItemCount() + 1;
    }
}
