package com.dalsarel.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.f.b.k_2;
import com.bumptech.glide.f.f_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.resource.bitmap.e_2;
import com.dalsarel.image2.ImageCallback;
import com.dalsarel.image2.ImageLoader2;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

/**
 * All loads bail out without calling back when getRequestManager returns null.
 */
public class GlideImageLoader implements ImageLoader2 {

    @Override
    public void loadUrl(View itemView, String imageUrl) {
        // 0 means no placeholder, because only positive ids are applied.
        loadUrlWithPlaceholder(itemView, imageUrl, 0);
    }

    @Override
    public void loadUrlWithPlaceholder(View itemView, String imageUrl, int placeHolderResId) {
        // With a null callback, the image is shown directly on the view.
        loadUrlWithCallback(itemView, imageUrl, placeHolderResId, null);
    }

    /**
     * 按原始尺寸加载位图，并通过回调返回
     */
    @Override
    public void downloadUrl(String imgUrl, final ImageCallback callback) {
        i_2.b(BaseApp.getContext())
                .a(imgUrl).l()
                .a(new f_2<String, Bitmap>() {
                    @Override
                    public boolean a(Exception e, String model, k_2<Bitmap> target, boolean isFirstResource) {
                        callback.onSuccess(null);
                        return false;
                    }

                    @Override
                    public boolean a(Bitmap resource, String model, k_2<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        callback.onSuccess(resource);
                        return true;
                    }
                }).d(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * cornerDp is in dp and is turned into pixels by CornerTransform. For example, 8 at density
     * 3.0 gives a 24 px radius. The callback may be null.
     */
    @Override
    public void downloadImage(String imgUrl, final int width, final int height, int cornerDp, final ImageCallback callback) {
        i_2.b(BaseApp.getContext())
                .a(imgUrl)
                .l()
                .a(com.bumptech.glide.load.b.b_2.RESULT)
                .a(width, height)
                .b()
                .a(new CornerTransform(BaseApp.getContext(), cornerDp))
                .a(new f_2<String, Bitmap>() {
                    @Override
                    public boolean a(Exception e, String model, k_2<Bitmap> target, boolean isFirstResource) {
                        if (null != callback) {
                            callback.onSuccess(null);
                        }
                        return false;
                    }

                    @Override
                    public boolean a(Bitmap resource, String model, k_2<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (null != callback) {
                            callback.onSuccess(resource);
                        }
                        return true;
                    }
                }).d(width, height);

    }

    /**
     * Same request as downloadImage, with CircleCropTransform in place of CornerTransform. The
     * callback may be null.
     */
    @Override
    public void downloadImageSized(String imgUrl, final int width, final int height, final ImageCallback callback) {
        i_2.b(BaseApp.getContext())
                .a(imgUrl)
                .l()
                .a(com.bumptech.glide.load.b.b_2.RESULT)
                .a(width, height)
                .b()
                .a(new CircleCropTransform(BaseApp.getContext()))
                .a(new f_2<String, Bitmap>() {
                    @Override
                    public boolean a(Exception e, String model, k_2<Bitmap> target, boolean isFirstResource) {
                        if (null != callback) {
                            callback.onSuccess(null);
                        }
                        return false;
                    }

                    @Override
                    public boolean a(Bitmap resource, String model, k_2<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (null != callback) {
                            callback.onSuccess(resource);
                        }
                        return true;
                    }
                })
                .d(width, height);

    }

    /**
     * Placeholder ids of 0 or below are ignored. The callback may be null.
     */
    @Override
    public void loadUrlWithCallback(final View itemView, String imageUrl, int placeHolderResId, final ImageCallback callback) {
        com.bumptech.glide.load.b.b_2 strategy = com.bumptech.glide.load.b.b_2.ALL;

        l_2 requestManager = getRequestManager(itemView);
        if (requestManager == null) {
            return;
        }

        // Views that are not ImageViews get the image as their background, not their content.
        if (!(itemView instanceof ImageView)) {
            com.bumptech.glide.a_2 builder = requestManager.a(imageUrl).l()
                    .a(android.R.anim.fade_in);

            if (placeHolderResId > 0) { // 设置占位符和错误占位符
                builder.c(placeHolderResId);
                builder.b(placeHolderResId);
            }

            if (null != callback) {
                builder.a(new f_2<String, Bitmap>() {
                    @Override
                    public boolean a(Exception e, String model,
                                     k_2<Bitmap> target, boolean isFirstResource) {
                        // Failure is reported as onSuccess(null), so callers tell failure apart
                        // from success by a null bitmap.
                        callback.onSuccess(null);
                        return false;
                    }

                    @Override
                    public boolean a(Bitmap resource, String model,
                                     k_2<Bitmap> target, boolean isFromMemoryCache,
                                     boolean isFirstResource) {
                        Logger.log("GlideLoader", "onFinish");
                        callback.onSuccess(resource);
                        return false;
                    }
                });
            }

            builder.a(strategy)
                    .a(new com.bumptech.glide.f.b.l_2(itemView) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.f.a.c_2 glideAnimation) {
                            // 没有回调时，把图片设为背景
                            Drawable drawable = new BitmapDrawable((Bitmap) resource);
                            // With a callback, the view's background is left alone and the caller
                            // decides what to show.
                            if (null == callback) {
                                itemView.setBackgroundDrawable(drawable);
                            }
                            applyBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void applyBitmap(Bitmap resource, com.bumptech.glide.f.a.c_2 transition) {
                        }
                    });
            return;
        }


        ImageView target = (ImageView) itemView;

        com.bumptech.glide.a_2 builder = requestManager.a(imageUrl).l()
                .a(android.R.anim.fade_in)
                .b();

        if (placeHolderResId > 0) { // 设置占位符和错误占位符
            builder.c(placeHolderResId);
            builder.b(placeHolderResId);
        }

        // Passing a callback changes what is shown. The caller then owns putting the bitmap on the
        // view, and the view only gets the placeholder.
        if (null != callback) {
            builder.a(new f_2<String, Bitmap>() {
                @Override
                public boolean a(Exception e, String model,
                                 k_2<Bitmap> target, boolean isFirstResource) {
                    callback.onSuccess(null);
                    Logger.log("GlideLoader", "onException " + e + " " + model + " " + isFirstResource);
                    return false;
                }

                @Override
                public boolean a(Bitmap resource, String model,
                                 k_2<Bitmap> target, boolean isFromMemoryCache,
                                 boolean isFirstResource) {
                    callback.onSuccess(resource);
                    Logger.log("GlideLoader", "onFinish");
                    return false;
                }
            });

            // 图片只交给回调，不显示到 ImageView 上
            builder.a(strategy)
                    .a(new com.bumptech.glide.f.b.l_2(target) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.f.a.c_2 glideAnimation) {
                            applyBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void applyBitmap(Bitmap resource, com.bumptech.glide.f.a.c_2 transition) {
                        }
                    });
        } else {
            // With no callback, the loaded image goes straight into the ImageView.
            builder.a(strategy)
                    .a(target);
        }
    }

