/*
 * Holds the ChargeItemView of one row, keeping it typed so the adapter can bind items and set the
 * selection without casting itemView.
 */
package com.talrelin.miya.charge.adapter;


import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.charge.widget.ChargeItemView;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeViewHolder extends RecyclerView.ViewHolder {
    private final ChargeItemView view;

    public ChargeViewHolder(ChargeItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final ChargeItemView getView() {
        return this.view;
    }
}
