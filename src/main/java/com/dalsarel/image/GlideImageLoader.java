/*
 * Implements ImageLoader2 by turning each call into one configured Glide request. Methods that
 * target a view first ask getRequestManager for a manager bound to the view's context, and do
 * nothing when it returns null. The download methods run against BaseApp.getContext() with no view
 * and deliver only through a callback. Callbacks get the bitmap through onSuccess, or
 * onSuccess(null) on failure, while loadImageUrlWithCallback reports a GIF's total frame duration
 * through onError. loadUrl and loadUrlWithPlaceholder pass a zero placeholder and a null callback
 * on to loadUrlWithCallback.
 */
package com.dalsarel.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsarel.util.CircleCropTransform;
import com.dalsarel.image2.ImageCallback;
import com.dalsarel.image2.ImageLoader2;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

public class GlideImageLoader implements ImageLoader2 {

    @Override
    public void loadUrl(View itemView, String imageUrl) {
        // A placeholder id of 0 means none, because loadUrlWithCallback applies only ids above
        // zero.
        loadUrlWithPlaceholder(itemView, imageUrl, 0);
    }

    @Override
    public void loadUrlWithPlaceholder(View itemView, String imageUrl, int placeHolderResId) {
        // A null callback makes loadUrlWithCallback display the image itself rather than hand it
        // over.
        loadUrlWithCallback(itemView, imageUrl, placeHolderResId, null);
    }