    /**
     * Mirrors loadUrlWithCallback, with a resource id instead of a URL as the source. The same
     * rules apply for placeholders, callbacks and non-ImageView targets.
     */
    @Override
    public void loadResource(final View itemView, int imageResId, int placeHolderResId, final ImageCallback callback) {
        com.bumptech.glide.load.b.b_2 strategy = com.bumptech.glide.load.b.b_2.ALL;

        l_2 requestManager = getRequestManager(itemView);
        if (requestManager == null) {
            return;
        }

        if (!(itemView instanceof ImageView)) {
            com.bumptech.glide.a_2 builder = requestManager.a(imageResId).l()
                    .a(android.R.anim.fade_in);

            if (placeHolderResId > 0) { // 设置占位符和错误占位符
                builder.c(placeHolderResId);
                builder.b(placeHolderResId);
            }

            if (null != callback) {
                builder.a(new f_2<String, Bitmap>() {
                    @Override
                    public boolean a(Exception e, String model,
                                     k_2<Bitmap> target, boolean isFirstResource) {
                        callback.onSuccess(null);
                        return false;
                    }

                    @Override
                    public boolean a(Bitmap resource, String model,
                                     k_2<Bitmap> target, boolean isFromMemoryCache,
                                     boolean isFirstResource) {
                        Logger.log("GlideLoader", "onFinish");
                        callback.onSuccess(resource);
                        return false;
                    }
                });
            }

            builder.a(strategy)
                    .a(new com.bumptech.glide.f.b.l_2(itemView) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.f.a.c_2 glideAnimation) {
                            // 没有回调时，把图片设为背景
                            Drawable drawable = new BitmapDrawable((Bitmap) resource);
                            if (null == callback) {
                                itemView.setBackgroundDrawable(drawable);
                            }
                            applyBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void applyBitmap(Bitmap resource, com.bumptech.glide.f.a.c_2 transition) {
                        }
                    });
            return;
        }


