/*
 * Grid cell view that inflates its own layout, binds four child views through ButterKnife, and
 * loads one feed media image into the rounded image view. The caller sets size, position, single
 * and cover flags through the GridItem methods, then hands data to bindData. The cover flag must
 * be set before bindData, because it is read only while the URL is chosen there. The getters throw
 * if a bound view is still null, which is the case before binding and after the binding's unbind.
 */
package com.telbenia.telbenia.community.view.nineGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.RoundImageView;
import com.lansabex.utils.TextUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.image2.ImageLoader2;

import app.trends.FeedMessages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GridImageView extends RelativeLayout implements GridItem {
    private String imageUrl;
    private int width;
    @BindView(R.id.trend_grid_gif_iv)
    public ImageView mGifIconIv;
    @BindView(R.id.trend_grid_parent_rl)
    public RelativeLayout mGridParentRl;
    @BindView(R.id.trend_grid_iv)
    public RoundImageView mImageView;
    @BindView(R.id.trend_grid_place_iv)
    public ImageView mPlaceIv;
    private int position;
    private boolean single;
    private boolean useCover;
    private int height;
    private boolean gif;

    public GridImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating into this view must come before binding, because the binding looks up each
        // required child by id under this view and throws if one is missing.
        LayoutInflater.from(getContext()).inflate(R.layout.trend_view_image_grid, this);
        ButterKnife.bind(this);
    }

    public GridImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: bit 2 of the mask replaces the attribute set with
        // null and bit 4 replaces the style with 0. The factory passes 6 (2 | 4), so both defaults
        // apply and the call becomes this(context, null, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final RoundImageView getMImageView() {
        RoundImageView roundImageView = this.mImageView;
        if (roundImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageView");
        }
        return roundImageView;
    }

    public final void setMImageView(RoundImageView roundImageView) {
        Intrinsics.checkParameterIsNotNull(roundImageView, "<set-?>");
        this.mImageView = roundImageView;
    }

    public final ImageView getMPlaceIv() {
        ImageView imageView = this.mPlaceIv;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlaceIv");
        }
        return imageView;
    }

    public final void setMPlaceIv(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.mPlaceIv = imageView;
    }

    public final RelativeLayout getMGridParentRl() {
        RelativeLayout relativeLayout = this.mGridParentRl;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGridParentRl");
        }
        return relativeLayout;
    }

    public final void setMGridParentRl(RelativeLayout relativeLayout) {
        Intrinsics.checkParameterIsNotNull(relativeLayout, "<set-?>");
        this.mGridParentRl = relativeLayout;
    }

    public final ImageView getMGifIconIv() {
        ImageView imageView = this.mGifIconIv;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGifIconIv");
        }
        return imageView;
    }

    public final void setMGifIconIv(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.mGifIconIv = imageView;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(Object data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Data of any other type is ignored, and the image view keeps whatever it showed before.
        if (data instanceof FeedMessages.MediaUrl) {
            FeedMessages.MediaUrl mediaUrl = (FeedMessages.MediaUrl) data;
            // First choice: a type-2 item starts from its cover when useCover is false and the
            // cover is non-empty. Otherwise it starts from mediaUrl, so with useCover true a
            // type-2 item starts from mediaUrl.
            String url = (mediaUrl.mediaType == 2 && !this.useCover && !TextUtil.isEmpty(mediaUrl.coverUrl)) ? mediaUrl.coverUrl : mediaUrl.mediaUrl;
            if (mediaUrl.mediaType == 2) {
                String checkedUrl = mediaUrl.coverUrl;
                // For mediaType 2, coverUrl wins if "default/green" is found on
                // coverUrl, and also if it is found in mediaUrl. Only when neither matches is gif
                // set.
                if (checkedUrl == null || !checkedUrl.contains("default/green")) {
                    checkedUrl = mediaUrl.mediaUrl;
                    if (checkedUrl == null || !checkedUrl.contains("default/green")) {
                        // Example: type 2, useCover false, coverUrl "a.jpg", mediaUrl "b.gif". The
                        // url starts as "a.jpg", neither string contains the marker, so gif
                        // becomes true and url stays "a.jpg". With useCover true, the same item
                        // keeps "b.gif".
                        this.gif = true;
                    } else {
                        url = mediaUrl.coverUrl;
                    }
                } else {
                    url = mediaUrl.coverUrl;
                }
            }
            // The chosen URL is passed through ImageUrls.buildImageUrl, and the result is kept in
            // imageUrl and handed to the loader.
            this.imageUrl = ImageUrls.buildImageUrl(url);
            ImageLoader2 loader = ImageLoaderHolder.getInstance();
            RoundImageView roundImageView = this.mImageView;
            if (roundImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mImageView");
            }
            loader.loadUrl(roundImageView, this.imageUrl);
        }
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setSingle(boolean single) {
        this.single = single;
    }

    @Override
    public void setUseCover(boolean useCover) {
        // This only affects the next bindData call, since the URL choice reads the flag there.
        this.useCover = useCover;
    }
}
