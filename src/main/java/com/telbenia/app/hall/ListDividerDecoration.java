/*
 * Draws a divider after each item of a vertical or horizontal RecyclerView list. getItemOffsets
 * reserves dividerSize pixels below or to the right of each item, and onDraw paints the divider
 * into that gap, so both depend on the same size and orientation. The constructor picks where the
 * divider comes from: the theme's list divider, a drawable resource, or a solid colour Paint. The
 * Paint wins when it is set. With showLastDivider false, the last adapter item gets neither the
 * space nor the drawing.
 */
package com.telbenia.app.hall;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only one attribute is requested, so the constructor reads it at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider //ListView 默认的分割线属性
    };
    /**
     * Thickness in pixels, used for both the reserved space and the drawn rectangle. It stays 2
     * for the theme divider, becomes the drawable's intrinsic height for a resource, and takes the
     * given value for a colour.
     */
    private int dividerSize = 2; //分割线大小
    private Drawable divider; //分割线图形
    private Paint dividerPaint; //分割线画笔
    private int orientation; //分割线方向
    /**
     * -1 means the RecyclerView's left padding is used. Only vertical drawing reads this.
     */
    private int startPadding = -1;
    /**
     * Only horizontal drawing applies it: a list 100 px tall with no padding and an inset of 10
     * draws each divider from y 10 to y 90.
     */
    private int edgeInset = 0; //分割线两端边距

    /**
     * 标识是否绘制最后一条分割线，true为绘制
     */
    private boolean showLastDivider = true;

    //通过TypedArray获取默认的divider系统

    public ListDividerDecoration(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants is rejected before any state
        // is set.
        if (orientation != LinearLayoutManager.VERTICAL &&
                orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // The TypedArray is recycled right after the drawable is read from it.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    //设置drawable 为你设置的图片

    public ListDividerDecoration(Context context, int orientation, int drawableId) {
        // Delegating first validates the orientation and loads the theme divider, which is then
        // replaced by the resource.
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, drawableId);
        // The size comes from the intrinsic height even in a horizontal list, where it becomes the
        // divider's width.
        dividerSize = divider.getIntrinsicHeight();
    }

    public ListDividerDecoration(Context context, int orientation, int dividerSize,
                                 int dividerColor) {
        // The theme divider loaded by the delegated constructor stays set, but the Paint takes
        // precedence when drawing.
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public void setEdgeInset(int edgeInset) {
        this.edgeInset = edgeInset;
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    @Override
    //设置padding
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The superclass clears the offsets, and they are then overwritten below.
        super.getItemOffsets(outRect, view, parent, state);
        //表示当前item的位置
        int cur = parent.getChildAdapterPosition(view);
        //总的数量除去最后一个item的位置,就是最后的索引
        int last = parent.getAdapter().getItemCount() - 1;
        // For example, with 5 items and showLastDivider false, position 4 gets no offset, while
        // positions 0 to 3 still get dividerSize.
        if (!showLastDivider && cur == last) {
            /**
             * 如果是最后一条且不是显示最后的分割线，那么各方向的偏移量都为0
             */
            outRect.set(0, 0, 0, 0);
        } else {
            if (orientation == LinearLayoutManager.VERTICAL) {
                // A vertical list reserves space under each item, and a horizontal list reserves
                // it to the right.
                outRect.set(0, 0, 0, dividerSize);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    @Override
    //描绘Divider
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // ItemDecoration.onDraw paints before the item views, so the divider shows only in the
        // reserved gap that no child covers.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * Loops over attached children only, not the whole adapter. Each divider spans from left to
     * right and starts at the child's bottom plus its bottom margin, which lines up with the
     * offset added in getItemOffsets.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        //需要绘制的起始位置x轴
        int left = startPadding == -1 ? parent.getPaddingLeft() : startPadding;
        //结束的x轴
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        int last = parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            // In the draw loops, last is the last adapter item. Only that item skips its divider,
            // matching the space reserved in getItemOffsets.
            if (!showLastDivider && parent.getChildAdapterPosition(parent.getChildAt(i)) == last) {
                continue;
            }
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //起始y为child底部加上marginButtom
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            // The Paint is preferred. If neither a Paint nor a drawable exists, nothing is drawn,
            // though the space is still reserved.
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            } else if (divider != null) {
                //绘制分割线矩形
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    /**
     * Passing -1 goes back to using the RecyclerView's left padding for vertical dividers.
     */
    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    /**
     * Mirrors drawVertical along the other axis: the height comes from the parent's padding,
     * edgeInset trims both ends, and startPadding is not used.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        int last = parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            if (!showLastDivider && parent.getChildAdapterPosition(parent.getChildAt(i)) == last) {
                continue;
            }
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts at the child's right edge plus its right margin, the same place
            // where getItemOffsets reserved the space.
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerSize;
            if (dividerPaint != null) {
                canvas.drawRect(left, top + edgeInset, right, bottom - edgeInset, dividerPaint);
            } else if (divider != null) {
                //绘制Divider矩形
                divider.setBounds(left, top + edgeInset, right, bottom - edgeInset);
                divider.draw(canvas);
            }
        }
    }
}
