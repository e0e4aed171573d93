/*
 * Shows trends as RecyclerView rows. Each row has a header, a media grid, text and tags (each
 * shown only when present), and an operation bar; a tap on the row opens the trend's details. The
 * adapter keeps its own list of trends: setTrends replaces it and addTrends appends to it, and
 * each is followed by a full refresh. Static helpers expose the private tag and group summaries so
 * TrendItemClickListener can add them to its report.
 */
package com.telbenia.telbenia.community.ui.group.info;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.ui.trend.view.TrendHeaderView;
import com.telbenia.telbenia.community.ui.trend.view.TrendOperateView;
import com.telbenia.telbenia.community.view.TrendTagView;
import com.telbenia.telbenia.community.view.nineGrid.NineGridView;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import app.trends.FeedMessages.FeedGroup;
import app.trends.FeedMessages.MediaUrl;
import app.trends.FeedMessages.PostTag;
import app.trends.FeedMessages.Trend;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.List;

public final class TrendListAdapter extends RecyclerView.Adapter<TrendListAdapter.TrendViewHolder> {
    /**
     * Callers' lists are copied into this list, so later changes to those lists do not reach the
     * rows.
     */
    private final ArrayList<Trend> trends = new ArrayList();

    /**
     * These static methods give TrendItemClickListener access to the private helpers; each one
     * just forwards to the matching instance method.
     */
    public static final String getTagFlag(TrendListAdapter adapter, Trend trend) {
        return adapter.computeTagFlag(trend);
    }

    public static final String getTagNames(TrendListAdapter adapter, Trend trend) {
        return adapter.formatTagNames(trend);
    }

    public static final String getGroupFlag(TrendListAdapter adapter, Trend trend) {
        return adapter.computeGroupFlag(trend);
    }

    public static final String getGroupNames(TrendListAdapter adapter, Trend trend) {
        return adapter.formatGroupNames(trend);
    }

    @Override
    public void onBindViewHolder(TrendViewHolder holder, int position) {
        bindTrendHolder(holder, position);
    }

