package com.telbenia.app.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 四个方向间距的装饰者
 */

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public MarginItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        // Top margin only where the layout position is 0; every other item gets 0, so neighbouring items are
        // separated by the bottom margin alone.
        if (parent.getChildLayoutPosition(view) == 0){
            outRect.top = top;
        }else{
            outRect.top = 0;
        }
    }

}
