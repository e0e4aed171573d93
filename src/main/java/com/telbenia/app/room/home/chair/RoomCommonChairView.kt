/*
 * Abstract seat view that shows a magic wand effect, either as a looping Lottie animation or, when
 * no Lottie composition loads, as an SVGA background parsed from a local file. setMagicWand loads
 * the composition on the IO dispatcher, then picks a branch on Main; the SVGA branch goes through
 * updateBackgroundSvga and parseSVGA, and svgaRunning limits it to one parse in flight.
 * SvgaAnimCallback, installed by bindSvgaCallback, clears that flag when the background finishes
 * and may chain the show animation unless cancelSvgaAnimator has set animationCancelled. Attach
 * and detach keep the attached flag, and detaching cancels every animation. Subclasses supply
 * initDelegate, which gates parses and finish callbacks.
 */
package com.telbenia.app.room.home.chair

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.room.plugin.emoji.EmojiView
import com.telbenia.app.widgets.view.RippleBackground
import com.lansabex.utils.lottie.LottieManager
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.LifecycleLinearLayout
import com.dalvenix.core.util.FileUtil2
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.room.EffectGroup.EffectConfig

abstract class RoomCommonChairView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LifecycleLinearLayout(context, attrs, defStyleAttr) {
    @JvmField
    var svgaImage: SVGAImageView? = null
    @JvmField
    var svgaBackground: SVGAImageView? = null
    @JvmField
    var staticImage: ImageView? = null
    @JvmField
    var rippleBackground: RippleBackground? = null
    @JvmField
    var badgeImage: ImageView? = null
    @JvmField
    var frameImage: ImageView? = null
    @JvmField
    var emojiView: EmojiView? = null
    @JvmField
    var lottieView: LottieAnimationView? = null

    /**
     * One parser built from the view's context, shared by every parseSVGA call.
     */
    private val svgaParser = SVGAParser(context)
    //是否有动画正在播放
    private val svgaRunning = AtomicBoolean(false)
    //动画是否取消，取消后不应该在执行回调重新播放
    private var animationCancelled = false

    /**
     * Last config given to setMagicWand; the finish callback reads its showUrl to pick the
     * follow-up animation.
     */
    private var magicWandInfo: EffectConfig? = null
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; isViewAttached and the finish
     * callback both require it.
     */
    private var attached = false
    /**
     * Created on first lookup in findCachedViewById; it also stores null results.
     */
    private var viewCache35: HashMap<Int, View?>? = null

    /**
     * A false result stops background parses from starting, drops checked parse results, and makes
     * the finish callback hide all animations.
     */
    protected abstract fun initDelegate(): Boolean;

    /**
     * 检查/播放魔法棒效果
     */
    protected fun setMagicWand(lottie: LottieAnimationView?, svga: SVGAImageView?, effectConfig: EffectConfig?, newWand: Boolean) {
        // Stored before the asynchronous load, so a finish callback that runs while the load is
        // pending already sees the new config.
        magicWandInfo = effectConfig
        val load: suspend CoroutineScope.() -> Unit = {
            val showUrl = effectConfig?.showUrl ?: ""
            val lottieInfo = LottieManager.loadLottieComposition(context, showUrl)
            val composition = lottieInfo?.composition
            withContext(Dispatchers.Main) {
                // No composition means the Lottie view is stopped and hidden and the SVGA
                // background is tried instead.
                if (composition == null) {
                    lottie?.cancelAnimation()
                    lottie?.visibility = View.GONE
                    updateBackgroundSvga(newWand, effectConfig, svga)
                } else {
                    // A Lottie that is already playing is only restarted for a new wand;
                    // isAnimating true with newWand false leaves everything as it is.
                    if (lottie?.isAnimating() != true || newWand) {
                        lottie?.visibility = View.VISIBLE
                        // The SVGA view is hidden so only one effect shows at a time.
                        svga?.visibility = View.GONE
                        lottie?.setImageAssetDelegate(lottieInfo?.imageAssetDelegate)
                        lottie?.setComposition(composition)
                        lottie?.setRepeatCount(LottieDrawable.INFINITE)
                        lottie?.playAnimation()
                    }
                }
            }
        }
        // The suspend lambda is cast to its underlying function shape to match the parameter type
        // launchInScope takes.
        @Suppress("UNCHECKED_CAST")
        launchInScope(Dispatchers.IO, load as (CoroutineScope, Continuation<Unit>) -> Any?)
    }

