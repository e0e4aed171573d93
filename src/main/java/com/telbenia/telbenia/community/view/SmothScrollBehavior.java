/*
 * Replaces the standard AppBarLayout behaviour so that each nested pre-scroll first aborts any
 * animation still running on its own OverScroller. It also ends a non-touch scroll once the app
 * bar offset is 0, and then always hands the event to the standard handling via super.
 */
package com.telbenia.telbenia.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SmothScrollBehavior extends AppBarLayout.Behavior {
    private OverScroller scroller;

    public SmothScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scroller = new OverScroller(context);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(appBarLayout, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Intrinsics.checkParameterIsNotNull(consumed, "consumed");
        OverScroller overScroller = this.scroller;
        // computeScrollOffset is true only while the scroller still has motion left, so
        // abortAnimation runs only for a live animation.
        if (overScroller != null && overScroller.computeScrollOffset()) {
            overScroller = this.scroller;
            if (overScroller != null) {
                overScroller.abortAnimation();
            }
        }
        // 非触摸滚动且偏移为 0 时停止嵌套滚动
        if (type == 1 && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
    }
}
