package com.telbenia.app.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.R;
import com.bumptech.glide.i_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.b.b_2;
import com.bumptech.glide.load.resource.bitmap.d_2;
import com.dalsarel.image.CornerTransform;
import com.dalsarel.transform.RoundTransform;
import com.dalvenix.core.log.Logger;

public class IconLoader {
    public static String DEFAULT_ICON_URL = "11111111";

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
        b_2 cacheStrategy = cache ? b_2.RESULT : b_2.NONE;
        i_2.b(context).a(ImageUrls.buildThumbnailUrl(url, 0)).d().b(R.drawable.skin_ic_default_round_head).c(R.drawable.skin_ic_default_round_head).a(k_2.IMMEDIATE).a(new d_2[]{new RoundTransform()}).a(cacheStrategy).a(imageView);
    }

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
        b_2 cacheStrategy = cache ? b_2.RESULT : b_2.NONE;
        i_2.b(context).a(ImageUrls.buildThumbnailUrl(url, 2)).d().b(R.drawable.skin_ic_default_round_head).c(R.drawable.skin_ic_default_round_head).a(k_2.IMMEDIATE).a(new d_2[]{new RoundTransform()}).a(cacheStrategy).a(imageView);
    }

    public static void loadAvatarForActivity(Activity activity, String url, ImageView imageView, boolean cache) {
        if (imageView == null || activity == null) {
            return;
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        } else {
            if (TextUtils.isEmpty(url)) {
                url = DEFAULT_ICON_URL;
            }
            b_2 cacheStrategy = cache ? b_2.RESULT : b_2.NONE;
            i_2.a(activity).a(ImageUrls.buildThumbnailUrl(url, 0)).d().b(R.drawable.skin_ic_default_round_head).c(R.drawable.skin_ic_default_round_head).a(k_2.IMMEDIATE).a(new d_2[]{new RoundTransform()}).a(cacheStrategy).a(imageView);
        }
    }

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
        b_2 cacheStrategy = cache ? b_2.RESULT : b_2.NONE;
        i_2.b(context).a(ImageUrls.buildThumbnailUrl(url, 2)).d().b(R.drawable.skin_ic_default_round_head).c(R.drawable.skin_ic_default_round_head).a(cacheStrategy).a(imageView);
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
        if (TextUtils.isEmpty(url) && placeholderRes == 0) {
            url = DEFAULT_ICON_URL;
        }
        b_2 cacheStrategy = cache ? b_2.RESULT : b_2.NONE;
        // Without a url the given resource itself is shown
        i_2.b(context).a(TextUtils.isEmpty(url) && placeholderRes != 0 ? Integer.valueOf(placeholderRes) : ImageUrls.buildIconUrlRaw(url, 1)).c().d()
                .b(placeholderRes != 0 ? placeholderRes : R.drawable.skin_ic_default_rectangle_dark_placeholder)
                .c(placeholderRes == 0 ? R.drawable.skin_ic_default_rectangle_dark_placeholder : placeholderRes).a(cacheStrategy).a(imageView);
    }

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
        i_2.b(context).a(Integer.valueOf(resId)).d().a(b_2.NONE).a(imageView);
    }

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
        i_2.b(context).a(Integer.valueOf(resId)).d().a(b_2.NONE).a(new d_2[]{new RoundTransform()}).a(imageView);
    }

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
        i_2.b(context).a(Integer.valueOf(resId)).d().a(b_2.NONE).a(new d_2[]{new CornerTransform(context, 10)}).a(imageView);
    }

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
        b_2 cacheStrategy = cache ? b_2.RESULT : b_2.NONE;
        i_2.b(context).a(url).d().b(R.drawable.skin_ic_default_round_head).c(R.drawable.skin_ic_default_round_head).a(k_2.IMMEDIATE).a(new d_2[]{new RoundTransform()}).a(cacheStrategy).a(imageView);
    }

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
        b_2 cacheStrategy = cache ? b_2.RESULT : b_2.NONE;
        i_2.b(context).a(url).d().b(R.drawable.default_loadfail).c(R.drawable.default_loadfail).a(k_2.IMMEDIATE).a(cacheStrategy).a(imageView);
    }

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
        b_2 cacheStrategy = cache ? b_2.RESULT : b_2.NONE;
        i_2.b(context).a(ImageUrls.resourceUrl(url)).d().b(R.drawable.loading_diagram).c(R.drawable.loading_diagram).a(k_2.IMMEDIATE).a(cacheStrategy).a(imageView);
    }

    public static void loadImageUrl(String url, ImageView imageView, int placeholderRes) {
        if (imageView != null && imageView.getContext() != null) {
            Context context = imageView.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            i_2.b(context).a(url).d().b(placeholderRes).c(placeholderRes).a(k_2.IMMEDIATE).a(b_2.RESULT).a(imageView);
        }
    }
}
