/*
 * Loads the current room's icon into an ImageView as a blurred, darkened background, and falls
 * back to the default room drawable when there is no icon URL or the load fails.
 */
package com.telbenia.app.music.ui.adapter;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.music.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RoomBgUtils {
    public static void loadRoomBackground(ImageView imageView) {
        RoomServiceApi roomService = ServiceHelper.getService(RoomServiceApi.class);
        // Needs an active room session with room info, or this chain fails before any image is
        // set.
        String backgroundUrl = roomService.getRoomSession().getRoomInfo().getIcon();
        //对此底图压低亮度
        imageView.setColorFilter(0xFF555555, PorterDuff.Mode.MULTIPLY);
        // A null or empty URL skips Glide and shows the default drawable directly; the darkening
        // filter applies to it as well.
        if (!TextUtils.isEmpty(backgroundUrl)) {
            // Caches the blurred result on disk and turns off the fade-in. BlurTransformation
            // takes a blur radius of 5 and a sampling of 3, so the image is downscaled before
            // blurring.
            Glide.with(KerryEnvironment.getContext()).load(ImageUrls.buildThumbnailUrl(backgroundUrl, 0))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.room_load_bg_default).dontAnimate()
                    .bitmapTransform(new Transformation[]{new BlurTransformation(BaseApp.getContext(), 5, 3)}).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.room_load_bg_default);
        }
    }
}
