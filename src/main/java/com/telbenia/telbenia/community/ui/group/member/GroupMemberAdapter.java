/*
 * Holds a copy of a group's Liker rows, which setData replaces and appendData extends, and binds
 * each row from the Liker's info. setPermissions stores the inviteDisabled and owner flags and
 * redraws every row, because those flags decide whether the get-out button shows. Taps on get-out
 * go to the one listener set by setOnGetOutClickListener, together with that row's GroupOwnerInfo.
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
 * Rows of a group's members: avatar and name, with a get-out action that only the owner sees.
 */
public final class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.MemberViewHolder> {
    private final ArrayList<FeedMessages.Liker> items = new ArrayList<>();
    private OnGetOutClickListener listener;
    private boolean inviteDisabled;
    private boolean owner;

    public final void setOnGetOutClickListener(OnGetOutClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only owner true with inviteDisabled false shows get-out. The other three flag combinations
     * hide it.
     */
    public final void setPermissions(boolean inviteDisabled, boolean owner) {
        this.inviteDisabled = inviteDisabled;
        this.owner = owner;
        notifyDataSetChanged();
    }

    public final void setData(List<FeedMessages.Liker> list) {
        // setData(null) empties the rows. Only the elements are copied, so the caller's list can
        // change later without affecting the rows.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void appendData(List<FeedMessages.Liker> list) {
        // A null or empty page sends no notification. A non-empty page is reported as inserted
        // after the old last row.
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
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        final FeedMessages.GroupOwnerInfo member = items.get(position).info;
        // A row whose info is null returns here, so its holder keeps whatever it showed when last
        // bound.
        if (member == null) {
            return;
        }
        IconLoader.loadAvatar(holder.itemView.getContext(), member.icon, holder.avatar, true);
        holder.name.setText(member.name);
        // Clan groups manage their members elsewhere, so the owner's get-out shows only for the
        // groups whose invites are not disabled.
        holder.getOut.setVisibility(owner && !inviteDisabled ? View.VISIBLE : View.GONE);
        // The listener is read at click time, so one set after binding still receives the tap.
        holder.getOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onGetOut(member);
                }
            }
        });
    }

    public interface OnGetOutClickListener {
        void onGetOut(FeedMessages.GroupOwnerInfo memberInfo);
    }

    static final class MemberViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final View getOut;

        MemberViewHolder(View item) {
            super(item);
            avatar = item.findViewById(R.id.iv_member_avatar);
            name = item.findViewById(R.id.tv_member_name);
            getOut = item.findViewById(R.id.gb_member_get_out);
        }
    }
}
