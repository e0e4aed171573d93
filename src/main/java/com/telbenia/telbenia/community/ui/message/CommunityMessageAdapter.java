/*
 * Shows trend messages (comments, replies and likes) received by the signed-in user in a
 * RecyclerView, with an optional trailing footer row. Callers replace or append TrendComment lists
 * through setItems and addItems, and each call issues the matching change notification.
 * getItemCount adds one row when a footer view is set. getItemViewType marks that last row as type
 * 2 and every other row as type 1. Binding fills avatar, gender icon, name, text, relative time
 * and trend thumbnail per row, and attaches a click listener that opens the trend.
 */
package com.telbenia.telbenia.community.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.image.IconLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;
import com.dalsarel.util.TimeUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import app.trends.FeedMessages.MediaUrl;
import app.trends.FeedMessages.TrendComment;

import java.util.ArrayList;
import java.util.List;

public final class CommunityMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Both color spans are shared by every row; each bound text gets them attached to its own
     * builder.
     */
    private final ForegroundColorSpan darkColorSpan = new ForegroundColorSpan(Color.parseColor("#2B2B2B"));
    private View footerView;
    private final ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#616161"));
    private final List<TrendComment> items;
    /**
     * Profile id of the session user, read once at construction; it decides when the replied-to
     * player is shown as the localized "me" string.
     */
    private final long masterId;
    private int msgType;

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIv;
        private ImageView ivLike;
        private ImageView ivSex;
        private TextView playerName;
        private TextView comment;
        private TextView time;
        private ImageView trendIv;

        public MessageViewHolder(View view) {
            super(view);
            this.headIv = view.findViewById(R.id.head_iv);
            this.playerName = view.findViewById(R.id.player_name);
            this.comment = view.findViewById(R.id.comment);
            this.time = view.findViewById(R.id.time);
            this.trendIv = view.findViewById(R.id.trend_iv);
            this.ivLike = view.findViewById(R.id.iv_like);
            this.ivSex = view.findViewById(R.id.iv_sex);
        }

        public final ImageView getHeadIv() {
            return this.headIv;
        }

        public final TextView getPlayerName() {
            return this.playerName;
        }

        public final TextView getComment() {
            return this.comment;
        }

        public final TextView getTime() {
            return this.time;
        }

        public final ImageView getTrendIv() {
            return this.trendIv;
        }

        public final ImageView getIvLike() {
            return this.ivLike;
        }

        public final ImageView getIvSex() {
            return this.ivSex;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Reads the user session through ServiceHelper at construction, so the user service must
     * already hold a profile when the adapter is built.
     */
    public CommunityMessageAdapter(int msgType) {
        UserSession session = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        ProfileInfo masterProfile = session.getProfile();
        this.masterId = masterProfile.getId();
        this.msgType = msgType;
        this.items = new ArrayList();
    }

    /**
     * Notifies only the new range. For example, 10 existing items plus 5 added gives inserted
     * positions 10 to 14, and any footer moves down after them.
     */
    public final void addItems(List<TrendComment> list) {
        int size = this.items.size();
        this.items.addAll(list);
        notifyItemRangeInserted(size, this.items.size() - size);
    }

    /**
     * Replaces the whole list with a full refresh, dropping any earlier positions.
     */
    public final void setItems(List<TrendComment> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public final void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer holders use the current footer view, or a blank View if none is set, so a holder
        // is always returned.
        if (viewType == 2) {
            View view = this.footerView;
            if (view == null) {
                view = new View(parent.getContext());
            }
            return new FooterViewHolder(view);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_item_im_msg, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.items.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? 2 : 1;
    }

    /**
     * Footer rows bind nothing, because their content is the footer view itself.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CharSequence replyName;
        if (!isFooterPosition(position)) {
            String imageUrl = "";
            TextView playerName;
            TextView comment;
            if (holder instanceof MessageViewHolder) {
                TrendComment trendComment = this.items.get(position);
                ImageView headIv = ((MessageViewHolder) holder).getHeadIv();
                Context context = headIv.getContext();
                IconLoader.loadAvatar(context, trendComment.player.icon, ((MessageViewHolder) holder).getHeadIv(), true);
                ((MessageViewHolder) holder).getIvSex().setImageResource(trendComment.player.sex == 2 ? R.drawable.skin_ic_dark_boy : R.drawable.skin_ic_dark_girl);
                playerName = ((MessageViewHolder) holder).getPlayerName();
                playerName.setText(trendComment.player.nickName);
                // A comment with empty text shows its desc field instead. A non-empty comment is
                // shown as-is unless it targets another player.
                if (TextUtils.isEmpty(trendComment.comment)) {
                    TextView descTv = ((MessageViewHolder) holder).getComment();
                    descTv.setText(trendComment.desc);
                } else {
                    comment = ((MessageViewHolder) holder).getComment();
                    comment.setText(trendComment.comment);
                    // Only a replied-to player with a positive id turns the plain comment into the
                    // formatted reply text.
                    if (trendComment.commentedPlayer != null && trendComment.commentedPlayer.id > 0) {
                        if (this.masterId == trendComment.commentedPlayer.id) {
                            replyName = context.getString(R.string.me).toString();
                        } else {
                            replyName = trendComment.commentedPlayer.nickName;
                        }
                        // The fixed span offsets only line up when the formatted reply string
                        // places replyName at index 3. For example, with name "Ann": gray covers 0
                        // to 3, dark covers 3 to 8 (the name plus two following characters), and
                        // gray covers the rest.
                        String replyText = context.getString(R.string.trend_comment_reply_1, new Object[]{replyName, trendComment.comment});
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(replyText);
                        spannableStringBuilder.setSpan(this.grayColorSpan, 0, 3, 17);
                        spannableStringBuilder.setSpan(this.darkColorSpan, 3, replyName.length() + 5, 17);
                        // A span object can only be attached once per text, so the second gray range needs its own span
                        spannableStringBuilder.setSpan(CharacterStyle.wrap(this.grayColorSpan), replyName.length() + 5, replyText.length(), 17);
                        TextView replyTv = ((MessageViewHolder) holder).getComment();
                        replyTv.setText(spannableStringBuilder);
                    }
                }
                // The playerName local is reused here to hold the time view.
                playerName = ((MessageViewHolder) holder).getTime();
                playerName.setText(TimeUtils.formatTimeAgo(Long.valueOf(trendComment.creatAt)));
                // Rows without a trend show a fixed no-image icon. Otherwise the first media url,
                // if any, is loaded center-cropped with 5dp rounded corners.
                if (trendComment.trend == null) {
                    ((MessageViewHolder) holder).getTrendIv().setImageResource(R.drawable.community_icon_no_img);
                } else {
                    if (trendComment.trend != null) {
                        MediaUrl[] mediaUrls = trendComment.trend.mediaUrls;
                        if (mediaUrls != null && mediaUrls.length != 0) {
                            imageUrl = trendComment.trend.mediaUrls[0].mediaUrl;
                        }
                    }
                    Glide.with(context).load(ImageUrls.buildImageUrl(imageUrl)).asBitmap().transform(new Transformation[]{new CenterCrop(context), new RoundedCornersTransformation(context, DensityUtil.dip2px(context, 5.0f), 0, RoundedCornersTransformation.CornerType.ALL)}).placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder).error(R.drawable.skin_ic_default_rectangle_dark_placeholder).into(((MessageViewHolder) holder).getTrendIv());
                }
                // These type checks run after the text was set above. Type 1 overwrites the
                // comment text with the like string and shows the like icon. Type 4 rewrites the
                // name and hides the like icon.
                if (trendComment.type == 4) {
                    playerName = ((MessageViewHolder) holder).getPlayerName();
                    playerName.setText(trendComment.player.nickName);
                    ImageView ivLike = ((MessageViewHolder) holder).getIvLike();
                    ivLike.setVisibility(View.GONE);
                } else if (trendComment.type == 1) {
                    comment = ((MessageViewHolder) holder).getComment();
                    comment.setText(context.getString(R.string.like_trend));
                    ImageView ivLike = ((MessageViewHolder) holder).getIvLike();
                    ivLike.setVisibility(View.VISIBLE);
                }
                // A new listener is attached on every bind, so a recycled row always opens the
                // trend it currently shows.
                holder.itemView.setOnClickListener(new TrendClickListener(trendComment));
            }
        }
    }

    /**
     * Counts from the end: with 5 items and a footer the count is 6, so position 5 gives 6 - 5 = 1
     * <= 1 (footer), while position 4 gives 2 (item). With no footer the bound is 0, so no
     * position qualifies.
     */
    private final boolean isFooterPosition(int position) {
        return getItemCount() - position <= getFooterCount();
    }

    private final int getFooterCount() {
        return this.footerView == null ? 0 : 1;
    }

    /**
     * An added footer is notified as inserted at the last position, a removed one as removed just
     * past the end; otherwise the last position is marked changed so the footer row binds again.
     */
    public final void setFooterView(View view) {
        // The old state is taken before assignment because getItemCount depends on footerView, and
        // the notified positions are computed after the change.
        boolean hadFooter = this.footerView != null;
        this.footerView = view;
        if (!hadFooter && view != null) {
            notifyItemInserted(getItemCount() - 1);
        } else if (hadFooter && view == null) {
            notifyItemRemoved(getItemCount());
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }
}
