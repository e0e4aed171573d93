/*
 * Horizontal row of square icons whose visible count is set by setIconCount. Missing ImageViews
 * are appended, surplus children are hidden from the end, and the first count children are made
 * visible. Views are therefore reused rather than removed when the count shrinks, and no image is
 * set here.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderLevelView extends LinearLayout {
    private int iconCount;

    public final void setIconCount(int count) {
        // Children must exist before setNeedDisplayView makes the first count of them visible.
        // With 5 children and a count of 3, nothing is added, children 4 and 3 are hidden and
        // children 0 to 2 are shown.
        addIcons(count);
        hideIcons(count);
        setNeedDisplayView(count);
        iconCount = count;
    }

    private void addIcons(int count) {
        if (count > getChildCount()) {
            // Each icon is sized square to the layout height, so layout params must be set before
            // the first call that adds icons; a 1dp right margin separates them.
            int size = getLayoutParams().height;
            int need = count - getChildCount();
            for (int i = 0; i < need; i++) {
                LayoutParams layoutParams = new LayoutParams(size, size);
                layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 1.0f);
                addView(new ImageView(getContext()), layoutParams);
            }
        }
    }

    private void hideIcons(int count) {
        if (getChildCount() > count) {
            int need = getChildCount() - count;
            for (int i = 0; i < need; i++) {
                View childAt = getChildAt((getChildCount() - 1) - i);
                childAt.setVisibility(View.GONE);
            }
        }
    }

    private void setNeedDisplayView(int count) {
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            childAt.setVisibility(View.VISIBLE);
        }
    }

    public OrderLevelView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Bit 2 of the mask defaults attributeSet, bit 4 defaults defStyleAttr
    public OrderLevelView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OrderLevelView(Context context) {
        // Mask 6 sets both bits, so this resolves to (context, null, 0).
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public OrderLevelView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and sets defStyleAttr to 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
