/*
 * Extends GradientDrawable so that its fill, gradient stops and border follow ColorStateLists as
 * the view's state changes. Solid colour and gradient colours exclude each other: setting one
 * clears the other, and updateColors applies whichever is present. From API 21 solid and stroke
 * colour lists go straight to the platform; below that, and for gradient stops at every level, the
 * colour for the current state is resolved to an int and recomputed in onStateChange. Corners take
 * either explicit radii or, in adjust-bounds mode, a radius derived from the bounds.
 */
package com.telbenia.app.widgets.button;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

public final class ThemedGradientDrawable extends GradientDrawable {

    private ColorStateList solidColor;

    private ColorStateList startColor;

    private ColorStateList centerColor;

    private ColorStateList endColor;

    private ColorStateList strokeColor;

    private float strokeWidth;

    /**
     * When true, onBoundsChange derives the radius from the size and applyRadii skips the explicit
     * radii.
     */
    private boolean adjustBounds;

    public ThemedGradientDrawable(GradientDrawable.Orientation orientation, int[] colors) {
        super(orientation, colors);
    }

    public final void setSolidColor(ColorStateList colorStateList) {
        this.solidColor = colorStateList;
        this.startColor = null;
        this.centerColor = null;
        this.endColor = null;
        updateColors();
    }

    public final void setGradientColors(ColorStateList startColor, ColorStateList centerColor, ColorStateList endColor) {
        this.solidColor = null;
        this.startColor = startColor;
        this.centerColor = centerColor;
        this.endColor = endColor;
        updateColors();
    }

    public final void setBorder(float strokeWidth, ColorStateList strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        updateStroke();
    }

    /**
     * Kotlin default-argument bridge: when bit 1 of mask is set, adjustBounds counts as omitted
     * and becomes false.
     */
    public static void applyRadii$default(ThemedGradientDrawable drawable, boolean adjustBounds, float[] radii, int mask, Object marker) {
        if ((mask & 1) != 0) {
            adjustBounds = false;
        }
        drawable.applyRadii(adjustBounds, radii);
    }

    // When the radius follows the bounds, the explicit radii are ignored.
    public final void applyRadii(boolean isAdjustBounds, float[] radius) {
        this.adjustBounds = isAdjustBounds;
        if (!this.adjustBounds) {
            setCornerRadii(radius);
        }
    }

    /**
     * A null list gives 0, a fully transparent colour, and a list with no entry matching the
     * current state also falls back to 0.
     */
    private final int colorForState(ColorStateList colorStateList) {
        if (colorStateList != null) {
            return colorStateList.getColorForState(getState(), 0);
        }
        return 0;
    }

    private final void updateColors() {
        if (this.solidColor != null) {
            if (supportsColorStateList()) {
                setColor(this.solidColor);
            } else {
                setColor(colorForState(this.solidColor));
            }
            return;
        }
        // A gradient is drawn only with both ends present; a start colour alone leaves the
        // previous colours in place. For example, start red and end blue with no centre give [red,
        // blue], and a centre colour makes three stops.
        if (this.startColor != null && this.endColor != null) {
            int[] colors = new int[this.centerColor != null ? 3 : 2];
            colors[0] = colorForState(this.startColor);
            if (this.centerColor != null) {
                colors[1] = colorForState(this.centerColor);
                colors[2] = colorForState(this.endColor);
            } else {
                colors[1] = colorForState(this.endColor);
            }
            // setColors exists from API 16; older versions get only the start colour as a flat
            // fill.
            if (Build.VERSION.SDK_INT >= 16) {
                setColors(colors);
            } else {
                setColor(colors[0]);
            }
        }
    }

    private final void updateStroke() {
        // A width of zero or a null colour leaves any earlier stroke in place.
        if (this.strokeColor != null && this.strokeWidth > 0.0f) {
            if (supportsColorStateList()) {
                setStroke((int) this.strokeWidth, this.strokeColor);
            } else {
                setStroke((int) this.strokeWidth, colorForState(this.strokeColor));
            }
        }
    }

    private final boolean supportsColorStateList() {
        return Build.VERSION.SDK_INT >= 21;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean onStateChange = super.onStateChange(state);
        // With no colour lists stored, the platform's result stands; otherwise the drawable
        // recolours itself and returns true so the state change leads to a redraw.
        if (this.strokeColor == null && this.solidColor == null && this.startColor == null) {
            return onStateChange;
        }
        updateStroke();
        updateColors();
        return true;
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the view pass its states, such as pressed or enabled, to this
        // drawable, and onStateChange then recolours it.
        return super.isStateful()
                || (this.solidColor != null && this.solidColor.isStateful())
                || (this.startColor != null && this.startColor.isStateful())
                || (this.centerColor != null && this.centerColor.isStateful())
                || (this.endColor != null && this.endColor.isStateful())
                || (this.strokeColor != null && this.strokeColor.isStateful());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bounds != null && this.adjustBounds) {
            // For example, bounds of 200×60 give a radius of 30, which makes fully rounded ends.
            setCornerRadius(Math.min(((float) bounds.width()) / 2.0f, ((float) bounds.height()) / 2.0f));
        }
    }
}
