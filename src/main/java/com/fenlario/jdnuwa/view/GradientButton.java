/*
 * Builds a borderless button whose background is a StatefulGradientDrawable placed inside a
 * StateListDrawable, configured from XML attributes in the constructor and adjustable later
 * through the public setters. The constructor reads stroke, corner radii, solid or gradient
 * colors, orientation and alpha, but applies them only when a stroke width, a solid color or a
 * start-and-end color pair is given. In that case the corner values are first collected in a
 * shared lazily created 8-float array, and once the drawable exists each setter forwards to it.
 * When attributes are given but none of those three is set, no drawable is created and every
 * setter that goes through gradientDrawable does nothing.
 */
package com.fenlario.jdnuwa.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.qualara.nuwa.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GradientButton extends AppCompatButton {
    /**
     * Kotlin reflection handle for the radii property; getRadii looks it up next to the lazy
     * delegate that supplies the value.
     */
    static final KProperty[] radiiProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GradientButton.class), "radii", "getRadii()[F"))};
    private StatefulGradientDrawable gradientDrawable;
    /**
     * Created on the first getRadii call by RadiiSupplier, so every later call returns the same
     * array and in-place writes persist.
     */
    private final Lazy radiiLazy = LazyKt.lazy(RadiiSupplier.INSTANCE);


    /**
     * Returns the shared mutable array itself; the corner setters write into it and then pass the
     * whole array on.
     */
    private final float[] getRadii() {
        Lazy lazy = this.radiiLazy;
        KProperty property = radiiProperties[0];
        return (float[]) lazy.getValue();
    }

    // 默认参数构造：mask 第 2 位置位时 attrs 取默认值 null
    public GradientButton(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 gives null attrs, which sends the two-argument constructor down the
        // default-drawable path.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public GradientButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.borderlessButtonStyle);
        // Holds the single gradient drawable under the state set that drawable had when it was
        // added.
        StateListDrawable selector = new StateListDrawable();
        TypedArray typedArray;
        float allRadius;
        boolean adjustBound;
        ColorStateList strokeColors;
        float strokeWidth;
        float bottomRightRadius;
        float bottomLeftRadius;
        float topRightRadius;
        float topLeftRadius;
        ColorStateList backgroundColors;
        ColorStateList startColors;
        ColorStateList centerColors;
        ColorStateList endColors;
        int orientation;
        float alpha;
        // With null attrs this block is skipped and a left-to-right drawable with no colors is
        // installed below.
        if(attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientButton);
            strokeColors = typedArray.getColorStateList(R.styleable.GradientButton_border_color);
            strokeWidth = typedArray.getDimension(R.styleable.GradientButton_border_width, 0.0F);
            adjustBound = typedArray.getBoolean(R.styleable.GradientButton_is_radius_adjust_bounds, false);
            allRadius = typedArray.getDimension(R.styleable.GradientButton_all_radius, 0.0F);
            topLeftRadius = typedArray.getDimension(R.styleable.GradientButton_top_left_radius, 0.0F);
            topRightRadius = typedArray.getDimension(R.styleable.GradientButton_top_right_radius, 0.0F);
            bottomLeftRadius = typedArray.getDimension(R.styleable.GradientButton_bottom_left_radius, 0.0F);
            bottomRightRadius = typedArray.getDimension(R.styleable.GradientButton_bottom_right_radius, 0.0F);
            backgroundColors = typedArray.getColorStateList(R.styleable.GradientButton_background_color);
            // The default 6 maps to LEFT_RIGHT in toOrientation.
            orientation = typedArray.getInt(R.styleable.GradientButton_orientation, 6);
            startColors = typedArray.getColorStateList(R.styleable.GradientButton_start_background_color);
            centerColors = typedArray.getColorStateList(R.styleable.GradientButton_center_background_color);
            endColors = typedArray.getColorStateList(R.styleable.GradientButton_end_background_color);
            // A missing alpha gives 0.0, which setBackgroundAlpha turns into full opacity, 255.
            alpha = typedArray.getFraction(R.styleable.GradientButton_background_alpha, 1, 1, 0.0F);
            // Because && binds tighter than ||, a center color alone or a start color without an
            // end color does not trigger the drawable.
            if (strokeWidth > 0.0F || backgroundColors != null || startColors != null && endColors != null) {
                // gradientDrawable is still null here, so these calls only fill the radii array
                // and skip any radius at or below 0; setRadius runs after them and overwrites all
                // eight entries when all_radius is positive.
                this.setTopLeftRadius(topLeftRadius);
                this.setTopRightRadius(topRightRadius);
                this.setBottomLeftRadius(bottomLeftRadius);
                this.setBottomRightRadius(bottomRightRadius);
                this.setRadius(allRadius);
                // Created only after the radii are gathered; from here on the setters reach the
                // drawable.
                this.gradientDrawable = this.createDrawable(this.toOrientation(orientation));
                this.setBorder(strokeWidth, strokeColors);
                this.setBackgroundColorStateList(backgroundColors);
                this.setGradientColors(startColors, centerColors, endColors);
                this.setBackgroundAlpha(alpha);
                StatefulGradientDrawable gradient = this.gradientDrawable;

                // Applies the collected radii once; with adjustBound true the fixed radii are
                // skipped and onBoundsChange derives the radius from the size instead.
                gradient.applyCornerRadii(adjustBound, this.getRadii());
                selector.addState(gradient.getState(), gradient);
                this.setGradientDrawable(selector);
            }

            typedArray.recycle();
            // attrs is non-null at this point, so this branch always runs and returns before the
            // default block.
            if (attrs != null) {
                this.setPadding(0, 0, 0, 0);
                this.setMinWidth(0);
                this.setMinHeight(0);

                return;
            }
        }
        // 默认值
        this.gradientDrawable = this.createDrawable(this.toOrientation(6));
        StatefulGradientDrawable gradient = this.gradientDrawable;
        selector.addState(gradient.getState(), gradientDrawable);
        this.setGradientDrawable(selector);
        setPadding(0, 0, 0, 0);
        setMinWidth(0);
        setMinHeight(0);

    }

    private final void setGradientDrawable(StateListDrawable selector) {
        // API 16 and above use setBackground; older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            this.setBackground(selector);
        } else {
            this.setBackgroundDrawable(selector);
        }

    }


    /**
     * Ignored below API 16 and when no drawable was created.
     */
    public final void setOrientation(int orientation) {
        if (Build.VERSION.SDK_INT >= 16) {
            StatefulGradientDrawable gradient = this.gradientDrawable;
            if (gradient != null) {
                gradient.setOrientation(this.toOrientation(orientation));
            }

        }
    }

    public final void setBackgroundAlpha(float alpha) {
        StatefulGradientDrawable gradient = this.gradientDrawable;
        if (gradient != null) {
            // The fraction is inverted and truncated: 0 gives 255, 1 gives 0, and 0.25 gives (0.75
            // × 255 = 191.25), so 191.
            gradient.setAlpha((int) ((1 - alpha) * 255));
        }

    }

    public final void setGradientColors(ColorStateList start, ColorStateList center, ColorStateList end) {
        StatefulGradientDrawable gradient = this.gradientDrawable;
        if (gradient != null) {
            gradient.setGradientColors(start, center, end);
        }

    }

    public final void setBackgroundColorStateList(ColorStateList color) {
        StatefulGradientDrawable gradient = this.gradientDrawable;
        if (gradient != null) {
            gradient.setBackgroundColors(color);
        }

    }

    /**
     * Maps 0 to 7 onto the eight GradientDrawable orientations; any other value falls back to
     * LEFT_RIGHT, the same as 6.
     */
    private final Orientation toOrientation(int orientation) {
        Orientation result;
        switch(orientation) {
            case 0:
                result = Orientation.TOP_BOTTOM;
                break;
            case 1:
                result = Orientation.TR_BL;
                break;
            case 2:
                result = Orientation.RIGHT_LEFT;
                break;
            case 3:
                result = Orientation.BR_TL;
                break;
            case 4:
                result = Orientation.BOTTOM_TOP;
                break;
            case 5:
                result = Orientation.BL_TR;
                break;
            case 6:
                result = Orientation.LEFT_RIGHT;
                break;
            case 7:
                result = Orientation.TL_BR;
                break;
            default:
                result = Orientation.LEFT_RIGHT;
        }

        return result;
    }

    private final StatefulGradientDrawable createDrawable(Orientation orientation) {
        // Starts with no colors; the color setters supply them afterwards.
        return new StatefulGradientDrawable(orientation, (int[])null);
    }

    public final void setBorder(float width, ColorStateList color) {
        StatefulGradientDrawable gradient = this.gradientDrawable;
        if (gradient != null) {
            // setStroke2 draws a stroke only when the width is positive and the color list is
            // non-null.
            gradient.setStroke2(width, color);
        }

    }

    public final void setRadiusAdjustBounds(boolean isRadiusAdjustBounds) {
        StatefulGradientDrawable gradient = this.gradientDrawable;
        if (gradient != null) {
            // Passes no radii array; with the flag true the corners then follow the bounds in
            // onBoundsChange.
            gradient.applyCornerRadii(isRadiusAdjustBounds, (float[])null);
        }

    }

    public final void setRadius(float radius) {
        // A radius at or below 0 is ignored and leaves earlier values in place; otherwise all
        // eight x/y entries take the same value.
        if (radius > 0.0F) {
            int length = this.getRadii().length;

            for(int i = 0; i < length; ++i) {
                this.getRadii()[i] = radius;
            }

            StatefulGradientDrawable gradient = this.gradientDrawable;
            if (gradient != null) {
                // Mask 1 forces radiusAdjustBounds to false, so any fixed radius set here turns
                // off bounds-based rounding.
                StatefulGradientDrawable.applyCornerRadii$default(gradient, false, this.getRadii(), 1, (Object) null);
            }
        }

    }

    public final void setTopLeftRadius(float radius) {
        if (radius > 0.0F) {
            // GradientDrawable orders its corner pairs top-left, top-right, bottom-right,
            // bottom-left, with x then y for each, so top-left uses indices 0 and 1.
            this.getRadii()[0] = radius;
            this.getRadii()[1] = radius;
            StatefulGradientDrawable gradient = this.gradientDrawable;
            if (gradient != null) {
                StatefulGradientDrawable.applyCornerRadii$default(gradient, false, this.getRadii(), 1, (Object) null);
            }
        }

    }

    public final void setTopRightRadius(float radius) {
        if (radius > 0.0F) {
            this.getRadii()[2] = radius;
            this.getRadii()[3] = radius;
            StatefulGradientDrawable gradient = this.gradientDrawable;
            if (gradient != null) {
                StatefulGradientDrawable.applyCornerRadii$default(gradient, false, this.getRadii(), 1, (Object) null);
            }
        }

    }

    public final void setBottomLeftRadius(float radius) {
        if (radius > 0.0F) {
            // Bottom-left is the last pair, indices 6 and 7, because bottom-right (indices 4 and
            // 5) comes before it in GradientDrawable's order.
            this.getRadii()[6] = radius;
            this.getRadii()[7] = radius;
            StatefulGradientDrawable gradient = this.gradientDrawable;
            if (gradient != null) {
                StatefulGradientDrawable.applyCornerRadii$default(gradient, false, this.getRadii(), 1, (Object) null);
            }
        }

    }

    public final void setBottomRightRadius(float radius) {
        if (radius > 0.0F) {
            this.getRadii()[4] = radius;
            this.getRadii()[5] = radius;
            StatefulGradientDrawable gradient = this.gradientDrawable;
            if (gradient != null) {
                StatefulGradientDrawable.applyCornerRadii$default(gradient, false, this.getRadii(), 1, (Object) null);
            }
        }

    }
}
