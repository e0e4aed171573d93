/*
 * A room widget that shows the current cake level as a looping Lottie segment and drives the
 * reward and drop dialogs. setProgress plays the level's frame range and also preloads a separate
 * drop animation into the shared composition and imageDelegate fields. The presenter supplies the
 * enable flag, a queue of pending drops and the confirm and send requests. showRocketDrop posts a
 * delayed ShowRocketDialogTask, which looks up the level's drop URL and opens RocketAnimDialog.
 * That dialog's listener and binder call back into this view, so each finished or dismissed drop
 * can lead to the next queued one.
 */
package com.telbenia.app.room.plugin.cake

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.OnCompositionLoadedListener
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.service.RoomModuleService
import com.telbenia.app.widgets.anim.gesture.RocketAnimDialog
import com.telbenia.app.widgets.d.model.ImageMeta
import com.lansabex.utils.lottie.LottieUtils
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.MVPBaseView
import app.room.RocketMessages
import kotlinx.android.synthetic.main.cake_view.view.*
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * 蛋糕进度视图
 */
class CakeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MVPBaseView<CakeRainView, CakeRainPresenter>(context, attrs, defStyleAttr), CakeRainView {
    /**
     * Both fields stay null until a downloaded drop animation has loaded. They are read later by
     * ShowRocketDialogTask and RocketViewBinder.
     */
    private var imageDelegate: ImageAssetDelegate? = null
    private var composition: LottieComposition? = null

    /** 本地默认的蛋糕进度动画资源 */
    private val lottieJsonPath = "cake_lottie_enter/data.json"
    /**
     * The award dialog is kept so that showRocketDrop can hold back a drop while it is still
     * showing.
     */
    private var dialog: AwardDialog? = null
    private var rocketDialog: RocketAnimDialog? = null

    override fun initLifecycle(): CakeRainPresenter {
        return CakeRainPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.cake_view
    }

    override fun setView() {
        // Visibility is decided once here, and setIsOpen can change it afterwards.
        visibility = if (presenter.isCakeModuleEnabled()) View.VISIBLE else View.GONE
    }

    override fun setProgress(level: Int) {
        Logger.info("cakeView", "level-->$level")
        // The running animation and its drawable are cleared before a new frame range is applied.
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.clearAnimation()
        lottieAnimationView.setImageDrawable(null)
        // 每个等级占10帧，最多10级
        var frameIndex = if (level > 10) 10 else level
        frameIndex *= 10
        // Example: level 3 plays frames 30 to 39, and level 12 is clamped to 10 and plays frames
        // 100 to 109.
        var maxFrame = frameIndex + 9
        val baseService = ServiceHelper.getBaseService(RoomModuleService::class.java) as RoomModuleService
        var animFolder = baseService.cakeMgr.getProgressAnimPath()
        // The downloaded progress animation is used only when its folder path is non-empty and
        // its data.json exists. Otherwise the bundled asset plays the same frame range.
        if (!TextUtils.isEmpty(animFolder) && File("$animFolder/data.json").exists()) {
            val file = File("$animFolder/data.json")
            var fi: FileInputStream? = null
            try {
                fi = FileInputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // The animation loops forever at half speed. Its composition arrives asynchronously in
            // the listener, and playAnimation is called right away. The fetcher loads images from
            // the images folder beside data.json.
            lottieAnimationView.setMinAndMaxFrame(frameIndex, maxFrame)
            lottieAnimationView.setRepeatCount(-1)
            lottieAnimationView.setSpeed(0.5f)
            val fetcher = LottieFileBitmapFetcherAlt(file)
            lottieAnimationView.setImageAssetDelegate(fetcher)
            LottieCompositionFactory.fromJsonInputStream(fi, animFolder).addListener(object : LottieListener<LottieComposition> {
                override fun onResult(result: LottieComposition) {
                    lottieAnimationView.setComposition(result)
                }
            })
            lottieAnimationView.playAnimation()
        } else {
            LottieUtils.playAnimation(
                lottieAnimationView,
                context,
                lottieJsonPath,
                -1,
                frameIndex,
                maxFrame,
                true,
                null
            )
        }

        val baseService2 = ServiceHelper.getBaseService(RoomModuleService::class.java) as RoomModuleService
        val animFolder2 = baseService2.cakeMgr.getDropAnimPath()

        // The drop animation is only loaded here, not played. The parsed result goes into
        // composition, and the stream is closed in the load callback.
        if (animFolder2.isNotEmpty() && File("$animFolder2/data.json").exists()) {
            val file = File("$animFolder2/data.json")
            var fi: FileInputStream? = null
            try {
                fi = FileInputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                fi?.close()
            }

            // The delegate is kept so RocketViewBinder can resolve this animation's images when it
            // binds the dialog view.
            imageDelegate = LottieFileBitmapFetcher(file)
            LottieComposition.Factory.fromInputStream(fi,
                    object : OnCompositionLoadedListener {
                        override fun onCompositionLoaded(loaded: LottieComposition?) {
                            composition = loaded
                            fi?.close()
                        }
                    })
        }
    }

    /**
     * 显示奖励弹窗
     */
    override fun showRocketList(rocketList: Array<RocketMessages.GiftItem>?) {
        // Only the first gift item is passed to the dialog; a null or empty array produces a
        // dialog built with null.
        dialog = if (!rocketList.isNullOrEmpty()) {
            AwardDialog(rocketList[0], context)
        } else {
            AwardDialog(null, context)
        }
        // Dismissing the award dialog starts the head of the presenter's pending drop queue, if
        // there is one.
        dialog?.setOnDismissListener {
            if (presenter.getRocketAwardList().isNotEmpty()) {
                showRocketDrop(presenter.getRocketAwardList()[0])
            }
        }
        dialog?.showDialog()
    }

    override fun setListener() {
        setOnClickListener {
            showPanel()
        }
    }

    override fun setIsOpen(isOpen: Boolean) {
        visibility = if (isOpen) View.VISIBLE else View.GONE
    }

    fun showPanel() {
        CoreEvents.post(CakeEvents.CakeViewClickEvent())
    }

    override fun hidePanel() {
        // Hiding the panel also starts the first pending drop.
        if (presenter.getRocketAwardList().isNotEmpty()) {
            showRocketDrop(presenter.getRocketAwardList()[0])
        }
    }

    override fun showRocketDrop(rocket: RocketMessages.RocketCountdown?) {
        // The drop dialog is created once and reused; this needs the view's context to be an
        // Activity.
        if (rocketDialog == null) rocketDialog = RocketAnimDialog(context as Activity)
        // A drop is scheduled only when neither the drop dialog nor the award dialog is showing.
        // The task runs 500 ms later on the window's decor view.
        if (rocketDialog?.isShowing != true && dialog?.isShowing != true) {
            (context as Activity).window.decorView.postDelayed(
                ShowRocketDialogTask(
                    this,
                    rocket
                ), 500
            )
        }
    }

    private class LottieFileBitmapFetcher(private val file: File) : ImageAssetDelegate {
        override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
            val dir = file.parent
            // Image assets are resolved relative to the folder that holds data.json.
            return BitmapFactory.decodeFile("$dir/images/${asset!!.fileName}")
        }
    }

