/*
 * Keeps decoded bitmaps in memory in an LRU map whose budget is one-eighth of the maximum heap,
 * counted in bytes. sizeOf charges each entry its pixel byte count, so when the total passes the
 * budget, the least recently used bitmaps are evicted.
 */
package com.dalsarel.data;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class ImageCache {

    private LruCache<String, Bitmap> cache = null;

    public ImageCache() {
        //获取APP分配内存，算出可用空间最大内存/8
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxMemory) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                //计算每个Bitmap的大小
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };

    }
    public Bitmap put(String key, Bitmap bitmap) {
        // Returns the bitmap previously stored under this key, or null.
        return cache.put(key,bitmap);
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }
}
