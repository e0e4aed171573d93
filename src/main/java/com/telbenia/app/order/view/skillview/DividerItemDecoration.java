/*
 * Adds a fixed gap between items of a vertical or horizontal linear RecyclerView and draws a
 * divider into it. getItemOffsets reserves dividerSize pixels, below each item when vertical and
 * to the left of each item when horizontal. onDraw paints into the space after each attached child
 * except the last. It draws the theme's list divider drawable and, when the four-argument
 * constructor supplied a colour, a filled rectangle on top of it.
 */
package com.telbenia.app.order.view.skillview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A theme attribute, read once per construction, that supplies the platform list divider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * 列表的方向
     */
    private int orientation;
    /**
     * 绘制间隔的图片
     */
    private Drawable divider;
    /**
     * Gap thickness in pixels; it stays 2 unless the four-argument constructor sets it.
     */
    private int dividerSize = 2;
    /**
     * 用于绘制间距
     */
    private Paint dividerPaint;
    //分割线头开始位置，-1 时使用左内边距
    private int dividerStart = -1;

    /**
     * 构造函数
     *
     * @param context     上下文对象
     * @param orientation 列表方向
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations are accepted, and any other value throws
        // before any state is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // 获取默认分隔线
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // May be null when the theme defines no list divider; both draw methods check for that.
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 构造函数
     *
     * @param context     上下文对象
     * @param orientation 列表方向
     * @param dividerSize 间隔大小
     * @param dividerColor 间隔颜色
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize,int dividerColor) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        // The paint exists only with this constructor; the two-argument form leaves dividerPaint
        // null, so only the drawable is drawn.
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //判断主流方向，水平方向添加竖直间距，竖直方向添加水平间距
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            // Horizontal lists get the gap on each item's left, including the first item, so the
            // divider drawn at a child's right edge lands in the next item's left gap.
            outRect.set(dividerSize, 0, 0, 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //判断主流方向，水平方向画竖直分割线，竖直方向画水平分隔线
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制水平方向的分隔线
     *
     * @param canvas 画布
     * @param parent RecyclerView
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = dividerStart != -1 ? dividerStart : parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();

        // Stops one short of the child count so nothing is drawn below the last attached child;
        // with zero or one child the loop does not run.
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and spans the parent's width
            // minus padding.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null){
                // Drawn after the drawable, so when both exist the coloured rectangle covers it.
                canvas.drawRect(left, top, right, bottom,dividerPaint);
            }
        }
    }

    /**
     * 绘制竖直方向的分隔线
     *
     * @param canvas 画布
     * @param parent RecyclerView
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {
            if (i == childSize -1){//最后一个不绘制分割线
                return;
            }
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at x 200 with right margin 4 and dividerSize 32 gets a
            // divider from x 204 to 236.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerSize;
            if (divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null){
                canvas.drawRect(left, top, right, bottom,dividerPaint);
            }
        }
    }
}
