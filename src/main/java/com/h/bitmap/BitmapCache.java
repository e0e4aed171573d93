/*
 * Keeps decoded drawables in a memory LRU keyed by string, plus a set of soft-referenced mutable
 * bitmaps that a decoder can hand to BitmapFactory as inBitmap. Callers add a bitmap to
 * reusableBitmaps once they stop showing it. getReusableBitmap later removes and returns one that
 * is large enough for a pending decode, while get and put serve whole drawables.
 */
package com.h.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BitmapCache {

    /**
     * 可复用bitmap的集合
     */
    final Set<SoftReference<Bitmap>> reusableBitmaps;

    private LruCache<String, BitmapDrawable> memoryCache;

    public BitmapCache() {

        // Wrapped in a synchronized set so single adds and removes are atomic; iteration still
        // needs the explicit lock taken in getReusableBitmap.
        reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());

        // The limit is one eighth of the heap's currently free bytes, floored at 1 so LruCache
        // gets a positive maximum; sizeOf reports bitmap byte counts, so both sides are in bytes.
        long maxCacheSize = Runtime.getRuntime().freeMemory() / 8;

        maxCacheSize = maxCacheSize <= 0 ? 1 : maxCacheSize;

        memoryCache = new LruCache<String, BitmapDrawable>((int) maxCacheSize) {

            @Override
            protected int sizeOf(String s, BitmapDrawable bitmapDrawable) {
                return byteCountOf(s, bitmapDrawable);
            }

            protected int byteCountOf(String s, BitmapDrawable bitmapDrawable) {
                return bitmapDrawable.getBitmap().getByteCount();
            }


        };
    }

    /**
     * 获取可用于复用的bitmap
     */
    Bitmap getReusableBitmap(BitmapFactory.Options options) {
        if (reusableBitmaps == null || reusableBitmaps.isEmpty()) return null;
        // Iterating a synchronized set requires holding its lock. Entries whose bitmap was
        // collected or is immutable are dropped as the scan passes them, and a match is removed
        // before it is returned so it is never handed out twice.
        synchronized (reusableBitmaps) {
            final Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
            Bitmap bitmap;

            while (iterator.hasNext()) {
                bitmap = iterator.next().get();
                if (bitmap != null && bitmap.isMutable()) {
                    if (canReuse(bitmap, options)) {
                        iterator.remove();
                        return bitmap;
                    }
                } else {
                    // 对象已被释放或不可变时，从可复用集合中移除
                    iterator.remove();
                }
            }

            return null;
        }
    }

    /**
     * 是否可被复用
     */
    private static boolean canReuse(Bitmap candidate, BitmapFactory.Options target) {
        // From KitKat a larger allocation can be reused: a 4000x3000 source at inSampleSize 4
        // decodes to 1000x750, which needs 3,000,000 bytes in ARGB_8888, so any candidate
        // allocating at least that passes. Earlier versions need identical dimensions and no
        // subsampling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final int width = target.outWidth / target.inSampleSize;
            final int height = target.outHeight / target.inSampleSize;
            // 4.4之后targetSize<=candidateSize
            final int byteCount = width * height * bytesPerPixel(candidate.getConfig());
            return byteCount <= candidate.getAllocationByteCount();
        }
        return candidate.getWidth() == target.outWidth
                && candidate.getHeight() == target.outHeight
                && target.inSampleSize == 1;
    }

    /**
     * 返回当前Config量化像素的字节个数
     */
    static int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        return 1;
    }

    public BitmapDrawable get(String key) {
        return memoryCache.get(key);
    }

    public void put(String key, BitmapDrawable bitmapDrawable) {
        memoryCache.put(key, bitmapDrawable);
    }
}