    /**
     * 更新魔法星球背景形象
     * 只有LottieView非魔法时才生效
     */
    private fun updateBackgroundSvga(newWand: Boolean, effectConfig: EffectConfig?, svga: SVGAImageView?) {
        // A missing background view, or one already animating, leaves the current state untouched.
        if (svga == null || svga.isAnimating()) {
            return
        }
        val image = svgaImage ?: return
        if (image.isAnimating()) {
            // A new wand hides the running show animation so the background can take over;
            // otherwise the running one is kept.
            if (newWand) {
                image.visibility = View.GONE
            } else {
                return
            }
        }
        // Only one background parse may be in flight. The flag is cleared by the finish callback,
        // by a failed parse or by cancelSvgaAnimator, and clearing the cancel mark lets the
        // finish callback chain the next animation.
        if (!svgaRunning.get() && initDelegate()) {
            svgaRunning.set(true)
            animationCancelled = false
            // The background plays with loops set to 1 and clearsAfterStop false, and
            // mIsCheckHasPlayerSetMagicWand becomes checkAttach.
            parseSVGA(effectConfig?.bgUrl, svga, 1, false, mIsCheckHasPlayerSetMagicWand)
        }
    }

    /**
     * playSvgaIfAttached calls this with only a path and a view, so it gets loop 0,
     * clearsAfterStop true and no initDelegate check.
     */
    protected fun parseSVGA(
        svgaPath: String?, svgaImageView: SVGAImageView?, loop: Int = 0, clearsAfterStop: Boolean = true, checkAttach: Boolean = false,
    ) {
        try {
            // A null path returns without changing svgaRunning.
            if (svgaPath == null) {
                return
            }
            // The path is read as a local file. A missing file is logged and clears the running
            // flag, and other exceptions reach the caller.
            val fileInputStream = FileInputStream(svgaPath)
            // The path's file name is passed to the parser along with the stream.
            svgaParser.parse(fileInputStream, FileUtil2.getFileName(svgaPath), object : SVGAParser.ParseCallback {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    Logger.info(this, "setMagicEffect onComplete %s ,valid: %b ", this@RoomCommonChairView.hashCode(), isViewAttached(svgaImageView))
                    // With checkAttach, a false initDelegate drops the parsed result; svgaRunning
                    // stays as it was.
                    if (checkAttach && !initDelegate()) {
                        return
                    }
                    // A result arriving after detach, or for a view without a parent, is not
                    // shown.
                    if (isViewAttached(svgaImageView)) {
                        // Both SVGA views are cleared first so no earlier drawable stays on either
                        // one.
                        svgaImage?.setImageDrawable(null)
                        svgaBackground?.setImageDrawable(null)
                        svgaImageView?.visibility = View.VISIBLE
                        svgaImageView?.setImageDrawable(SVGADrawable(videoItem))
                        svgaImageView?.loops = loop
                        svgaImageView?.clearsAfterStop = clearsAfterStop
                        svgaImageView?.startAnimation()
                    }
                }

                override fun onError() {
                    // A failed parse frees the flag, so the next updateBackgroundSvga can start
                    // another parse.
                    svgaRunning.set(false)
                }
            })
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            svgaRunning.set(false)
        }
    }

    protected fun bindSvgaCallback() {
        // The callback only takes effect on svgaBackground, so finishes of svgaImage never reach
        // it.
        svgaBackground?.callback = SvgaAnimCallback(this)
    }

    fun hideAnimations() {
        staticImage?.visibility = View.GONE
        svgaImage?.visibility = View.GONE
        lottieView?.visibility = View.GONE
        // Also sets animationCancelled, so a pending finish callback will not chain another
        // animation.
        cancelSvgaAnimator()
    }

    //背景SVGA回调
    class SvgaAnimCallback(roomCommonChairView: RoomCommonChairView) : SVGACallback {

        /**
         * Held weakly so the callback does not keep a removed seat view alive.
         */
        private val viewRef = WeakReference(roomCommonChairView)

        override fun onFinished() {
            Logger.debug(LifecycleLinearLayout.TAG, "onFinished  svga anim")
            val v = viewRef.get()
            //这个判空防止在attach 之前 状态被重置视图显示回来了
            if (v == null || !v.attached) {
                return
            }
            //这个应该要保留，判断是否同一个座位同一个动画播放完才回调
            if (v.initDelegate()) {
                // The flag is cleared only on this path; when initDelegate is false,
                // hideAnimations clears it through cancelSvgaAnimator.
                v.svgaRunning.set(false)
                //如果不设置，我们会一直播放，尽心等待回调
                if (!v.animationCancelled) {
                    val showUrl = v.magicWandInfo?.showUrl
                    // With a non-empty showUrl and svgaImage idle, showUrl is parsed into
                    // svgaImage; an empty showUrl only makes svgaImage visible.
                    if (!TextUtils.isEmpty(showUrl) && v.svgaImage?.isAnimating() == false) {
                        v.playSvgaIfAttached(v.svgaImage, v.magicWandInfo?.showUrl)
                    } else {
                        v.svgaImage?.visibility = View.VISIBLE
                    }
                }
            } else {
                // The seat no longer passes initDelegate, so every animation is hidden and
                // cancelled.
                v.hideAnimations()
            }
        }

        override fun onStep(i: Int, v: Double) {

        }

        override fun onRepeat() {

        }

    }

    /**
     * 取消SVGA和Lottie动画
     */
    fun cancelSvgaAnimator() {
        Logger.debug(this, "cancleSVGAAnimator " + hashCode())
        // Blocks chaining in the finish callback until updateBackgroundSvga clears the mark on its
        // next start.
        animationCancelled = true
        svgaRunning.set(false)
        lottieView?.cancelAnimation()
        // Passing true clears the shown frame as the animation stops.
        svgaBackground?.stopAnimation(true)
        svgaImage?.stopAnimation(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.info(this, "onAttachedToWindow(%s)", hashCode())
        attached = true
    }


    override fun onDetachedFromWindow() {
        Logger.info(this, "onDetachedFromWindow(%s)", hashCode())
        attached = false
        rippleBackground?.stopRipple()
        // Animations are cancelled while the view is still attached, before super handles the
        // detach.
        cancelSvgaAnimator()
        super.onDetachedFromWindow()
    }

    open fun resetView() {
        hideStaticImage()
        hideAnimations()
    }

    fun hideStaticImage() {
        staticImage?.visibility = View.GONE
    }

    private fun playSvgaIfAttached(svga: SVGAImageView?, url: String?) {
        if (isViewAttached(svga)) {
            parseSVGA(url, svga)
        }
    }

    private fun isViewAttached(view: View?): Boolean {
        // Requires both this seat to be attached and the target view to still have a parent.
        return attached && view != null && view.parent != null
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The listener is told after every layout pass, whether or not the bounds changed.
        if (layoutListener != null) {
            layoutListener!!.onLayoutChanged()
        }
    }

    private var layoutListener: LayoutListener? = null

    interface LayoutListener {

        fun onLayoutChanged()
    }

    fun setLayoutListener(layoutListener: LayoutListener) {
        this.layoutListener = layoutListener
    }

    /**
     * Passed as checkAttach for background parses; subclasses can turn it off.
     */
    protected var mIsCheckHasPlayerSetMagicWand = true

    /**
     * 是否魔法棒房间和模式
     * @param roomTypeValue Int
     * @return Boolean
     */
    fun isMagicWandRoomPattern(roomTypeValue: Int): Boolean {
        // Room type 8 with pattern 2 gives true; type 8 with pattern 0, or any other type, gives
        // false.
        if (roomTypeValue == 8 && getRoomPattern() != 0) {
            return true
        }
        return false
    }

    open fun getRoomPattern(): Int {
        // Reads the pattern from the room service's current session; open so subclasses can supply
        // another source.
        return ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomBaseInfo.roomPattern
    }

    @SuppressLint("UseSparseArrays")
    override fun findCachedViewById(id: Int): View? {
        var viewCache35 = viewCache35
        if (viewCache35 == null) {
            viewCache35 = HashMap()
            this.viewCache35 = viewCache35
        }
        var v = viewCache35[id]
        // A cached null counts as a miss, so ids that were not found are looked up again on every
        // call.
        if (null == v) {
            v = findViewById(id)
            viewCache35[id] = v
        }
        return v
    }
}
