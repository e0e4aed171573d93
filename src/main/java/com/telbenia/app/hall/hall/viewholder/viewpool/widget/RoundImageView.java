/*
 * ImageView that paints its drawable through a BitmapShader into a rounded rectangle covering the
 * whole view. onDraw turns the drawable into a bitmap, scales it uniformly to cover the view, and
 * fills a round rect with that shader. ImageView's own drawing is not called, so its scale type
 * and image matrix are not applied.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.widget;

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

import com.dalsarel.KerryEnvironment;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    @Override
    protected void onDraw(Canvas canvas) {

        if (getDrawable() == null) {
            return;
        }
        // Non-bitmap drawables are rasterized anew on every draw.
        Bitmap bitmap = drawableToBitmap(getDrawable());

        if (bitmap == null) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            float scaleX = getWidth() * 1.0f / bitmap.getWidth();
            float scaleY = getHeight() * 1.0f / bitmap.getHeight();
            // The larger factor makes the bitmap cover both sides, and with no translation the
            // overflow is cropped at the right or bottom. A 100x50 bitmap in a 200x200 view gives
            // scaleX 2 and scaleY 4, so it is drawn at 400x200.
            scale = Math.max(scaleX, scaleY);
        }
        matrix.setScale(scale, scale);

        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), borderRadius, borderRadius, paint);
    }

    private BitmapShader shader;
    /**
     * Corner radius in pixels, 8dp by default. setBorderRadius takes effect on the next draw.
     */
    private int borderRadius = KerryEnvironment.dp2px(8.0f);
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

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size is rendered at the view's current size.
        int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
