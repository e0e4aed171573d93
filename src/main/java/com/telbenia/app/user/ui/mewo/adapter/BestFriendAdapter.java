/*
 * Lists friend intimacy records in a RecyclerView, drawing each row with a detail view fixed to
 * view type 1. The editable flag decides whether each row's edit icon and edit label show, and
 * setEditable rebinds all rows to apply a change. A tap on the edit icon hands that row's record
 * to the listener set through setEditListener; with no listener set, the tap does nothing.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.view.BestFriendDetailView;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;

import app.room.RoomMessages2;

public class BestFriendAdapter extends SimpleRecyclerAdapter<RoomMessages2.FriendIntimacyInfo, BestFriendAdapter.BestFriendViewHolder> {

    /**
     * Read only at bind time, so a new value shows only after rows are rebound, which setEditable
     * forces.
     */
    private boolean editable;

    private OnEditClickListener editListener;

    public BestFriendAdapter(Context context, boolean editable) {
        super(context);
        this.editable = editable;
    }

    @Override
    public BestFriendViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_best_friend, parent, false);
        return new BestFriendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BestFriendViewHolder holder, int position) {
        final RoomMessages2.FriendIntimacyInfo data = getItem(position);
        // With no item at this position the row is left as it was bound before.
        if (data == null) return;
        holder.detailView.findViewById(R.id.iv_edit).setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.detailView.findViewById(R.id.tv_edit_word).setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.bind(data);
        // The listener is replaced on each bind so the captured record matches the row's current
        // item, while editListener is read at tap time, so a listener set after binding still gets
        // taps.
        holder.detailView.findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onEditClick(data);
                }
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds every row so the edit controls take the new visibility.
        notifyDataSetChanged();
    }

    public void setEditListener(OnEditClickListener editListener) {
        this.editListener = editListener;
    }

    static class BestFriendViewHolder extends RecyclerView.ViewHolder {

        private BestFriendDetailView detailView;

        BestFriendViewHolder(View itemView) {
            super(itemView);
            // The detail view is looked up once per holder, so binds reuse it.
            this.detailView = itemView.findViewById(R.id.view_best_friend_item);
            this.detailView.setViewType(1);
        }

        void bind(RoomMessages2.FriendIntimacyInfo intimacyInfo) {
            detailView.setView(intimacyInfo);
        }

    }

    public interface OnEditClickListener {
        void onEditClick(RoomMessages2.FriendIntimacyInfo intimacyInfo);
    }

}
