/*
 * Supplies the small group card: the adapter inflates community_sub_group_recent_list_item for
 * every holder, and each ItemViewHolder binds one GroupEntry. Binding loads the publisher's
 * avatar, the group icon with rounded corners and the group name, and shows a label only for type
 * 1 groups. Tapping the card opens the group detail page through GroupCardClickListener.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.image.IconLoader;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import app.trends.FeedMessages.GroupEntry;
import app.trends.FeedMessages.GroupInfo2;
import app.trends.FeedMessages.UserInfo;

public final class CommunityCardGroup3PAdapter extends CommunityCardBaseAdapter<BaseHallViewHolder<?>, GroupEntry> {

    public final class ItemViewHolder extends BaseHallViewHolder<GroupEntry> {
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

        public ItemViewHolder(View item) {
            super(item);
        }

        @Override
        public void initView(View view) {
            // bindData dereferences these fields, so they must be bound before any data is bound.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<GroupEntry> items, int position) {
            super.bindData(items, position);
            // An empty list leaves the views as they were; otherwise position must be a valid
            // index, since get is called on it without a bound check.
            if (!items.isEmpty()) {
                Context context = this.mIvBg.getContext();
                GroupInfo2 groupInfo = items.get(position).groupInfo;
                UserInfo publisher = items.get(position).trend.publisher;
                // A missing publisher passes a null icon to the avatar loader instead of
                // dereferencing it.
                IconLoader.loadAvatar(context, publisher != null ? publisher.icon : null, this.mIvBgSmall, true);
                // CenterCrop runs before the 5 dp rounding, so the corners are cut on the cropped
                // image that fills the view; the same placeholder drawable covers both loading and
                // failure.
                BitmapRequestBuilder<String, Bitmap> requestBuilder = Glide.with(context).load(ImageUrls.buildImageUrl(groupInfo.icon)).asBitmap().transform(new Transformation[]{new CenterCrop(context), new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 5.0f), 0, RoundedCornersTransformation.CornerType.ALL)}).placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder).error(R.drawable.skin_ic_default_rectangle_dark_placeholder);
                requestBuilder.into(this.mIvBg);
                this.mTvGroupName.setText(groupInfo.name);
                // A new listener per bind captures this entry's groupInfo, so a recycled holder
                // opens the group it currently shows.
                this.mFlContainer.setOnClickListener(new GroupCardClickListener(groupInfo));
                // Both branches set visibility because holders are reused: a type 1 group shows
                // the label and returns, and any other type hides it.
                if (groupInfo.type == 1) {
                    this.mTvClanGroup.setVisibility(View.VISIBLE);
                    return;
                }
                this.mTvClanGroup.setVisibility(View.GONE);
            }
        }
    }

    public CommunityCardGroup3PAdapter(Context context) {
        super(context, R.layout.community_sub_group_recent_list_item);
    }

    @Override
    public BaseHallViewHolder<?> createDefaultHolder() {
        View view = inflateDefaultView();
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 20000;
    }
}
