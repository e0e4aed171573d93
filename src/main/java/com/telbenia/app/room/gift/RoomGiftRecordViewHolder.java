/*
 * Holds one RoomRecordItemView so the adapter can rebind it through getView without another
 * lookup.
 */
package com.telbenia.app.room.gift;

import androidx.recyclerview.widget.RecyclerView;

public final class RoomGiftRecordViewHolder extends RecyclerView.ViewHolder {
    private final RoomRecordItemView view;

    public RoomGiftRecordViewHolder(RoomRecordItemView roomRecordItemView) {
        super(roomRecordItemView);
        this.view = roomRecordItemView;
    }

    public final RoomRecordItemView getView() {
        return this.view;
    }
}
