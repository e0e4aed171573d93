/*
 * Wraps an IM image message so a chat list can render it, open it full size and save it.
 * showMessage picks a rendering path: old messages load a remote URL through Glide, sent messages
 * read the thumbnail and original entries from the image element, and sending or failed messages
 * show the local file. Thumbnails are downloaded into a cache file named by UUID, then drawn on
 * the main thread by ImageLoadTask. Taps route to one full-screen activity whose extras depend on
 * which data is at hand. The thumbUuid field is set while rendering and read later by the
 * original-image tap handler and the thumbnail callbacks.
 */
package com.telbenia.app.im.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.app.R;
import com.telbenia.app.im.model.glide.UrlModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ThrottleHelper;
import com.dalvenix.core.util.StringUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.utils.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class ImageMessage extends TMessage {
    /**
     * Bounds for thumbnail views and Glide loads: thumbSize2 is the fixed width and minimum
     * height, thumbSize the maximum height.
     */
    private static final int thumbSize = DensityUtil.dpToPx(BaseApp.getContext(), 150.0f);
    private static int thumbSize2 = DensityUtil.dpToPx(BaseApp.getContext(), 112.5f);
    /**
     * UUID of the thumbnail entry, stored by showMessage when it meets a Thumb image and read by
     * the original-image tap handler and the thumbnail callbacks; it stays empty if no thumbnail
     * entry was seen.
     */
    private String thumbUuid = "";
    /**
     * Handler on the main looper, used to move thumbnail download results onto the UI thread
     * before any view is touched.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ThrottleHelper clickLimiter = new ThrottleHelper();

    public ImageMessage(String path) {
        this(path, false);
    }

    /**
     * Builds an outgoing message holding one image element for a local file; origin true sets
     * level 0, otherwise level 1.
     */
    public ImageMessage(String path, boolean origin) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        elem.setLevel(origin ? 0 : 1);
        message.addElement(elem);
    }

    /**
     * Wraps an existing message; MessageFactory only calls this when the first element has the
     * Image type.
     */
    public ImageMessage(TIMMessage message2) {
        this.message = message2;
    }

    /**
     * Opens the full-screen viewer for a local file with model 1; navigation runs only when
     * isThrottled returns false for this message with 250.
     */
    private void openBigImage(String path) {
        if (!this.clickLimiter.isThrottled(this, 250)) {
            ARouter.getInstance().build("/im/ui/ChatBigImageActivity").withInt("model", 1).withString("path", path).navigation();
        }
    }

    /**
     * Opens the viewer with model 2 when no local file exists, passing the thumbnail UUID, the
     * original UUID and its size; it is guarded by the same limiter as openBigImage.
     */
    private void openBigImageByIds(String thumbUuid2, String originId, long imageSize) {
        if (!this.clickLimiter.isThrottled(this, 250)) {
            ARouter.getInstance().build("/im/ui/ChatBigImageActivity").withInt("model", 2).withString("thumbUuid", thumbUuid2).withString("originalId", originId).withLong("imageSize", imageSize).navigation();
        }
    }

    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, final Context context) {
        try {
            TIMElem elem = this.message.getElement(0);
            elem.getType();
            if ((elem instanceof TIMImageElem) && ((TIMImageElem) this.message.getElement(0)) != null) {
                TIMImageElem timVal = (TIMImageElem) this.message.getElement(0);
                // The text bubble is hidden for every image message; the picture goes into the
                // side-specific container instead.
                getBubbleView(viewHolder).setVisibility(View.GONE);
                if (this.isOld) {
                    clearView(viewHolder);
                    Logger.info("im_log", "message.status() = Sending");
                    String path = this.isSelf ? toWebpPath(timVal.getPath()) : timVal.getPath();
                    if (!TextUtils.isEmpty(path) && path.contains("http")) {
                        int index = path.lastIndexOf("/") + 1;
                        if (index > path.length()) {
                            path = path.substring(index, path.length());
                        }
                    }
                    // The old-message path draws from a remote URL, and a tap opens the viewer
                    // with model 4 and that URL, with no click throttle.
                    final String url = ImageUrls.safeImageUrl(path, 120);
                    ImageView thumbIv2 = createImageView(context);
                    loadImage(context, thumbIv2, url);
                    getImageContainer(viewHolder).addView(thumbIv2);
                    getImageContainer(viewHolder).setVisibility(View.VISIBLE);
                    getBubbleView(viewHolder).setVisibility(View.GONE);
                    showStatus(viewHolder);
                    getImageContainer(viewHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageMessage.this.openBigImageByUrl(url);
                        }
                    });
                } else {
                    // Status decides the image source: SendSucc uses the SDK image list, while
                    // Sending and SendFail use the local path.
                    switch (this.message.status()) {
                        case SendSucc:
                            clearView(viewHolder);
                            showStatus(viewHolder);
                            showImageViews(viewHolder);
                            // Each image entry is examined in turn: Original entries only install
                            // the tap handler, and Thumb entries produce the visible view.
                            for (final TIMImage image : timVal.getImageList()) {
                                if (image.getType() == TIMImageType.Original) {
                                    getImageContainer(viewHolder).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Runs at tap time, so thumbUuid reflects the Thumb
                                            // entry seen during rendering even when the Original
                                            // entry comes first in the list.
                                            final String uuid = image.getUuid();
                                            Logger.info(ImageMessage.class.getSimpleName(), "原图");
                                            final String path = timVal.getPath();
                                            // A local file still on disk opens directly, with no
                                            // download.
                                            if (StringUtils.isNotEmpty(path) && new File(path).exists()) {
                                                ImageMessage.this.openBigImage(path);
                                            } else {
                                                // When the original is not cached yet, its download
                                                // starts and the outcome is broadcast as a
                                                // SettingsEntry event carrying both UUIDs, TYPE_ONE
                                                // on success and TYPE_TWO on error. The viewer opens
                                                // right away without waiting.
                                                if (!FileUtil.isCacheFileExist(uuid)) {
                                                    image.getImage(FileUtil.getCacheFilePath(uuid), new TIMCallBack() {
                                                        @Override
                                                        public void onError(int i, String s) {
                                                            CoreEvents.post(new MessageWrappers.SettingsEntry(MessageWrappers.SettingsEntry.TYPE_TWO, ImageMessage.this.thumbUuid, uuid));
                                                        }

                                                        @Override
                                                        public void onSuccess() {
                                                            CoreEvents.post(new MessageWrappers.SettingsEntry(MessageWrappers.SettingsEntry.TYPE_ONE, ImageMessage.this.thumbUuid, uuid));
                                                        }
                                                    });
                                                }
                                                ImageMessage.this.openBigImageByIds(ImageMessage.this.thumbUuid, uuid, image.getSize());
                                            }
                                        }
                                    });
                                } else if (image.getType() == TIMImageType.Thumb) {
                                    Logger.info(ImageMessage.class.getSimpleName(), "缩略图");
                                    this.thumbUuid = image.getUuid();
                                    if (StringUtils.isNotEmpty(timVal.getPath()) && new File(timVal.getPath()).exists()) {
                                        // With a local file on disk, the thumbnail comes from that
                                        // file, and this break leaves the for loop, so image
                                        // entries after this Thumb are not processed.
                                        getImageContainer(viewHolder).addView(createImageViewFromPath(context, timVal.getPath(), viewHolder));
                                        break;
                                    }
                                    // The thumbnail cache file is named by the UUID alone, the
                                    // same name ImageLoadTask reads back.
                                    if (FileUtil.isCacheFileExist(this.thumbUuid)) {
                                        showThumb(context, viewHolder, this.thumbUuid);
                                    } else {
                                        final ImageView imageView = createImageView(context);
                                        getImageContainer(viewHolder).addView(imageView);
                                        getImageContainer(viewHolder).setVisibility(View.VISIBLE);
                                        // The fail drawable stands in as a placeholder until a
                                        // download callback replaces it.
                                        imageView.setImageResource(R.drawable.default_loadfail);
                                        image.getImage(FileUtil.getCacheFilePath(this.thumbUuid), new TIMCallBack() {
                                            @Override
                                            public void onError(int code, String desc) {
                                                Logger.error("ImageMessage", "getImage failed. code: " + code + " errmsg: " + desc);
                                                // An empty path tells ImageLoadTask to keep the fail
                                                // drawable; both callbacks post to the main handler
                                                // because they update views.
                                                ImageMessage.this.mainHandler.post(new ImageLoadTask(imageView, ""));
                                            }

                                            @Override
                                            public void onSuccess() {
                                                ImageMessage.this.mainHandler.post(new ImageLoadTask(imageView, ImageMessage.this.thumbUuid));
                                            }
                                        });
                                    }
                                }
                            }
                            break;
                        case SendFail:
                            Logger.info("im_log", "send message fail");
                            // falls through: a failed message still shows its local image like a sending one
                        case Sending:
                            // SendFail also reaches this path: the local file is shown and a tap
                            // opens it by path. With an empty path nothing is added after
                            // clearView.
                            clearView(viewHolder);
                            showStatus(viewHolder);
                            showImageViews(viewHolder);
                            Logger.info("im_log", "message.status() = Sending");
                            if (StringUtils.isNotEmpty(timVal.getPath())) {
                                getImageContainer(viewHolder).addView(createImageViewFromPath(context, timVal.getPath(), viewHolder));
                                getImageContainer(viewHolder).setVisibility(View.VISIBLE);
                                getImageContainer(viewHolder).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ImageMessage.this.openBigImage(timVal.getPath());
                                    }
                                });
                                break;
                            }
                            break;
                    }
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.sendLayout.getLayoutParams();
                viewHolder.sendLayout.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CoreEvents.crashIfDebug(e, e.getMessage() == null ? "have Exception " : e.getMessage());
        }
    }

    /**
     * Own messages render in the right container, others in the left.
     */
    private RelativeLayout getImageContainer(ChatAdapterViewHolder viewHolder) {
        return isSelf() ? viewHolder.rightImgMessage : viewHolder.leftImgMessage;
    }

    /**
     * Replaces everything after the last '.' of an http path with .webp; null and non-http values
     * pass through unchanged.
     */
    private String toWebpPath(String url) {
        if (url == null || !url.contains("http")) {
            return url;
        }
        return url.substring(0, url.lastIndexOf(".")) + ".webp";
    }

    /**
     * Loads a remote URL through UrlModel, sized to the thumbnail bounds; it does nothing when
     * context is null.
     */
    private void loadImage(Context context, ImageView imageView, String url) {
        if (context != null) {
            Glide.with(context).from(UrlModel.class).load(new UrlModel(url)).error(R.drawable.default_loadfail).override(thumbSize2, thumbSize).fitCenter().dontAnimate().into(imageView);
        }
    }

    private void openBigImageByUrl(String url) {
        ARouter.getInstance().build("/im/ui/ChatBigImageActivity").withInt("model", 4).withString("url", url).navigation();
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        // A revoke summary, when present, takes precedence over the generic image summary.
        return revokeSummary != null ? revokeSummary : BaseApp.getContext().getString(com.telbenia.app.im.R.string.im_summary_image);
    }

    @Override
    public void save() {
        List<TIMImage> imgs = ((TIMImageElem) this.message.getElement(0)).getImageList();
        for (final TIMImage img : imgs) {
            if (img.getType() == TIMImageType.Original) {
                final String uuid = img.getUuid();
                if (FileUtil.isCacheFileExist(uuid + ".jpg")) {
                    Toast.makeText(BaseApp.getContext(), BaseApp.getContext().getString(com.tencent.qcloud.R.string.save_exist), Toast.LENGTH_SHORT).show();
                    return;
                }
                img.getImage(FileUtil.getCacheFilePath(uuid + ".jpg"), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.error("ImageMessage", "getFile failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Toast.makeText(BaseApp.getContext(), BaseApp.getContext().getString(com.tencent.qcloud.R.string.save_succ), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Every thumbnail view has width thumbSize2 and a height that follows the image between
     * thumbSize2 and thumbSize.
     */
    private ImageView createImageView(Context context) {
        ImageView thumbIv = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(thumbSize2, ViewGroup.LayoutParams.WRAP_CONTENT);
        thumbIv.setAdjustViewBounds(true);
        thumbIv.setMinimumHeight(thumbSize2);
        thumbIv.setMaxHeight(thumbSize);
        thumbIv.setLayoutParams(layoutParams);
        return thumbIv;
    }

    private ImageView createImageViewFromPath(Context context, String path, ChatAdapterViewHolder viewHolder) {
        ImageView thumbIv = createImageView(context);
        loadBubbleImage(context, thumbIv, new File(path));
        return thumbIv;
    }

    private void showThumb(Context context, ChatAdapterViewHolder viewHolder, String uuid) {
        if (context != null) {
            try {
                ImageView thumbIv = createImageView(context);
                getImageContainer(viewHolder).addView(thumbIv);
                getImageContainer(viewHolder).setVisibility(View.VISIBLE);
                loadBubbleImage(context, thumbIv, new File(FileUtil.getCacheFilePath(uuid)));
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("im_log", "ImageMessage showThumb has exception: %s", e.getMessage());
            }
        }
    }

    /**
     * Draws a local file with bubble-shaped corners. A 16dp pass rounds every corner except the
     * top corner on the message's own side, then a 4dp pass rounds the opposite top corner; the
     * scale type aligns the image toward that same side.
     */
    private void loadBubbleImage(Context context, ImageView imageView, File file) {
        RoundedCornersTransformation.CornerType topCornerType;
        RoundedCornersTransformation.CornerType bottomCornerType;
        if (isSelf()) {
            topCornerType = RoundedCornersTransformation.CornerType.TOP_LEFT;
            bottomCornerType = RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT;
            imageView.setScaleType(ImageView.ScaleType.FIT_END);
        } else {
            topCornerType = RoundedCornersTransformation.CornerType.TOP_RIGHT;
            bottomCornerType = RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT;
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
        }
        Glide.with(context).load(file).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).skipMemoryCache(false).transform(new Transformation[]{new RoundedCornersTransformation(context, DensityUtil.dpToPx(context, 16.0f), 0, bottomCornerType), new RoundedCornersTransformation(context, DensityUtil.dpToPx(context, 4.0f), 0, topCornerType)}).error(R.drawable.default_loadfail).into(imageView);
    }

    /**
     * Both containers are made visible; getImageContainer decides which one receives views.
     */
    private void showImageViews(ChatAdapterViewHolder viewHolder) {
        viewHolder.leftImgMessage.setVisibility(View.VISIBLE);
        viewHolder.rightImgMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Deferred thumbnail draw posted to the main thread; the weak reference lets a discarded view
     * be collected before the task runs.
     */
    private static class ImageLoadTask implements Runnable {
        private WeakReference<ImageView> imageViewRef;
        private String imagePath;

        public ImageLoadTask(ImageView imageView, String path) {
            this.imageViewRef = new WeakReference<>(imageView);
            this.imagePath = path;
        }

        @Override
        public void run() {
            ImageView imageView = this.imageViewRef.get();
            // Only views inside an Activity that is not finishing are updated; any other context
            // skips the update entirely.
            if (imageView != null && imageView.getContext() != null && (imageView.getContext() instanceof Activity)) {
                if (((Activity) imageView.getContext()).isFinishing()) {
                    return;
                }
                if (StringUtils.isEmpty(this.imagePath)) {
                    imageView.setImageResource(R.drawable.default_loadfail);
                } else {
                    // imagePath holds the thumbnail UUID here and resolves to the same cache file
                    // the download wrote; Glide's disk cache is disabled for this load.
                    Glide.with(imageView.getContext()).load(new File(FileUtil.getCacheFilePath(this.imagePath))).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.default_loadfail).skipMemoryCache(false).fitCenter().override(ImageMessage.thumbSize2, ImageMessage.thumbSize).dontAnimate().into(imageView);
                }
            }
        }
    }
}
