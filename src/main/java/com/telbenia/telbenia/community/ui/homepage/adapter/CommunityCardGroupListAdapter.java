/*
 * Feeds a list of group entries, each pairing a group with one trend, into RecyclerView rows laid
 * out by a vlayout LinearLayoutHelper. RecyclerView asks for a holder through onCreateViewHolder,
 * which always inflates community_group_list_item and wraps it in ItemViewHolder. ButterKnife
 * fills that holder's view fields, and bindData then copies one entry's trend and group data into
 * them. A tap on the row container opens the group detail screen through GroupClickListener.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.util.DensityUtil;

import app.trends.FeedMessages;

import java.util.List;

public final class CommunityCardGroupListAdapter extends CommunityCardBaseAdapter {
    /**
     * Forwards to createItemHolder and casts the BaseHallViewHolder back to the RecyclerView type
     * the framework expects.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) (Object) this.createItemHolder(parent, viewType);
    }

    @Override
    public BaseHallViewHolder<?> createDefaultHolder() {
        final View itemView = inflateDefaultView();
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, and createItemHolder ignores viewType, so all
        // rows use one holder layout.
        return 32;
    }

    @Override
    public BaseHallViewHolder<?> createItemHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_group_list_item, parent, false);
        return new CommunityCardGroupListAdapter.ItemViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // All sizes are given in dp and converted to pixels for this context: 12dp between rows,
        // 5dp top padding and 10dp top margin around the block, on the group_page_bg colour.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setDividerHeight(DensityUtil.dpToPx(context, 12));
        layoutHelper.setBgColor(context.getResources().getColor(R.color.group_page_bg));
        layoutHelper.setPaddingTop(DensityUtil.dpToPx(context, 5));
        layoutHelper.setMarginTop(DensityUtil.dpToPx(context, 10));
        return layoutHelper;
    }

    public CommunityCardGroupListAdapter(Context context) {
        super(context);
    }

    public final class ItemViewHolder extends BaseHallViewHolder<FeedMessages.GroupEntry> {
        @BindView(R.id.fl_container)
        public LinearLayout groupLayout;
        @BindView(R.id.trend_like_num)
        public TextView trendLikeNum;
        @BindView(R.id.tv_trend_name)
        public TextView trendContent;
        @BindView(R.id.tv_user_name)
        public TextView userName;
        @BindView(R.id.tv_trend_time)
        public TextView trendTime;
        @BindView(R.id.iv_trend_img)
        public ImageView trendImg;
        @BindView(R.id.inner_group_head_iv)
        public ImageView groupImg;
        @BindView(R.id.inner_group_name_tv)
        public TextView groupName;

        public ItemViewHolder(View item) {
            super(item);
        }

        @Override
        public void initView(View view) {
            // ButterKnife.bind finds the matching ViewBinding class for this holder and fills the
            // @BindView fields from view.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<FeedMessages.GroupEntry> items, int position) {
            super.bindData(items, position);
            // An empty list leaves every view showing whatever it showed before, since nothing is
            // set.
            if (items.isEmpty()) {
                return;
            }
            FeedMessages.GroupInfo2 groupInfo = ((FeedMessages.GroupEntry) items.get(position)).groupInfo;
            FeedMessages.Trend trendInfo  = ((FeedMessages.GroupEntry) items.get(position)).trend;
            // Counts of 10000 or more are shortened to the quotient by 10000 plus "W+", so 20000
            // shows "2W+", while 9999 shows as "9999".
            if(trendInfo.likeNum >= 10000){
                trendLikeNum.setText(String.valueOf(trendInfo.likeNum / 10000) +"W+");
            }else {
                trendLikeNum.setText(String.valueOf(trendInfo.likeNum));
            }
            String content = trendInfo.content;
            // Empty or null content is replaced by the trend_share_img string, so a trend with no
            // text still shows a label.
            if(TextUtils.isEmpty(trendInfo.content)){
                content = trendContent.getContext().getString(R.string.trend_share_img);
            }
            trendContent.setText(content);
            // A missing publisher or name shows as an empty string instead of leaving a previous
            // row's name in a recycled view.
            userName.setText(trendInfo.publisher != null && trendInfo.publisher.name != null ? trendInfo.publisher.name : "");
            trendTime.setText(TimeUtils.formatYesterdayTime(trendInfo.publishAt));
            // Only the first media entry is loaded. With no media, trendImg is hidden.
            if(!(trendInfo.mediaUrls.length == 0)){
                trendImg.setVisibility(View.VISIBLE);
                ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
                ImageView trendImageView = trendImg;
                imageLoader.loadSizedImage(trendImageView, 5, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(trendInfo.mediaUrls[0].mediaUrl));
            } else {
                trendImg.setVisibility(View.GONE);
            }
            ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
            ImageView groupImageView = groupImg;
            imageLoader.loadSizedImage(groupImageView, 5, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(groupInfo.icon));
            groupName.setText(groupInfo.name);
            // A new listener is set on each bind, so a recycled row opens the group it now shows,
            // not the one it showed before.
            this.groupLayout.setOnClickListener((View.OnClickListener)(new GroupClickListener(groupInfo)));
        }
    }
}
