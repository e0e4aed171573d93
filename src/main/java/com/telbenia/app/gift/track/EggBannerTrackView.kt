/*
 * Shows one gift banner as a chain of view animations. bindData starts a Lottie effect and fills
 * the avatar, gift icon, name and count, then slides the background in from the right edge over
 * 300 ms. When that slide ends, a motionless animation holds the banner for 4 seconds. When the
 * hold ends, the background slides out to the left, is set GONE, and the track listener is
 * notified. The showing flag is true for that whole chain and is what isTrackActive reports.
 * Tapping the marquee line enters the banner's room unless it is already the current room.
 */
package com.telbenia.app.gift.track

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.common.data.FlyScreenBean
import com.telbenia.app.gift.R
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.utils.ViewUtils
import com.telbenia.app.widgets.view.CircleImageView
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.KerryEnvironment
import com.dalsarel.image2.ImageLoaderHolder
import com.dalsarel.util.AppLogger
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.DensityUtil

class EggBannerTrackView(context: Context) : BaseTrackView(context) {

    /**
     * Asset path handed to LottieUtils.playAnimation on every bindData call.
     */
    val lottieFileUrl = "lottie_egg_banner_track/data.json"

    private var showing = false

    /**
     * Room id of the banner being shown; showBanner sets it and the click handler reads it, so it
     * is 0 until the first banner is bound.
     */
    private var sceneId = 0L

