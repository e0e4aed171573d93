/*
 * Hands out one lazily created GlideImageLoader as an ImageLoader2. Both the holder and the loader
 * are created inside synchronized methods, so concurrent first calls still share a single loader.
 */
package com.dalsarel.image2;

import com.dalsarel.image.GlideImageLoader;

public class ImageLoaderHolder {

    private static ImageLoaderHolder instance;
    private static GlideImageLoader loader;

    public synchronized static ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHolder();
        }
        return instance.getLoader();
    }

    private synchronized ImageLoader2 getLoader() {
        if (loader == null) {
            loader = new GlideImageLoader();
        }
        return loader;
    }
}
