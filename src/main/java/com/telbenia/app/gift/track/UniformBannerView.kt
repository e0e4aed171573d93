/*
 * Shows one uniform flow banner in the gift track. It builds a Lottie background from the banner's
 * unzipped folder, or from a bundled default when that folder or its data.json is missing. It
 * sizes the layout from rates times screen width, then chains three animations: slide in from the
 * right, scroll the rich-text line, and slide out to the left. The last animation hides the view,
 * clears showing and calls mTrackListener. Downloaded replacement images reach the running Lottie
 * through bitmapCache and assetIdCache, whichever of download or asset fetch comes first.
 */
package com.telbenia.app.gift.track

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.OnCompositionLoadedListener
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.telbenia.service.gift.data.FlowBannerBean
import com.telbenia.app.common.data.FlyScreenBean
import com.telbenia.app.common.router.RouterHelper
import com.telbenia.app.gift.R
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.widgets.view.HtmlSimpleTextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.dalsarel.KerryEnvironment
import com.dalsarel.image2.ImageCallback
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.util.DensityUtil
import app.room.GiftMessages.BannerLayout
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * @Description The gift track view for uniform flow banner.
 */
class UniformBannerView(context: Context) : BaseTrackView(context) {

    /**
     * Banner from the last bindData; a null banner stops binding, and async image callbacks
     * compare against it by identity to drop stale results.
     */
    private var flowBanner: BannerLayout? = null
    /**
     * Measured width of gift_track_bg_fl, set when entering, so the exit slide moves the whole
     * track off the left edge.
     */
    private var trackWidth = 0f

    /**
     * True from the start of the enter animation until the exit animation ends; returned by
     * isTrackActive.
     */
    private var showing = false
    /**
     * Downloaded replacement bitmaps, keyed by the same index used in banner.imgs and
     * replaceResources.
     */
    private val bitmapCache = SparseArray<Bitmap>()
    /**
     * Lottie asset ids keyed by that index, filled only when Lottie has fetched that image; the
     * download callback uses it to push late bitmaps into the running animation.
     */
    private val assetIdCache = SparseArray<String>()
    /**
     * Bundled Lottie used when no unzipped banner folder or data.json is available.
     */
    var lottieFileUrl = "lottie_egg_banner_track/data.json"

