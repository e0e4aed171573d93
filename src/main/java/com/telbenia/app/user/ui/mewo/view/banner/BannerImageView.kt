/*
 * Shows one banner image loaded with Glide and controls GIF playback for it. addBanner starts the
 * load. When a GIF arrives, it keeps running only if setIsCanAutoPlay(true) was called before the
 * load finished; otherwise it is stopped at once. Later, startPlay and stopPlay act on whatever
 * drawable the view holds at that moment, and do nothing for still images.
 */
package com.telbenia.app.user.ui.mewo.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.telbenia.app.modules.user.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.dalvenix.core.app.BaseApp

class BannerImageView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ImageView(context,attrs,defStyle),BannerControl {

    /**
     * Read only when a load completes, so changing it afterwards does not start or stop a GIF that
     * is already shown.
     */
    private var canAutoPlay : Boolean = false

    init {
        setScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    override fun addBanner(path: String) {
        // Caches the source data on disk, crops the image to fill the view, and shows the default
        // background drawable if the load fails.
        Glide.with(BaseApp.getContext()).load(path).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().error(R.drawable.user_zone_default_bg).into(object : GlideDrawableImageViewTarget(this) {
            override fun onResourceReady(resource: GlideDrawable, animation: GlideAnimation<in GlideDrawable>?) {
                super.onResourceReady(resource, animation)
                if(resource is GifDrawable) {
                    if (!canAutoPlay) {
                        resource.stop()
                    }
                }
            }
        })
    }
    override fun stopPlay() {
        if (drawable is GifDrawable) {
            (drawable as GifDrawable).stop()
        }
    }

    override fun startPlay() {
        if (drawable is GifDrawable) {
            (drawable as GifDrawable).start()
        }
    }

    override fun setIsCanAutoPlay(canAutoPlay: Boolean) {
        this.canAutoPlay = canAutoPlay
    }


}
