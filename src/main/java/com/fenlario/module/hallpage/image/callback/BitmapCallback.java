/*
 * Single-method callback through which a loaded Bitmap is handed back.
 */
package com.fenlario.module.hallpage.image.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmap(Bitmap bitmap);
}
