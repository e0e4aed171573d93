/*
 * Decodes image files or raw resources into BitmapDrawables in two passes. A bounds-only pass
 * feeds calculateInSampleSize, then a pixel pass decodes at that sample size, borrowing a reusable
 * bitmap from the BitmapCache through setReusableBitmap when one fits. With useCache, the cache is
 * checked first and filled on a miss, keyed by file path or resource name.
 */
package com.h.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

import com.dalvenix.core.log.Logger;

public class BitmapLoader {


    /**
     * @param path      文件路径
     * @param reqWidth  请求的图片的宽度
     * @param reqHeight 请求的图片的高度
     */

    public static BitmapDrawable decodeFile(String path, int reqWidth, int reqHeight, BitmapCache cache, boolean useCache) {

        // 第一次解析，获取图片的width&height用来适配请求尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 计算inSample
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        BitmapDrawable bitmapDrawable = null;

        // 如果使用缓存则尝试从缓存获取
        if (useCache) {
            bitmapDrawable = cache.get(path);
            if (bitmapDrawable == null) {
                bitmapDrawable = decodeFileWithOptions(path, cache, options);
                cache.put(path, bitmapDrawable);
            }
        } else {
            bitmapDrawable = decodeFileWithOptions(path, cache, options);
        }

        return bitmapDrawable;

    }

    private static BitmapDrawable decodeFileWithOptions(String path, BitmapCache cache, BitmapFactory.Options options) {
        // 第二次解析
        // 设置可复用bitmap
        setReusableBitmap(options, cache);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return new BitmapDrawable(bitmap);
    }

    static BitmapDrawable decodeResource(Resources resources, int resId, int reqWidth, int reqHeight, BitmapCache cache, boolean useCache) {
        BitmapDrawable bitmapDrawable = null;

        // Any exception from opening, closing or decoding is caught and logged here rather than
        // thrown to the caller.
        try {
            // 第一次解析
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream boundsStream = resources.openRawResource(resId);
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                boundsStream.close();
            }
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            if (useCache) {
                String resourceName = resources.getResourceName(resId);
                bitmapDrawable = cache.get(resourceName);
                if (bitmapDrawable == null) {
                    bitmapDrawable = decodeResourceWithOptions(resources, resId, cache, options);
                    cache.put(resourceName, bitmapDrawable);
                }
            } else {
                bitmapDrawable = decodeResourceWithOptions(resources, resId, cache, options);
            }
        } catch (Exception e) {
            Logger.error("BitmapLoadUtils", "black getRes error:%s", e.toString());
        }

        return bitmapDrawable;
    }

    private static BitmapDrawable decodeResourceWithOptions(Resources resources, int resId, BitmapCache cache, BitmapFactory.Options options) {
        // 第二次解析
        // 设置可复用bitmap
        setReusableBitmap(options, cache);
        options.inJustDecodeBounds = false;
        // The stream is opened again because the bounds pass consumed and closed the first one; a
        // failure to close is ignored so it cannot discard the decoded bitmap.
        InputStream pixelStream = resources.openRawResource(resId);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
        } finally {
            try {
                pixelStream.close();
            } catch (IOException ignored) {
            }
        }
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Doubles the sample size while both halved dimensions still exceed the request, so the result
     * stays at least the requested size on each side. For 4000x3000 with a 500x500 request, the
     * halves are 2000x1500 and the loop goes from 1 to 2 to 4, then stops because 2000/4 is not
     * above 500, giving 1000x750. A zero request dimension disables scaling.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        if (reqHeight == 0 || reqWidth == 0) return 1;
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 计算压缩比
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static void setReusableBitmap(BitmapFactory.Options options, BitmapCache cache) {
        // Decoded bitmaps are made mutable so they can later qualify for reuse, since
        // getReusableBitmap drops immutable ones.
        options.inMutable = true;

        if (cache != null) {
            // Try and find a bitmap to use for inBitmap
            Bitmap inBitmap = cache.getReusableBitmap(options);

            if (inBitmap != null) {
                // Set only on a match; each decode uses a fresh Options, so no earlier inBitmap
                // carries over.
                options.inBitmap = inBitmap;
            }
        }
    }


}
