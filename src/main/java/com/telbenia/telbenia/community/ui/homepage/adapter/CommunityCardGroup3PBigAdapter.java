/*
 * Supplies the larger group card, laid out three per row by a vlayout GridLayoutHelper. Each
 * ItemViewHolder binds one GroupEntry's group. The icon is loaded twice: as the background through
 * ImageLoader2 with 5 dp corners, and as the small image through Glide with 15 dp corners. It also
 * shows the name, the member count, a new-content badge, a type 1 label and an auditing label. A
 * tap either posts the auditing notice or opens the group detail page and hides the badge.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.model.TextDefaults.DefaultedText;
import com.telbenia.app.widgets.button.GradientButton;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import app.trends.FeedMessages.GroupEntry;
import app.trends.FeedMessages.GroupInfo2;

public final class CommunityCardGroup3PBigAdapter extends CommunityCardBaseAdapter<BaseHallViewHolder<?>, GroupEntry> {

    public final class ItemViewHolder extends BaseHallViewHolder<GroupEntry> {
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
        @BindView(R.id.group_new_status_btn)
        public GradientButton mNewSatusView;
        @BindView(R.id.tv_clan_group)
        public TextView mTvClanGroup;
        @BindView(R.id.tv_audit)
        public GradientButton mTvAudit;

        public final GradientButton getNewStatusView() {
            return this.mNewSatusView;
        }

        public ItemViewHolder(View item) {
            super(item);
        }

        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<GroupEntry> items, int position) {
            super.bindData(items, position);
            // Nothing is bound for an empty list; otherwise position must index into items.
            if (!items.isEmpty()) {
                // Declared final so the click listener created below can read it.
                final GroupInfo2 groupInfo = items.get(position).groupInfo;
                ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
                imageLoader.loadTransformedImage(this.mIvBg, DensityUtil.dp2px(BaseApp.gContext, 5.0f), R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(groupInfo.icon));
                // Both images come from the same groupInfo.icon URL; CenterCrop is applied first
                // so the 15 dp rounding cuts the cropped image, and the placeholder is shown while
                // loading and on failure.
                BitmapRequestBuilder<String, Bitmap> requestBuilder = Glide.with(this.mIvBgSmall.getContext()).load(ImageUrls.buildImageUrl(groupInfo.icon)).asBitmap().transform(new Transformation[]{new CenterCrop(this.mIvBgSmall.getContext()), new RoundedCornersTransformation(this.mIvBgSmall.getContext(), DensityUtil.dp2px(this.mIvBgSmall.getContext(), 15.0f), 0, RoundedCornersTransformation.CornerType.ALL)}).placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder).error(R.drawable.skin_ic_default_rectangle_dark_placeholder);
                requestBuilder.into(this.mIvBgSmall);
                this.mTvGroupName.setText(groupInfo.name);
                this.mFlContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // While the group is under audit, the tap only posts a DefaultedText with
                        // the group_auditing string on CoreEvents and never navigates or touches
                        // the badge.
                        if (groupInfo.isAuditing) {
                            CoreEvents.post(new DefaultedText(CommunityCardGroup3PBigAdapter.this.context.getString(R.string.group_auditing)));
                            return;
                        }
                        ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", groupInfo.id).navigation();
                        // Hiding the badge changes only the view: the next bindData makes it
                        // visible again if redNum is still above zero.
                        getNewStatusView().setVisibility(View.GONE);
                    }
                });
                // The count is written before the group_member string with nothing between them,
                // e.g. memberNum 12 gives "12" followed directly by that string.
                StringBuilder memberText = new StringBuilder().append(groupInfo.memberNum);
                this.mTvMembers.setText(memberText.append(BaseApp.gContext.getString(R.string.group_member)).toString());
                // Every flag below sets both states because holders are recycled; otherwise a
                // holder that once showed a badge would keep it.
                if (groupInfo.redNum > 0) {
                    this.mNewSatusView.setVisibility(View.VISIBLE);
                } else {
                    this.mNewSatusView.setVisibility(View.GONE);
                }
                if (groupInfo.type == 1) {
                    this.mTvClanGroup.setVisibility(View.VISIBLE);
                } else {
                    this.mTvClanGroup.setVisibility(View.GONE);
                }
                // The early return after showing the auditing label skips the line that hides it.
                if (groupInfo.isAuditing) {
                    this.mTvAudit.setVisibility(View.VISIBLE);
                    return;
                }
                this.mTvAudit.setVisibility(View.GONE);
            }
        }
    }

    public CommunityCardGroup3PBigAdapter(Context context) {
        super(context, R.layout.community_group_3p_item);
    }

    @Override
    public BaseHallViewHolder<?> createDefaultHolder() {
        View view = inflateDefaultView();
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share view type 30, the key under which CommunityHallProvider registers
        // TrendGroupBigCard.
        return 30;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three columns, one entry per item in the current list and an 8 dp gap; items.size() is
        // read here, so the helper reflects the list as it is when the helper is created.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3, this.items.size(), DensityUtil.dp2px(this.context, 8.0f));
        // One 10 dp value is applied to the left, right and bottom padding.
        int margin = DensityUtil.dp2px(this.context, 10.0f);
        layoutHelper.setPaddingLeft(margin);
        layoutHelper.setPaddingRight(margin);
        layoutHelper.setPaddingBottom(margin);
        layoutHelper.setBgColor(this.context.getResources().getColor(R.color.group_page_bg));
        // With auto expand off, items in an unfilled last row keep one column's width; for
        // example, four items give a full first row and a single third-width item in the second.
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }
}
