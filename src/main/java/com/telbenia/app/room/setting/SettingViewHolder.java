/*
 * RecyclerView holder that only wraps the item view, adding no fields or binding.
 */
package com.telbenia.app.room.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public SettingViewHolder(View view) {
        super(view);
    }
}
