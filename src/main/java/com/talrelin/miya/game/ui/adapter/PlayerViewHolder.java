/*
 * Wraps one GameListItemView row for PlayerListAdapter, exposing it with its own type so binding
 * can set its tag and call bindGame without casting itemView.
 */
package com.talrelin.miya.game.ui.adapter;


import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameListItemView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {
    private final GameListItemView view;

    public PlayerViewHolder(final GameListItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final GameListItemView getView() {
        return this.view;
    }
}
