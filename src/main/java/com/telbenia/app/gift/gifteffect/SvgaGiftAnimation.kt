/*
 * Plays a gift animation from a local SVGA file in a transparent, non-clickable view that fills a
 * container. attachTo adds the view to the container; setListener does the real work: it picks
 * which gift id's file to use, parses that file, and, once parsing completes, reports onStart,
 * chooses the scaling and plays the animation once. The end of playback reaches the listener
 * through the callback wrapper. destroy only removes the view from its parent, and duration and
 * box countdown are read straight from the bean.
 */
package com.telbenia.app.gift.gifteffect

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.telbenia.service.gift.data.GiftAnimBean
import com.telbenia.telbenia.service.user.UserServiceApi
import com.fenlario.easyfloat.utils.DisplayUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.FileUtil2
import java.io.FileInputStream

class SvgaGiftAnimation(context: Context, data: GiftAnimBean) : SVGAImageView(context), GiftEffect {

    private val animBean: GiftAnimBean = data

    init {
        this.setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
    }

    override fun attachTo(content: ViewGroup) {
        val contentLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            this.setMargins(0, 0, 0, 0)
        }
        // The container itself is resized to fill its own parent, using FrameLayout params
        // whatever that parent's type.
        content.layoutParams = contentLp
        content.addView(this)

        // addView gave this view params generated by the container, so this cast succeeds only
        // when the container is a FrameLayout or produces FrameLayout params; otherwise it throws
        // ClassCastException.
        val svgaLp = this.layoutParams as FrameLayout.LayoutParams
        svgaLp.setMargins(0, 0, 0, 0)
    }

    override fun setListener(listener: GiftEffect.EffectListener?) {
        // For a gem animation sent by the signed-in user, the box id's file is shown instead of
        // the gift's; for anyone else's gem, or any non-gem animation, the gift id is used.
        val giftId = if (animBean.isGemAnim) {
            val senderId = animBean.senderId
            if (senderId == ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.id) {
                animBean.boxId
            } else {
                animBean.giftId
            }
        } else {
            animBean.giftId
        }
        val manager = ServiceHelper.getService(GiftService2::class.java).giftDataManager
        // The returned value is used as a local file path, not a network address, since it is
        // opened with FileInputStream below.
        val animUrl = manager.getGiftIconUrl(giftId)

        // Only onFinished reaches the listener, as onEnd. The other callback hooks do nothing.
        callback = SvgaCallbackWrapper(listener)
        // If the file is missing, FileInputStream throws; the catch logs it and ends the effect
        // with onEnd, with no onStart. onError reports nothing.
        try {
            val parser = SVGAParser(context)
            // The file name is passed as the parser's cache key, and the final true asks the
            // parser to close the stream once it has read it.
            parser.parse(FileInputStream(animUrl),
                    FileUtil2.getFileName(animUrl),
                    object : SVGAParser.ParseCallback {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            listener?.onStart()
                            val vc = videoItem.videoSize
                            Logger.debug("RoomGiftSVGAAnimation", "videoSize:w->%.2f  h->%.2f", vc.width, vc.height)

                            // Crop when the animation is relatively taller than the screen
                            if (DisplayUtils.getScreenHeight(context) / DisplayUtils.getScreenWidth(context).toDouble() < vc.height / vc.width) {
                                Logger.info("RoomGiftSVGAAnimation", "宽高比太大，scaleType=ScaleType.CENTER_CROP")
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            setVideoItem(videoItem)
                            fillMode = SVGAImageView.FillMode.Backward
                            // A single loop makes onFinished fire once, which ends the effect
                            // through the wrapper.
                            loops = 1
                            startAnimation()
                        }

                        override fun onError() {

                        }
                    }, true)
        } catch (e: Exception) {
            Logger.error("RoomGiftSVGAAnimation", e.message)
            e.printStackTrace()
            listener?.onEnd()
        }
        // This log runs whether or not opening the file failed.
        Logger.info("RoomGiftSVGAAnimation", "StartBigAnim gift id = ${animBean.giftId} bigAnimUrl= $animUrl")
    }

    fun detach() {
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }

    /**
     * The duration comes from the bean, not from the parsed animation, so it can differ from the
     * file's real length.
     */
    override fun getAnimDuration(): Long {
        return animBean.duration
    }

    override fun getAnimBean(): GiftAnimBean {
        return animBean
    }

    fun getBoxCountDown(): Int {
        return animBean.boxCountDown
    }

    override fun getView(): View {
        return this
    }

    override fun destroy() {
        detach()
    }

    class SvgaCallbackWrapper(private val listener: GiftEffect.EffectListener?) : SVGACallback {
        override fun onFinished() {
            listener?.onEnd()
        }

        override fun onPause() {

        }

        override fun onStep(frame: Int, percentage: Double) {

        }
    }
}
