/*
 * Adapts a Glide bitmap load to a Kotlin one-argument callback: when Glide delivers the bitmap,
 * onResourceReady forwards it to handle, which invokes the callback with it and ignores the
 * animation.
 */
package com.telbenia.app.widgets.view;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import kotlin.jvm.functions.Function1;

/**
 * Glide target that hands the loaded bitmap to a callback.
 */
public final class BitmapTarget extends SimpleTarget<Bitmap> {
    final Function1 callback;

    /**
     * Package-private, so only code in this package, such as the HTML text view's image loader,
     * creates these targets.
     */
    BitmapTarget(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation animation) {
        handle(resource, animation);
    }

    public void handle(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        callback.invoke(bitmap);
    }
}
