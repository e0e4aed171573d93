/*
 * Loads one banner slide into an ImageView: the slide object is read as an ad bean, its banner URL
 * is logged and then fetched with Glide, stretched to fill the view with rounded corners, and
 * replaced by a local placeholder drawable if the load fails.
 */
package com.telbenia.app.hall.view;

import android.content.Context;
import android.widget.ImageView;

import com.telbenia.app.hall.banner.imageloader.BaseImageLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.serviceapi.hall.bean.AdPrctrueBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fenlario.module.hallpage.util.image.glide.RoundedCornerTransformation;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

public class HallBannerImageLoader extends BaseImageLoader {
    @Override
    public void load(Context context, Object path, ImageView imageView) {
        // The banner list must hand in AdPrctrueBean items; any other type fails here with a
        // ClassCastException before anything is loaded.
        AdPrctrueBean bean = (AdPrctrueBean) path;
        Logger.log("GlideImageLoader", bean.getBannerUrl());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The RESULT disk strategy stores the bitmap after the rounded-corner transform, so later
        // loads reuse the rounded image; dontAnimate skips Glide's fade-in so the slide appears at
        // once.
        Glide.with(KerryEnvironment.getContext()).load(bean.getBannerUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).transform(new BitmapTransformation[]{new RoundedCornerTransformation(BaseApp.getContext(), 6)}).error(R.drawable.skin_ic_default_rectangle_dark_placeholder).dontAnimate().into(imageView);
    }
}
