/*
 * Loads remote images through Glide's bitmap request API for the hall module. Both two- and
 * three-argument load calls funnel into loadImageWithCallback, which centre-crops into ImageViews
 * and paints other views' backgrounds. An optional BitmapCallback receives the bitmap, or null on
 * failure. loadBitmap fetches a bitmap only for a callback. The ImageView overload with
 * ImageTransformation first checks that the view's Activity is not finishing.
 */
package com.fenlario.module.hallpage.util.image.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenlario.module.hallpage.image.callback.BitmapCallback;
import com.fenlario.module.hallpage.image.callback.ImageLoader2;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

public class GlideImageLoader implements ImageLoader2 {

    @Override
    public void load(View imageView, String imageUrl) {
        load(imageView, imageUrl, 0);
    }

    @Override
    public void load(View imageView, String imageUrl, int defaultResource) {
        loadImageWithCallback(imageView, imageUrl, defaultResource, null);
    }

    public void loadImageWithCallback(final View view, String imageUrl, int defaultResource,
                                      final BitmapCallback bitmapCallback) {
        // ALL caches both the downloaded source and the transformed result on disk.
        final DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        // The manager comes from BaseApp.getContext(), so these loads are not tied to the
        // lifecycle of the view's activity.
        RequestManager requestManager = getGlideRequestManager(view);
        if (null == requestManager) {
            return;
        }

        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder = requestManager.load(imageUrl)
                    .asBitmap().animate(android.R.anim.fade_in)
                    .centerCrop();
            // A defaultResource of 0, as passed by the two-argument load, sets no placeholder or
            // error image. Any positive resource id is used for both.
            if (defaultResource > 0) {
                bitmapRequestBuilder
                        .error(defaultResource)
                        .placeholder(defaultResource);
            }

            // Both callbacks return false, so Glide still sets the bitmap into the ImageView; the
            // callback is only notified. A failure passes null, and logging happens only when a
            // callback exists.
            bitmapRequestBuilder.listener(new RequestListener<String, Bitmap>() {

                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    if (bitmapCallback != null) {
                        bitmapCallback.onBitmap(null);
                        Logger.log("GlideLoader", "onException " + e + " " + model + " " + isFirstResource);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    if (bitmapCallback != null) {
                        bitmapCallback.onBitmap(resource);
                        Logger.log("GlideLoader", "onFinish");
                    }
                    return false;
                }
            }).diskCacheStrategy(diskCacheStrategy)
                    .into(imageView);
        } else {
            BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder = requestManager.load(imageUrl)
                    .asBitmap().animate(android.R.anim.fade_in);
            if (defaultResource > 0) {
                bitmapRequestBuilder
                        .error(defaultResource)
                        .placeholder(defaultResource);
            }

            // Without a callback no listener is attached, and the custom target below handles the
            // result alone.
            if (bitmapCallback != null) {
                bitmapRequestBuilder.listener(new RequestListener<String, Bitmap>() {

                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        bitmapCallback.onBitmap(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Logger.log("GlideLoader", "onFinish");
                        bitmapCallback.onBitmap(resource);
                        return false;
                    }
                });
            }
            bitmapRequestBuilder.diskCacheStrategy(diskCacheStrategy)
                    .into(new ViewTarget<View, Bitmap>(view) {
                        @Override
                        public void onResourceReady(Bitmap o, GlideAnimation glideAnimation) {
                            setBitmap(o, glideAnimation);
                        }

                        public void setBitmap(Bitmap bmp, GlideAnimation glideAnimation) {
                            if (bitmapCallback == null) {
                                view.setBackgroundDrawable(new BitmapDrawable(bmp));
                            }
                        }
                    });
        }

    }

    @Override
    public void loadBitmap(String url, int placeholder, int error, final BitmapCallback callback) {
        // Bound to the application-level context, so this request is not cancelled along with any
        // activity.
        RequestManager requestManager = Glide.with(BaseApp.getContext());

        BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder = requestManager.load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(placeholder).error(error);
        // onResourceReady returns true, which tells Glide the resource was handled, so the target
        // is not updated and the callback is the only consumer. onException returns false.
        bitmapRequestBuilder.listener(new RequestListener<String, Bitmap>() {

            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onBitmap(null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (callback != null) {
                    callback.onBitmap(resource);
                }
                return true;
            }

        }).into(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public void load(ImageView imageView, String url, int defaultDrawableId) {
        // When the view's Activity is finishing, or no Activity is found behind its context, no
        // request is made at all.
        if (isActivityAlive(imageView)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .crossFade()
                    .transform(new ImageTransformation(imageView.getContext()))
                    .error(defaultDrawableId)
                    .placeholder(defaultDrawableId)
                    .into(imageView);
        }
    }

    private RequestManager getGlideRequestManager(View view) {
        if (view != null) {
            try {
                Glide.with(view.getContext());
            } catch (IllegalArgumentException ignored) {
                // The view's manager is not used, so a destroyed activity is ignored here.
            }
        }
        return Glide.with(BaseApp.getContext());
    }

    /**
     * Returns true only when an Activity is found in the view's context chain and isFinishing() is
     * false. For example, a view built with a plain application context yields false.
     */
    private static boolean isActivityAlive(View view) {
        if (view.getContext() == null) {
            return false;
        }
        Activity activity = getActivityFromView(view);
        if (activity == null) {
            return false;
        }
        // 如果是 Activity 的话，判断 Activity 是否存活
        if (activity.isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. Reaching a
     * context that is not a wrapper ends the loop with null.
     */
    private static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
