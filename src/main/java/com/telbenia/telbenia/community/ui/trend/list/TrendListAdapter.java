/*
 * Recycler adapter that draws each trend in a user's feed as a card with a header, text, tags, a
 * media grid, an optional group label and an action bar. createItemViewHolder and onBindViewHolder
 * hand off to createTrendViewHolder and bindViewHolder, which casts every holder to
 * TrendItemViewHolder. The owner check compares ownerId with the session profile id, and its
 * result picks the report event in two places: when a holder is created and when an item is
 * tapped. A tap on an item's info area opens the detail route with the trend serialized to bytes,
 * then reports the trend's tag and group names.
 */
package com.telbenia.telbenia.community.ui.trend.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.ui.trend.view.TrendHeaderView;
import com.telbenia.telbenia.community.ui.trend.view.TrendOperateView;
import com.telbenia.telbenia.community.view.TrendTagView;
import com.telbenia.telbenia.community.view.nineGrid.NineGridView;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class TrendListAdapter extends SimpleRecyclerAdapter {
    private final Context context;
    /**
     * Id of the user whose trends are listed. isCurrentUserOwner compares it with the signed-in
     * profile id.
     */
    private final long ownerId;
    /**
     * Starts empty, and nothing in this class adds to it. getTrendIds exposes the set so it can be
     * passed to the presenter's filterNewTrends, which records each new id in it.
     */
    private HashSet<Long> trendIds;

    /**
     * Looks up each child view of one item layout by id once, so binding does not search the view
     * tree again.
     */
    public final class TrendItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout groupInfoLayout;
        private LinearLayout infoLayout;
        private TrendHeaderView headerView;
        private TrendTagView tagView;
        private TrendOperateView operateView;
        private NineGridView mediaGrid;
        private TextView contentText;
        private TextView groupNameText;

        public TrendItemViewHolder(View itemView) {
            super(itemView);

            View groupInfoView = itemView.findViewById(R.id.ll_group_info);
            this.groupInfoLayout = (LinearLayout) groupInfoView;

            View infoView = itemView.findViewById(R.id.ll_info);
            this.infoLayout = (LinearLayout) infoView;

            View trendHeader = itemView.findViewById(R.id.trend_header_view);
            this.headerView = (TrendHeaderView) trendHeader;

            View trendTag = itemView.findViewById(R.id.trend_tag_view);
            this.tagView = (TrendTagView) trendTag;

            View trendOperate = itemView.findViewById(R.id.trend_operate_view);
            this.operateView = (TrendOperateView) trendOperate;

            View nineGrid = itemView.findViewById(R.id.nine_grid_view);
            this.mediaGrid = (NineGridView) nineGrid;

            View contentView = itemView.findViewById(R.id.tv_content);
            this.contentText = (TextView) contentView;

            View groupNameView = itemView.findViewById(R.id.tv_group_name);
            this.groupNameText = (TextView) groupNameView;

            // The report entry is fixed here, and the owner check runs only at holder creation, so
            // a holder keeps the event chosen when it was built.
            this.headerView.setMIsNeedShowSexIcon(false);
            this.operateView.setMReportEntry(new ReportEntry((TrendListAdapter.this.isCurrentUserOwner() ? "selfDynamic0101" : "selfDynamic0202")));
            // Limits the name to 126 dp, converted to pixels for the screen density. For example,
            // at density 2 that is 252 px.
            this.headerView.getMNameTv().setMaxWidth(DensityUtil.dp2px(itemView.getContext(), 126.0f));
        }

        public final LinearLayout getGroupInfoLayout() {
            return this.groupInfoLayout;
        }

        public final LinearLayout getInfoLayout() {
            return this.infoLayout;
        }

        public final TrendHeaderView getHeaderView() {
            return this.headerView;
        }

        public final TrendTagView getTagView() {
            return this.tagView;
        }

        public final TrendOperateView getOperateView() {
            return this.operateView;
        }

        public final NineGridView getMediaGrid() {
            return this.mediaGrid;
        }

        public final TextView getContentText() {
            return this.contentText;
        }

        public final TextView getGroupNameText() {
            return this.groupNameText;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createTrendViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, so a holder that was not made by createTrendViewHolder would
        // throw ClassCastException.
        bindViewHolder((TrendItemViewHolder) holder, position);
    }

    public TrendListAdapter(Context context, long ownerId) {
        super(context);
        this.context = context;
        this.ownerId = ownerId;
        this.trendIds = new HashSet<>();
    }

    public TrendItemViewHolder createTrendViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the layout params on the layout's root
        // element are not applied.
        View view = View.inflate(this.context, R.layout.other_trend_list_item, null);
        return new TrendItemViewHolder(view);
    }

    public void bindViewHolder(TrendItemViewHolder holder, int position) {
        // When getItem gives null, binding is skipped and the holder keeps whatever it showed
        // before.
        final FeedMessages.Trend trend = (FeedMessages.Trend) getItem(position);
        if (trend != null) {
            holder.getHeaderView().setData(trend);
            TextView contentText = holder.getContentText();
            String content = trend.content;
            // trend.content is read without a null check, so it must be non-null. Empty content
            // hides the text view.
            contentText.setVisibility(content.length() > 0 ? View.VISIBLE : View.GONE);
            holder.getContentText().setText(trend.content);
            FeedMessages.PostTag[] tags = trend.tags;
            // Copies the tags into a read-only list. The tag view uses it, and the click listener
            // captures it for the report.
            final List tagList = CollectionsKt.listOf(Arrays.copyOf(tags, tags.length));
            holder.getTagView().setVisibility(tagList.size() > 0 ? View.VISIBLE : View.GONE);
            // The list is set only when tags exist. With no tags the view is only hidden and keeps
            // its earlier data.
            if (tagList.size() > 0) {
                holder.getTagView().setDataList(tagList);
            }
            // The grid is capped at 221 dp in both width and height on every bind.
            holder.getMediaGrid().setMMaxWidth(DensityUtil.dp2px(this.context, 221.0f));
            holder.getMediaGrid().setMMaxHeight(DensityUtil.dp2px(this.context, 221.0f));
            NineGridView mediaGrid = holder.getMediaGrid();
            FeedMessages.MediaUrl[] mediaUrls = trend.mediaUrls;
            // An empty media array hides the grid, but setMediaUrls still runs with that array.
            mediaGrid.setVisibility(mediaUrls.length != 0 ? View.VISIBLE : View.GONE);
            holder.getMediaGrid().setMediaUrls(trend.mediaUrls);
            final FeedMessages.FeedGroup[] groups = trend.groups;
            // The label shows only when the group feature is on, the trend has a group, and the
            // first group's name is non-empty. For example, groups named "" and "B" hide the
            // label, because only index 0 is checked.
            if (isGroupEnabled()) {
                if (!(groups == null || groups.length == 0)) {
                    String firstGroupName = groups[0].name;
                    if (firstGroupName.length() > 0) {
                        holder.getGroupInfoLayout().setVisibility(View.VISIBLE);
                        TextView groupNameText = holder.getGroupNameText();
                        // Fills the trend_group_name string resource with the first group's name.
                        groupNameText.setText(this.context != null ? this.context.getString(R.string.trend_group_name, new Object[]{groups[0].name}) : null);
                    } else {
                        holder.getGroupInfoLayout().setVisibility(View.GONE);
                    }
                } else {
                    holder.getGroupInfoLayout().setVisibility(View.GONE);
                }
            } else {
                holder.getGroupInfoLayout().setVisibility(View.GONE);
            }
            // Sharing and the order button are switched off on every bind, before bindData
            // receives the trend.
            holder.getOperateView().setHasShare(false);
            holder.getOperateView().setMIsNeedShowOrderButton(false);
            holder.getOperateView().bindData(trend);
            // setOnClickListener replaces the listener set for this holder's previous item, so
            // each tap uses the trend that is bound now.
            holder.getInfoLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                            .withByteArray("trendDetails", MessageNano.toByteArray(trend)).navigation(TrendListAdapter.this.context);
                    // The owner check runs again at tap time, unlike the holder's report entry,
                    // which was fixed when the holder was created.
                    reportTrendEntry(isCurrentUserOwner() ? "selfDynamic0101" : "selfDynamic0202", tagList, groups);
                }
            });
        }
    }

    public final HashSet<Long> getTrendIds() {
        // Returns the set itself rather than a copy, so ids a caller adds show up here.
        return this.trendIds;
    }

    private final boolean isGroupEnabled() {
        // Asks the group controller on every call, which means once for each bound item.
        return ServiceHelper.getService(CommunityHost.class).getGroupCtrl().isGroupEnabled();
    }

    private final boolean isCurrentUserOwner() {
        // Reads the session profile on every call. A session and profile must be present.
        UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        return this.ownerId == profile.getId();
    }

    // The joined name lists use the default limit and truncation marker.
    private final void reportTrendEntry(String event, List<FeedMessages.PostTag> tags, FeedMessages.FeedGroup[] groupList) {
        // Sends k1=0 and k3="7", sets k4 and k6 to 1 or 0 for whether tags and groups exist, and
        // puts the names in k5 and k7 as bracketed comma-separated lists. For example, tags a and
        // b give "[a,b]", and no tags give "[]".
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry(event).addIntParam("k1", 0).addParam("k3", "7").addIntParam("k4", tags != null && !tags.isEmpty() ? 1 : 0).addParam("k5", CollectionsKt.joinToString((Iterable) tags, ",", "[", "]", -1, "...", (Function1) TagNameMapper.INSTANCE)).addIntParam("k6", groupList != null && groupList.length != 0 ? 1 : 0).addParam("k7", ArraysKt.joinToString(groupList, ",", "[", "]", -1, "...", (Function1) GroupNameMapper.INSTANCE)));
    }
}
