/*
 * Holds a ChargeItemView as the row view and keeps a typed reference to it, so ChargeAdapter can
 * call bind without casting itemView.
 */
package com.telbenia.app.room.charge;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.room.view.ChargeItemView;

import kotlin.jvm.internal.Intrinsics;

public final class RoomMemberViewHolder extends RecyclerView.ViewHolder {
    public final ChargeItemView getView() {
        return this.view;
    }

    private final ChargeItemView view;

    public RoomMemberViewHolder(ChargeItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }
}
