/*
 * Builds one ViewPager page per RoomMessages3.ImageInfo, each with a background image, a heart
 * image sized from the screen width, and a caption naming the image and the friend it is shared
 * with. If the background URL fails to load, the page falls back to the current user's avatar, or
 * to a default drawable when the profile has no icon. Each page's root view is also its page key,
 * so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.telbenia.app.room.setting.preview;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.photo.PhotoView;
import com.telbenia.app.modules.room.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.room.RoomMessages3;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class IntimatePreviewAdapter extends PagerAdapter {
    /**
     * The adapter keeps its own list, filled once by the constructor, so later changes to the
     * caller's list do not reach getCount or getItem.
     */
    private List<RoomMessages3.ImageInfo> items = new ArrayList<>();

    public IntimatePreviewAdapter(List<RoomMessages3.ImageInfo> list) {
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The view is inflated without a parent and added to the pager at the end of this method,
        // which keeps the page attached exactly once.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.roomsetting_intimate_pre_item, null);
        TextView textView = inflate.findViewById(R.id.tv_pre_desc);
        final PhotoView photoView = inflate.findViewById(R.id.pv_imageview);
        ImageView imageView = inflate.findViewById(R.id.iv_pre_heart);
        // The heart is resized before its image loads, so the first drawn frame already has its
        // final bounds.
        adjustHeartSize(imageView);
        RoomMessages3.ImageInfo imageInfo = this.items.get(i);
        String buildFrientShowUrl = ImageUrls.friendShowStaticUrl(imageInfo.imageId);
        String friendBgUrl = ImageUrls.friendBgUrl(imageInfo.imageId);
        // An image named X shared with friend Y gives the caption "X (与 Y 共有)".
        String str = imageInfo.imageName + " (与 " + imageInfo.friendName + " 共有)";
        Logger.logFormat("预览", " url: %s desc:%s heratUrl:%s", friendBgUrl, str, buildFrientShowUrl);
        textView.setText(str);
        // Both listener callbacks return false, so Glide still handles errors and results itself.
        // On failure, loadAvatarBlur starts a second request into the same PhotoView, which
        // replaces this one.
        Glide.with(viewGroup.getContext()).load(friendBgUrl).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception exc, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                IntimatePreviewAdapter.this.loadAvatarBlur(photoView);
                Logger.log("预览", " onException" + exc.toString());
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Logger.log("预览", " onResourceReady" + resource);
                return false;
            }
        }).into(photoView);
        // The heart image uses the app-level placeholder as its error image and has no fallback
        // chain of its own.
        Glide.with(imageView.getContext()).load(buildFrientShowUrl).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).error(com.telbenia.app.R.drawable.skin_ic_default_rectangle_dark_placeholder).into(imageView);
        // The returned view is the key that ViewPager later passes to isViewFromObject and
        // destroyItem.
        viewGroup.addView(inflate);
        return inflate;
    }

    // Fallback background: the current user's avatar, darkened and blurred
    private void loadAvatarBlur(PhotoView photoView) {
        String icon = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getIcon();
        // The filter is set before either branch, so it tints both the blurred avatar and the
        // default drawable.
        photoView.setColorFilter(-11184811, PorterDuff.Mode.MULTIPLY);
        if (!TextUtils.isEmpty(icon)) {
            // The icon is turned into a thumbnail URL before loading, and a failed load shows the
            // default room background.
            Glide.with(photoView.getContext()).load(ImageUrls.buildThumbnailUrl(icon, 0)).diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.room_load_bg_default).dontAnimate().bitmapTransform(new BlurTransformation(photoView.getContext(), 5, 3)).into(photoView);
        } else {
            Glide.with(photoView.getContext()).load(Integer.valueOf(R.drawable.room_load_bg_default)).diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().into(photoView);
        }
    }

    /**
     * Sets the heart to the full screen width and 60% of that as its height, for example 1080 px
     * wide gives 648 px tall. The cast requires the view's parent in the item layout to be a
     * FrameLayout.
     */
    private void adjustHeartSize(ImageView imageView) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(imageView.getContext());
        layoutParams.height = (int) (((float) DensityUtil.getScreenWidth(imageView.getContext())) * 0.6f);
        imageView.requestLayout();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * Callers must pass a valid index; an out-of-range position throws from List.get.
     */
    public RoomMessages3.ImageInfo getItem(int i) {
        return this.items.get(i);
    }
}
