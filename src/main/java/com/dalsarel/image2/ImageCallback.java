/*
 * Reports an image load's outcome: a bitmap on success, or an int on failure.
 */
package com.dalsarel.image2;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onSuccess(Bitmap bitmap);

    void onError(int i);
}
