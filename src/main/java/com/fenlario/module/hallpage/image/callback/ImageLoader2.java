/*
 * Loads an image URL into a view, optionally with an int resource id, or as a Bitmap of given
 * width and height passed to a callback.
 */
package com.fenlario.module.hallpage.image.callback;

import android.view.View;
import android.widget.ImageView;

public interface ImageLoader2 {
    void load(View imgView, String imgUrl);

    void load(View imgView, String imgUrl, int imgRes);

    void load(ImageView imgView, String imgUrl, int imgRes);

    void loadBitmap(String imgUrl, int w, int h, BitmapCallback bitmapCallback);
}
