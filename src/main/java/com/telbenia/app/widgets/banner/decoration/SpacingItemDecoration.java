/*
 * Adds a gap above each RecyclerView item by setting only the top offset, and never above the item
 * at adapter position 0.
 */
package com.telbenia.app.widgets.banner.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目间距：每个条目（第一个除外）上方留出 space 像素
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports position -1 (NO_POSITION), so it gets no gap either.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
