/*
 * Supplies the order-specific views and images for the timeline base class OrderStatusView2 by
 * overriding its hooks. Two overrides inflate a line view and a status item view from this
 * module's layouts. Two set fixed big and small progress drawables on images handed in. The
 * constructors copy the default-argument pattern, where a bit mask chooses which arguments fall
 * back to null or 0.
 */
package com.telbenia.app.order.view.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telbenia.app.order.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own; every override only inflates a layout or sets a drawable.
 */
public final class OrderStatusView extends OrderStatusView2 {
    /**
     * Mask 6 sets bits 2 and 4, so both the attribute set and defStyle take their defaults, null
     * and 0.
     */
    public OrderStatusView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 defaults only defStyle to 0 and keeps the given attribute set.
     */
    public OrderStatusView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public OrderStatusView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Bit 2 replaces attributeSet with null and bit 4 replaces defStyle with 0; other bits have no
     * effect.
     */
    public OrderStatusView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Returns a new, unattached view on each call, and the caller must add it to the parent.
     */
    @Override
    public View createLineView(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflates with this view's context, and with attachToRoot false the parent only provides
        // layout params.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.order_status_item_line_view, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…line_view, parent, false)");
        return inflate;
    }

    /**
     * Like createLineView, returns a fresh unattached item view for each call.
     */
    @Override
    public View createStatusItemView(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.order_status_item_view, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…item_view, parent, false)");
        return inflate;
    }

    /**
     * Ignores any existing image on the view and always sets the big progress drawable.
     */
    @Override
    public void setBigImg(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "img");
        imageView.setImageResource(R.drawable.icon_order_progress_big);
    }

    /**
     * Counterpart of setBigImg, using the small progress drawable.
     */
    @Override
    public void setSmallImg(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "img");
        imageView.setImageResource(R.drawable.icon_order_progress_small);
    }
}
