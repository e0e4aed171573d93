/*
 * Holds a snapshot of an image's geometry: four rectangles, a pivot point, scale, rotation and
 * ImageView scale type. The constructor copies each RectF and PointF into its own instance, so
 * later changes to the caller's objects leave the snapshot as it was.
 */
package com.telbenia.app.common.photo;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageMatrixState {
    RectF baseRect = new RectF();
    RectF cropRect = new RectF();
    RectF displayRect = new RectF();
    RectF imageRect = new RectF();
    PointF pivot = new PointF();
    float rotation;
    float scale;
    ImageView.ScaleType scaleType;

    public ImageMatrixState(RectF baseRect, RectF displayRect, RectF cropRect, RectF imageRect, PointF pivot, float scale, float rotation, ImageView.ScaleType scaleType) {
        this.baseRect.set(baseRect);
        this.displayRect.set(displayRect);
        this.cropRect.set(cropRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotation = rotation;
        this.imageRect.set(imageRect);
        this.pivot.set(pivot);
    }
}
