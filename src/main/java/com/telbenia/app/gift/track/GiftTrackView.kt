/*
 * Plays a single gift banner through three chained view animations. It slides the award frame in
 * from the right edge, holds the marquee for a level-dependent time, and then slides the frame out
 * to the left. bindData starts the sequence at once, with no queue of its own. showing stays true
 * from the start until the exit ends, at which point mTrackListener.onTrack fires. Tapping the
 * marquee enters the banner's room unless it is already the current one.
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
import com.airbnb.lottie.LottieImageAsset
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.common.data.FlyScreenBean
import com.telbenia.app.gift.R
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.widgets.view.CircleImageView
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.KerryEnvironment
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.DensityUtil

class GiftTrackView : BaseTrackView{
    /**
     * Room id of the banner now shown, read by the marquee click handler.
     */
    private var sceneId = 0L
    /**
     * Set when animateAwardIn begins and cleared only when the exit animation ends.
     */
    private var showing = false
    /**
     * Measured width of the award frame, used as the exit distance in animateAwardOut.
     */
    private var awardWidth = 0F
    var type = 0
    /**
     * Hold time of the marquee step. setValueView sets it to 4000 ms for streamer level 1 and 6000
     * ms for any other level.
     */
    private var marqueeDuration = 4000
    var lottieFileUrl = "lottie_egg_banner_track/data.json"
    private var startOffset = 0

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.gift_track_layout, this)
        // Half of the screen width left after a 276 dp span. For example, at 3x density on a 1080
        // px screen: (1080 - 828) / 2 = 126 px.
        startOffset = (DisplayUtils.getScreenWidth(context) - KerryEnvironment.dp2px(276f)) / 2
        val marqueeLine = findViewById<LinearLayout>(R.id.marqueeLine)
        marqueeLine.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                Logger.d("TrackView", " enter room id=%d", sceneId)
                val roomBaseInfo = ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomBaseInfo
                // Entering the room is skipped when the current room id equals sceneId.
                if (roomBaseInfo.roomId != sceneId) {
                    ServiceHelper.getService(RoomNavigator::class.java).enterRoom(sceneId)
                }
            }
        })
    }

    /**
     * Starts the animation chain immediately for this bean.
     */
    override fun bindData(flyScreenBean: FlyScreenBean) {
        // 执行中奖轨道动画
        animateAwardIn(flyScreenBean)
    }

    override fun isTrackActive(): Boolean {
        return showing
    }

    override fun setTrackVisible(isMic: Boolean) {
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        if (isMic) {
            // The mic case uses a raw 500 px top margin; the other case converts 30 dp.
            layoutParams.setMargins(0,500, 0 , 0)
        } else {
            layoutParams.setMargins(0,  KerryEnvironment.dip2px(30f), 0 , 0)
        }
        this.layoutParams = layoutParams
    }

    /**
     * Binds the bean and measures the frame, then slides it in over 300 ms. Completion chains to
     * animateMarquee.
     */
    private fun animateAwardIn(bean: FlyScreenBean) {
        showing = true // 动画开始即处于显示状态
        sceneId = bean.sceneId
        setValueView(bean)
        findViewById<FrameLayout>(R.id.award_Rel).visibility = View.VISIBLE
        val screenWidth: Int = ScreenUtil.getScreenWidth() // 屏幕宽
        // A spec value of 0 is size 0 in UNSPECIFIED mode, so this gives the frame's natural
        // width.
        findViewById<FrameLayout>(R.id.award_Rel).measure(0, 0)
        awardWidth = findViewById<FrameLayout>(R.id.award_Rel).getMeasuredWidth().toFloat()
        val marlineLeft = KerryEnvironment.dp2px(3f) // 边距

        // Moves horizontally from one full screen width to the right down to a 3 dp inset, with no
        // vertical motion.
        val translateAnimation = TranslateAnimation(
                screenWidth.toFloat(),
                marlineLeft.toFloat(),
                0f,
                0f
        )
        translateAnimation.duration = 300
        translateAnimation.fillAfter = true

        findViewById<FrameLayout>(R.id.award_Rel).startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation) {
            }

            override fun onAnimationEnd(p0: Animation) {
                // 停留后退场
                animateMarquee()

                // 清除动画
                findViewById<FrameLayout>(R.id.award_Rel).clearAnimation()
            }

            override fun onAnimationStart(p0: Animation) {
            }

        })
    }

    /**
     * The translate covers zero distance, so it acts only as a timer of marqueeDuration before the
     * exit.
     */
    private fun animateMarquee() {
        // 开启view尺寸测量，以便于有一个WRAP_CONTENT尺寸
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
        )
        findViewById<LinearLayout>(R.id.marqueeLine).measure(widthMeasureSpec, widthMeasureSpec)

        val translateAnimation = TranslateAnimation(
                0F,
                0F,
                0F,
                0F
        )
        translateAnimation.duration = marqueeDuration.toLong()
        translateAnimation.fillAfter = true
        findViewById<LinearLayout>(R.id.marqueeLine).startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation) {
            }

            override fun onAnimationEnd(p0: Animation) {
                findViewById<LinearLayout>(R.id.marqueeLine).clearAnimation()
                animateAwardOut()
            }

            override fun onAnimationStart(p0: Animation) {
            }

        })

    }

    /**
     * Slides the frame from the 3 dp inset to minus its measured width over 500 ms. For example, a
     * 300 px frame ends at -300 px.
     */
    private fun animateAwardOut() {
        val freePadding: Int = DensityUtil.dpToPx(context, 3f)
        val translateAnimation = TranslateAnimation(
                freePadding.toFloat(), -awardWidth, 0f, 0f
        )
        translateAnimation.duration = 500
        // Nothing is kept after the exit; the end handler also sets the frame to GONE.
        translateAnimation.fillAfter = false
        findViewById<FrameLayout>(R.id.award_Rel).startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation) {
            }

            override fun onAnimationEnd(p0: Animation) {
                findViewById<FrameLayout>(R.id.award_Rel).clearAnimation()
                findViewById<FrameLayout>(R.id.award_Rel).visibility = View.GONE
                showing = false
                // Signals completion only after showing has been cleared, so the listener sees the
                // track as idle.
                mTrackListener?.onTrack()
            }

            override fun onAnimationStart(p0: Animation) {
            }

        })
    }

    /**
     * Picks the banner style from streamerLevel, then loads the images and fills in the text
     * fields.
     */
    private fun setValueView(bean: FlyScreenBean) {
        type = bean.streamerLevel
        // Level 1 uses the track1 Lottie file with a 266 dp span; every other level uses track2
        // with a 275 dp span.
        if (bean.streamerLevel == 1) {
            marqueeDuration = 4000
            lottieFileUrl = "lottie_gift_banner_track1/data.json"
            startOffset = (DisplayUtils.getScreenWidth(context) - KerryEnvironment.dp2px(266f)) / 2
        } else {
            lottieFileUrl = "lottie_gift_banner_track2/data.json"
            startOffset = (DisplayUtils.getScreenWidth(context) - KerryEnvironment.dp2px(275f)) / 2
            marqueeDuration = 6000
        }
        LottieUtils.playAnimation(
                findViewById(R.id.lottieAnimationView),
                context,
                lottieFileUrl,
                100,
                -1,
                -1,
                true,
                LottieImageDelegate()
        )
        ImageLoaderHolder.getInstance().loadUrl(findViewById<ImageView>(R.id.ivGiftIcon), bean.giftIcon)
        ImageLoaderHolder.getInstance().loadUrl(findViewById<CircleImageView>(R.id.ivSenderIcon),
                ImageUrls.buildThumbnailUrl(bean.senderIconUrl, 0))
        ImageLoaderHolder.getInstance().loadUrl(findViewById<CircleImageView>(R.id.ivReceiverIcon),
                ImageUrls.buildThumbnailUrl(bean.receive_icon, 0))
        findViewById<TextView>(R.id.tvSenderName).text = bean.fromName
        findViewById<TextView>(R.id.tvReceiverName).text = bean.toName
        // Shown as "x " followed by the count, for example "x 5".
        findViewById<TextView>(R.id.tvGiftNum).text =  "x " + bean.giftNumber
    }

    /**
     * Keeps the composition data from onComposition so later image requests can be served from it.
     */
    class LottieImageDelegate : LottieUtils.ImageDelegate {
        private var dataInfo: LottieManager.LottieDataInfo? = null
        override fun onComposition(data: LottieManager.LottieDataInfo) {
            dataInfo = data
        }

        override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
            // Returns null until onComposition has delivered data.
            return dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
        }
    }
}
