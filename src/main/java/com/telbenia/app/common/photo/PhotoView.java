/*
 * Shows an image fitted and centred in the view, then applies the gestures on top once enable() is
 * called. apply() rebuilds the image matrix from the fit plus extra, the matrix that the scale,
 * scroll, double tap and rotate handlers edit; scale mirrors the zoom in extra and stays between 1
 * and MAX_SCALE. Touches go to the three detectors only while enabled; otherwise the view handles
 * them as a plain ImageView. disable() and each new drawable reset the gestures.
 */
package com.telbenia.app.common.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, once enabled, zooms with two fingers or a double tap, pans when zoomed and
 * turns with two fingers (enableRotate); a single tap is a click.
 */
public class PhotoView extends AppCompatImageView implements RotateListener {
    private static final float MAX_SCALE = 3f;

    private final Matrix extra = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final RotateGestureDetector rotateDetector = new RotateGestureDetector(this);
    private boolean enabled;
    private boolean rotateEnabled;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so scale stays within 1..MAX_SCALE: at scale 2.5 a factor of 1.5
                // becomes 3 / 2.5 = 1.2.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                extra.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans only while zoomed in; the event is consumed either way.
                if (scale > 1f) {
                    extra.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: when zoomed it resets to the fit, dropping any turn too; otherwise it
                // zooms to 2x around the tap.
                if (scale > 1f) {
                    extra.reset();
                    scale = 1f;
                } else {
                    scale = MAX_SCALE / 1.5f;
                    extra.postScale(scale, scale, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        extra.reset();
        scale = 1f;
        apply();
    }

    public void enableRotate() {
        rotateEnabled = true;
    }

    @Override
    public void onRotate(float degrees, float focusX, float focusY) {
        if (rotateEnabled) {
            extra.postRotate(degrees, focusX, focusY);
            apply();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until enable(), touches get ImageView's plain handling, such as clicks.
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the rest of each gesture coming to the detectors.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets the layout's image before this class's fields exist.
        if (extra != null) {
            extra.reset();
            scale = 1f;
            apply();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is rebuilt.
        apply();
    }

    /** The image fits the view centred (as FIT_CENTER), then takes the gestures' zoom, pan and turn. */
    private void apply() {
        Drawable d = getDrawable();
        // Nothing to fit before layout or for a drawable with no intrinsic size, which reports -1.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // A 1000x500 image in a 500x500 view gives fit 0.5: drawn 500x250, moved 125 down.
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        Matrix m = new Matrix();
        m.postScale(fit, fit);
        m.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2f, (getHeight() - d.getIntrinsicHeight() * fit) / 2f);
        // extra is applied after the fit, in view coordinates, so gesture focus points match the
        // screen.
        m.postConcat(extra);
        // setImageMatrix only draws through the matrix in MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }
}
