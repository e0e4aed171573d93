package com.talrelin.miya.game.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameUserPrepareView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the typed chair view so binding needs no cast of itemView.
 */
public final class ChairViewHolder extends RecyclerView.ViewHolder {
    private final GameUserPrepareView view;

    public ChairViewHolder(final GameUserPrepareView view) {
        super((View) view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final GameUserPrepareView getView() {
        return this.view;
    }
}
