/*
 * Keeps its row typed as FriendItemView so the adapter can call bindFriend without a cast. The
 * field shadows the base class's itemView, holding the same view under a narrower type.
 */
package com.telbenia.app.share;


import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FriendViewHolder extends RecyclerView.ViewHolder {

    private final FriendItemView itemView;

    public final FriendItemView getItemView() {
        return this.itemView;
    }

    public FriendViewHolder(FriendItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.itemView = view;
    }
}
