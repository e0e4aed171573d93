/*
 * Declares the image operations a loader must provide: putting a drawable resource or a URL into a
 * view, with optional placeholder, crop, corner radius, size or transform arguments, and
 * downloading a bitmap from a URL without any view. Every method returns void, so a caller learns
 * that a load finished only through the ImageCallback it passes, via onSuccess with the bitmap or
 * onError with an int.
 */
package com.dalsarel.image2;

import android.view.View;
import android.widget.ImageView;

public interface ImageLoader2 {

    void loadResource(View view, int imageResId, int placeholderRes, ImageCallback callback);

    void loadUrl(View view, String url);

    void loadUrlWithPlaceholder(View view, String url, int placeholderRes);

    void loadUrlWithCallback(View view, String url, int placeholderRes, ImageCallback callback);

    void setImageResource(ImageView view, int id);

    void loadCroppedImage(ImageView view, int x, int y, int cornerRadius, int placeholderRes, String url);

    void loadSizedImage(ImageView view, int width, int height, String url);

    void loadImageUrl(ImageView view, String url, int placeholderRes);

    void loadImageUrlWithCallback(ImageView view, String url, int placeholderRes, ImageCallback callback);

    /**
     * Unlike downloadImageSized, this variant also passes a quality value beside the target width
     * and height.
     */
    void downloadImage(String url, int width, int height, int quality, ImageCallback callback);

    void downloadImageSized(String url, int width, int height, ImageCallback callback);

    void downloadUrl(String url, ImageCallback callback);

    void loadTransformedImage(ImageView view, int radius, int borderWidth, String transformArgs);
}
