/*
 * Plain holder for an admin row; the adapter looks up the row's child views on every bind.
 */
package com.telbenia.app.room.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RoomAdminItemHolder extends RecyclerView.ViewHolder {
    public RoomAdminItemHolder(View view) {
        super(view);
    }
}