    /**
     * Pixel value of 45 dp, computed once in init and applied to both sides in setTrackVisible.
     */
    private var leftMargin = 0 //marqueeLine左右边距

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_egg_track, this)

        leftMargin = KerryEnvironment.dp2px(45F)
        val screenW = DisplayUtils.getScreenWidth(context)
        val bgWidth = KerryEnvironment.dp2px(307F)
        AppLogger.info("横幅log ===屏幕宽：$screenW, px转换：$bgWidth，dip：${context.resources.displayMetrics.density}")
        // The current room is checked first so that tapping a banner for the room the user is
        // already in does not enter it again.
        findViewById<LinearLayout>(R.id.marqueeLine).setOnClickListener {
            // 进房
            Logger.info("TrackView", " enter room id=%d", sceneId)
            val roomSession = ServiceHelper.getService(RoomServiceApi::class.java).roomSession
            val currentRoomId = roomSession.roomBaseInfo.roomId
            if (currentRoomId != sceneId) {
                ServiceHelper.getService(RoomNavigator::class.java).enterRoom(sceneId)
            }
        }

    }

    /**
     * Stores the composition data it receives and forwards each image request to that data's asset
     * delegate; before onComposition runs, or when that delegate is null, fetchBitmap returns
     * null.
     */
    class LottieImageDelegate : LottieUtils.ImageDelegate {

        private var dataInfo: LottieManager.LottieDataInfo? = null

        override fun onComposition(dataInfo: LottieManager.LottieDataInfo) {
            this.dataInfo = dataInfo
        }

        override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
            return dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
        }

    }

    /**
     * 动画持续时间, 默认4秒
     */
    private var duration = 4000;

    /**
     * A new LottieImageDelegate is created on each call, so composition data from an earlier
     * banner is not reused; showBanner then starts the slide sequence.
     */
    override fun bindData(flyScreenBean: FlyScreenBean) {
        LottieUtils.playAnimation(
            this.findViewById<LottieAnimationView>(R.id.lottieAnimationView),
            context,
            lottieFileUrl,
            100,
            -1,
            -1,
            true,
            LottieImageDelegate()
        )
        showBanner(flyScreenBean)
    }

    override fun isTrackActive(): Boolean {
        return showing
    }

    /**
     * Requires layoutParams to be FrameLayout.LayoutParams, or the cast throws. The bottom layer
     * gets a raw 500 px top margin and the first layer gets 30 dp.
     */
    override fun setTrackVisible(bottomLayer: Boolean) {
        val lp = layoutParams as FrameLayout.LayoutParams
        if (bottomLayer) {
            //最底层队列
            lp.setMargins(0, 500, 0, 0)
        } else {
            //第一层队列
            lp.setMargins(0, KerryEnvironment.dip2px(30f), 0, 0)
            findViewById<LinearLayout>(R.id.marqueeLine).requestLayout()
        }

        // Applied on every call whichever layer is chosen, with leftMargin passed as both
        // horizontal values.
        ViewUtils.instance.setMargins2(this.findViewById<LinearLayout>(R.id.marqueeLine), leftMargin, 0, leftMargin, 0)
        // Reassigning the params is what makes the new top margin take effect, because
        // setLayoutParams requests a layout.
        layoutParams = lp
    }

    /**
     * 向右滑入背景
     */
    private fun showBanner(data: FlyScreenBean) {
        // Set before any animation starts, so isTrackActive reports busy through the whole
        // slide-in, hold and slide-out chain.
        showing = true
        sceneId = data.sceneId
        setValueView(data)
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).visibility = View.VISIBLE
        val screenW = ScreenUtil.getScreenWidth()
        // measure(0, 0) passes UNSPECIFIED specs of size zero, which gives the natural width of
        // the filled background; slideOut uses that width as the distance needed to leave on the
        // left.
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).measure(0,0)
        bgWidth = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).measuredWidth.toFloat()
        val dis = DensityUtil.dpToPx(context, 3F)
        // Moves from one screen width to the right to 3 dp right of the layout position over 300
        // ms; fillAfter keeps it there until the end callback clears it.
        val slideAnim = TranslateAnimation(screenW.toFloat(), dis.toFloat(), 0F, 0F)
        slideAnim.duration = 300 // 动画持续时间
        slideAnim.fillAfter = true // 保持动画结束时状态
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).startAnimation(slideAnim)
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 滑入动画结束，开始播放横幅
                startMarquee()
                // Clearing after the end returns the view to its layout position, without the 3 dp
                // offset.
                findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    private var bgWidth = 0f;

    /**
     * 开始播放横幅
     */
    private fun startMarquee() {
        val w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        findViewById<LinearLayout>(R.id.marqueeLine).measure(w, h)

        // All four deltas are zero, so nothing moves; this only acts as a timer that keeps the
        // banner on screen for duration ms (4000) before slideOut.
        val slideAnim = TranslateAnimation(0F, 0F, 0F, 0F)
        slideAnim.duration = duration.toLong() // 动画持续时间
        slideAnim.fillAfter = true // 保持动画结束时状态
        findViewById<LinearLayout>(R.id.marqueeLine).startAnimation(slideAnim)
        // 监听动画结束事件
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 滚动动画结束，开始滑出动画
                findViewById<LinearLayout>(R.id.marqueeLine).clearAnimation()
                slideOut()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * 向左滑出背景
     */
    private fun slideOut() {
        val startNumber = DensityUtil.dpToPx(context,3F)
        // 创建滑出动画
        val slideAnim = TranslateAnimation(startNumber.toFloat(), -bgWidth.toFloat(), 0F, 0F)
        slideAnim.duration = 500 // 动画持续时间
        slideAnim.fillAfter = false // 不保持动画结束时状态
        // 执行动画
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).startAnimation(slideAnim)
        // 监听动画结束事件
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 滑出动画结束，隐藏gift_track_bg_fl
                findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).clearAnimation()
                // Hiding is needed because, with fillAfter false, the cleared view would otherwise
                // be drawn back at its layout position.
                findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).setVisibility(View.GONE)
                showing = false
                // The owner is notified only after showing is false, so a listener that checks
                // isTrackActive sees the track as free.
                mTrackListener?.onTrack()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    private fun setValueView(data: FlyScreenBean) {
        ImageLoaderHolder.getInstance().loadUrl(findViewById<ImageView>(R.id.ivGiftIcon), data.giftIcon)
        ImageLoaderHolder.getInstance().loadUrl(
            findViewById<CircleImageView>(R.id.ivPlayerIcon),
            ImageUrls.buildThumbnailUrl(data.senderIconUrl, 0)
        )
        // 名字
        findViewById<TextView>(R.id.tvName).apply {
            text = data.fromName
        }
        findViewById<TextView>(R.id.tvGiftNum).apply {
            // Shown as, for example, "x 5" for a count of five.
            text = "x ${data.giftNumber}"
        }
    }
}
