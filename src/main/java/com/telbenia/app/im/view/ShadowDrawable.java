/*
 * Paints a filled shape with a drop shadow as a view background. setBounds insets the drawing area
 * by shadowRadius on each side and shifts it against the offsets; for shape 3 it insets by padding
 * only. draw paints the shape twice with the same geometry: first with shadowPaint, whose only
 * visible output is its shadow layer, then with fillPaint. The static apply methods build one
 * through Builder and switch the view to a software layer first.
 */
package com.telbenia.app.im.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {
    private RectF boundsRect;
    private int[] colors;
    private int cornerRadius;
    private RectF contentRect;
    private Paint fillPaint;
    private Rect padding;
    private int offsetX;
    private int offsetY;
    private Paint shadowPaint;
    private RectF shadowRect;
    private int shadowRadius;
    private int shape;

    /**
     * shadowPaint is transparent, so only its shadow layer shows; that layer is offset by (0, dy),
     * so offsetX moves the shape without shifting the shadow sideways relative to it.
     */
    private ShadowDrawable(int shape, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int dx, int dy, Rect padding) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = dx;
        this.offsetY = dy;
        this.padding = padding;
        this.shadowPaint = new Paint();
        this.shadowPaint.setColor(0);
        this.shadowPaint.setAntiAlias(true);
        this.shadowPaint.setShadowLayer(shadowRadius, 0.0f, dy, shadowColor);
        this.shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.contentRect = new RectF();
        this.shadowRect = new RectF();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Example: bounds 0,0,100,60 with shadowRadius 18, offsetX 0 and offsetY 4 give
        // 18,14,82,38. This leaves room for the blur and lifts the shape by the same amount the
        // shadow is drawn lower.
        this.boundsRect = new RectF((this.shadowRadius + left) - this.offsetX, (this.shadowRadius + top) - this.offsetY, (right - this.shadowRadius) - this.offsetX, (bottom - this.shadowRadius) - this.offsetY);
        // Shape 3 ignores shadowRadius and the offsets: both rectangles are the bounds inset by
        // padding, so only the padding keeps the shadow away from the edges.
        if (this.shape == 3) {
            this.contentRect.set(this.padding.left + left, this.padding.top + top, right - this.padding.right, bottom - this.padding.bottom);
            this.shadowRect.set(this.padding.left + left, this.padding.top + top, right - this.padding.right, bottom - this.padding.bottom);
        }
    }

    /**
     * draw needs setBounds to have run first, because boundsRect is only created there.
     */
    @Override
    public void draw(Canvas canvas) {
        // A single color fills flat; several colors make a left-to-right gradient across
        // boundsRect, rebuilt on every draw.
        if (this.colors != null) {
            if (this.colors.length == 1) {
                this.fillPaint.setColor(this.colors[0]);
            } else {
                this.fillPaint.setShader(new LinearGradient(this.boundsRect.left, this.boundsRect.height() / 2.0f, this.boundsRect.right, this.boundsRect.height() / 2.0f, this.colors, null, Shader.TileMode.CLAMP));
            }
        }
        // Shape 1 draws a rounded rectangle and shape 3 a rounded rectangle in the padded area;
        // any other shape draws a circle centered in boundsRect, its diameter the rectangle's
        // shorter side.
        if (this.shape == 1) {
            canvas.drawRoundRect(this.boundsRect, this.cornerRadius, this.cornerRadius, this.shadowPaint);
            canvas.drawRoundRect(this.boundsRect, this.cornerRadius, this.cornerRadius, this.fillPaint);
        } else if (this.shape == 3) {
            canvas.drawRoundRect(this.shadowRect, this.cornerRadius, this.cornerRadius, this.shadowPaint);
            canvas.drawRoundRect(this.contentRect, this.cornerRadius, this.cornerRadius, this.fillPaint);
        } else {
            canvas.drawCircle(this.boundsRect.centerX(), this.boundsRect.centerY(), Math.min(this.boundsRect.width(), this.boundsRect.height()) / 2.0f, this.shadowPaint);
            canvas.drawCircle(this.boundsRect.centerX(), this.boundsRect.centerY(), Math.min(this.boundsRect.width(), this.boundsRect.height()) / 2.0f, this.fillPaint);
        }
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT; the shadow and the rounded corners leave partly
        // transparent pixels.
        return -3;
    }

    /**
     * Alpha and the color filter reach only shadowPaint; the fill is unaffected.
     */
    @Override
    public void setAlpha(int alpha) {
        this.shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.shadowPaint.setColorFilter(cf);
    }

    public static void applyShadow(View rl_id, int background_color, int cornerRadius, int shadow_color, int shadowRadius, int shadow_x_offset, int shadow_y_offset) {
        // Hardware acceleration on older Android versions does not draw paint shadow layers on
        // shapes, so the view renders in software.
        rl_id.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Uses the Builder's default shape 1, a rounded rectangle, with empty padding.
        ViewCompat.setBackground(rl_id, new Builder().setColor(background_color).setCornerRadius(cornerRadius).setShadowColor(shadow_color).setShadowRadius(shadowRadius).setOffsetX(shadow_x_offset).setOffsetY(shadow_y_offset).build());
    }

    /**
     * Like applyShadow, but with a chosen shape and, for shape 3, the padding that places the
     * content rectangle.
     */
    public static void applyShadowWithPadding(View view, int shape, int color, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY, Rect contentPadding) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new Builder().setShape(shape).setColor(color).setCornerRadius(cornerRadius).setShadowColor(shadowColor).setShadowRadius(shadowRadius).setOffsetX(offsetX).setOffsetY(offsetY).setPadding(contentPadding).build());
    }

    public static class Builder {
        /**
         * One-element array: setColor writes into it, and build hands over this same array. A
         * later setColor on the same Builder therefore also recolors drawables it has already
         * built.
         */
        private int[] colors = {0};
        private int cornerRadius = 12;
        private int offsetX = 0;
        private int offsetY = 0;
        /**
         * Empty by default, so shape 3 without setPadding fills the whole bounds.
         */
        private Rect padding = new Rect();
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int shape = 1;

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setShadowColor(int color) {
            this.shadowColor = color;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setColor(int color) {
            this.colors[0] = color;
            return this;
        }

        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setPadding(Rect padding) {
            this.padding = padding;
            return this;
        }

        public ShadowDrawable build() {
            return new ShadowDrawable(this.shape, this.colors, this.cornerRadius, this.shadowColor, this.shadowRadius, this.offsetX, this.offsetY, this.padding);
        }
    }
}
