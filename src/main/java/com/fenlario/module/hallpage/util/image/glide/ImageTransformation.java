/*
 * Glide calls transform with the target size; the crop draws into a bitmap taken from the pool,
 * and a pooled bitmap that ends up unused goes back to the pool.
 */
package com.fenlario.module.hallpage.util.image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Crops the image to fill the target size, keeping its centre.
 */
public class ImageTransformation extends BitmapTransformation {

    public ImageTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The pooled bitmap matches the output size and the source's config, or ARGB_8888 when the
        // source reports none.
        Bitmap recycled = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap result = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
        // Only when centerCrop returned some other bitmap is the pooled one spare; it is recycled
        // if the pool will not take it back.
        if (recycled != null && recycled != result && !pool.put(recycled)) {
            recycled.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // Glide keys its cache on this id, so a change to what transform produces needs a new id.
        return "com.fenlario.module.hallpage.util.image.glide.ImageTransformation";
    }
}
