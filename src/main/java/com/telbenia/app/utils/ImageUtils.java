package com.telbenia.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image helpers for the gift effects.
 */
public class ImageUtils {
    /** Decodes the image file at path; null when the file is missing or not an image. */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
