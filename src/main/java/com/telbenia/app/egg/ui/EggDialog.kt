/*
 * Drives an egg-cracking panel that shows the hammer count, a banner of crack logs and a Lottie
 * egg. The egg idles, cracks and switches between a normal and a special look according to the
 * presenter's eggStatus. The egg and the hit buttons request cracks through the presenter, or open
 * MiaomiaoBuyDialog when hammerNum is too low, and the presenter answers through EggView callbacks
 * such as showEgg, showAward, showReward and hideGift. A crack plays the crack segment of the
 * current Lottie file, and its end listener hands the pending award to the egg service's eggMgr
 * and returns to the idle segment. The fields bitmap, defaultBitmap, crackTimesRes and curTimes
 * carry state from a request through its reply to the end of the animation, and presenter must be
 * set before most methods run because they dereference it with !!.
 */
package com.telbenia.app.egg.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ClipDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieCompositionFactory
import com.telbenia.telbenia.service.bag.BagApi
import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.telbenia.service.gift.data.GiftsBean
import com.telbenia.app.egg.EggAnimListener
import com.telbenia.app.egg.R
import com.telbenia.app.egg.serviceapi.EggServiceApi
import com.telbenia.app.egg.serviceapi.bean.EggRewardPool
import com.telbenia.app.egg.view.EggRankView
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.utils.ext.runOnMainThreadDelayed
import com.telbenia.app.widgets.banner.Banner
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.dalsarel.image2.ImageCallback
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseLayout
import com.dalvenix.core.util.NetworkUtils
import app.room.RoomMessages.Award
import app.room.RoomMessages.CrackLogItem
import app.room.RoomMessages.CrackLogPage
import app.room.RoomMessages.AwardList as CrackTimesRes
import app.room.RoomMessages.ShiftCountdown

class EggDialog(context: Context) : MVPBaseLayout<EggView, EggPresenter>(context), EggAnimListener, EggView {
    /**
     * Count from the last 10 or 50 button press; auto hits do not change it, and submitCrackTimes
     * passes it to eggMgr.showResult together with the award list.
     */
    var curTimes = 0
    /**
     * Filled by fetchBitmap with the composition's own img_0.png image, and used by showEgg as the
     * egg picture when no gift can be resolved.
     */
    var defaultBitmap: Bitmap? = null
    private var eggManager: EggRankView? = null
    override fun initDelegate() {}
    override fun bindContent(): EggPresenter {
        return createPresenter()
    }

    protected fun createPresenter(): EggPresenter {
        return EggPresenter()
    }

    protected override fun setView() {
        // The adapter shares the crackLogs list, so showReward refills that list in place and only
        // has to notify the adapter.
        val adapter = MiaoMiaoBannerAdapter(crackLogs)
        val banner: Banner? = findViewById(R.id.bannerView)
        banner?.let {
            it.setAutoLoop(false)
            it.setAutoPlay(true)
            it.setStartPosition(0)
            it.setBannerAdapter(adapter)
        }
        refreshRechargeDialog()
        setupEmptyHook()
    }