    @Override
    public TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTrendHolder(parent, viewType);
    }

    public static final class TrendViewHolder extends RecyclerView.ViewHolder {
        private final View divider;
        private final TrendHeaderView headerView;
        private final TextView contentView;
        private final LinearLayout llToDetail;
        private final NineGridView mediaGrid;
        private final TrendOperateView operateView;
        private final TrendTagView tagView;

        public TrendViewHolder(View item) {
            super(item);
            View findViewById = item.findViewById(R.id.ll_to_detail);
            this.llToDetail = (LinearLayout) findViewById;
            findViewById = item.findViewById(R.id.view);
            this.divider = findViewById;
            findViewById = item.findViewById(R.id.trend_header_view);
            this.headerView = (TrendHeaderView) findViewById;
            findViewById = item.findViewById(R.id.trend_nine_grid_view);
            this.mediaGrid = (NineGridView) findViewById;
            findViewById = item.findViewById(R.id.trend_content_tv);
            this.contentView = (TextView) findViewById;
            findViewById = item.findViewById(R.id.trend_tag);
            this.tagView = (TrendTagView) findViewById;
            findViewById = item.findViewById(R.id.trend_operate_view);
            this.operateView = (TrendOperateView) findViewById;
            // Caps the header's name text width at 126 dp, converted to pixels for the current
            // density.
            this.headerView.getMNameTv().setMaxWidth(DensityUtil.dip2px(BaseApp.gContext, 126.0f));
            // Each row's operation bar reports under "circleDetail0101", the same entry name the
            // row click uses, and has sharing turned off.
            this.operateView.setMReportEntry(new ReportEntry("circleDetail0101"));
            this.operateView.setHasShare(false);
        }

        public final LinearLayout getLlToDetail() {
            return this.llToDetail;
        }

        public final View getDivider() {
            return this.divider;
        }

        public final TrendHeaderView getHeaderView() {
            return this.headerView;
        }

        public final NineGridView getMediaGrid() {
            return this.mediaGrid;
        }

        public final TextView getContentView() {
            return this.contentView;
        }

        public final TrendTagView getTagView() {
            return this.tagView;
        }

        public final TrendOperateView getOperateView() {
            return this.operateView;
        }
    }

    /**
     * Returns "0" for a null or empty tag array and "1" otherwise; the marker object is non-null
     * exactly in the empty case.
     */
    private final String computeTagFlag(Trend trend) {
        PostTag[] tags = trend.tags;
        boolean noTags = true;
        Object emptyMarker = tags == null || tags.length == 0 ? 1 : null;
        if (emptyMarker == null) {
            noTags = false;
        }
        return noTags ? "0" : "1";
    }

    /**
     * Same rule as computeTagFlag, applied to the groups array.
     */
    private final String computeGroupFlag(Trend trend) {
        FeedGroup[] groups = trend.groups;
        boolean noGroups = true;
        Object emptyMarker = groups == null || groups.length == 0 ? 1 : null;
        if (emptyMarker == null) {
            noGroups = false;
        }
        return noGroups ? "0" : "1";
    }

    private final String formatTagNames(Trend trend) {
        String formatted;
        PostTag[] tags = trend.tags;
        // A limit of -1 turns truncation off, so every name is joined and "..." is never added.
        // Tags named A and B give "[A,B]", an empty array gives "[]", and a null array falls back
        // to "[]".
        if (tags == null || (formatted = ArraysKt.joinToString(tags, ",", "[", "]", -1, "...", TagNameMapper.INSTANCE)) == null) {
            formatted = "[]";
        }
        return formatted;
    }

    private final String formatGroupNames(Trend trend) {
        String formatted;
        FeedGroup[] groups = trend.groups;
        // Groups are joined the same way; for example, a single group named G gives "[G]".
        if (groups == null || (formatted = ArraysKt.joinToString(groups, ",", "[", "]", -1, "...", GroupNameMapper.INSTANCE)) == null) {
            formatted = "[]";
        }
        return formatted;
    }

    /**
     * Replaces the whole list, and null clears it. The rows are redrawn in every case.
     */
    public final void setTrends(List<Trend> data) {
        this.trends.clear();
        if (data != null) {
            this.trends.addAll(data);
        }
        notifyDataSetChanged();
    }

    public final void addTrends(List<Trend> data) {
        // Null or empty input changes nothing and triggers no refresh. Otherwise the items go
        // after the existing ones and every row is redrawn.
        boolean isNullOrEmpty = data != null ? data.isEmpty() : true;
        if (!isNullOrEmpty) {
            this.trends.addAll(data);
            notifyDataSetChanged();
        }
    }

    public TrendViewHolder createTrendHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so its layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_trend_item, parent, false);
        return new TrendViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.trends.size();
    }

    public void bindTrendHolder(TrendViewHolder holder, int position) {
        // 0 and 8 are View.VISIBLE and View.GONE, so only the first row shows its divider. The
        // value is reset on every bind because holders are recycled.
        int dividerVisibility = 0;
        if (position != 0) {
            dividerVisibility = 8;
        }
        holder.getDivider().setVisibility(dividerVisibility);
        Trend trend = this.trends.get(position);
        bindHeader(trend, holder.getHeaderView());
        bindMediaGrid(trend, holder.getMediaGrid());
        // TextUtils.isEmpty covers both null and empty content, and the text view is hidden in
        // either case.
        if (TextUtils.isEmpty(trend.content)) {
            holder.getContentView().setVisibility(View.GONE);
        } else {
            holder.getContentView().setVisibility(View.VISIBLE);
            holder.getContentView().setText(trend.content);
        }
        bindTags(trend, holder.getTagView());
        bindOperate(trend, holder.getOperateView());
        // A new listener is set on every bind, so a recycled holder always opens the trend it
        // currently shows.
        holder.getLlToDetail().setOnClickListener(new TrendItemClickListener(trend, this, holder));
    }

    private final void bindHeader(Trend data, TrendHeaderView headerView) {
        headerView.setData(data);
    }

    private final void bindMediaGrid(Trend data, NineGridView mediaGrid) {
        MediaUrl[] mediaUrls = data.mediaUrls;
        // Media fits a box of at most 245 by 245 dp, converted to pixels. With no media the grid
        // is hidden, and the URLs it was given earlier are left as they were.
        if (mediaUrls == null || mediaUrls.length == 0) {
            mediaGrid.setVisibility(View.GONE);
        } else {
            mediaGrid.setVisibility(View.VISIBLE);
            mediaGrid.setMMaxWidth(DensityUtil.dip2px(BaseApp.gContext, 245.0f));
            mediaGrid.setMMaxHeight(DensityUtil.dip2px(BaseApp.gContext, 245.0f));
            mediaGrid.setMediaUrls(data.mediaUrls);
        }
    }

    private final void bindTags(Trend data, TrendTagView tagView) {
        PostTag[] tags = data.tags;
        // The tag view is hidden for a null or empty array. Otherwise the array is turned into a
        // list for the tag view.
        if (tags == null || tags.length == 0) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setDataList(ArraysKt.toList(data.tags));
        }
    }

    private final void bindOperate(Trend data, TrendOperateView operateView) {
        operateView.bindData(data);
    }
}
