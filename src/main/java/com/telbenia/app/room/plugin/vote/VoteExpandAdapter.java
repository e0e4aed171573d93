/*
 * Supplies an expandable list with vote records: each group row shows a vote's date, time, name
 * and count, and each child row shows one player's avatar, name, id and votes. The data lives in
 * one list that only grows through addGroups. Both row types reuse recycled views through a holder
 * kept in the view's tag.
 */
package com.telbenia.app.room.plugin.vote;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.modules.room.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalsarel.AppEnvironment;
import com.dalsarel.util.CircleTransform;
import com.dalsarel.util.TimeUtils;
import com.telbenia.telbenia.service.app.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class VoteExpandAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Caches a group row's views so that recycled rows skip findViewById.
     */
    class GroupViewHolder {
        public ImageView groupIcon;
        public TextView dateText;
        public TextView timeText;
        public TextView voteNameText;
        public TextView playerNameText;
        public TextView playerIdText;
        public TextView voteNumText;
    }

    class ChildViewHolder {
        public LinearLayout headLayout;
        public ImageView headImage;
        public TextView nameText;
        public TextView idText;
        public TextView voteNumText;
        public View dividerLine;
    }

    public VoteExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Groups in display order. Each group's getVote() list supplies its child rows.
     */
    private List<VoteExpandlistGroupBean> groups = new ArrayList<>();

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getVote().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getVote().get(childPosition);
    }

    /**
     * Ids are just positions, which is why hasStableIds reports false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.vote_expandlist_group_item, null);
            holder.groupIcon = convertView.findViewById(R.id.iv_group_ico);
            holder.dateText = convertView.findViewById(R.id.tv_date);
            holder.timeText = convertView.findViewById(R.id.tv_time);
            holder.voteNameText = convertView.findViewById(R.id.tv_vote_name);
            holder.playerNameText = convertView.findViewById(R.id.tv_player_name);
            holder.playerIdText = convertView.findViewById(R.id.tv_player_id);
            holder.voteNumText = convertView.findViewById(R.id.tv_vote_num);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow icon follows the expanded state: up when open, down when closed.
        if (isExpanded) {
            holder.groupIcon.setImageResource(R.drawable.room_up_icon);
        } else {
            holder.groupIcon.setImageResource(R.drawable.room_down_icon);
        }


        VoteExpandlistGroupBean groupBean = groups.get(groupPosition);
        // The same time field feeds both texts. The time text multiplies it by 1000 before
        // formatting, so that line reads the value as seconds.
        holder.dateText.setText(TimeUtils.formatTimestamp(groupBean.getTime(), "yyyy.MM.dd"));
        holder.timeText.setText(TimeUtils.formatMillisWithPattern(((long) groupBean.getTime()) * 1000, "HH:mm"));
        holder.voteNameText.setText(groupBean.getVoteName());
        holder.voteNumText.setText(groupBean.getCount());


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are inflated without a parent and reuse their holder from the tag, just as
        // group rows do.
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.vote_expandlist_child_item, null);
            holder.headLayout = convertView.findViewById(R.id.ll_head);
            holder.headImage = convertView.findViewById(R.id.iv_head_image);
            holder.nameText = convertView.findViewById(R.id.tv_player_name);
            holder.idText = convertView.findViewById(R.id.tv_player_id);
            holder.voteNumText = convertView.findViewById(R.id.tv_vote_num);
            holder.dividerLine = convertView.findViewById(R.id.view_line);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Only the first child of a group shows the header layout.
        if (childPosition == 0) {
            holder.headLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }

        // The divider appears only under the last child. For example, with 3 children it shows at
        // index 2, because 3 == 2 + 1.
        if (getChildrenCount(groupPosition) == childPosition + 1) {
            holder.dividerLine.setVisibility(View.VISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.GONE);
        }

        VoteExpandlistChildBean childBean = groups.get(groupPosition).getVote().get(childPosition);
        holder.nameText.setText(childBean.getNickName());
        holder.idText.setText("ID " + childBean.getPlayerId());
        holder.voteNumText.setText(childBean.getVote());

        // Images load through the application context rather than an activity. An empty icon uses
        // the default round head, and both paths are cropped to a circle.
        if (!TextUtils.isEmpty(childBean.getIcon())) {
            Glide.with(AppEnvironment.getContext()).load(ImageUrls.buildThumbnailUrl(childBean.getIcon(), 0)).centerCrop()
                    .placeholder(R.drawable.skin_ic_default_round_head)
                    .error(R.drawable.skin_ic_default_round_head)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new BitmapTransformation[]{new CircleTransform()})
                    .into(holder.headImage);
        } else {
            Glide.with(AppEnvironment.getContext()).load(Integer.valueOf(R.drawable.skin_ic_default_round_head)).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new BitmapTransformation[]{new CircleTransform()}).into(holder.headImage);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Appends the given groups after the existing ones, then redraws the list. It never replaces
     * or clears the earlier data.
     */
    public void addGroups(ExpandableListView listView, List<VoteExpandlistGroupBean> groupList) {
        groups.addAll(groupList);
        notifyDataSetChanged();
    }
}
