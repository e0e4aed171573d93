/*
 * Lazily builds one shared GlideImageLoader and hands it out as an ImageLoader2; both steps are
 * synchronized, so concurrent first calls create a single loader.
 */
package com.fenlario.module.hallpage.image.callback;

import com.fenlario.module.hallpage.util.image.glide.GlideImageLoader;

public class ImageLoaderProvider {
    private static ImageLoaderProvider instance;
    private static GlideImageLoader loader;

    public synchronized static ImageLoader2 getInstance() {
        if (null == instance) {
            instance = new ImageLoaderProvider();
        }
        // Returns the loader rather than the provider, and every call yields the same object.
        return instance.createLoader();
    }

    private synchronized ImageLoader2 createLoader() {
        if (null == loader) {
            loader = new GlideImageLoader();
        }
        return loader;
    }
}
