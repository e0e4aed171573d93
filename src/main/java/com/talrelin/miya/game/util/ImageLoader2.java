/*
 * Loads images into an ImageView with Glide through one shared instance. A request is skipped when
 * the view is null or the context is not an Activity, or is finishing or destroyed. Remote images
 * can take an optional placeholder resource, while loadResourceImage loads a resource id with no
 * placeholder.
 */
package com.talrelin.miya.game.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoader2 {
    public static final ImageLoader2 INSTANCE = new ImageLoader2();

    private ImageLoader2() {
    }

    // Default-argument bridge: bit 8 of the mask means the placeholder was left out
    public static void loadImage$default(ImageLoader2 loader, Context context, String imageUri, ImageView view, Integer placeholder, int mask, Object unused) {
        loader.loadImage(context, imageUri, view, (mask & 8) != 0 ? (Integer) null : placeholder);
    }

    public final void loadImage(Context context, String imageUri, ImageView view, final Integer placeholder) {
        if (view == null || !(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            return;
        }
        // A null, zero or negative placeholder loads the image with no placeholder.
        if (placeholder != null && placeholder.intValue() > 0) {
            Glide.with((Activity) context).load(imageUri).placeholder(placeholder.intValue()).into(view);
        } else {
            Glide.with((Activity) context).load(imageUri).into(view);
        }
    }

    public final void loadResourceImage(Context context, Integer resourceId, ImageView view) {
        if (view == null || !(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with((Activity) context).load(resourceId).into(view);
    }
}