    /**
     * 按原始尺寸加载位图，并通过回调返回
     */
    @Override
    public void downloadUrl(String imgUrl, final ImageCallback callback) {
        // Both listener methods call callback without a null check, so it must be non-null here;
        // into with a width and height starts the request without any view.
        Glide.with(BaseApp.getContext())
                .load(imgUrl).asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Failure is reported as a null bitmap through onSuccess, and returning
                        // false leaves the failure to Glide's normal handling.
                        callback.onSuccess(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        callback.onSuccess(resource);
                        // Returning true tells Glide the resource was consumed here, so the sized
                        // target is not notified.
                        return true;
                    }
                }).into(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public void downloadImage(String imgUrl, final int width, final int height, int cornerDp, final ImageCallback callback) {
        // The same width and height go to override and into, so CenterCrop fits the image to
        // exactly that box before CornerTransform rounds it, and RESULT caches that transformed
        // output: 200x100 with cornerDp 8 on a density 2.0 screen yields a 200x100 bitmap with 16
        // px corners.
        Glide.with(BaseApp.getContext())
                .load(imgUrl)
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT)
                .override(width, height)
                .centerCrop()
                .transform(new CenterCrop(BaseApp.getContext()), new CornerTransform(BaseApp.getContext(), cornerDp))
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // A null callback is allowed here; the request then runs without reporting
                        // anything.
                        if (null != callback) {
                            callback.onSuccess(null);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (null != callback) {
                            callback.onSuccess(resource);
                        }
                        return true;
                    }
                }).into(width, height);

    }

    @Override
    public void downloadImageSized(String imgUrl, final int width, final int height, final ImageCallback callback) {
        // Same flow as downloadImage, except the cropped bitmap goes through CircleCropTransform
        // instead of CornerTransform.
        Glide.with(BaseApp.getContext())
                .load(imgUrl)
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT)
                .override(width, height)
                .centerCrop()
                .transform(new CircleCropTransform(BaseApp.getContext()))
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        if (null != callback) {
                            callback.onSuccess(null);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (null != callback) {
                            callback.onSuccess(resource);
                        }
                        return true;
                    }
                })
                .into(width, height);

    }

    @Override
    public void loadUrlWithCallback(final View itemView, String imageUrl, int placeHolderResId, final ImageCallback callback) {
        // ALL keeps both the original data and the transformed result in the disk cache.
        com.bumptech.glide.load.engine.DiskCacheStrategy strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;

        RequestManager requestManager = getRequestManager(itemView);
        // A null view or a finishing or destroyed activity ends the call without loading and
        // without notifying the callback.
        if (requestManager == null) {
            return;
        }

        // Views that are not ImageViews get the bitmap through a custom ViewTarget, and centerCrop
        // is not applied on this path.
        if (!(itemView instanceof ImageView)) {
            com.bumptech.glide.BitmapRequestBuilder builder = requestManager.load(imageUrl).asBitmap()
                    .animate(android.R.anim.fade_in);

            // Ids of 0 or below leave the view without placeholder and error drawable.
            if (placeHolderResId > 0) { // 设置占位符和错误占位符
                builder.error(placeHolderResId);
                builder.placeholder(placeHolderResId);
            }

            if (null != callback) {
                builder.listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model,
                                     Target<Bitmap> target, boolean isFirstResource) {
                        callback.onSuccess(null);
                        // Returning false lets the target still run its own failure handling after
                        // the callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model,
                                     Target<Bitmap> target, boolean isFromMemoryCache,
                                     boolean isFirstResource) {
                        Logger.log("GlideLoader", "onFinish");
                        callback.onSuccess(resource);
                        // Returning false passes the bitmap on to the ViewTarget as well, which
                        // then skips setting the background because a callback is present.
                        return false;
                    }
                });
            }

            builder.diskCacheStrategy(strategy)
                    .into(new com.bumptech.glide.request.target.ViewTarget(itemView) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                            // 没有回调时，把图片设为背景
                            Drawable drawable = new BitmapDrawable((Bitmap) resource);
                            if (null == callback) {
                                itemView.setBackgroundDrawable(drawable);
                            }
                            // applyBitmap has an empty body, so when a callback is given the view
                            // itself is never changed.
                            applyBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void applyBitmap(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                        }
                    });
            return;
        }


        // From here the view is an ImageView, and the bitmap is center-cropped to the size it
        // reports.
        ImageView target = (ImageView) itemView;

        com.bumptech.glide.BitmapRequestBuilder builder = requestManager.load(imageUrl).asBitmap()
                .animate(android.R.anim.fade_in)
                .centerCrop();

        if (placeHolderResId > 0) { // 设置占位符和错误占位符
            builder.error(placeHolderResId);
            builder.placeholder(placeHolderResId);
        }

        if (null != callback) {
            builder.listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model,
                                 Target<Bitmap> target, boolean isFirstResource) {
                    callback.onSuccess(null);
                    Logger.log("GlideLoader", "onException " + e + " " + model + " " + isFirstResource);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model,
                                 Target<Bitmap> target, boolean isFromMemoryCache,
                                 boolean isFirstResource) {
                    callback.onSuccess(resource);
                    Logger.log("GlideLoader", "onFinish");
                    // Returning false hands the bitmap on to the ViewTarget below, whose empty
                    // applyBitmap leaves displaying it to the callback's owner.
                    return false;
                }
            });

            // 图片只交给回调，不显示到 ImageView 上
            builder.diskCacheStrategy(strategy)
                    .into(new com.bumptech.glide.request.target.ViewTarget(target) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                            // The ImageView still supplies the target size through this
                            // ViewTarget, but nothing is set on it.
                            applyBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void applyBitmap(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                        }
                    });
        } else {
            // Without a callback Glide's own ImageView target shows the placeholder, the error
            // drawable and the loaded bitmap directly.
            builder.diskCacheStrategy(strategy)
                    .into(target);
        }
    }

    /**
     * Mirrors loadUrlWithCallback with a resource id as the model, so every listener is typed on
     * Integer instead of String.
     */
    @Override
    public void loadResource(final View itemView, int imageResId, int placeHolderResId, final ImageCallback callback) {
        com.bumptech.glide.load.engine.DiskCacheStrategy strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;

        RequestManager requestManager = getRequestManager(itemView);
        if (requestManager == null) {
            return;
        }

        // Non-ImageView views receive the bitmap as their background only when no callback is
        // given.
        if (!(itemView instanceof ImageView)) {
            com.bumptech.glide.BitmapRequestBuilder builder = requestManager.load(imageResId).asBitmap()
                    .animate(android.R.anim.fade_in);

            if (placeHolderResId > 0) { // 设置占位符和错误占位符
                builder.error(placeHolderResId);
                builder.placeholder(placeHolderResId);
            }

            if (null != callback) {
                builder.listener(new RequestListener<Integer, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, Integer model,
                                     Target<Bitmap> target, boolean isFirstResource) {
                        callback.onSuccess(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Integer model,
                                     Target<Bitmap> target, boolean isFromMemoryCache,
                                     boolean isFirstResource) {
                        Logger.log("GlideLoader", "onFinish");
                        callback.onSuccess(resource);
                        // As in loadUrlWithCallback, false lets the ViewTarget also receive the
                        // bitmap.
                        return false;
                    }
                });
            }

            builder.diskCacheStrategy(strategy)
                    .into(new com.bumptech.glide.request.target.ViewTarget(itemView) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                            // 没有回调时，把图片设为背景
                            Drawable drawable = new BitmapDrawable((Bitmap) resource);
                            if (null == callback) {
                                itemView.setBackgroundDrawable(drawable);
                            }
                            applyBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void applyBitmap(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                        }
                    });
            return;
        }


        ImageView target = (ImageView) itemView;

        com.bumptech.glide.BitmapRequestBuilder builder = requestManager.load(imageResId).asBitmap()
                .animate(android.R.anim.fade_in)
                .centerCrop();

        if (placeHolderResId > 0) { // 设置占位符和错误占位符
            builder.error(placeHolderResId);
            builder.placeholder(placeHolderResId);
        }

        if (null != callback) {
            builder.listener(new RequestListener<Integer, Bitmap>() {
                @Override
                public boolean onException(Exception e, Integer model, Target<Bitmap> target, boolean isFirstResource) {
                    callback.onSuccess(null);
                    Logger.log("GlideLoader", "onException " + e + " " + model + " " + isFirstResource);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Integer model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    callback.onSuccess(resource);
                    Logger.log("GlideLoader", "onFinish");
                    return false;
                }

            });


            // 图片只交给回调，不显示到 ImageView 上
            builder.diskCacheStrategy(strategy)
                    .into(new com.bumptech.glide.request.target.ViewTarget(target) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                            applyBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void applyBitmap(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                        }
                    });

        } else {
            builder.diskCacheStrategy(strategy)
                    .into(target);
        }

    }

    @Override
    public void setImageResource(ImageView imageView, int resId) {
        // SOURCE keeps only the original data on disk, not a transformed result.
        com.bumptech.glide.load.engine.DiskCacheStrategy strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE;

        RequestManager requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }

        // asGif makes the request decode the resource as an animated GIF drawable rather than a
        // static bitmap.
        requestManager.load(resId)
                .asGif()
                .diskCacheStrategy(strategy)
                .into(imageView);
    }

    @Override
    public void loadImageUrlWithCallback(ImageView imageView, String imageUrl, final int cycles, final ImageCallback callback) {
        RequestManager requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }

        // No asBitmap here, so the result stays a drawable that can animate; cycles is handed to
        // GlideDrawableImageViewTarget as its loop count.
        requestManager.load(imageUrl).listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {


            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
                             Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                             boolean isFromMemoryCache, boolean isFirstResource) {

                if (callback == null) {
                    // With no callback the duration is not computed and the target still shows the
                    // image.
                    return false;
                }

                try {
                    // 累加 GIF 各帧的时长
                    com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = (com.bumptech.glide.load.resource.gif.GifDrawable) resource;
                    com.bumptech.glide.gifdecoder.GifDecoder gifDecoder = gifDrawable.getDecoder();
                    int totalDuration = 0;
                    // Sums every frame's delay: delays of 100, 100 and 50 give 250, which is
                    // reported through onError rather than onSuccess.
                    for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                        int singleFrameDuration = gifDecoder.getDelay(i);
                        totalDuration += singleFrameDuration;
                    }
                    callback.onError(totalDuration);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning false lets the target display and play the drawable.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model,
                             Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                             boolean isFirstResource) {

                // A failed load does not reach the callback; returning false leaves it to the
                // target's default failure handling.
                return false;
            }
        }).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView, cycles));

    }

    @Override
    public void loadImageUrl(ImageView imageView, String imgUrl, int placeHolderResId) {
        RequestManager requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }
        // Circle-cropped, without the fade animation, with one drawable id serving as both
        // placeholder and error image.
        requestManager.load(imgUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new CircleCropTransform(imageView.getContext()))
                .error(placeHolderResId)
                .placeholder(placeHolderResId)
                .into(imageView);
    }

    @Override
    public void loadSizedImage(ImageView imageView, int size, int placeHolderResId, String imgUrl) {
        // size is handed on as the corner radius in dp, and no callback is attached.
        loadRoundedWithCallback(imageView, size, placeHolderResId, imgUrl, null);
    }

    public void loadRoundedWithCallback(ImageView imageView, int imgSize, int placeHolderResId, String imgUrl, final ImageCallback callback) {
        RequestManager requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }

        requestManager.load(imgUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT);
        // CenterCrop fills the ImageView's size before CornerTransform rounds the corners by
        // imgSize dp, converted with the system density.
        requestManager.load(imgUrl).asBitmap()
                .transform(new CenterCrop(imageView.getContext()), new CornerTransform(BaseApp.getContext(), imgSize))
                .placeholder(placeHolderResId)
                .error(placeHolderResId)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model,
                                     Target<Bitmap> target,
                                     boolean isFirstResource) {

                        if (callback != null)
                            callback.onSuccess(null);

                        // Returning true marks the failure as handled, so Glide does not set the
                        // error drawable and the placeholder shown during loading stays.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model,
                                     Target<Bitmap> target,
                                     boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null)
                            callback.onSuccess(resource);

                        // Returning false lets the ImageView target show the rounded bitmap after
                        // the callback has run.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void loadTransformedImage(ImageView imageView, int imgSize, int placeHolderResId, String imgUrl) {
        RequestManager requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }
        // Only the top two corners are rounded, with radius imgSize and zero margin, after
        // CenterCrop fills the view.
        requestManager.load(imgUrl).asBitmap()
                .transform(new CenterCrop(imageView.getContext()),
                        new jp.wasabeef.glide.transformations.RoundedCornersTransformation(imageView.getContext(), imgSize, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP))
                .placeholder(placeHolderResId)
                .error(placeHolderResId)
                .into(imageView);
    }

    /**
     * 加载固定大小的图片,支持修改图片圆角
     */
    @Override
    public void loadCroppedImage(ImageView imageView, int width, int height, int imgSize, int placeHolderResId, String imgUrl) {
        RequestManager requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }

        // All four corners are rounded, and override fixes the decode size to width by height
        // instead of the view's measured size.
        requestManager.load(imgUrl).asBitmap()
                .transform(new CenterCrop(imageView.getContext()),
                        new jp.wasabeef.glide.transformations.RoundedCornersTransformation(imageView.getContext(), imgSize, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL))
                .placeholder(placeHolderResId)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Returns a manager tied to the view's context, or null when the view is null or its activity
     * is finishing or destroyed, so callers can abandon the load.
     */
    private RequestManager getRequestManager(View view) {
        if (view == null) {
            return null;
        }

        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return null;
            }
        }

        // An Activity is itself a ContextWrapper whose base is not an Activity, so this check
        // matters for a view whose context wraps an activity, and it unwraps one level only.
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return null;
                }
            }


        }

        // Glide.with on the view's context binds the request to that context's lifecycle.
        return Glide.with(view.getContext());
    }

}
