/*
 * Reads an image file's size without loading its pixels, and decodes a drawable resource to a
 * bitmap.
 */
package com.telbenia.app.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 读取图片宽高（只解码边界），x 为宽，y 为高
     */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: decodeFile builds no bitmap but fills outWidth and outHeight, width being
        // -1 if decoding fails.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * 解码资源图片
     */
    public static Bitmap decodeBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
