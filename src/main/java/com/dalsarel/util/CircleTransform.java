/*
 * A Glide BitmapTransformation that ignores the requested size. It returns a square as wide as the
 * source's shorter side, with its centre painted as a circle on a transparent background. The
 * constructors without a context take BaseApp's context. getId puts the border width and colour
 * into the cache key, so crops with different borders are cached apart.
 */
package com.dalsarel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalvenix.core.app.BaseApp;

/**
 * Crops the centre square of the source to a circle, with an optional ring of borderWidth px in
 * borderColor drawn inside its edge.
 */
public class CircleTransform extends BitmapTransformation {
    private final int borderWidth;
    private final int borderColor;

    public CircleTransform() {
        this(BaseApp.getContext());
    }

    public CircleTransform(Context context) {
        this(context, 0, 0);
    }

    public CircleTransform(int borderWidth, int borderColor) {
        this(BaseApp.getContext(), borderWidth, borderColor);
    }

    public CircleTransform(Context context, int borderWidth, int borderColor) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) {
            return null;
        }
        // A 300x200 source gives size 200 and a 200x200 result, whatever outWidth and outHeight
        // ask for.
        int size = Math.min(source.getWidth(), source.getHeight());
        // A pooled bitmap of that size and config is reused when there is one; otherwise one is
        // allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // For 300x200 the shader moves by -50,0, so result pixel 0,0 shows source pixel 50,0 and
        // the crop is centred.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // Radius is half the side, 100 for a 200 px square, so the circle touches all four edges.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its path, so the radius is pulled in by half the width. With
            // width 4 and r 100 the path sits at 98 and the ring covers 96 to 100, entirely inside
            // the bitmap.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public String getId() {
        // A subclass gets its own key through getClass; no border gives a name ending in "0_0".
        return getClass().getName() + borderWidth + "_" + borderColor;
    }
}
