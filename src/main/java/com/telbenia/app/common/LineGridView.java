/*
 * GridView that draws its cells first and then strokes 1dp translucent lines around them to form a
 * grid. The column count is the grid width divided by the first child's width. Each child's
 * position in its row decides which edges get lines, and nothing is drawn when the grid has no
 * children.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.telbenia.app.R;
import com.dalsarel.KerryEnvironment;

public class LineGridView extends GridView {

    private Paint paint;

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        View cellView = getChildAt(0);
        if (cellView == null) {
            return;
        }

        // For example, a 400 px wide grid with 100 px cells gives 4 columns.
        int columns = getWidth() / cellView.getWidth();

        int childCount = getChildCount();
        System.out.println("子view的总数childCount==" + childCount);
        // The paint is created once and reused, but its settings are reapplied on every draw.
        if (paint == null) {
            paint = new Paint();
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setStrokeWidth(KerryEnvironment.dp2px(1.0F));
        paint.setColor(getContext().getResources().getColor(R.color.color_33ffffff));


        for (int i = 0; i < childCount; i++) {
            View cell = getChildAt(i);
            // Only the first four children get a top line, whatever the column count.
            if (i < 4) { // 第一行添加顶部横线
                canvas.drawLine(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getTop(), paint);
            }

            // Cells that start a row get a left edge.
            if (i % columns == 0) {
                canvas.drawLine(cell.getLeft(), cell.getTop(), cell.getLeft(), cell.getBottom(), paint);
            }
            int value = i+1;
            if (value % columns == 0) {
                // Cells that end a row get bottom and right edges. The 2dp shift left or up
                // extends a line past the cell corner so it overlaps the neighboring line.
                canvas.drawLine(cell.getLeft() - KerryEnvironment.dp2px(2.0F), cell.getBottom(), cell.getRight(), cell.getBottom(), paint);
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), paint);
            } else if (i + 1 > childCount - (childCount % columns)) {
                canvas.drawLine(cell.getRight(), cell.getTop() - KerryEnvironment.dp2px(2.0F), cell.getRight(), cell.getBottom(), paint);
                canvas.drawLine(cell.getLeft() - KerryEnvironment.dp2px(2.0F), cell.getBottom(), cell.getRight(), cell.getBottom(), paint);
            } else {
                canvas.drawLine(cell.getRight(), cell.getTop() - KerryEnvironment.dp2px(2.0F), cell.getRight(), cell.getBottom(), paint);
                canvas.drawLine(cell.getLeft() - KerryEnvironment.dp2px(2.0F), cell.getBottom(), cell.getRight(), cell.getBottom(), paint);
            }
        }


    }
}
