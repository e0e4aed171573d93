/*
 * Lays out group entries as a sequence of tiles, followed by one extra "more" tile when there are
 * more than MAX_COUNT entries. getItemCount and getItemViewType decide where that extra tile sits.
 * createItemHolder then inflates a different layout and holder for each type, and each holder's
 * bindData fills its views and sets a click action. Group tiles open the group detail screen
 * through GroupDetailClickListener, and the "more" tile opens CommunityMoreActivity, passing
 * hallModel along.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.image.IconLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalvenix.core.util.DensityUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.trends.FeedMessages;

import java.util.List;

public final class CommunityCardGroupSlideAdapter extends CommunityCardBaseAdapter {
    public static final CommunityCardGroupSlideAdapter.Companion Companion = new CommunityCardGroupSlideAdapter.Companion((DefaultConstructorMarker)null);
    /**
     * Acts only as a threshold: more items than this add a "more" position, but every item still
     * gets its own position.
     */
    private static final int MAX_COUNT = 3;
    private static final int ITEM_TYPE_MORE = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    @Override
    public int getItemCount() {
        // With 3 items the count is 3; with 4 items it is 5, and the fifth position is the "more"
        // tile.
        return this.items.size() > MAX_COUNT ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is ITEM_TYPE_MORE only when the count exceeds MAX_COUNT; otherwise
        // every position, the last included, is normal. With 4 items and a count of 5, position 4
        // is the "more" tile.
        return !(this.getItemCount() > MAX_COUNT) || position != this.getItemCount() - 1 ? ITEM_TYPE_NORMAL : ITEM_TYPE_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    @Override
    public BaseHallViewHolder<?> createItemHolder(ViewGroup parent, int viewType) {
        View view; BaseHallViewHolder holder;
        // viewType comes from getItemViewType, so these constants must stay in step with it.
        if (viewType == ITEM_TYPE_MORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.groups_recent_more_item, parent, false);
            holder = this.new MoreViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_group_recent_list_item, parent, false);
            holder = (BaseHallViewHolder<FeedMessages.GroupEntry>) (this.new ItemViewHolder(view));
        }
        return holder;
    }

    @Override
    public BaseHallViewHolder<?> createDefaultHolder() {
        // The default view is wrapped in the normal group holder, never in MoreViewHolder.
        final View itemView = this.inflateDefaultView();
        return new CommunityCardGroupSlideAdapter.ItemViewHolder(itemView);
    }

    public CommunityCardGroupSlideAdapter(Context context) {
        super(context);
    }

    /**
     * Declares no members beyond its constructors; the public one takes a DefaultConstructorMarker
     * and only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


    public final class MoreViewHolder extends BaseHallViewHolder<FeedMessages.GroupEntry> {
        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<FeedMessages.GroupEntry> items, int position) {
            super.bindData(items, position);
            // The click action ignores items and position. It routes to CommunityMoreActivity with
            // the adapter's hallModel as the HallTabBean parcelable, and hallModel is read when
            // the tile is tapped.
            itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ARouter.getInstance().build("/ui/homepage/subpage/CommunityMoreActivity").withParcelable("HallTabBean", CommunityCardGroupSlideAdapter.this.hallModel).navigation();
                }
            }));
        }

        public MoreViewHolder(View item) {
            super(item);
        }
    }

    public final class ItemViewHolder extends BaseHallViewHolder<FeedMessages.GroupEntry> {
        @BindView(R.id.fl_container)
        public RelativeLayout mFlContainer;
        @BindView(R.id.recent_group_bg)
        public ImageView mIvBg;
        @BindView(R.id.recent_group_iv)
        public ImageView mIvBgSmall;
        @BindView(R.id.recent_group_name)
        public TextView mTvGroupName;
        @BindView(R.id.tv_clan_group)
        public TextView mTvClanGroup;

        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<FeedMessages.GroupEntry> items, int position) {
            super.bindData(items, position);
            // Returns before touching any view when the list is empty.
            if(items.isEmpty()){
                return;
            }
            Context context = this.mIvBg.getContext();
            FeedMessages.GroupInfo2 groupInfo = items.get(position).groupInfo;
            // The trend's publisher may be null, in which case a null avatar URL is handed to
            // IconLoader.
            FeedMessages.UserInfo publisher = items.get(position).trend.publisher;
            String avatarUrl = publisher != null ? publisher.icon : null;
            IconLoader.loadAvatar(context, avatarUrl, this.mIvBgSmall, true);

            // The group icon is centre-cropped first and then rounded by 5dp on all corners; the
            // same placeholder drawable is shown while loading and on error.
            Glide.with(context).load(ImageUrls.buildImageUrl(groupInfo.icon)).asBitmap()
                    .transform(new Transformation[] {(Transformation)(new CenterCrop(context)), (Transformation)(new RoundedCornersTransformation(context, DensityUtil.dpToPx(context,5), 0, RoundedCornersTransformation.CornerType.ALL))})
                    .placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder)
                    .error(R.drawable.skin_ic_default_rectangle_dark_placeholder).into(this.mIvBg);
            this.mTvGroupName.setText(groupInfo.name);

            // Replaced on each bind, so a recycled tile opens the group it now shows.
            this.mFlContainer.setOnClickListener((View.OnClickListener) (new GroupDetailClickListener(groupInfo)));

            // Group type 1 shows mTvClanGroup and any other value hides it, so a recycled tile
            // does not keep the label.
            if(groupInfo.type == 1){
                this.mTvClanGroup.setVisibility(View.VISIBLE);
            }else {
                this.mTvClanGroup.setVisibility(View.GONE);
            }


        }

        public ItemViewHolder(View item) {
            super(item);
        }
    }

}
