/*
 * RelativeLayout that passes every touch call it receives (dispatch, intercept and handle) to
 * another view group, and returns that group's result. To its parent, touches on this layout
 * behave like touches on the target. setTouchTarget must run before the first touch arrives,
 * because each override throws a NullPointerException while the target is null. The two- and
 * three-argument constructors go through a Kotlin-style default-argument constructor.
 */
package com.telbenia.app.user.ui.mewo.zone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlexibleLayout extends RelativeLayout {
    // All touch handling is handed on to this view group.
    private ViewGroup touchTarget;

    public FlexibleLayout(Context context) {
        // Mask 6 sets both bits 2 and 4, so the chain ends in super(context, null, 0).
        this(context, null, 0, 6, null);
    }

    public FlexibleLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and replaces only the style attribute with 0.
        this(context, attributeSet, 0, 4, null);
    }

    public final void setTouchTarget(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        this.touchTarget = viewGroup;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ViewGroup viewGroup = this.touchTarget;
        if (viewGroup == null) {
            Intrinsics.throwNpe();
        }
        return viewGroup.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ViewGroup viewGroup = this.touchTarget;
        if (viewGroup == null) {
            Intrinsics.throwNpe();
        }
        return viewGroup.onTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ViewGroup viewGroup = this.touchTarget;
        if (viewGroup == null) {
            Intrinsics.throwNpe();
        }
        // super.dispatchTouchEvent is never called, so this layout's own children and touch
        // listeners get no events through this path.
        return viewGroup.dispatchTouchEvent(motionEvent);
    }

    public FlexibleLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Default-argument constructor: bit 2 drops the attribute set, bit 4 the style attribute.
    public FlexibleLayout(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
