/*
 * Splits a horizontal and a vertical spacing into per-item offsets for grid-style RecyclerViews so
 * that the gaps between columns come out equal. getItemOffsets asks getSpanCount for the column
 * count and getSpanIndex for the item's index, and takes the column as that index modulo the span
 * count. mIncludeEdge decides whether the outer left, right and top edges also get the full
 * spacing.
 */
package com.telbenia.app.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

class GridSpacingItemDecoration(private val mVerticalSpacing: Int, private val mHorizontalSpacing: Int, private val mIncludeEdge: Boolean) : RecyclerView.ItemDecoration() {

    private fun getSpanCount(parent: RecyclerView): Int {
        // Stays -1 when the layout manager is neither a GridLayoutManager nor a
        // StaggeredGridLayoutManager, for example a FlexboxLayoutManager.
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    private fun getSpanIndex(view: View, parent: RecyclerView): Int {
        // Outside staggered grids this is the adapter position, so the modulo in getItemOffsets
        // gives the column only while every item takes one span.
        var spanIndex = parent.getChildAdapterPosition(view)
        if (parent.layoutManager is StaggeredGridLayoutManager) {
            val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            spanIndex = lp.spanIndex
        }
        return spanIndex
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = getSpanCount(parent)
        val childIndex = parent.getChildAdapterPosition(view)  // item position
        val column = getSpanIndex(view, parent) % spanCount  // item column

        if (mIncludeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30, so each inner gap is 30 and each outer edge is 30.
            outRect.left = mHorizontalSpacing - column * mHorizontalSpacing / spanCount  // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * mHorizontalSpacing / spanCount  // (column + 1) * ((1f / spanCount) * spacing)
            if (childIndex < spanCount) {
                // top edge
                outRect.top = mVerticalSpacing
            }

            outRect.bottom = mVerticalSpacing // item bottom
        } else {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 0/20, 10/10 and
            // 20/0, so the outer edges stay flush and the inner gaps add up to 30.
            outRect.left = column * mHorizontalSpacing / spanCount  // column * ((1f / spanCount) * spacing)
            outRect.right = mHorizontalSpacing - (column + 1) * mHorizontalSpacing / spanCount  // spacing - (column + 1) * ((1f / spanCount) * spacing)
            // In this branch a top offset is set only for a FlexboxLayoutManager that already
            // holds flex lines, and no bottom offset is set.
            if (((parent.layoutManager as? FlexboxLayoutManager)?.flexLines?.size ?: 0) > 0) {
                outRect.top = mVerticalSpacing
            }
        }
    }

}
