/*
 * Glide transformation that redraws a bitmap onto an ARGB_8888 bitmap of the same size, drawn as a
 * rectangle with corners of the given radius. transform ignores the requested output size and
 * hands the work to roundBitmap. getId builds the cache key from the class name and the rounded
 * radius.
 */
package com.dalsarel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
    private float radius = 0f;

    public RoundedCornersTransformation(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A bitmap of the same size is taken from Glide's pool to avoid a new allocation; a new
        // one is created only when the pool has none.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // A CLAMP shader paints each source pixel at its own position, so the round rectangle over
        // the full bounds reproduces the image with only the corners left out.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is rounded, so radii of 4.2 and 4.4 both give an id ending in 4 and share
        // cached results.
        return getClass().getName() + Math.round(radius);
    }
}
