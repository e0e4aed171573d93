/*
 * Shows community groups as cards and appends a single "more" entry after the last group once
 * there are more than three. getItemCount adds the extra slot, getItemViewType marks that slot as
 * type 0, and createItemHolder inflates a MoreViewHolder for type 0 and an ItemViewHolder
 * otherwise. Group holders load the icon into two image views, show the name and member count, and
 * attach a click listener carrying the group info. The more holder opens a list page and passes
 * the adapter's hallModel.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.trends.FeedMessages;

import java.util.List;

/**
 * 首页大卡片社群模块
 */
public final class CommunityCardGroupSlideBigAdapter extends CommunityCardBaseAdapter {

    public static final Companion Companion = new Companion();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Routes through createItemHolder so the "more" entry and group items share one
        // factory keyed by view type.
        return createItemHolder(viewGroup, viewType);
    }

    @Override
    public BaseHallViewHolder<?> createDefaultHolder() {
        View itemView = inflateDefaultView();
        return new ItemViewHolder(itemView);
    }

    // With more than three groups the last position is the "more" entry
    @Override
    public int getItemViewType(int position) {
        // Worked cases: 3 groups give 3 slots, all type 1; 5 groups give 6 slots, so positions 0
        // to 4 are type 1 and position 5 is type 0. The check uses getItemCount, not items.size,
        // so it stays in step with the extra slot.
        if (getItemCount() <= 3 || position != getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public BaseHallViewHolder<?> createItemHolder(ViewGroup parent, int viewType) {
        // Type 0 only occurs at the last slot of a list with more than three groups.
        if (viewType == 0) {
            View moreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.groups_hot_more_item, parent, false);
            return new MoreViewHolder(moreView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_group_hot_list_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    // One extra slot for the "more" entry when there are more than three groups
    @Override
    public int getItemCount() {
        return this.items.size() > 3 ? this.items.size() + 1 : this.items.size();
    }

    public CommunityCardGroupSlideBigAdapter(Context context) {
        super(context);
    }

    public final class ItemViewHolder extends BaseHallViewHolder<FeedMessages.GroupEntry> {

        @BindView(R.id.fl_container)
        public FrameLayout mFlContainer;

        @BindView(R.id.iv_bg)
        public ImageView mIvBg;

        @BindView(R.id.iv_bg_small)
        public ImageView mIvBgSmall;

        @BindView(R.id.tv_group_name)
        public TextView mTvGroupName;

        @BindView(R.id.tv_members)
        public TextView mTvMembers;

        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<FeedMessages.GroupEntry> list, int position) {
            super.bindData(list, position);
            // The guard keeps an empty list from reaching list.get; with groups present, position
            // indexes a real group because the extra slot gets its own holder type.
            if (!list.isEmpty()) {
                FeedMessages.GroupInfo2 groupInfo = list.get(position).groupInfo;
                ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
                // The large background goes through the shared image loader with 5dp rounded
                // corners, while the small icon uses Glide directly with 15dp rounding, both from
                // the same icon url.
                imageLoader.loadTransformedImage(this.mIvBg, DensityUtil.dip2px(BaseApp.gContext, 5.0f), R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(groupInfo.icon));
                BitmapTypeRequest<String> bitmapRequest = Glide.with(this.mIvBgSmall.getContext()).load(ImageUrls.buildImageUrl(groupInfo.icon)).asBitmap();
                Transformation[] transformations = new Transformation[2];
                Context context = this.mIvBgSmall.getContext();
                // Center crop runs before rounding, so the corners are cut on the already cropped
                // bitmap and stay visible at the view's edges.
                transformations[0] = new CenterCrop(context);
                Context cornerContext = this.mIvBgSmall.getContext();
                transformations[1] = new RoundedCornersTransformation(cornerContext, DensityUtil.dip2px(this.mIvBgSmall.getContext(), 15.0f), 0, RoundedCornersTransformation.CornerType.ALL);
                // The same placeholder drawable is shown while loading and on error.
                BitmapRequestBuilder<String, Bitmap> requestBuilder = bitmapRequest.transform(transformations).placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder).error(R.drawable.skin_ic_default_rectangle_dark_placeholder);
                requestBuilder.into(this.mIvBgSmall);
                this.mTvGroupName.setText(groupInfo.name);
                this.mFlContainer.setOnClickListener(new GroupClickListener(groupInfo));
                // Count and suffix are joined with no separator; for example, memberNum 120 yields
                // "120" followed directly by the group_member string.
                this.mTvMembers.setText(groupInfo.memberNum + BaseApp.gContext.getString(R.string.group_member));
            }
        }

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public final class MoreViewHolder extends BaseHallViewHolder<FeedMessages.GroupEntry> {
        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<FeedMessages.GroupEntry> list, int position) {
            super.bindData(list, position);
            // A new listener is set on every bind, replacing the previous one on a recycled view;
            // it reads hallModel when clicked, not when bound.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ARouter.getInstance().build("/ui/homepage/subpage/CommunityMoreActivity").withParcelable("HallTabBean", CommunityCardGroupSlideBigAdapter.this.hallModel).navigation();
                }
            });
        }

        public MoreViewHolder(View view) {
            super(view);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
