/*
 * Holds one GameUserPrepareItemView seat tile and serves as the view holder for both
 * ChairListAdapter and ExtraChairListAdapter.
 */
package com.talrelin.miya.game.ui.adapter;


import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameUserPrepareItemView;

import kotlin.jvm.internal.Intrinsics;

public final class ChairViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept with its own type so binders can call updateView without casting itemView; the
     * constructor rejects a null view.
     */
    private final GameUserPrepareItemView view;

    public ChairViewHolder(final GameUserPrepareItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final GameUserPrepareItemView getView() {
        return this.view;
    }
}
