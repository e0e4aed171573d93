/*
 * Shows followed friends who are in a room as a row of avatars and names. setItems replaces the
 * adapter's own list and redraws everything. A tap posts an EnterOptions event carrying the
 * friend's roomId, and whatever handles that event enters the room.
 */
package com.telbenia.app.im.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreEvents;
import com.telbenia.app.im.R;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.room.enter.EnterRoomKit;

import java.util.ArrayList;
import java.util.List;

import app.room.RoomMessages2;

/**
 * The followed friends who are in a room, in a row: avatar and name; a tap follows the friend
 * into that room.
 */
public class FollowFriendAdapter extends RecyclerView.Adapter<FollowFriendAdapter.ViewHolder> {
    private final Context context;
    /**
     * The adapter owns this list. Changes made through getItems are not redrawn until
     * notifyDataSetChanged is called.
     */
    private final List<RoomMessages2.Friend> items = new ArrayList<>();

    public FollowFriendAdapter(Context context) {
        this.context = context;
    }

    public List<RoomMessages2.Friend> getItems() {
        return items;
    }

    public void setItems(List<RoomMessages2.Friend> list) {
        items.clear();
        items.addAll(list);
        // A full redraw, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView can add the row itself while the parent's
        // layout params still apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.im_item_follow_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RoomMessages2.Friend friend = items.get(position);
        IconLoader.loadAvatar(context, friend.icon, holder.avatar, true);
        holder.name.setText(friend.name);
        // Holders are reused, so the listener is set again on every bind. That way it holds the
        // friend now at this position, not one bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is false for every tap from this row.
                CoreEvents.post(new EnterRoomKit.EnterOptions(friend.roomId, false));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.im_follow_friend_avatar);
            name = itemView.findViewById(R.id.im_follow_friend_name);
        }
    }
}
