/*
 * Builds a button whose background is a ThemedGradientDrawable set up from XML attributes: border,
 * solid or gradient colours, gradient orientation, transparency, corner radii, padding and minimum
 * size. The constructor reads the styled attributes, creates the drawable, pushes each setting
 * into it through the public setters, and then wraps it in a StateListDrawable that becomes the
 * view background. Corner radii live in one lazily created eight-float array that every radius
 * setter shares: each setter writes its corner's pair and hands the whole array to the drawable.
 * Each setter that touches the drawable does nothing while the drawable is null.
 */
package com.telbenia.app.widgets.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telbenia.app.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GradientButton extends AppCompatButton {
    /**
     * Kotlin property metadata for the lazily delegated radii; getRadii reads its single entry
     * before fetching the value.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GradientButton.class), "radii", "getRadii()[F"))};
    /**
     * Creates the eight-float corner array through RadiiFactory on the first getRadii call; later
     * calls return that same array, so writes into it persist between setters.
     */
    private final Lazy radiiDelegate = LazyKt.lazy(RadiiFactory.INSTANCE);

    /**
     * Minimum width and height in whole pixels, read from min_width and min_height and 0 when
     * absent.
     */
    private int minWidthPx;

    private int minHeightPx;

    /**
     * Paddings stay as float dimensions here and are truncated to whole pixels at the end of the
     * constructor.
     */
    private float leftPadding;

    private float topPadding;

    private float rightPadding;

    private float bottomPadding;

    /**
     * The drawable configured by every public setter; each setter checks it for null first.
     */
    private ThemedGradientDrawable backgroundDrawable;

    public GradientButton(Context context, AttributeSet attr) {
        super(context, attr, android.R.attr.borderlessButtonStyle);
        float left;
        float top;
        float right;
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.GradientButton);
            ColorStateList borderColor = typedArray.getColorStateList(R.styleable.GradientButton_border_color);
            float borderWidth = typedArray.getDimension(R.styleable.GradientButton_border_width, 0.0f);
            boolean radiusAdjustBounds = typedArray.getBoolean(R.styleable.GradientButton_is_radius_adjust_bounds, false);
            float allRadius = typedArray.getDimension(R.styleable.GradientButton_all_radius, 0.0f);
            float topLeftRadius = typedArray.getDimension(R.styleable.GradientButton_top_left_radius, 0.0f);
            float topRightRadius = typedArray.getDimension(R.styleable.GradientButton_top_right_radius, 0.0f);
            float bottomLeftRadius = typedArray.getDimension(R.styleable.GradientButton_bottom_left_radius, 0.0f);
            float bottomRightRadius = typedArray.getDimension(R.styleable.GradientButton_bottom_right_radius, 0.0f);
            ColorStateList backgroundColor = typedArray.getColorStateList(R.styleable.GradientButton_background_color);
            // Orientation code 6 is the default and maps to LEFT_RIGHT in toOrientation.
            GradientDrawable.Orientation orientation = toOrientation(typedArray.getInt(R.styleable.GradientButton_orientation, 6));
            ColorStateList startColor = typedArray.getColorStateList(R.styleable.GradientButton_start_background_color);
            ColorStateList centerColor = typedArray.getColorStateList(R.styleable.GradientButton_center_background_color);
            ColorStateList endColor = typedArray.getColorStateList(R.styleable.GradientButton_end_background_color);
            // With base and pbase of 1, a value of "50%" yields 0.5; an absent attribute yields 0,
            // which setBackgroundAlpha turns into a fully opaque background.
            float backgroundAlpha = typedArray.getFraction(R.styleable.GradientButton_background_alpha, 1, 1, 0.0f);
            // A single padding value, when given, overrides the per-side paddings.
            float padding = typedArray.getDimension(R.styleable.GradientButton_padding, -1.0f);
            // -1 means the shared padding is unset, and each per-side attribute then falls back to
            // the field's current value, still 0 here. For example, padding unset with
            // padding_left of 8dp gives a left padding of 8dp in pixels, while padding of 4dp
            // gives 4dp on all four sides whatever the per-side values are.
            if (padding == -1.0f) {
                left = typedArray.getDimension(R.styleable.GradientButton_padding_left, this.leftPadding);
            } else {
                left = padding;
            }
            this.leftPadding = left;
            if (padding == -1.0f) {
                top = typedArray.getDimension(R.styleable.GradientButton_padding_top, this.topPadding);
            } else {
                top = padding;
            }
            this.topPadding = top;
            if (padding == -1.0f) {
                right = typedArray.getDimension(R.styleable.GradientButton_padding_right, this.rightPadding);
            } else {
                right = padding;
            }
            this.rightPadding = right;
            this.bottomPadding = padding == -1.0f ? typedArray.getDimension(R.styleable.GradientButton_padding_bottom, this.bottomPadding) : padding;
            // getDimensionPixelSize yields a whole pixel count directly, unlike the float paddings
            // above.
            this.minWidthPx = typedArray.getDimensionPixelSize(R.styleable.GradientButton_min_width, 0);
            this.minHeightPx = typedArray.getDimensionPixelSize(R.styleable.GradientButton_min_height, 0);
            // The drawable must exist before the setters below, since each one skips its work when
            // it is null.
            this.backgroundDrawable = createDrawable(orientation);
            // Styling is applied only when there is a border, a solid colour, or both gradient
            // ends; otherwise the drawable keeps its default state with no colours set.
            if (borderWidth > 0.0f || backgroundColor != null || (startColor != null && endColor != null)) {
                // The per-corner radii come first and setRadius comes after, so a positive
                // all_radius overwrites every corner; zero or negative values leave their entries
                // at 0.
                setTopLeftRadius(topLeftRadius);
                setTopRightRadius(topRightRadius);
                setBottomLeftRadius(bottomLeftRadius);
                setBottomRightRadius(bottomRightRadius);
                setRadius(allRadius);
                setBorder(borderWidth, borderColor);
                // The solid colour is applied before the gradient, and setGradientColors clears
                // the stored solid colour, so when both gradient ends are present the gradient
                // replaces the solid fill.
                setBackgroundColorStateList(backgroundColor);
                setGradientColors(startColor, centerColor, endColor);
                setBackgroundAlpha(backgroundAlpha);
                if (this.backgroundDrawable != null) {
                    // Each radius setter above switched adjust-bounds off through
                    // applyRadii$default; this last call applies the XML flag, and when it is true
                    // the drawable ignores these radii and rounds its corners to half its shorter
                    // side.
                    this.backgroundDrawable.applyRadii(radiusAdjustBounds, getRadii());
                }
            }
            typedArray.recycle();
            if (attr == null) {
                this.backgroundDrawable = createDrawable(toOrientation(6));
            }
        } else {
            // Without attributes the button gets a plain LEFT_RIGHT drawable, zero padding and
            // zero minimum size.
            this.backgroundDrawable = createDrawable(toOrientation(6));
        }
        if (this.backgroundDrawable != null) {
            // The drawable is registered under the state set it reports at this moment.
            stateListDrawable.addState(this.backgroundDrawable.getState(), this.backgroundDrawable);
            setGradientDrawable(stateListDrawable);
        }
        // The casts truncate: a padding of 10.8 px becomes 10.
        int paddingLeftPx = (int) this.leftPadding;
        int paddingTopPx = (int) this.topPadding;
        int paddingRightPx = (int) this.rightPadding;
        int paddingBottomPx = (int) this.bottomPadding;
        setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx);
        setMinWidth(this.minWidthPx);
        setMinimumWidth(this.minWidthPx);
        setMinHeight(this.minHeightPx);
        setMinimumHeight(this.minHeightPx);
    }

    /**
     * Indices 0-1 hold the top-left corner, 2-3 top-right, 4-5 bottom-right and 6-7 bottom-left,
     * each as an x/y pair in the order GradientDrawable.setCornerRadii reads.
     */
    private final float[] getRadii() {
        KProperty property = delegatedProperties[0];
        return (float[]) this.radiiDelegate.getValue();
    }

    private final void setGradientDrawable(StateListDrawable stateListDrawable) {
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(stateListDrawable);
        } else {
            setBackgroundDrawable(stateListDrawable);
        }
    }

    /**
     * Takes the same integer codes as the orientation attribute; below API 16 the call has no
     * effect.
     */
    public final void setOrientation(int orientation) {
        if (Build.VERSION.SDK_INT >= 16) {
            GradientDrawable.Orientation gradientOrientation = toOrientation(orientation);
            if (this.backgroundDrawable != null) {
                this.backgroundDrawable.setOrientation(gradientOrientation);
            }
        }
    }

    // The given value is a transparency fraction: 0 keeps the background fully opaque.
    public final void setBackgroundAlpha(float alpha) {
        if (this.backgroundDrawable != null) {
            // Drawable alpha runs from 0 to 255: an alpha of 0.25 gives 0.75 × 255, truncated to
            // 191, and an alpha of 1 gives 0, which makes the background invisible.
            this.backgroundDrawable.setAlpha((int) ((1.0f - alpha) * 255));
        }
    }

    public final void setGradientColors(ColorStateList startColor, ColorStateList centerColor, ColorStateList endColor) {
        if (this.backgroundDrawable != null) {
            this.backgroundDrawable.setGradientColors(startColor, centerColor, endColor);
        }
    }

    public final void setBackgroundColorStateList(ColorStateList backgroundColor) {
        if (this.backgroundDrawable != null) {
            this.backgroundDrawable.setSolidColor(backgroundColor);
        }
    }

    /**
     * Passes the same resource as start, centre and end, so the result is three equal stops, a
     * uniform colour drawn as a gradient.
     */
    public final void setBackgroundColorRes(int backgroundColorRes) {
        setGradientColorRes(backgroundColorRes, Integer.valueOf(backgroundColorRes), backgroundColorRes);
    }

    /**
     * Resolves each colour resource into a one-entry ColorStateList keyed to the enabled state; a
     * null centre gives a two-stop gradient.
     */
    public final void setGradientColorRes(int startColorRes, Integer centerColorRes, int endColorRes) {
        ColorStateList colorStateList;
        if (centerColorRes != null) {
            int centerColorId = centerColorRes.intValue();
            int[][] states = {new int[]{android.R.attr.state_enabled}};
            int[] colors = new int[1];
            Context context = getContext();
            colors[0] = context.getResources().getColor(centerColorId);
            colorStateList = new ColorStateList(states, colors);
        } else {
            colorStateList = null;
        }
        ThemedGradientDrawable themedGradientDrawable = this.backgroundDrawable;
        if (themedGradientDrawable != null) {
            int[][] startStates = {new int[]{android.R.attr.state_enabled}};
            int[] startColors = new int[1];
            Context context2 = getContext();
            startColors[0] = context2.getResources().getColor(startColorRes);
            ColorStateList startColorStateList = new ColorStateList(startStates, startColors);
            int[][] endStates = {new int[]{android.R.attr.state_enabled}};
            int[] endColors = new int[1];
            Context context3 = getContext();
            endColors[0] = context3.getResources().getColor(endColorRes);
            themedGradientDrawable.setGradientColors(startColorStateList, colorStateList, new ColorStateList(endStates, endColors));
        }
    }

    /**
     * Each step from 0 to 7 turns the gradient direction by 45 degrees; 6 and any unknown code
     * give LEFT_RIGHT.
     */
    private final GradientDrawable.Orientation toOrientation(int orientation) {
        switch (orientation) {
            case 0:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 1:
                return GradientDrawable.Orientation.TR_BL;
            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 5:
                return GradientDrawable.Orientation.BL_TR;
            case 6:
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
        }
    }

    private final ThemedGradientDrawable createDrawable(GradientDrawable.Orientation orientation) {
        // Created with no colours; setSolidColor or setGradientColors supplies them later.
        return new ThemedGradientDrawable(orientation, null);
    }

    /**
     * The drawable truncates the width to whole pixels and draws a border only when the width is
     * above 0 and a colour is given.
     */
    public final void setBorder(float strokeWidth, ColorStateList strokeColor) {
        if (this.backgroundDrawable != null) {
            this.backgroundDrawable.setBorder(strokeWidth, strokeColor);
        }
    }

    /**
     * Passes no radii: with true the corners follow the bounds, and with false the drawable
     * receives null instead of the stored radii.
     */
    public final void setRadiusAdjustBounds(boolean adjustBounds) {
        if (this.backgroundDrawable != null) {
            this.backgroundDrawable.applyRadii(adjustBounds, null);
        }
    }

    public final void setRadius(float radius) {
        // A radius of zero or less is ignored and the current corners stay. For example,
        // setRadius(12f) fills all eight entries with 12.
        if (radius > 0.0f) {
            int length = getRadii().length;
            for (int i = 0; i < length; i++) {
                getRadii()[i] = radius;
            }
            if (this.backgroundDrawable != null) {
                // Mask 1 forces adjust-bounds off, so any radius setter cancels an earlier
                // setRadiusAdjustBounds(true).
                ThemedGradientDrawable.applyRadii$default(this.backgroundDrawable, false, getRadii(), 1, null);
            }
        }
    }

    public final void setTopLeftRadius(float radius) {
        if (radius > 0.0f) {
            // The top-left corner is the x/y pair at indices 0 and 1.
            getRadii()[0] = radius;
            getRadii()[1] = radius;
            if (this.backgroundDrawable != null) {
                ThemedGradientDrawable.applyRadii$default(this.backgroundDrawable, false, getRadii(), 1, null);
            }
        }
    }

    public final void setTopRightRadius(float radius) {
        if (radius > 0.0f) {
            getRadii()[2] = radius;
            getRadii()[3] = radius;
            if (this.backgroundDrawable != null) {
                ThemedGradientDrawable.applyRadii$default(this.backgroundDrawable, false, getRadii(), 1, null);
            }
        }
    }

    public final void setBottomLeftRadius(float radius) {
        if (radius > 0.0f) {
            // Bottom-left takes the last pair, 6 and 7, after bottom-right at 4 and 5, following
            // the corner order of setCornerRadii.
            getRadii()[6] = radius;
            getRadii()[7] = radius;
            if (this.backgroundDrawable != null) {
                ThemedGradientDrawable.applyRadii$default(this.backgroundDrawable, false, getRadii(), 1, null);
            }
        }
    }

    public final void setBottomRightRadius(float radius) {
        if (radius > 0.0f) {
            getRadii()[4] = radius;
            getRadii()[5] = radius;
            if (this.backgroundDrawable != null) {
                ThemedGradientDrawable.applyRadii$default(this.backgroundDrawable, false, getRadii(), 1, null);
            }
        }
    }

    /**
     * Zero-argument function used as the lazy initialiser; each invoke returns a new zeroed
     * eight-float array, and the lazy delegate calls it once per button.
     */
    static final class RadiiFactory extends Lambda<float[]> implements Function0<float[]> {
        public static final RadiiFactory INSTANCE = new RadiiFactory();

        RadiiFactory() {
            super(0);
        }

        @Override
        public float[] invoke() {
            return createRadii();
        }

        public final float[] createRadii() {
            return new float[8];
        }
    }

    /**
     * Kotlin default-argument bridge: when bit 2 of mask is set, the attribute set counts as
     * omitted and is passed on as null.
     */
    public GradientButton(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet);
    }
}
