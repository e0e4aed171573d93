/*
 * Loads an image URL into an ImageView through Glide, with a placeholder and with disk caching
 * turned off. An empty URL is only logged and the load still goes ahead.
 */
package com.telbenia.app.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvenix.core.log.Logger;

/**
 * 作用：glide加载图片
 */
public class ImageLoader2 {
    private static final String TAG = "ImageLoader";

    /**
     * Simply load a image, without disk cache.
     */
    public static void loadImage(Context context, String url, int placeHolderResId, ImageView imageView) {

        if (TextUtils.isEmpty(url)) {
            Logger.d(TAG, "simpleLoad url is empty.");
        }

        String realUrl = url;
        Logger.v(TAG, "realUrl =%s", realUrl);
        // Because of DiskCacheStrategy.NONE, nothing is written to or read from Glide's disk
        // cache, so the source is fetched again after the memory cache misses.
        Glide.with(context).load(realUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolderResId)
                .into(imageView);
    }
}