        ImageView target = (ImageView) itemView;

        com.bumptech.glide.a_2 builder = requestManager.a(imageResId).l()
                .a(android.R.anim.fade_in)
                .b();

        if (placeHolderResId > 0) { // 设置占位符和错误占位符
            builder.c(placeHolderResId);
            builder.b(placeHolderResId);
        }

        if (null != callback) {
            // The model here is the Integer resource id, so the listener is typed on Integer.
            builder.a(new f_2<Integer, Bitmap>() {
                @Override
                public boolean a(Exception e, Integer model, k_2<Bitmap> target, boolean isFirstResource) {
                    callback.onSuccess(null);
                    Logger.log("GlideLoader", "onException " + e + " " + model + " " + isFirstResource);
                    return false;
                }

                @Override
                public boolean a(Bitmap resource, Integer model, k_2<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    callback.onSuccess(resource);
                    Logger.log("GlideLoader", "onFinish");
                    return false;
                }

            });


            // 图片只交给回调，不显示到 ImageView 上
            builder.a(strategy)
                    .a(new com.bumptech.glide.f.b.l_2(target) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.f.a.c_2 glideAnimation) {
                            applyBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void applyBitmap(Bitmap resource, com.bumptech.glide.f.a.c_2 transition) {
                        }
                    });

        } else {
            builder.a(strategy)
                    .a(target);
        }

    }

    /**
     * No placeholder and no callback. This is a no-op when the view's Activity is gone.
     */
    @Override
    public void setImageResource(ImageView imageView, int resId) {
        com.bumptech.glide.load.b.b_2 strategy = com.bumptech.glide.load.b.b_2.SOURCE;

        l_2 requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }

        requestManager.a(resId)
                .m()
                .a(strategy)
                .a(imageView);
    }

    /**
     * The callback gets the summed frame durations through onError, not onSuccess. It is never
     * called on failure, or when the callback is null.
     */
    @Override
    public void loadImageUrlWithCallback(ImageView imageView, String imageUrl, final int cycles, final ImageCallback callback) {
        l_2 requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }

        requestManager.a(imageUrl).a(new f_2<String, com.bumptech.glide.load.resource.a.b_2>() {


            @Override
            public boolean a(com.bumptech.glide.load.resource.a.b_2 resource, String model,
                             k_2<com.bumptech.glide.load.resource.a.b_2> target,
                             boolean isFromMemoryCache, boolean isFirstResource) {

                if (callback == null) {
                    return false;
                }

                // The cast fails for a resource that is not this GIF type. The exception is caught
                // and printed, and the callback is not called.
                try {
                    // 累加 GIF 各帧的时长
                    com.bumptech.glide.load.resource.c.b_2 gifDrawable = (com.bumptech.glide.load.resource.c.b_2) resource;
                    com.bumptech.glide.b.a_2 gifDecoder = gifDrawable.c();
                    int totalDuration = 0;
                    // Frame durations of 100, 100 and 50 give a totalDuration of 250.
                    for (int i = 0; i < gifDrawable.f(); i++) {
                        int singleFrameDuration = gifDecoder.a(i);
                        totalDuration += singleFrameDuration;
                    }
                    callback.onError(totalDuration);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }

            @Override
            public boolean a(Exception e, String model,
                             k_2<com.bumptech.glide.load.resource.a.b_2> target,
                             boolean isFirstResource) {

                return false;
            }
        }).a(new com.bumptech.glide.f.b.d_2(imageView, cycles));

    }

    /**
     * The placeholder id is passed on as given, even when it is 0, unlike the loaders that check
     * for a positive id.
     */
    @Override
    public void loadImageUrl(ImageView imageView, String imgUrl, int placeHolderResId) {
        l_2 requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }
        requestManager.a(imgUrl)
                .a(com.bumptech.glide.load.b.b_2.ALL)
                .d()
                .a(new CircleCropTransform(imageView.getContext()))
                .c(placeHolderResId)
                .b(placeHolderResId)
                .a(imageView);
    }

    @Override
    public void loadSizedImage(ImageView imageView, int size, int placeHolderResId, String imgUrl) {
        // size is used as the corner radius in dp, not as an image size.
        loadRoundedWithCallback(imageView, size, placeHolderResId, imgUrl, null);
    }

    /**
     * imgSize is the corner radius in dp that is passed to CornerTransform. Failure is reported as
     * onSuccess(null) when a callback is given.
     */
    public void loadRoundedWithCallback(ImageView imageView, int imgSize, int placeHolderResId, String imgUrl, final ImageCallback callback) {
        l_2 requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }

        requestManager.a(imgUrl).a(com.bumptech.glide.load.b.b_2.RESULT);
        requestManager.a(imgUrl).l()
                .a(new e_2(imageView.getContext()), new CornerTransform(BaseApp.getContext(), imgSize))
                .b(placeHolderResId)
                .c(placeHolderResId)
                .a(new f_2<String, Bitmap>() {
                    @Override
                    public boolean a(Exception e, String model,
                                     k_2<Bitmap> target,
                                     boolean isFirstResource) {

                        if (callback != null)
                            callback.onSuccess(null);

                        return true;
                    }

                    @Override
                    public boolean a(Bitmap resource, String model,
                                     k_2<Bitmap> target,
                                     boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null)
                            callback.onSuccess(resource);

                        return false;
                    }
                })
                .a(imageView);
    }

    /**
     * Like loadCroppedImage, but with TOP in place of ALL and no fixed size. It also sets the same
     * id through both b and c.
     */
    @Override
    public void loadTransformedImage(ImageView imageView, int imgSize, int placeHolderResId, String imgUrl) {
        l_2 requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }
        requestManager.a(imgUrl).l()
                .a(new e_2(imageView.getContext()),
                        new d.a.a.a.b_2(imageView.getContext(), imgSize, 0, d.a.a.a.b_2.a_2.TOP))
                .b(placeHolderResId)
                .c(placeHolderResId)
                .a(imageView);
    }

    /**
     * 加载固定大小的图片,支持修改图片圆角
     */
    @Override
    public void loadCroppedImage(ImageView imageView, int width, int height, int imgSize, int placeHolderResId, String imgUrl) {
        l_2 requestManager = getRequestManager(imageView);
        if (requestManager == null) {
            return;
        }

        requestManager.a(imgUrl).l()
                .a(new e_2(imageView.getContext()),
                        new d.a.a.a.b_2(imageView.getContext(), imgSize, 0, d.a.a.a.b_2.a_2.ALL))
                .b(placeHolderResId)
                .a(width, height)
                .a(imageView);
    }

    /**
     * Returns null when there is no view, or when the view's context is an Activity, or wraps one
     * directly, that is destroyed or finishing. Every public loader returns early on null, so the
     * load is silently dropped and any callback is never called.
     */
    private l_2 getRequestManager(View view) {
        if (view == null) {
            return null;
        }

        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Activity.isDestroyed needs API level 17.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return null;
            }
        }

        // Only one level of wrapping is unwrapped. A wrapper around another wrapper around an
        // Activity reaches the final line without the destroyed check.
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return null;
                }
            }


        }

        // Uses the view's own context, not the unwrapped base context.
        return i_2.b(view.getContext());
    }

}
