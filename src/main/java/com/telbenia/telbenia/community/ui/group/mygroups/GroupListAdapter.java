/*
 * Backs a RecyclerView of the user's groups, one row per GroupStat in an internal list that
 * setItems replaces and addItems appends to. Each bind fills the row from the stat's GroupDetail:
 * two image views showing the same group picture, the name, the member count, an audit badge and a
 * leave button. That button reads dismiss for owners and exit for other members. Row taps go to
 * GroupItemClickListener, while leave-button taps go to a GroupActionListener set from outside and
 * do nothing while none is set. The setSelf flag decides whether non-clan rows show the leave
 * button.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import app.trends.FeedMessages.GroupDetail;
import app.trends.FeedMessages.GroupStat;

import java.util.ArrayList;
import java.util.List;

public final class GroupListAdapter extends RecyclerView.Adapter {
    /**
     * Read only while binding, and neither setSelf nor this field triggers a notify. A change
     * therefore shows only on rows bound afterwards.
     */
    private boolean actionVisible = true;
    private final ArrayList<GroupStat> groups = new ArrayList<>();
    private GroupActionListener actionListener;

    public final void setSelf(boolean show) {
        actionVisible = show;
    }

    /**
     * A null list just empties the adapter. The whole list is redrawn because old and new rows
     * need not line up.
     */
    public final void setItems(List<GroupStat> list) {
        this.groups.clear();
        if (list != null) {
            this.groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void addItems(List<GroupStat> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The old size is the first new position. With 10 rows and 5 added, rows 10 to 14 are
        // announced as inserted, so the rows already shown are not rebound.
        int i = this.groups.size();
        this.groups.addAll(list);
        notifyItemRangeInserted(i, list.size());
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_groups_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, final int position) {
        // The stat itself supplies the member count set below, and its baseDetail supplies
        // everything else. When baseDetail is null, only the member count is updated.
        GroupStat groupStat = this.groups.get(position);
        final GroupDetail group = groupStat.baseDetail;
        if (group != null) {
            // The large image goes through the shared loader with 5 dp corners. The small one
            // loads the same URL through Glide, center-cropped before the 15 dp rounding so the
            // corners land on the cropped bitmap. The placeholder shows while loading and on
            // error.
            ImageLoaderHolder.getInstance().loadTransformedImage(holder.getBackground(), DensityUtil.dpToPx(BaseApp.gContext, 5.0f), R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(group.groupImg));
            com.bumptech.glide.Glide.with(holder.getBackgroundSmall().getContext())
                    .load(ImageUrls.buildImageUrl(group.groupImg))
                    .asBitmap()
                    .transform(
                            new com.bumptech.glide.load.Transformation[]{
                                    new com.bumptech.glide.load.resource.bitmap.CenterCrop(holder.getBackgroundSmall().getContext()),
                                    new jp.wasabeef.glide.transformations.RoundedCornersTransformation(holder.getBackgroundSmall().getContext(), DensityUtil.dpToPx(holder.getBackgroundSmall().getContext(), 15.0f), 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL)
                            })
                    .placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder)
                    .error(R.drawable.skin_ic_default_rectangle_dark_placeholder)
                    .into(holder.getBackgroundSmall());
            holder.getNameView().setText(group.groupName);
            // A fresh listener is made on every bind, so a recycled row never opens the group it
            // showed before.
            holder.getContainer().setOnClickListener(new GroupItemClickListener(group, this, holder, position));
            // Clan groups show a label instead of the leave button
            if (group.clanId > 0) {
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used when
                // actions are turned off.
                holder.getLeaveButton().setVisibility(View.INVISIBLE);
                holder.getLeaveButton().setClickable(false);
                holder.getClanView().setVisibility(View.VISIBLE);
            } else {
                holder.getClanView().setVisibility(View.GONE);
                if (this.actionVisible) {
                    holder.getLeaveButton().setVisibility(View.VISIBLE);
                    holder.getLeaveButton().setClickable(true);
                } else {
                    holder.getLeaveButton().setVisibility(View.GONE);
                    holder.getLeaveButton().setClickable(false);
                }
                // Owners get a dismiss action routed to onDisbandClick, and other members get
                // exit, routed to onOperateClick. The click listener is replaced on each bind, so
                // the button acts on the group bound last.
                if (this.groups.get(position).isOwner) {
                    setupDismissButton(holder.getLeaveButton(), group);
                } else {
                    setupExitButton(holder.getLeaveButton(), group);
                }
            }
            if (group.isAuditing) {
                holder.getAuditButton().setVisibility(View.VISIBLE);
            } else {
                holder.getAuditButton().setVisibility(View.GONE);
            }
        }
        // The count and label are joined with no separator, e.g. 12 directly followed by the
        // group_member string.
        holder.getMembersView().setText(groups.get(position).memberNum + BaseApp.gContext.getString(R.string.group_member));
    }

    public final void setGroupActionListener(GroupActionListener onHandleListener) {
        this.actionListener = onHandleListener;
    }

    private final void setupDismissButton(GradientButton button, final GroupDetail group) {
        button.setText(BaseApp.gContext.getString(R.string.group_dismiss));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives the
                // click.
                GroupActionListener listener = GroupListAdapter.this.actionListener;
                if (listener != null) {
                    listener.onDisbandClick(group);
                }
            }
        });
    }

    private final void setupExitButton(GradientButton button, final GroupDetail group) {
        button.setText(BaseApp.gContext.getString(R.string.common_exit));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupActionListener listener = GroupListAdapter.this.actionListener;
                if (listener != null) {
                    listener.onOperateClick(group);
                }
            }
        });
    }

    /**
     * Each method receives the GroupDetail of the row whose button was tapped.
     */
    public interface GroupActionListener {
        void onOperateClick(GroupDetail groupDetail);

        void onDisbandClick(GroupDetail groupDetail);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindHolder((ViewHolder) viewHolder, position);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);

    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout container;
        private final ImageView background;
        private final ImageView backgroundSmall;
        private final TextView nameView;
        private final TextView membersView;
        private final GradientButton leaveButton;
        private final TextView clanView;
        private final GradientButton auditButton;
        public ViewHolder(View item) {
            super(item);
            // Each child view is looked up once per holder in the my_groups_item layout. An id
            // that points at a different view type fails here with a ClassCastException.
            View view = item.findViewById(R.id.fl_container);
            this.container = (FrameLayout) view;
            View backgroundView = item.findViewById(R.id.iv_bg);
            this.background = (ImageView) backgroundView;
            View backgroundSmallView = item.findViewById(R.id.iv_bg_small);
            this.backgroundSmall = (ImageView) backgroundSmallView;
            View nameTextView = item.findViewById(R.id.tv_group_name);
            this.nameView = (TextView) nameTextView;
            View membersTextView = item.findViewById(R.id.tv_members);
            this.membersView = (TextView) membersTextView;
            View leaveView = item.findViewById(R.id.gb_leave);
            this.leaveButton = (GradientButton) leaveView;
            View clanTextView = item.findViewById(R.id.tv_clan_group);
            this.clanView = (TextView) clanTextView;
            View auditView = item.findViewById(R.id.tv_audit);
            this.auditButton = (GradientButton) auditView;
        }

        public final FrameLayout getContainer() {
            return this.container;
        }

        public final ImageView getBackground() {
            return this.background;
        }

        public final ImageView getBackgroundSmall() {
            return this.backgroundSmall;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getMembersView() {
            return this.membersView;
        }

        public final GradientButton getLeaveButton() {
            return this.leaveButton;
        }

        public final TextView getClanView() {
            return this.clanView;
        }

        public final GradientButton getAuditButton() {
            return this.auditButton;
        }
    }
}
