package com.telbenia.app.widgets.view;

import android.graphics.Bitmap;

import com.bumptech.glide.f.a.c_2;
import com.bumptech.glide.f.b.h_2;

import kotlin.jvm.functions.Function1;

/**
 * Glide target that hands the loaded bitmap to a callback.
 */
public final class BitmapTarget extends h_2 {
    final Function1 callback;

    BitmapTarget(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Object resource, c_2 animation) {
        // Glide passes the resource untyped. It is cast to Bitmap and forwarded, and the animation
        // is ignored.
        handle((Bitmap) resource, animation);
    }

    public void handle(Bitmap bitmap, c_2<? super Bitmap> animation) {
        callback.invoke(bitmap);
    }
}
