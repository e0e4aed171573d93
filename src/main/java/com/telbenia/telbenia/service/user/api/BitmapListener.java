/*
 * Single callback that hands over a Bitmap together with an int.
 */
package com.telbenia.telbenia.service.user.api;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(Bitmap bitmap, int i);
}
