/*
 * Shows the users who liked a feed post as RecyclerView rows, with an optional trailing footer
 * row. The item count is the liker count plus one when footerView is set. getItemViewType marks
 * that last position as type 2 through isFooterPosition, and createItemViewHolder turns type 2
 * into a FooterViewHolder and every other type into an inflated ContentViewHolder.
 * onBindViewHolder fills only ContentViewHolder rows, reading the Liker at the same position, and
 * attaches click handlers that open a room.
 */
package com.telbenia.telbenia.community.ui.trend.like;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import app.trends.FeedMessages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrendLikeAdapter extends SimpleRecyclerAdapter<FeedMessages.Liker, RecyclerView.ViewHolder> {
    /**
     * Null means no footer: getFooterCount then returns 0 and no position is ever typed 2.
     */
    private View footerView;

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    /**
     * Holds the five views of one liker row. ButterKnife.bind in the constructor fills the fields,
     * and each getter throws UninitializedPropertyAccessException if its field is null, as it is
     * after unbind.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trend_like_follow_tv)
        public TextView mFollowTv;
        @BindView(R.id.trend_like_header_iv)
        public ImageView mHeaderIv;
        @BindView(R.id.trend_like_name_tv)
        public TextView mNameTv;
        @BindView(R.id.trend_like_sex_tv)
        public ImageView mSexIv;
        @BindView(R.id.trend_like_sign_tv)
        public TextView mSignTv;

        public ContentViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            ButterKnife.bind(this, view);
        }

        public final ImageView getHeaderIv() {
            if (this.mHeaderIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHeaderIv");
            }
            return this.mHeaderIv;
        }

        public final TextView getFollowTv() {
            if (this.mFollowTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowTv");
            }
            return this.mFollowTv;
        }

        public final TextView getNameTv() {
            if (this.mNameTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNameTv");
            }
            return this.mNameTv;
        }

        public final ImageView getSexIv() {
            if (this.mSexIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSexIv");
            }
            return this.mSexIv;
        }

        public final TextView getSignTv() {
            if (this.mSignTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSignTv");
            }
            return this.mSignTv;
        }
    }

    /**
     * Has no state or behavior; only the static Companion field below creates an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public TrendLikeAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof ContentViewHolder) {
            // position indexes items directly. This works because the footer, when present,
            // always takes the last position.
            FeedMessages.Liker item = this.items.get(position);
            FeedMessages.GroupOwnerInfo groupOwnerInfo = item.info;
            // With a null info the avatar, name, sex and signature views are not touched, while
            // the follow button below is still set from roomId.
            if (groupOwnerInfo != null) {
                ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                // The avatar URL is built by ImageUrls.buildThumbnailUrl from the icon, with the
                // default round head drawable passed as the placeholder.
                imageLoader.loadUrlWithPlaceholder(contentViewHolder.getHeaderIv(), ImageUrls.buildThumbnailUrl(groupOwnerInfo.icon, 0), R.drawable.skin_ic_default_round_head);
                contentViewHolder.getNameTv().setText(groupOwnerInfo.name);
                // Only sex 1 picks the boy icon; 0, 2 or any other value shows the girl icon.
                if (groupOwnerInfo.sex == 1) {
                    contentViewHolder.getSexIv().setImageResource(R.drawable.skin_ic_dark_boy);
                } else {
                    contentViewHolder.getSexIv().setImageResource(R.drawable.skin_ic_dark_girl);
                }
                contentViewHolder.getSignTv().setText(groupOwnerInfo.signature);
            }
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // The follow button is shown only for likers with a positive roomId, the same
            // condition the click handler checks before entering a room.
            contentViewHolder.getFollowTv().setVisibility(item.roomId > 0 ? View.VISIBLE : View.GONE);
            contentViewHolder.getFollowTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // At click time the item is looked up again by the position captured when the
                    // row was bound, and the null and roomId checks are applied to that lookup.
                    FeedMessages.Liker liker = TrendLikeAdapter.this.getItem(position);
                    if (liker != null && liker.roomId > 0L) {
                        ServiceHelper.getService(RoomNavigator.class).enterRoom(liker.roomId);
                    }
                }
            });
            contentViewHolder.getHeaderIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Posts an EnterOptions event carrying the liker's playerId and false to
                    // CoreEvents; nothing is posted if the item or its info is null.
                    FeedMessages.Liker liker = TrendLikeAdapter.this.getItem(position);
                    if (liker != null) {
                        FeedMessages.GroupOwnerInfo info = liker.info;
                        if (info != null) {
                            CoreEvents.post(new EnterRoomKit.EnterOptions(info.playerId, false));
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Type 2 is the footer. When footerView is null, an empty View is built from the parent's
        // context so that a holder can still be returned.
        if (viewType == 2) {
            View view = this.footerView;
            if (view == null) {
                Context context = parent.getContext();
                view = new View(context);
            }
            return new FooterViewHolder(view);
        }
        Context inflaterContext = parent.getContext();
        // Falls back to the adapter's own context only if the parent has none.
        if (inflaterContext == null) {
            inflaterContext = this.context;
        }
        // attachToRoot is false because RecyclerView adds the row to itself when it lays it out.
        View itemView = LayoutInflater.from(inflaterContext).inflate(R.layout.community_item_trend_like, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare\u2026rend_like, parent, false)");
        return new ContentViewHolder(itemView);
    }

    // 2 is the footer type, 1 a liker row
    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return 2;
        }
        return 1;
    }

    private final int getFooterCount() {
        return this.footerView == null ? 0 : 1;
    }

    /**
     * True only for positions within the last getFooterCount() slots. With 3 likers and a footer,
     * getItemCount() is 4, so position 3 gives 4 - 3 = 1 <= 1 and is the footer, while position 2
     * gives 2. Without a footer the limit is 0, and no valid position qualifies.
     */
    private final boolean isFooterPosition(int position) {
        return getItemCount() - position <= getFooterCount();
    }

    @Override
    public int getItemCount() {
        // Adds the footer slot to the item count from the superclass.
        return super.getItemCount() + getFooterCount();
    }
}