    private class LottieFileBitmapFetcherAlt(private val file: File) : ImageAssetDelegate {
        override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
            val dir = file.parent
            return BitmapFactory.decodeFile("$dir/images/${asset!!.fileName}")
        }
    }

    private class ShowRocketDialogTask internal constructor(
        private val cakeView: CakeView,
        private val countdown: RocketMessages.RocketCountdown?
    ) : Runnable {
        override fun run() {
            // Nothing is shown once the hosting Activity is finishing or no countdown was given.
            if (cakeView.context == null || (cakeView.context as Activity).isFinishing) {
                return
            }
            if (countdown == null) {
                return
            }

            // The preloaded composition is used only when startTime is set and the remaining time
            // still equals the full span. Example: start 1000, end 61000 and remain 60000 gives
            // true, while remain 59000 gives false.
            val needComposition = if (countdown.startTime == 0L) {
                false
            } else if (countdown.endTime - countdown.startTime == countdown.remainTime) {
                true
            } else {
                false
            }

            val composition = if (needComposition) cakeView.composition else null


            val baseService =
                ServiceHelper.getBaseService(RoomModuleService::class.java) as RoomModuleService
            val cakeList = baseService.cakeMgr.getRocketConfigList()
            if (cakeList != null) {
                // Each config whose level matches the countdown's level opens the dialog with that
                // config's drop URL and the countdown's remaining time.
                for (cake in cakeList) {
                    if (countdown.rocketInfo.level == cake.level) {
                        val rocketDrop = cake.dropUrl
                        if (cakeView.rocketDialog != null) {
                            val url = ImageUrls.resourceUrl(rocketDrop)
                            cakeView.rocketDialog?.show(
                                0,
                                1700,
                                url,
                                countdown.remainTime,
                                composition,
                                RocketDialogListener(countdown, composition, this),
                                RocketViewBinder(countdown, composition, this)
                            )
                        }
                    }
                }
            }
        }

        class RocketDialogListener(
            private val rocket: RocketMessages.RocketCountdown,
            private val composition: LottieComposition?,
            private val task: ShowRocketDialogTask
        ) :
            RocketAnimDialog.Listener {
            override fun onShown() {}

            /**
             * Finishing confirms this drop with the presenter. The next queued drop is then shown
             * unless the finish came from a seek.
             */
            override fun onFinished(fromSeek: Boolean) {
                task.cakeView.presenter.confirmCake(
                    rocket.rocketInfo.rocketId,
                    rocket.rocketInfo.level
                )
                if (task.cakeView.presenter.getRocketAwardList().isNotEmpty() && !fromSeek) {
                    task.cakeView.showRocketDrop(task.cakeView.presenter.getRocketAwardList()[0])
                }
            }

            override fun onDismissed() {
                // Removing the drop from the queue lets the next call to showRocketDrop pick a
                // different head.
                task.cakeView.presenter.getRocketAwardList().remove(rocket)
            }

            override fun onConfirmed(meta: ImageMeta?) {
                // The request is sent and the dialog is marked busy; onReleased clears the busy
                // state.
                task.cakeView.presenter
                    .sendCakeRequest(rocket.rocketInfo.rocketId, rocket.rocketInfo.level)
                task.cakeView.rocketDialog?.setBusy(true)
            }

            override fun onReleased() {
                task.cakeView.rocketDialog?.setBusy(false)
            }
        }

        class RocketViewBinder(
            private val rocket: RocketMessages.RocketCountdown,
            private val composition: LottieComposition?,
            private val task: ShowRocketDialogTask
        ) :
            RocketAnimDialog.ViewBinder {
            override fun bind(target: LottieAnimationView?) {
                // The composition is read from the view at bind time, not taken from the
                // constructor argument. So it applies even when the task passed null to the
                // dialog.
                val loaded = task.cakeView.composition
                if (loaded != null) {
                    target?.setImageAssetDelegate(task.cakeView.imageDelegate)
                    target?.setComposition(loaded)
                }
            }
        }
    }
}