    //屏幕宽度
    private var screenWidth: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates into this view, so every findViewById below searches the inflated layout.
        inflater.inflate(R.layout.gift_view_notice_uniform_track, this)
        // Tapping the background or the text line opens the banner's route; openRoute does nothing
        // when no banner is bound or its route is empty.
        findViewById<View>(R.id.lottieAnimationView).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                openRoute()
            }
        })
        findViewById<View>(R.id.marqueeLine).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                openRoute()
            }
        })

        // The listener returns true, so the scroll view never gets touch events; text moves only
        // through the marquee animation.
        findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).setOnTouchListener(TouchConsumer);

        //屏幕宽度
        screenWidth = DensityUtil.screenWidthPx(context)
    }

    /**
     * With a null banner, no layout or animation starts, and showing keeps its previous value.
     */
    override fun bindData(flyScreenBean: FlyScreenBean) {
        flowBanner = flyScreenBean.uniformFlowBanner
        if (flowBanner == null) {
            return
        }
        loadBannerLottie()
        startEnterAnimation()

    }

    private fun openRoute() {
        val banner = flowBanner ?: return
        if (TextUtils.isEmpty(banner.bindingRoute)) return
        Logger.debug("UniformBannerTrack", " route->%s", banner.bindingRoute)
        // ArrivalCallback does nothing on arrival, so no follow-up runs after navigation.
        RouterHelper.openUriWithoutTitle(Uri.parse(banner.bindingRoute), context, ArrivalCallback())
    }

    //样式设置
    private fun setStyle(flowBanner:BannerLayout) {
        //背景轨道宽高的设置
        val lottieAnimationView = findViewById<LottieAnimationView>(R.id.lottieAnimationView)
        // The casts assume both views sit in a ConstraintLayout; the params are edited in place.
        val lottieLayoutParams = lottieAnimationView.layoutParams
        var lottieConstraintLayout = lottieLayoutParams as ConstraintLayout.LayoutParams
        // Every size is a rate of screen width, so with the default rates on a 1080 px screen the
        // background is 883 x 156 px.
        lottieConstraintLayout!!.width = (  flowBanner.bgWidthRate * screenWidth).toInt()
        lottieConstraintLayout.height = (   flowBanner.bgHeightRate * screenWidth).toInt()

        Logger.debug("UniformBannerTrack","width-->%d  height->%d",lottieConstraintLayout.width,lottieConstraintLayout.height)
        //富文本区域设置：
        val textScrollView = findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view)
        val textScrollViewLayoutParams = textScrollView.getLayoutParams()
        // The same rates give margins of 203 px left and right, a 35 px bottom margin, and a
        // rich-text height of 0.077 x 1080 x 1.2 = 99 px.
        var textScrollViewConstraintLayout = textScrollViewLayoutParams as ConstraintLayout.LayoutParams
        //设置左外边距
        textScrollViewConstraintLayout.setMarginStart((   flowBanner.leftDistanceRate * screenWidth).toInt())
        //设置右外边距
        textScrollViewConstraintLayout.setMarginEnd((   flowBanner.rightDistanceRate * screenWidth).toInt())
        //设置底边距
        textScrollViewConstraintLayout.bottomMargin = (   flowBanner.bottomDistanceRate * screenWidth).toInt()
        //设置富文本高度
        textScrollViewConstraintLayout.height = (   flowBanner.richTextHeightRate * screenWidth * 1.2).toInt()

    }
    /**
     * Reads bgId from flowBanner, so bindData must set a non-null banner first.
     */
    private fun loadBannerLottie() {


        val manager = SC.get(GiftService2::class.java).bannerConfigManager
        // The banner config for bgId holds the image file names, shapes and download source used
        // below.
        val banner = manager.getBanner(flowBanner!!.bgId)
        //清除旧数据
        var lottieAnimationView: LottieAnimationView = findViewById<LottieAnimationView>(R.id.lottieAnimationView)
        // Stops and clears the previous banner's animation before loading the next one into the
        // same view.
        lottieAnimationView.cancelAnimation()
        //清理Lottie图片
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).setImageDrawable(null)





        val manager2 = SC.get(GiftService2::class.java).bannerConfigManager
        // A null path means this background is not unzipped locally yet.
        val bannerSrcUnzipPath = manager2.getBannerUrl(flowBanner!!.bgId)
        if(bannerSrcUnzipPath==null) {

            //默认样式
            val temFlowBanner = BannerLayout()
            temFlowBanner?.let {
                temFlowBanner.bgHeightRate = 0.145f
                temFlowBanner.bgWidthRate = 0.818f
                temFlowBanner.bottomDistanceRate = 0.033f
                temFlowBanner.leftDistanceRate = 0.188f
                temFlowBanner.rightDistanceRate = 0.188f
                temFlowBanner.richTextHeightRate = 0.077f
            }

            // No local files yet, so the hard-coded default rates size the default Lottie.
            setStyle(temFlowBanner);

            //banner 文件不存在，显示默认banner
            Logger.info("UniformBannerTrack", "bannerSrcUnzipPath==null  bannerBgSrc-》" + banner?.toString())
            if (banner != null) {
                // Starts fetching the background so a later bind of the same bgId can find it
                // unzipped; this bind still shows the default.
                SC.get(GiftService2::class.java).bannerConfigManager.downloadBanner(banner.flowBannerBgSrc)
            }

            // Bundled default animation; LottieImageDelegate feeds its images through whatever
            // LottieUtils hands to onComposition.
            LottieUtils.playAnimation(findViewById<LottieAnimationView>(R.id.lottieAnimationView), context, lottieFileUrl, 100, -1, -1, true, LottieImageDelegate())
            return;
        }

        // Local files exist, so the banner's own rates apply. They still apply if the fallback
        // below plays the default animation.
        setStyle(flowBanner!!);

        // The unzipped folder must hold data.json plus an images subfolder named by the asset file
        // names.
        val lottieAnimationJsonPath = "$bannerSrcUnzipPath/data.json"
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(File(lottieAnimationJsonPath))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // The folder exists but data.json does not, so the bundled default plays instead.
            LottieUtils.playAnimation(findViewById<LottieAnimationView>(R.id.lottieAnimationView), context, lottieFileUrl, 100, -1, -1, true, LottieImageDelegate())
            return
        }

        // Clears entries from a previous banner so index keys cannot mix images from two banners.
        bitmapCache.clear()
        assetIdCache.clear()
        //可以替换的资源id列表
        val replaceResources = flowBanner!!.replaceResources
        for (i in replaceResources.indices) {
            // Only indexes that also have a local image in banner.imgs are replaced; extra
            // resource ids are skipped.
            if (banner!!.imgs.size > i) {
                val shape = banner!!.shapes[i]
                // The local image is decoded only for its size, so the download comes back at the
                // size its Lottie slot expects; if it fails to decode, that slot keeps the local
                // image.
                val bitmap = BitmapFactory.decodeFile(bannerSrcUnzipPath + "/images/" + banner!!.imgs[i])
                if (bitmap == null) {
                    continue
                }
                // Circle shapes ask the loader for corner radius 50; any other shape gets square
                // corners.
                val radius = if ("circle" == shape) 50 else 0
                val imageLoader = ImageLoaderHolder.getInstance()
                val logoUrl = ImageUrls.resourceUrl(replaceResources[i])

                // The callback keeps index i so the result lands at the same key the asset
                // delegate reads.
                imageLoader.downloadImage(logoUrl, bitmap.width, bitmap.height, radius, ScaledBitmapCallback(bitmap, i, this, banner, bannerSrcUnzipPath))
            }
        }
        // Lottie calls this for each image asset. Configured images prefer a finished download,
        // and any other file is decoded from the local images folder.
        val lottieImageDelegate: ImageAssetDelegate = object : ImageAssetDelegate {
            override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                var bitmap: Bitmap?
                if (banner!!.imgs.contains(asset.fileName)) {
                    //图片在配置列表中时，优先使用下载替换后的图片
                    val id = banner!!.imgs.indexOf(asset.fileName)
                    bitmap = bitmapCache[id]
                    // Records the asset id so a download finishing after this fetch can still swap
                    // the bitmap through updateBitmap.
                    assetIdCache.put(id, asset.id)
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeFile(bannerSrcUnzipPath + "/images/" + asset.fileName)
                    }
                } else {
                    bitmap = BitmapFactory.decodeFile(bannerSrcUnzipPath + "/images/" + asset.fileName)
                }
                return bitmap
            }
        }
        // The composition loads asynchronously, so the delegate and playAnimation below are set up
        // before it arrives.
        LottieComposition.Factory.fromInputStream(inputStream, object : OnCompositionLoadedListener {
            override fun onCompositionLoaded(composition: LottieComposition?) {
                if (composition != null) {
                    findViewById<LottieAnimationView>(R.id.lottieAnimationView).setComposition(composition)
                }
            }
        })
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).setImageAssetDelegate(lottieImageDelegate)
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).playAnimation()
    }

    private fun startEnterAnimation() {
        showing = true
        // Makes the track visible before measuring, since measuring below reads its size.
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).visibility = VISIBLE
        findViewById<HtmlSimpleTextView>(R.id.rich_text).setSize(KerryEnvironment.dp2px(17f), KerryEnvironment.dp2px(17f))
        findViewById<HtmlSimpleTextView>(R.id.rich_text).setHtmlText(flowBanner!!.richText)

        val width = ScreenUtil.getScreenWidth()
        // Passing 0 for both specs means UNSPECIFIED, so measuredWidth is the width the track
        // itself wants.
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).measure(0, 0)
        this.trackWidth = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).measuredWidth.toFloat()

        var offset = DensityUtil.dpToPx(context, 3f)

        // Slides along X from one screen width to 3 dp, so the track comes in from the right edge.
        var translateAnimation =
            TranslateAnimation(
                width.toFloat(),
                offset.toFloat(),
                0f,
                0f
            )
        // fillAfter keeps the track at the end position until onAnimationEnd clears it, after the
        // marquee has started.
        translateAnimation.duration = (flowBanner?.enterDuration ?: 500).toLong()
        translateAnimation.fillAfter = true
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                startMarquee()
                findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    /**
     * The scroll view's width comes from the last layout pass, so this runs after the enter
     * animation has laid the track out.
     */
    private fun startMarquee() {
        //滚动区域测量
        val w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED measure gives the full text width, not the width clipped by the scroll view.
        findViewById<LinearLayout>(R.id.marqueeLine).measure(w, h)
        val marqueeTextWidth = findViewById<LinearLayout>(R.id.marqueeLine).measuredWidth
        val marqueeFrameWidth = findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).measuredWidth

        // At least one pass, so the division and the repeat count below stay valid.
        val playTimes = (flowBanner?.playTimes ?: 1).coerceAtLeast(1)

        //是否需要滚动
        var scroll = 0
        // Text as wide as or wider than the frame scrolls left until its end meets the frame's
        // end: a 600 px frame and 900 px text give -300; shorter text does not move but still
        // waits out the duration.
        if (marqueeFrameWidth <= marqueeTextWidth) {
            scroll = marqueeFrameWidth - marqueeTextWidth
        }else{
            scroll = 0
        }
        var translateAnimation =
            TranslateAnimation(
                0f,
                scroll.toFloat(),
                0f,
                0f
            )
        // playDuration is split across passes: 8000 with playTimes 2 gives 4000 per pass and
        // repeat count 1.
        translateAnimation.duration = (flowBanner?.playDuration?.toLong() ?: 8L) / playTimes
        translateAnimation.fillAfter = true
        translateAnimation.setRepeatCount(playTimes - 1)
        findViewById<LinearLayout>(R.id.marqueeLine).startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<LinearLayout>(R.id.marqueeLine).clearAnimation()
                // Exit starts only after every marquee pass has ended.
                startExitAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    private fun startExitAnimation() {
        val offset = DensityUtil.dpToPx(context, 3f)
        // Slides from the 3 dp rest offset to minus the measured track width, moving the track
        // fully off the left edge.
        val translateAnimation =
            TranslateAnimation(
                offset.toFloat(),
                0f - trackWidth,
                0f,
                0f
            )
        translateAnimation.duration = (flowBanner?.exitDuration ?: 500).toLong()
        // No fill, because the track is set to GONE at the end anyway.
        translateAnimation.fillAfter = false
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).clearAnimation()
                findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).visibility = GONE
                showing = false
                // Tells the owner of this track that it is free, after showing is cleared so
                // isTrackActive already reports false.
                mTrackListener?.onTrack()

            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }


    override fun isTrackActive(): Boolean {
        return showing
    }

    override fun setTrackVisible(visible: Boolean) {
        // Assumes the parent is a FrameLayout; only the top margin changes, as raw 500 px when
        // visible or 30 dp otherwise.
        var layoutParams = this.layoutParams as FrameLayout.LayoutParams
        if (visible) {
            layoutParams.setMargins(0, 500, 0, 0);

        } else {
            layoutParams.setMargins(0, KerryEnvironment.dip2px(30f), 0, 0);
            findViewById<LinearLayout>(R.id.marqueeLine).requestLayout()
        }

        // Setting the params back makes the parent lay the view out with the new margin.
        setLayoutParams(layoutParams)
    }

    private object TouchConsumer : OnTouchListener {
        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
            return true
        }

    }

    /**
     * lottie 简单实现
     */
    private class LottieImageDelegate : LottieUtils.ImageDelegate {
        private var dataInfo: LottieManager.LottieDataInfo? = null

        /**
         * Stores what LottieUtils supplies so later fetches can reach its asset delegate.
         */
        override fun onComposition(dataInfo: LottieManager.LottieDataInfo) {
            this.dataInfo = dataInfo
        }

        /**
         * Returns null until onComposition has run or when the stored info has no delegate.
         */
        override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
            dataInfo?.let {
                val imageAssetDelegate = it.imageAssetDelegate
                return imageAssetDelegate?.fetchBitmap(asset)
            }
            return null
        }
    }

    private class ArrivalCallback : NavCallback() {
        override fun onArrival(postcard: Postcard) {
        }

    }

    /**
     * Bound to one replacement slot; it scales a downloaded image to the local image's size and
     * pushes it into the cache and, if already fetched, into the animation.
     */
    private class ScaledBitmapCallback(private val original: Bitmap, private val index: Int, private val owner: UniformBannerView, private val bean: FlowBannerBean, private val path: String) : ImageCallback {
        /**
         * Taken when the download starts, so a result that arrives after a new bindData is
         * ignored.
         */
        private val boundBanner = owner.flowBanner

        /**
         * On failure the slot keeps the local image from the unzipped folder.
         */
        override fun onError(errorCode: Int) {
        }

        override fun onSuccess(bitmap: Bitmap?) {
            if (bitmap == null || owner.flowBanner !== boundBanner) {
                return
            }
            // Per-axis factors make the result exactly the local size, for example 400x400
            // downloaded to 200x100 local gives 0.5 and 0.25.
            val scaleW = original.width.toFloat() / bitmap.width
            val scaleH = original.height.toFloat() / bitmap.height
            val matrix = Matrix()
            matrix.postScale(scaleW, scaleH)
            val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            owner.bitmapCache.put(index, newBitmap ?: bitmap)
            // A missing asset id means Lottie has not fetched this image yet, so it will find the
            // cached bitmap when it does.
            if (owner.assetIdCache.get(index) != null && owner.findViewById<LottieAnimationView>(R.id.lottieAnimationView) != null) {
                owner.findViewById<LottieAnimationView>(R.id.lottieAnimationView).updateBitmap(owner.assetIdCache.get(index), newBitmap ?: bitmap)
            }
        }
    }

}
