/*
 * Extends GradientDrawable so fill, gradient and stroke colors can be given as ColorStateLists and
 * re-resolved against the drawable's current state. The setters store the lists and reapply them.
 * On API 21 and above the solid fill and stroke use the list directly; otherwise the color for the
 * current state is resolved by hand, and gradient colors are always resolved by hand.
 * onStateChange reapplies the colors so state-dependent colors follow the view, and when
 * radiusAdjustBounds is on, onBoundsChange rounds the corners to half the shorter side.
 */
package com.fenlario.jdnuwa.view;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

public final class StatefulGradientDrawable extends GradientDrawable {
    private ColorStateList backgroundColors;
    private ColorStateList startColors;
    private ColorStateList centerColors;
    private ColorStateList endColors;
    private ColorStateList strokeColors;
    private float strokeWidth;
    private boolean radiusAdjustBounds;

    public final void setBackgroundColors(ColorStateList colors) {
        this.backgroundColors = colors;
        this.applyColors();
    }

    public final void setGradientColors(ColorStateList start, ColorStateList center, ColorStateList end) {
        this.startColors = start;
        this.centerColors = center;
        this.endColors = end;
        this.applyColors();
    }

    public final void setStroke2(float width, ColorStateList color) {
        this.strokeWidth = width;
        this.strokeColors = color;
        this.applyStroke();
    }

    // 默认参数版本：mask 第 1 位置位时 radiusAdjustBounds 取 false
    public static void applyCornerRadii$default(StatefulGradientDrawable drawable, boolean radiusAdjustBounds, float[] radii, int mask, Object marker) {
        if ((mask & 1) != 0) {
            radiusAdjustBounds = false;
        }

        drawable.applyCornerRadii(radiusAdjustBounds, radii);
    }

    /**
     * When the flag is true the given radii are not applied; onBoundsChange sets the radius
     * instead.
     */
    public final void applyCornerRadii(boolean radiusAdjustBounds, float[] radii) {
        this.radiusAdjustBounds = radiusAdjustBounds;
        if (!this.radiusAdjustBounds) {
            this.setCornerRadii(radii);
        }

    }

    private final int resolveColor(ColorStateList color) {
        // Returns 0 (transparent) when the list is null or has no entry matching the current
        // state.
        return color != null ? color.getColorForState(this.getState(), 0) : 0;
    }

    /**
     * A solid background takes priority; a gradient is used only when there is no background and
     * both start and end colors are set.
     */
    private final void applyColors() {
        if (this.backgroundColors != null) {
            if (this.supportsColorStateList()) {
                this.setColor(this.backgroundColors);
            } else {
                this.setColor(this.resolveColor(this.backgroundColors));
            }
        } else if (this.backgroundColors == null && this.startColors != null && this.endColors != null) {
            // Start and end give [start, end]; adding a center gives [start, center, end].
            int[] colors = new int[this.centerColors != null ? 3 : 2];
            colors[0] = this.resolveColor(this.startColors);
            if (this.centerColors != null) {
                colors[1] = this.resolveColor(this.centerColors);
                colors[2] = this.resolveColor(this.endColors);
                if (this.centerColors == null) {
                    colors[1] = this.resolveColor(this.endColors);
                }
            } else {
                colors[1] = this.resolveColor(this.endColors);
            }

            // Below API 16 only the start color is applied, as a flat fill.
            if (Build.VERSION.SDK_INT >= 16) {
                this.setColors(colors);
            } else {
                this.setColor(colors[0]);
            }

        }
    }

    private final void applyStroke() {
        // The stroke is skipped when the width is at or below 0 or there is no color; the width is
        // truncated, so 2.7 px becomes 2.
        if (this.strokeColors != null && (double)this.strokeWidth > (double)0.0F) {
            if (this.supportsColorStateList()) {
                this.setStroke((int)this.strokeWidth, this.strokeColors);
            } else {
                this.setStroke((int)this.strokeWidth, this.resolveColor(this.strokeColors));
            }

        }
    }

    private final boolean supportsColorStateList() {
        return Build.VERSION.SDK_INT >= 21;
    }

    @Override
    public boolean isStateful() {
        // Reporting true whenever a held list varies by state makes the framework deliver state
        // changes to onStateChange.
        return super.isStateful() || this.isStateful(this.backgroundColors) || this.isStateful(this.startColors)
                || this.isStateful(this.centerColors) || this.isStateful(this.endColors) || this.isStateful(this.strokeColors);
    }

    private boolean isStateful(ColorStateList colors) {
        return colors != null && colors.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        // Reapplies the colors for the new state and returns true so the drawable is redrawn.
        if (this.strokeColors != null || this.backgroundColors != null || this.startColors != null) {
            this.applyStroke();
            this.applyColors();
            changed = true;
        }

        return changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bounds != null && this.radiusAdjustBounds) {
            // For example, 200×60 bounds give a corner radius of 30.
            this.setCornerRadius(Math.min(bounds.width() / 2.0F, bounds.height() / 2.0F));
        }

    }

    public StatefulGradientDrawable(GradientDrawable.Orientation orientation, int[] colors) {
        super(orientation, colors);
    }
}
