/*
 * Rounds a bitmap's corners as a Glide transformation: transform passes each bitmap to
 * roundBitmap, which paints it through a clamped shader as a rounded rectangle onto a same-sized
 * ARGB_8888 bitmap, taken from the pool or newly created.
 */
package com.dalsarel.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角变化
 */
public class CornerTransform extends BitmapTransformation {

    private float cornerRadius;


    public CornerTransform(Context context, int cornerRadius) {
        super(context);
        // The dp radius is converted with the system display density, not the passed context:
        // radius 8 on a density 2.0 screen gives 16f.
        this.cornerRadius = Resources.getSystem().getDisplayMetrics().density * cornerRadius; //获取像素密度;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the input bitmap's size.
        return roundBitmap(pool, toTransform, cornerRadius);
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap, float cornerRadius) {
        if (bitmap == null) {
            return null;
        }

        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        // A radius of 16f gives the class name followed by "16", so transformations with different
        // radii get different keys.
        return getClass().getName() + Math.round(cornerRadius);
    }


}
