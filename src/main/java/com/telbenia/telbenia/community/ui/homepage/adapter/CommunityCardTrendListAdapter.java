/*
 * Lists trends in a homepage card, using one holder type for every row, built from
 * community_trend_item. Each bound row hands the trend to its header, nine-grid and operate views.
 * It shows or hides the text and tag views depending on whether they have content, and opens trend
 * details on click through TrendDetailClickListener.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.ui.trend.view.TrendHeaderView;
import com.telbenia.telbenia.community.ui.trend.view.TrendOperateView;
import com.telbenia.telbenia.community.view.TrendTagView;
import com.telbenia.telbenia.community.view.nineGrid.NineGridView;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import app.trends.FeedMessages;

import kotlin.collections.ArraysKt;

import java.util.List;

/**
 * 首页大卡片动态列表界面
 */
public final class CommunityCardTrendListAdapter extends CommunityCardBaseAdapter<BaseHallViewHolder<?>, FeedMessages.Trend> {

    public final class ItemViewHolder extends BaseHallViewHolder<FeedMessages.Trend> {

        @BindView(R.id.trend_tag)
        public TrendTagView mTagView;

        @BindView(R.id.trend_content_tv)
        public TextView mTvContent;

        @BindView(R.id.trend_header_view)
        public TrendHeaderView mTrendHeadView;

        @BindView(R.id.ll_content)
        public LinearLayout mTrendLayout;

        @BindView(R.id.trend_operate_view)
        public TrendOperateView mTrendOptionView;

        @BindView(R.id.view)
        public View mView;

        @BindView(R.id.trend_nine_grid_view)
        public NineGridView mNineGridView;

        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<FeedMessages.Trend> list, int position) {
            super.bindData(list, position);
            // An empty list skips binding entirely, leaving any earlier content in a recycled
            // holder.
            if (!list.isEmpty()) {
                FeedMessages.Trend trend = list.get(position);
                this.mTrendHeadView.setData(trend);
                // The media grid is capped at 245dp in width and height, converted to pixels
                // against the app context on each bind.
                this.mNineGridView.setMMaxWidth(DensityUtil.dip2px(BaseApp.gContext, 245.0f));
                this.mNineGridView.setMMaxHeight(DensityUtil.dip2px(BaseApp.gContext, 245.0f));
                this.mNineGridView.setMediaUrls(trend.mediaUrls);
                String content = trend.content;
                boolean isContentEmpty = false;
                if (content.length() == 0) {
                    isContentEmpty = true;
                }
                // Both branches set visibility because holders are recycled: a row that hid empty
                // text must show it again when rebound to a trend with content.
                if (isContentEmpty) {
                    this.mTvContent.setVisibility(View.GONE);
                } else {
                    this.mTvContent.setVisibility(View.VISIBLE);
                    this.mTvContent.setText(trend.content);
                }
                FeedMessages.PostTag[] postTags = trend.tags;
                // Tags are shown only when the array has entries; the array is turned into a List
                // for setDataList, and an empty array hides the tag view instead.
                if (!(postTags.length == 0)) {
                    this.mTagView.setVisibility(View.VISIBLE);
                    FeedMessages.PostTag[] tagArray = trend.tags;
                    this.mTagView.setDataList(ArraysKt.toList(tagArray));
                } else {
                    this.mTagView.setVisibility(View.GONE);
                }
                this.mTrendOptionView.bindData(trend);
                this.mTrendLayout.setOnClickListener(new TrendDetailClickListener(trend));
            }
        }

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public BaseHallViewHolder<?> createDefaultHolder() {
        View itemView = inflateDefaultView();
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return 33;
    }

    public CommunityCardTrendListAdapter(Context context) {
        super(context, R.layout.community_trend_item);
    }
}
