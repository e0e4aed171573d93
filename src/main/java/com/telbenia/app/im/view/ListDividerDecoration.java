/*
 * Draws a solid divider after each item of a RecyclerView. getItemOffsets reserves dividerSize
 * pixels below each item when orientation is 1, or to its right otherwise. onDraw then paints a
 * bar of that size into the reserved gap, behind the items. The constructors are private, and both
 * createVertical factories pass orientation 1; the horizontal path handles any other orientation
 * value.
 */
package com.telbenia.app.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused for every bar, so drawing allocates no rectangle per child.
     */
    private Rect bounds = new Rect(0, 0, 0, 0);
    private boolean drawLastDivider;
    /**
     * Bar thickness in pixels; a height of zero or less keeps this default of 1.
     */
    private int dividerSize = 1;
    private int orientation;
    private Paint paint = new Paint();

    private ListDividerDecoration(Context context, int orientation, int color, int height, boolean drawLastDivider) {
        this.orientation = orientation;
        if (height > 0) {
            this.dividerSize = height;
        }
        this.paint.setColor(color);
        this.drawLastDivider = drawLastDivider;
    }

    private ListDividerDecoration(Context context, int orientation, int color, int height) {
        this(context, orientation, color, height, true);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // 1 selects bars under each item; any other value draws bars to the right of each item.
        if (this.orientation == 1) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The bar spans the parent's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        // With drawLastDivider off, only the adapter's last item skips its bar; its reserved gap
        // from getItemOffsets stays blank.
        int last = parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            if (!this.drawLastDivider && parent.getChildAdapterPosition(child) == last) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts right after the child's bottom margin: bottom 200, margin 8 and size
            // 2 give a bar from 208 to 210.
            int top = child.getBottom() + layoutParams.bottomMargin;
            this.bounds.set(left, top, right, top + this.dividerSize);
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        // Same last-item rule as drawVertical, measured against the adapter's item count.
        int last = parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            if (!this.drawLastDivider && parent.getChildAdapterPosition(child) == last) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Child right 300, margin 0 and size 1 give a bar from x 300 to 301, spanning the
            // parent's height inside its top and bottom padding.
            int left = child.getRight() + layoutParams.rightMargin;
            this.bounds.set(left, top, this.dividerSize + left, bottom);
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    /**
     * Creates a vertical-list divider that is also drawn after the last item.
     */
    public static ListDividerDecoration createVertical(Context context, int dividerColor, int dividerSize) {
        return new ListDividerDecoration(context, 1, dividerColor, dividerSize);
    }

    /**
     * With drawLastDivider false, nothing is painted after the adapter's last item.
     */
    public static ListDividerDecoration createVertical(Context context, int dividerColor, int dividerSize, boolean drawLastDivider) {
        return new ListDividerDecoration(context, 1, dividerColor, dividerSize, drawLastDivider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (this.orientation == 1) {
            // Every item, the last included, gets this gap, so each bar sits in space the layout
            // has already left free.
            outRect.set(0, 0, 0, this.dividerSize);
        } else {
            outRect.set(0, 0, this.dividerSize, 0);
        }
    }
}
