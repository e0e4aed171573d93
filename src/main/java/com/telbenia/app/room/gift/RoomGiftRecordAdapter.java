/*
 * Adapts a list of GiftRecordBean to RecyclerView rows, each a RoomRecordItemView built in code
 * and filled through updateView. The list is kept by reference, so its owner can change it in
 * place and then notify this adapter.
 */
package com.telbenia.app.room.gift;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class RoomGiftRecordAdapter extends RecyclerView.Adapter<RoomGiftRecordViewHolder> {
    private final List<GiftRecordBean> data;

    public RoomGiftRecordAdapter(List<GiftRecordBean> list) {
        this.data = list;
    }

    @Override
    public RoomGiftRecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // The item view is created without an XML parent because it inflates its own layout. It is
        // then given full width and content height.
        RoomRecordItemView roomRecordItemView = new RoomRecordItemView(context);
        roomRecordItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new RoomGiftRecordViewHolder(roomRecordItemView);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RoomGiftRecordViewHolder roomGiftRecordViewHolder, int i) {
        roomGiftRecordViewHolder.getView().updateView(this.data.get(i));
    }
}
