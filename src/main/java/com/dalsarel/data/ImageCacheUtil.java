/*
 * Hands a picture's bitmap to a callback from one of two sources. A decodable local file wins, and
 * then the callback runs at once on the caller's thread. Otherwise Glide loads the URL through
 * KerryEnvironment's context and calls back later from its target. isGif comes only from the name
 * ending in ".gif", ignoring case.
 */
package com.dalsarel.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalsarel.KerryEnvironment;

import java.io.File;

/**
 * The bitmap of a chat picture: read from the local file the message names when it is there,
 * else loaded from its address.
 */
public class ImageCacheUtil {
    private static final ImageCacheUtil INSTANCE = new ImageCacheUtil();

    public static ImageCacheUtil getInstance() {
        return INSTANCE;
    }

    public void getAllBitmap(final String url, String fileName, final OnBitmapCallback callback) {
        // A missing path, a directory or a file BitmapFactory cannot decode all fall through to
        // the URL.
        if (!TextUtils.isEmpty(fileName) && new File(fileName).isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            if (bitmap != null) {
                callback.success(fileName.toLowerCase().endsWith(".gif"), bitmap);
                return;
            }
        }
        // With no usable file and no URL it fails at once, without starting Glide.
        if (TextUtils.isEmpty(url)) {
            callback.failed();
            return;
        }
        // asBitmap asks Glide for a still Bitmap rather than a drawable, so success always gets a
        // Bitmap.
        Glide.with(KerryEnvironment.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The flag is read from the URL, so "a.gif?x=1" gives false.
                callback.success(url.toLowerCase().endsWith(".gif"), resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callback.failed();
            }
        });
    }

    public interface OnBitmapCallback {
        void success(boolean isGif, Bitmap bitmap);

        void failed();
    }
}
