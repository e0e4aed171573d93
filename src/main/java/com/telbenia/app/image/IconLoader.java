/*
 * Loads images into ImageViews with Glide. Each method first returns without loading when the view
 * is null or the context is an Activity that is finishing or destroyed, since Glide rejects loads
 * for a destroyed activity; other contexts skip that check. Avatar loaders show the round-head
 * drawable while loading and on error. The cache flag picks DiskCacheStrategy.RESULT or NONE, and
 * resource loads never use the disk cache.
 */
package com.telbenia.app.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalsarel.image.CornerTransform;
import com.dalsarel.transform.RoundTransform;
import com.dalvenix.core.log.Logger;

public class IconLoader {
    /**
     * Non-final, so assigning it changes the empty-url fallback for every loader here; it always
     * passes through ImageUrls rather than being loaded directly.
     */
    public static String DEFAULT_ICON_URL = "11111111";

    /**
     * Loads the thumbnail url built with second argument 0, round-cropped at IMMEDIATE priority;
     * an empty url loads the default icon's thumbnail instead.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, boolean cache) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_ICON_URL;
        }
        // With cache true the transformed result is kept on disk; false skips the disk cache
        // entirely.
        DiskCacheStrategy cacheStrategy = cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE;
        Glide.with(context).load(ImageUrls.buildThumbnailUrl(url, 0)).dontAnimate().placeholder(R.drawable.skin_ic_default_round_head).error(R.drawable.skin_ic_default_round_head).priority(Priority.IMMEDIATE).transform(new BitmapTransformation[]{new RoundTransform()}).diskCacheStrategy(cacheStrategy).into(imageView);
    }

    /**
     * Same as loadAvatar except buildThumbnailUrl gets 2 instead of 0.
     */
    public static void loadSmallAvatar(Context context, String url, ImageView imageView, boolean cache) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_ICON_URL;
        }
        DiskCacheStrategy cacheStrategy = cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE;
        Glide.with(context).load(ImageUrls.buildThumbnailUrl(url, 2)).dontAnimate().placeholder(R.drawable.skin_ic_default_round_head).error(R.drawable.skin_ic_default_round_head).priority(Priority.IMMEDIATE).transform(new BitmapTransformation[]{new RoundTransform()}).diskCacheStrategy(cacheStrategy).into(imageView);
    }

    /**
     * Same load as loadAvatar but takes an Activity, so it also returns on a null activity and
     * ties the request to that activity's lifecycle.
     */
    public static void loadAvatarForActivity(Activity activity, String url, ImageView imageView, boolean cache) {
        if (imageView == null || activity == null) {
            return;
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        } else {
            if (TextUtils.isEmpty(url)) {
                url = DEFAULT_ICON_URL;
            }
            DiskCacheStrategy cacheStrategy = cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE;
            Glide.with(activity).load(ImageUrls.buildThumbnailUrl(url, 0)).dontAnimate().placeholder(R.drawable.skin_ic_default_round_head).error(R.drawable.skin_ic_default_round_head).priority(Priority.IMMEDIATE).transform(new BitmapTransformation[]{new RoundTransform()}).diskCacheStrategy(cacheStrategy).into(imageView);
        }
    }

    /**
     * Logs the built thumbnail url, then loads it with argument 2; unlike the other avatar loaders
     * it sets no priority and no round transform.
     */
    public static void loadAvatarWithLog(Context context, String url, ImageView imageView, boolean cache) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_ICON_URL;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("url ===== ");
        stringBuilder.append(ImageUrls.buildThumbnailUrl(url, 2));
        Logger.log("IconLoaderUtil", stringBuilder.toString());
        DiskCacheStrategy cacheStrategy = cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE;
        Glide.with(context).load(ImageUrls.buildThumbnailUrl(url, 2)).dontAnimate().placeholder(R.drawable.skin_ic_default_round_head).error(R.drawable.skin_ic_default_round_head).diskCacheStrategy(cacheStrategy).into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, boolean cache, int placeholderRes) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // Three cases: empty url and placeholderRes 0 loads buildIconUrlRaw(DEFAULT_ICON_URL, 1)
        // with the dark rectangle drawable as placeholder and error; empty url with a resource
        // loads that resource; a url loads buildIconUrlRaw(url, 1) with the resource, or the dark
        // drawable when it is 0, as placeholder and error. All are center-cropped.
        if (TextUtils.isEmpty(url) && placeholderRes == 0) {
            url = DEFAULT_ICON_URL;
        }
        DiskCacheStrategy cacheStrategy = cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE;
        // Without a url the given resource itself is shown
        Glide.with(context).load(TextUtils.isEmpty(url) && placeholderRes != 0 ? Integer.valueOf(placeholderRes) : ImageUrls.buildIconUrlRaw(url, 1)).centerCrop().dontAnimate()
                .placeholder(placeholderRes != 0 ? placeholderRes : R.drawable.skin_ic_default_rectangle_dark_placeholder)
                .error(placeholderRes == 0 ? R.drawable.skin_ic_default_rectangle_dark_placeholder : placeholderRes).diskCacheStrategy(cacheStrategy).into(imageView);
    }

    /**
     * Loads a drawable resource without disk caching, placeholder or transform.
     */
    public static void loadResource(Context context, int resId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(context).load(Integer.valueOf(resId)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * Same as loadResource plus RoundTransform.
     */
    public static void loadRoundedResource(Context context, int resId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(context).load(Integer.valueOf(resId)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).transform(new BitmapTransformation[]{new RoundTransform()}).into(imageView);
    }

    /**
     * Same as loadResource but applies CornerTransform with the context and 10.
     */
    public static void loadCircleResource(Context context, int resId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(context).load(Integer.valueOf(resId)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).transform(new BitmapTransformation[]{new CornerTransform(context, 10)}).into(imageView);
    }

    /**
     * The given url is loaded as is, with no ImageUrls step; only the empty-url default goes
     * through buildThumbnailUrl(DEFAULT_ICON_URL, 0). Round-cropped at IMMEDIATE priority.
     */
    public static void loadAvatarWithDefault(Context context, String url, ImageView imageView, boolean cache) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = ImageUrls.buildThumbnailUrl(DEFAULT_ICON_URL, 0);
        }
        DiskCacheStrategy cacheStrategy = cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE;
        Glide.with(context).load(url).dontAnimate().placeholder(R.drawable.skin_ic_default_round_head).error(R.drawable.skin_ic_default_round_head).priority(Priority.IMMEDIATE).transform(new BitmapTransformation[]{new RoundTransform()}).diskCacheStrategy(cacheStrategy).into(imageView);
    }

    /**
     * Like loadAvatarWithDefault but uncropped, showing default_loadfail while loading and on
     * error.
     */
    public static void loadFailImage(Context context, String url, ImageView imageView, boolean cache) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = ImageUrls.buildThumbnailUrl(DEFAULT_ICON_URL, 0);
        }
        DiskCacheStrategy cacheStrategy = cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE;
        Glide.with(context).load(url).dontAnimate().placeholder(R.drawable.default_loadfail).error(R.drawable.default_loadfail).priority(Priority.IMMEDIATE).diskCacheStrategy(cacheStrategy).into(imageView);
    }

    /**
     * Passes the url through ImageUrls.resourceUrl before loading; an empty url first becomes the
     * default thumbnail url, so it goes through both buildThumbnailUrl and resourceUrl. Shows
     * loading_diagram while loading and on error.
     */
    public static void loadLoadingImage(Context context, String url, ImageView imageView, boolean cache) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = ImageUrls.buildThumbnailUrl(DEFAULT_ICON_URL, 0);
        }
        DiskCacheStrategy cacheStrategy = cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE;
        Glide.with(context).load(ImageUrls.resourceUrl(url)).dontAnimate().placeholder(R.drawable.loading_diagram).error(R.drawable.loading_diagram).priority(Priority.IMMEDIATE).diskCacheStrategy(cacheStrategy).into(imageView);
    }

    /**
     * Takes the context from the view and loads the url unchanged, with the given resource as
     * placeholder and error and the result always cached on disk; a null view does nothing.
     */
    public static void loadImageUrl(String url, ImageView imageView, int placeholderRes) {
        if (imageView != null && imageView.getContext() != null) {
            Context context = imageView.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            Glide.with(context).load(url).dontAnimate().placeholder(placeholderRes).error(placeholderRes).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
        }
    }
}
