/*
 * Wraps an EntranceItemView as a RecyclerView holder and keeps a typed reference, so an adapter
 * can call bind without casting itemView.
 */
package com.telbenia.app.user.ui.decorate.effect;

import androidx.recyclerview.widget.RecyclerView;

public final class EntranceViewHolder extends RecyclerView.ViewHolder {
    private final EntranceItemView entranceView;

    public EntranceViewHolder(EntranceItemView entranceItemView) {
        super(entranceItemView);
        this.entranceView = entranceItemView;
    }

    public final EntranceItemView getEntranceView() {
        return this.entranceView;
    }
}
