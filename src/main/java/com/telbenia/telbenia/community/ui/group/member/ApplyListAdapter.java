/*
 * Shows join applications from the adapter's own list of MemberInfo. setData replaces that list
 * and redraws all rows, and appendData adds a page with a range insert. Each bound row takes the
 * avatar and name from baseInfo and the message from info, and blanks any part that is missing.
 * The agree and refuse buttons report to the one listener stored by getListener.
 */
package com.telbenia.telbenia.community.ui.group.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.image.IconLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of join applications: the applicant's avatar, name and message, with agree and refuse.
 */
public final class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.ApplyViewHolder> {
    private final ArrayList<FeedMessages.MemberInfo> items = new ArrayList<>();
    private OnVerifyClickListener listener;

    /**
     * Stores the listener rather than returning it. A later call replaces it, and null makes both
     * buttons do nothing.
     */
    public final void getListener(OnVerifyClickListener listener) {
        this.listener = listener;
    }

    public final void setData(List<FeedMessages.MemberInfo> list) {
        // The rows are copied into the adapter's own list, so later changes to the caller's list
        // do not affect it. setData(null) empties the rows.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void appendData(List<FeedMessages.MemberInfo> list) {
        // A null or empty page sends no notification. With 10 rows and 5 new ones, rows 10 to 14
        // are reported as inserted.
        if (list != null && !list.isEmpty()) {
            int start = items.size();
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_apply_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ApplyViewHolder holder, int position) {
        final FeedMessages.MemberInfo item = items.get(position);
        if (item.baseInfo != null) {
            IconLoader.loadAvatar(holder.itemView.getContext(), item.baseInfo.icon, holder.avatar, true);
            holder.name.setText(item.baseInfo.name);
        } else {
            // Holders are recycled, so a missing baseInfo must blank the avatar and name left from
            // the previous row.
            holder.avatar.setImageDrawable(null);
            holder.name.setText("");
        }
        holder.message.setText(item.info != null ? item.info.applyMsg : "");
        // The listener is read at click time, so one set after binding still applies. The captured
        // item is the one bound at this position.
        holder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && item.info != null) {
                    // Passes the applicant's playerId as the first argument and the groupId as the
                    // second, into the parameters named applyid and uid.
                    listener.onAgree(item.info.playerId, item.info.groupId);
                }
            }
        });
        holder.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && item.info != null) {
                    listener.onRefuse(item.info.playerId, item.info.groupId);
                }
            }
        });
    }

    public interface OnVerifyClickListener {
        void onAgree(long applyid, long uid);

        void onRefuse(long applyid, long uid);
    }

    static final class ApplyViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView message;
        final View agree;
        final View refuse;

        ApplyViewHolder(View item) {
            super(item);
            avatar = item.findViewById(R.id.iv_apply_avatar);
            name = item.findViewById(R.id.tv_apply_name);
            message = item.findViewById(R.id.tv_apply_msg);
            agree = item.findViewById(R.id.gb_apply_agree);
            refuse = item.findViewById(R.id.gb_apply_refuse);
        }
    }
}
