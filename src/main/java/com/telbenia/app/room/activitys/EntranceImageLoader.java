/*
 * Loads the background image of each activity-entry banner page. displayImage receives a banner
 * item, treats it as an ActivityItem and passes it to loadEntranceImage. That method turns a
 * relative background path into a resource URL and loads it through Glide into the page's
 * ImageView.
 */
package com.telbenia.app.room.activitys;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.youth.banner.loader.ImageLoader;

import app.room.ApiMessages;

public class EntranceImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        loadEntranceImage(context, path, (ImageView) imageView);
    }

    public void loadEntranceImage(Context context, Object path, ImageView imageView) {
        // The path argument must be an ActivityItem; any other object makes this cast throw
        // ClassCastException.
        String backgroundImg = ((ApiMessages.ActivityItem) path).backgroundImg;

        // A value with no "http" anywhere in it is treated as a relative path and expanded by
        // ImageUrls.resourceUrl.
        if (!backgroundImg.contains("http")) {
            // 处理图片路径
            backgroundImg = ImageUrls.resourceUrl(backgroundImg);
        }

        Logger.info("EntranceGlideImageLoader", backgroundImg);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide is bound to the application context rather than the banner's context, and the
        // center-cropped result is what gets written to the disk cache.
        Glide.with(BaseApp.getContext()).load(backgroundImg).transform(new BitmapTransformation[]{new CenterCrop(context)}).diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
