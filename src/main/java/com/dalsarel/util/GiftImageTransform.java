package com.dalsarel.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.dalvenix.core.app.BaseApp;

/**
 * A gift's picture scaled whole into the target size, keeping its proportions, so no part of the
 * gift is cut off.
 */
public class GiftImageTransform extends BitmapTransformation {

    public GiftImageTransform() {
        this(BaseApp.getContext());
    }

    public GiftImageTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(source, pool, outWidth, outHeight);
    }

    @Override
    public String getId() {
        return "com.dalsarel.util.GiftImageTransform";
    }
}
