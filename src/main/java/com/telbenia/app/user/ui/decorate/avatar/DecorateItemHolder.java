/*
 * RecyclerView holder that wraps one DecorateItemView, so an adapter can call bindDecorate on it.
 */
package com.telbenia.app.user.ui.decorate.avatar;


import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DecorateItemHolder extends RecyclerView.ViewHolder {
    private final DecorateItemView decorateView;

    public final DecorateItemView getDecorateView() {
        return this.decorateView;
    }

    public DecorateItemHolder(DecorateItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.decorateView = view;
    }
}
