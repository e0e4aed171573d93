/*
 * Glide transformation that rounds the corners of each image onto a same-sized ARGB_8888 bitmap,
 * taken from Glide's pool when one is available. The constructor converts a dp radius to pixels
 * and fixes SAME mode, where one radius applies to every corner. transform delegates to
 * roundBitmap, and getId keys Glide's cache by class name plus the rounded radius.
 */
package com.fenlario.module.hallpage.util.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Radius and mode are held per instance, so each instance keeps the values it was constructed
 * with.
 */
public class RoundedCornerTransformation extends BitmapTransformation {
    public enum CornerMode {
        SAME, DIFFERENT
    }

    private float radius = 0f;
    private CornerMode mode = CornerMode.SAME;
    /**
     * The radii for the four corners in the order : top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];

    public RoundedCornerTransformation(Context ctx, int radiusDp) {
        super(ctx);
        // Density comes from the system resources, not from ctx. For example, 8dp at density 2.0
        // gives a radius of 16px.
        radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
        mode = CornerMode.SAME;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap of the exact source size is reused when available; otherwise a new one
        // is allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        switch (mode) {
            case SAME:
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                // The clamped shader fills the rounded rectangle with the source pixels, so only
                // the area inside the rounded corners is painted, with anti-aliased edges.
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
                canvas.drawRoundRect(rectF, radius, radius, paint);

                break;
            case DIFFERENT:
                RectF rectF1 = new RectF(0f, 0f, source.getWidth(), source.getHeight());

                Canvas canvas1 = new Canvas(result);
                Path path = new Path();
                path.addRoundRect(rectF1, radii, Path.Direction.CCW);
                canvas1.clipPath(path);
                canvas1.drawBitmap(result, 0, 0, null);
                break;
        }

        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        // A radius of 16.0 produces the class name followed by "16". Radii that round to the same
        // integer share one cache id.
        return getClass().getName() + Math.round(radius);
    }
}
