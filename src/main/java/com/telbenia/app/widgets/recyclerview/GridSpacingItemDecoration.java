/*
 * Computes per-item offsets for grid and staggered-grid lists so columns get equal gaps and rows
 * get vertical spacing. getItemOffsets asks the layout manager for the span count and finds the
 * item's column through getSpanIndex. It then splits the horizontal gap between neighbouring items
 * according to that column, while top and bottom offsets come from spacing. The vertical flag
 * selects which split is used and which rows receive top spacing.
 */
package com.telbenia.app.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间隔装饰者
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean vertical;
    /**
     * Horizontal gap in pixels; the two-argument constructor fills it with spacing.
     */
    private int spanCount;

    /**
     * @param vertical     是否是竖直的网格
     * @param spacing      每个item的间距，同时用作左右方向的间距
     */
    public GridSpacingItemDecoration(int spacing, boolean vertical) {
        this(spacing,spacing,vertical);
    }
    /**
     * @param vertical     是否是竖直的网格
     * @param spacing      每个item的间距
     * @param spanCount    左右方向的间距
     */
    public GridSpacingItemDecoration(int spacing, int spanCount, boolean vertical) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.vertical = vertical;
    }

    /**
     * 获取行数或列数，非网格布局时返回-1
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 获取View所在的位置
     */
    private int getSpanIndex(View view, RecyclerView parent) {
        // Under GridLayoutManager the adapter position stands in for the column, and
        // getItemOffsets reduces it modulo the span count.
        int spanIndex = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)
                    view.getLayoutParams();
            // Staggered items keep their own column in the layout params, because adapter order
            // does not fix the column there.
            spanIndex = params.getSpanIndex();
        }
        return spanIndex;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanIndex = getSpanIndex(view, parent);
        spanIndex = spanIndex % spanCount;
        if (this.vertical) {
            // With 3 columns and a gap of 30, column 0 gets left 30 and right 10, column 1 gets 20
            // and 20, and column 2 gets 10 and 30, so every inner and outer gap totals 30.
            outRect.left = this.spanCount - spanIndex * this.spanCount / spanCount;
            outRect.right = (spanIndex + 1) * this.spanCount / spanCount;

            if (itemPosition < spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        } else {
            // The same 3 columns and gap of 30 give left/right of 0/20, 10/10 and 20/0: inner gaps
            // of 30, nothing at the outer edges, and top spacing on every row after the first.
            outRect.left = spanIndex * this.spanCount / spanCount;
            outRect.right = this.spanCount - (spanIndex + 1) * this.spanCount / spanCount;
            if (itemPosition >= spanCount) {
                outRect.top = this.spacing;
            }
        }
    }

}
