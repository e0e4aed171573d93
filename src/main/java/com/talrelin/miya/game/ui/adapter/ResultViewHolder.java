/*
 * Wraps one GameResultItemView row for ResultListAdapter, exposing it with its own type so binding
 * can call updateView without casting itemView.
 */
package com.talrelin.miya.game.ui.adapter;


import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameResultItemView;

import kotlin.jvm.internal.Intrinsics;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    private final GameResultItemView view;

    public ResultViewHolder(final GameResultItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final GameResultItemView getView() {
        return this.view;
    }
}