    /**
     * Every click handler of the panel is attached here, so the egg, hit, auto and help buttons do
     * nothing until this runs.
     */
    protected override fun onDismissed() {
        // When auto mode is on, it is switched off through updateEggShift(false) and a toast is
        // shown; ExitRecord is posted in both cases.
        findViewById<View>(R.id.eggEmptyLayout).setOnClickListener {
            if (presenter!!.isEggOpen()) {
                presenter!!.updateEggShift(false)
                presenter?.notifyEggChanged()
                ToastUtil.showToast(mContext.getString(R.string.egg_mini_toast))
            }
            CoreEvents.post(EnterRoomKit.ExitRecord())
        }
        findViewById<View>(R.id.animationView).setOnClickListener { startHitEgg() }
        findViewById<View>(R.id.tvHummerNum).setOnClickListener { onHide() }
        findViewById<View>(R.id.ivAddHummer).setOnClickListener { onHide() }
        // When auto mode is on, this stops it; when it is off, auto mode starts only if isEggReady
        // is false, and the flag is set before the first hit so that onShow marks the egg
        // unclickable.
        findViewById<View>(R.id.ivAutoPlay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (presenter!!.isEggOpen()) {
                    stopAutoHit()
                } else if (!presenter!!.isEggReady()) {
                    presenter!!.setEggFlag(true)
                    startHitEgg()
                }
            }
        })
        findViewById<View>(R.id.ivEggHelp).setOnClickListener(HelpClickListener)
        findViewById<View>(R.id.ivHit10).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                hitEgg(10)
            }
        })
        findViewById<View>(R.id.ivHit50).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                hitEgg(50)
            }
        })
    }

    /**
     * Cancels auto mode, then checks the presenter's hammerNum against the count: with 8 hammers a
     * 10 press opens the buy dialog, while with 12 hammers curTimes becomes 10 and
     * crackEggTimes(10) is requested.
     */
    private fun hitEgg(times: Int) {
        stopAutoHit() // 点击后自动停止
        if (presenter!!.hammerNum < times) {
            onRetry()
        } else {
            curTimes = times
            presenter!!.crackEggTimes(times)
        }
    }

    fun refreshRechargeDialog() {
        showHammerNum()
        onShow()
        presenter!!.getCrackLogs()
        playEggAnimation()
    }

    override fun showReward(rsp: CrackLogPage?) {
        if (rsp == null) {
            return
        }
        val banner: Banner? = findViewById(R.id.bannerView)
        // The list is refreshed only while the banner has an adapter; an empty crackLog leaves the
        // list cleared, so the banner shows no entries.
        if (banner?.adapter != null) {
            crackLogs.clear()
            val logs = rsp.crackLog
            if (logs.size != 0) {
                crackLogs.addAll(logs.asList())
            }
            val banner1: Banner = findViewById(R.id.bannerView)
            banner1.adapter!!.notifyDataSetChanged()
        }
    }

    private fun showHammerNum() {
        val textView = findViewById<TextView>(R.id.tvHummerNum)
        // The label reads BagApi's hummerNum, while the hit checks use the presenter's hammerNum.
        textView.text = resources.getString(R.string.egg_hammer_num, ServiceHelper.getService(BagApi::class.java).hummerNum)
    }

    private fun startHitEgg() {
        Logger.info("EggView", "Egg hit >> startHitEgg()")
        // With zero or fewer hammers the buy dialog opens and auto mode is turned off, so an
        // automatic run ends when hammers run out.
        if (presenter!!.hammerNum <= 0) {
            onRetry()
            if (presenter!!.isEggOpen()) {
                presenter!!.setEggFlag(false)
                onShow()
            }
            Logger.warn("EggView", "Egg hit >> hammer num < 0")
            return
        }
        onShow()
        Logger.debug("Egg hit >> 砸蛋--开始砸蛋-------")
        val isHasNetwork = NetworkUtils.isNetworkConnected(context)
        Logger.infoFormat("EggView", "Egg hit >> isHasNetwork = %b.", isHasNetwork)
        // Without a network connection only the buttons are refreshed and no request is sent to
        // the presenter.
        if (isHasNetwork) {
            presenter!!.refreshEggMgr()
        }
    }

    private fun stopAutoHit() {
        Logger.info("EggView", "Egg hit >> 停止自动砸蛋")
        // When auto mode is already off, nothing changes; otherwise the flag is cleared, the egg
        // takes taps again and onShow swaps the icon.
        if (!presenter!!.isEggOpen()) {
            return
        }
        presenter!!.setEggFlag(false)
        val animationView = findViewById<LottieAnimationView>(R.id.animationView)
        animationView.isClickable = true
        onShow()
    }

    override fun getContentViewId(): Int {
        return R.layout.egg_dialog2
    }

    override fun onDestroy() {
        super.onDestroy()
        if (eggManager != null) {
            eggManager!!.registerEventBus()
        }
    }

    override fun showLoading() {}
    override fun hideLoading() {
        // The end of loading starts the star and panel effect, which later switches the egg to its
        // special state.
        playSpecialAnimation()
    }

    override fun showError() {
        // showSpecialMode also calls this to put the presenter's title into the countdown label.
        findViewById<TextView>(R.id.tvSpecialCountdown).text = presenter!!.getEggTitle()
    }

    private fun setupEmptyHook() {}
    override fun onShow() {
        val animationView = findViewById<LottieAnimationView>(R.id.animationView)
        // The egg accepts taps only while auto mode is off, so manual taps cannot overlap
        // automatic hits; the auto icon shows start or stop to match.
        animationView.isClickable = !presenter!!.isEggOpen()
        if (!presenter!!.isEggOpen()) {
            findViewById<ImageView>(R.id.ivAutoPlay).setImageResource(R.drawable.egg_icon_auto_hit)
        } else {
            findViewById<ImageView>(R.id.ivAutoPlay).setImageResource(R.drawable.egg_icon_stop_auto_hit)
        }
    }

    override fun showGift(time: ShiftCountdown?) {
        // The countdown argument is not read; the panel is simply redrawn for the current status.
        onShow()
        playEggAnimation()
    }

    override fun onRetry() {
        onHide()
    }

    override fun onHide() {
        // The buy dialog opens only while the layout is attached to an activity.
        activity?.run {
            MiaomiaoBuyDialog(this).show()
        }
    }

    override fun setCrackStatus(isCrack: Int) {
        // Replaces the formatted hammer text from showHammerNum with the bare number.
        findViewById<TextView>(R.id.tvHummerNum).text = isCrack.toString()
    }

    override fun showEgg(eggRewardBean: EggRewardPool?) {
        var data: GiftsBean? = null
        val awards = eggRewardBean?.rewards
        // getGiftIdFromAwards decides the gift: an id of 0 becomes gift 33, an id of 12 stays 12,
        // and -1 or an empty reward list leaves data null, so defaultBitmap is used.
        if (awards == null || awards.size == 0 || getGiftIdFromAwards(awards) == -1) {
            Logger.info("EggView", " crack_test_eggHelper awardId 为空！ crackEggRecord: $eggRewardBean")
        } else {
            val giftId: Int = if (getGiftIdFromAwards(awards) == 0) {
                33
            } else {
                getGiftIdFromAwards(awards)
            }
            val service = ServiceHelper.getService(GiftService2::class.java)
            data = service.giftDataManager.getGift(giftId)
        }
        if (data == null) {
            bitmap = defaultBitmap
            // 播放砸蛋
            playCrackAnimation()
        } else {
            // The icon loads asynchronously while the crack animation starts at once, so the
            // loaded icon is pushed into the running view under "image_0" and kept in bitmap for
            // later fetchBitmap calls; if the copy returns null the original is used, and a failed
            // download keeps the earlier bitmap.
            ImageLoaderHolder.getInstance().downloadUrl(data.giftIcon, object : ImageCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    val copy = bitmap?.copy(bitmap.config, true)
                    this@EggDialog.bitmap = copy ?: bitmap
                    if(findViewById<LottieAnimationView>(R.id.animationView) != null)
                        findViewById<LottieAnimationView>(R.id.animationView).updateBitmap("image_0", this@EggDialog.bitmap)
                }

                override fun onError(i: Int) {}
            })
            // 播放砸蛋
            playCrackAnimation()
        }
    }

    override fun showAward(rsp: CrackTimesRes?) {
        // 播放砸蛋
        crackTimesRes = rsp
        playCrackAnimation(rsp)
    }

    private fun playEggAnimation() {
        // A status of 0 selects normal mode and 1 selects special mode; any other value keeps the
        // previous file and layout.
        when (presenter!!.eggStatus) {
            0 -> {
                lottieFileUrl = mainLottiePath
                showNormalMode()
            }
            1 -> {
                lottieFileUrl = specialLottiePath
                showSpecialMode()
            }
        }
        // This drops the end listener left by playCrackAnimation; if it stayed attached, a later
        // end of the animation would submit the award again and restart this method.
        findViewById<LottieAnimationView>(R.id.animationView).removeAllAnimatorListeners()
        findViewById<LottieAnimationView>(R.id.animationView).removeAllUpdateListeners()
        LottieUtils.playAnimation(findViewById<LottieAnimationView>(R.id.animationView), context, lottieFileUrl, -1, 1, 26)
    }

    private fun showNormalMode() {
        // getEggTotal is passed as the maximum and getEggLimit as the current progress.
        updateProgressBar(presenter!!.getEggTotal(), presenter!!.getEggLimit())
        findViewById<TextView>(R.id.tvSpecialCountdown).visibility = View.GONE
        findViewById<ImageView>(R.id.ivEggSandClock).visibility = View.GONE
        findViewById<TextView>(R.id.tvSpecialCountdownTitle).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivSmallIcon).setImageResource(R.drawable.egg_small_icon)
        onShow()
        findViewById<ConstraintLayout>(R.id.clEggRoot).setBackgroundResource(R.drawable.egg_view_bg3)
    }

    private fun showSpecialMode() {
        findViewById<TextView>(R.id.tvSpecialCountdown).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivEggSandClock).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSpecialCountdownTitle).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.GONE
        findViewById<ImageView>(R.id.ivSmallIcon).setImageResource(R.drawable.egg_small_special_icon)
        onShow()
        findViewById<ConstraintLayout>(R.id.clEggRoot).setBackgroundResource(R.drawable.egg_view_bg_special)
        showError()
    }

    private fun playCrackAnimation(award: CrackTimesRes? = null) {
        // Clearing first leaves only this crack's end listener, and because award is captured, the
        // end submits exactly this result before returning to idle.
        findViewById<LottieAnimationView>(R.id.animationView).removeAllAnimatorListeners()
        findViewById<LottieAnimationView>(R.id.animationView).duration
        findViewById<LottieAnimationView>(R.id.animationView).addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                award?.let { submitCrackTimes(award) }
                playEggAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        when (presenter!!.eggStatus) {
            0 -> lottieFileUrl = mainLottiePath
            1 -> lottieFileUrl = specialLottiePath
        }
        // With an award, cached compositions are cleared so the file loads again, and fetchBitmap
        // below returns null for img_0.png.
        if (award != null) {
            LottieCompositionFactory.clearCache(context)
        }
        LottieUtils.playAnimation(findViewById<LottieAnimationView>(R.id.animationView), context, lottieFileUrl, 0, 27, 53, true,
            object : LottieUtils.ImageDelegate {
                private var lottieDataInfo: LottieManager.LottieDataInfo? = null
                override fun onComposition(dataInfo: LottieManager.LottieDataInfo) {
                    lottieDataInfo = dataInfo
                }

                // For img_0.png without an award, this records the asset id, stores the
                // composition's own image as defaultBitmap and returns the gift icon in bitmap if
                // there is one; all other assets come from the composition's delegate.
                override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
                    return when (asset?.fileName) {
                        "img_0.png" -> {
                            if (award != null) null else {
                                this@EggDialog.assetId = asset?.id
                                if (null == context) {
                                    lottieDataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                                }
                                else {
                                    defaultBitmap = lottieDataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                                    when {
                                        bitmap != null -> bitmap
                                        else -> lottieDataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                                    }
                                }
                            }
                        }
                        else -> lottieDataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                    }
                }
            })
    }

    override fun setProgress(progress: Int) {

    }

    override fun showCount(time: Int) {
    }

    /**
     * 砸蛋次数提交
     */
    private fun submitCrackTimes(it: CrackTimesRes) {
        // Clearing crackTimesRes after the hand-off makes the delayed task in playSpecialAnimation
        // skip a result that was already sent.
        val eggMgr = ServiceHelper.getService(EggServiceApi::class.java).eggMgr
        eggMgr.showResult(it, curTimes)
        crackTimesRes = null
    }

    override fun hideGift(eggShift: ShiftCountdown) {
        // maxNum is the bar's maximum and num is its filled part.
        updateProgressBar(eggShift.maxNum.toInt(), eggShift.num.toInt())
    }

    private fun updateProgressBar(maxProgress: Int, progress: Int) {
        Logger.info("EggDialog", "[EggControl] > initProgressBar($progress)  maxProgress:${maxProgress}progress :$progress")
        val progressIv = findViewById<ImageView>(R.id.vProgress)
        val clip = progressIv.drawable as ClipDrawable
        // ClipDrawable levels run from 0 to 10000, so 3 of 12 gives 2500. A maxProgress of 0 gives
        // Infinity, which toInt turns into Int.MAX_VALUE, or NaN when progress is also 0, which
        // becomes 0.
        clip.level = (10000.00f * progress / maxProgress).toInt()
    }

    private fun playSpecialAnimation() {
        Logger.info("EggDialog", "changeToSpecialAnimation")
        // At 1500 ms the egg count is set to 1, the egg animation is replayed with the presenter's
        // new status, the star's transforms are reset and any pending award is submitted.
        runOnMainThreadDelayed(1500L) {
            presenter!!.setEggCount(1)
            playEggAnimation()
            findViewById<ImageView>(R.id.ivStar).rotation = 0f
            findViewById<ImageView>(R.id.ivStar).scaleX = 1f
            findViewById<ImageView>(R.id.ivStar).scaleY = 1f
            crackTimesRes?.let {
                submitCrackTimes(it)
            }
        }
        val anima1 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivStar), "rotation", 0f, 270f)
        // Three keyframes hold the scale at 1 for the first half, so the star grows to 1.5 only
        // between 500 and 1000 ms.
        val anima2 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivStar), "ScaleY", 1f, 1f, 1.5f)
        val anima3 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivStar), "ScaleX", 1f, 1f, 1.5f)
        anima1.duration = 1000
        anima2.duration = 1000
        anima3.duration = 1000
        val anima4 = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.clEggRoot), "ScaleY", 1f, 1.2f, 1f)
        val anima5 = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.clEggRoot), "ScaleX", 1f, 1.2f, 1f)
        val anima6 = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.clEggRoot), "alpha", 1f, 0.5f, 1f)
        anima4.duration = 1000 
        anima5.duration = 1000
        anima6.duration = 1000
        val animSet = AnimatorSet()
        animSet.play(anima1).with(anima2).with(anima3)
        // after(anima1) starts the panel pulse when the star's rotation ends, at 1000 ms, so the
        // pulse runs until 2000 ms, past the delayed reset.
        animSet.play(anima4).with(anima5).with(anima6).after(anima1)
        animSet.start()
    }
    
    override fun onClose() {
        // Only restores taps on the egg; the auto flag is left as it is.
        Logger.debug("onResetEggStatus")
        val animationView = findViewById<LottieAnimationView>(R.id.animationView)
        animationView.isClickable = true
    }

    private fun getGiftIdFromAwards(awards: List<Award>): Int {
        // One award gives its own id, several give the first non-free one, and none gives -1. For
        // example, [free 5, paid 12, paid 7] yields 12, and the early return for several awards
        // skips the log below.
        val giftId = when {
            awards.size == 1 -> {
                awards[0]?.giftId ?: -1
            }
            awards.size > 1 -> {
                val award = awards.firstOrNull { !it.isFree }
                if (award != null) {
                    return award.giftId
                }
                -1
            }
            else -> {
                -1
            }
        }
        if (giftId == -1) {
            Logger.info("EggView", "giftid=-1")
        }
        return giftId
    }

    /**
     * A singleton object holds no state, so every instance shares the same listener; each tap
     * builds a new EggMoreDialogHelper.
     */
    private object HelpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val dialog = EggMoreDialogHelper()
            dialog.showDialog()
        }
    }

    /**
     * The banner adapter's backing list, cleared and refilled by showReward.
     */
    private var crackLogs = mutableListOf<CrackLogItem>()
    /**
     * Gift icon for the egg's img_0.png, set by showEgg and returned by fetchBitmap while no award
     * animation is playing.
     */
    var bitmap : Bitmap? = null
    var assetId: String? = null
    /**
     * Pending award list, set by showAward and cleared by submitCrackTimes.
     */
    var crackTimesRes: CrackTimesRes? = null
    // 普通模式和特殊模式砸蛋动画
    private val mainLottiePath = "egg_lottie_main/data.json"
    private val specialLottiePath = "egg_lottie_special/data.json"
    /**
     * This depends on declaration order: mainLottiePath is declared above, so it is already set
     * when this runs.
     */
    var lottieFileUrl = mainLottiePath
    private lateinit var mContext: Context

    init {
        // Kept for the string lookup in the empty-area toast.
        mContext = context
    }
}
