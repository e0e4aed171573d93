/*
 * Holds one EntranceItemView for a RecyclerView and exposes it with its concrete type, so binding
 * code can call bindData without a cast.
 */
package com.telbenia.app.user.ui.decorate.entrance;


import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EntranceViewHolder extends RecyclerView.ViewHolder {
   private final EntranceItemView view;

   public EntranceViewHolder(EntranceItemView view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");
      this.view = view;
   }

   public final EntranceItemView getView() {
      return this.view;
   }
}
