/*
 * ImageView that paints its drawable clipped to a rounded rectangle. Each onDraw turns the
 * drawable into a bitmap with toBitmap, wraps it in a BitmapShader scaled to cover the whole view,
 * and fills a round rect with that shader. super.onDraw is never called, so the view's scaleType
 * and image matrix have no effect.
 */
package com.telbenia.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalsarel.DisplayUtils;

@SuppressLint({"AppCompatCustomView"})
public class RoundImageView extends ImageView {

    // Radius in pixels, 8 dp by default; setBorderRadius also takes pixels, and the new value is
    // used at the next onDraw.
    private int borderRadius = DisplayUtils.dp2px(8.0F);

    private BitmapShader shader;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap != null) {
            // A new shader is built on every draw, and CLAMP repeats the bitmap's edge pixels
            // outside its bounds.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            float scale = 1.0f;
            // Example: a 100x100 bitmap in a 200x100 view gives max(2.0, 1.0) = 2.0, so the bitmap
            // becomes 200x200; scaling starts from the top-left, so the bottom 100 px are cut off
            // rather than centred.
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                // 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；采用放大倍数
                scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());

            }
            // shader的变换矩阵，用于放大或缩小
            matrix.setScale(scale, scale);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // 圆角矩形，创建一个矩形区域，以此来裁剪图片
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
        }
    }

    private Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used without drawing it again.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // A drawable with no intrinsic size reports 0 or less and is rendered at the view's size
        // instead.
        int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // Returning null makes onDraw draw nothing for this frame.
            return null;
        }
    }
}
