/*
 * RecyclerView that measures to the full height of its content and draws no top fade; nested
 * scrolling is turned off in the constructors that take attributes.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FullVerticalRecyclerView extends RecyclerView {
    public FullVerticalRecyclerView(Context context) {
        super(context);
    }

    public FullVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setNestedScrollingEnabled(false);
    }

    public FullVerticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setNestedScrollingEnabled(false);
    }

    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height spec is replaced by a very large AT_MOST bound, so the list measures every
        // item instead of stopping at the parent's height; the width spec passes through
        // unchanged.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));

    }

    protected float getTopFadingEdgeStrength() {
        // Returning zero turns off the fading edge at the top.
        return 0.0F;
    }
}
