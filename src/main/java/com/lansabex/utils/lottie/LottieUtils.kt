/*
 * Loads Lottie compositions through LottieManager and binds them to a LottieAnimationView. Loading
 * happens off the main thread, while the view is reset, given an image asset delegate, a repeat
 * count and an optional frame range, and then played. The isNow flag decides whether a running
 * animation may be interrupted. A second path reads a package description JSON from assets into
 * LottieJson. It then loads one composition per list entry into EffectLottieWrapper objects and
 * returns them through a callback or a suspending wrapper.
 */
package com.lansabex.utils.lottie

import android.content.Context
import android.view.View
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.telbenia.app.utils.coroutine.asyncCommonPool
import com.telbenia.app.utils.coroutine.runOnMainThread
import com.google.gson.Gson
import com.dalvenix.core.ui.baseview.SupportActivity
import app.room.RoomMessages3
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Scanner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LottieUtils {

    /**
     * onComposition receives the loaded info before the delegate is installed on the view, so an
     * implementation can prepare images for that composition first.
     */
    interface ImageDelegate : ImageAssetDelegate {
        fun onComposition(info: LottieManager.LottieDataInfo)
    }

    /**
     * If the view is animating and isNow is false, nothing is cancelled or cleared. Otherwise the
     * old drawable is dropped so the previous composition does not linger.
     */
    internal fun resetLottie(
        lottieAnimationView: LottieAnimationView,
        isNow: Boolean = false
    ) {
        if (lottieAnimationView.isAnimating && !isNow) return
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.setImageDrawable(null)
    }

    fun playAnimation(
        animationView: LottieAnimationView,
        context: Context,
        fileUrl: String,
        repeatCount: Int = 0,
        minFrame: Int = -1,
        maxFrame: Int = -1,
        isNow: Boolean = false,
        imageDelegate: ImageDelegate? = null
    ) {
        // The animating check and the composition load run on the pool thread. Only the view setup
        // inside runOnMainThread touches the view. If loading returns null, the view is left
        // unchanged.
        asyncCommonPool {
            if (animationView.isAnimating && !isNow) return@asyncCommonPool
            LottieManager.loadLottieComposition(context, fileUrl)?.let { info ->
                runOnMainThread {
                    resetLottie(animationView, isNow)
                    animationView.visibility = View.VISIBLE
                    if (imageDelegate != null) {
                        imageDelegate.onComposition(info)
                        animationView.setImageAssetDelegate(imageDelegate)
                    } else {
                        animationView.setImageAssetDelegate(info.imageAssetDelegate)
                    }
                    // The composition is asserted non-null, so a LottieDataInfo without one throws
                    // here on the main thread.
                    animationView.setComposition(info.composition!!)
                    animationView.repeatCount = repeatCount
                    // The range is applied only when both bounds are given. For example, minFrame
                    // 10 with maxFrame -1 plays the whole animation.
                    if (minFrame != -1 && maxFrame != -1) {
                        animationView.setMinAndMaxFrame(minFrame, maxFrame)
                    }
                    animationView.playAnimation()
                }
            }
        }
    }

    /**
     * Runs in GlobalScope, so the callback is invoked on a background thread. It receives the
     * loaded info, or null when loading fails.
     */
    fun getEmotinDataInfo(
        animationView: LottieAnimationView,
        emotion: RoomMessages3.EmotionInfo,
        results: IntArray,
        result: (LottieManager.LottieDataInfo?) -> Unit
    ) {
        GlobalScope.launch {
            LottieManager.loadLottieComposition(animationView.context, emotion.path)?.let { info ->
                info.imageAssetDelegate?.let {
                    // Only a MyImageAssetDelegate is switched to the emotion type and given the
                    // results array. Other delegate types pass through unchanged.
                    if (it is LottieManager.MyImageAssetDelegate) {
                        it.delegateType = "DELEGATE_TYPE_EMOTION"
                        it.setEmotionResult(results)
                    }
                }

                result.invoke(info)
            } ?: result.invoke(null)

        }
    }

    fun playAnimation(
        animationView: LottieAnimationView,
        fileUrl: String,
        repeatCount: Int = 0,
        minFrame: Int = -1,
        maxFrame: Int = -1,
        isNow: Boolean = false,
        imageDelegate: ImageDelegate? = null
    ) {
        // Unlike the context overload, the animating check runs synchronously on the caller's
        // thread before any coroutine starts.
        if (animationView.isAnimating && !isNow) return
        animationView.context.let {
            // A SupportActivity context uses the activity's own launch. Any other context falls
            // back to GlobalScope on the Main dispatcher.
            if(it !is SupportActivity){
                GlobalScope.launch(Dispatchers.Main) {
                    toPlayAnimation(fileUrl, animationView, isNow, imageDelegate, repeatCount, minFrame, maxFrame)
                }
            }else{
                it.launch {
                    toPlayAnimation(fileUrl, animationView, isNow, imageDelegate, repeatCount, minFrame, maxFrame)
                }
            }
        }
    }

    private suspend fun toPlayAnimation(
        fileUrl: String,
        animationView: LottieAnimationView,
        isNow: Boolean,
        delegate: ImageDelegate?,
        repeatCount: Int,
        minFrame: Int,
        maxFrame: Int
    ) {
        // Uses the suspending single-argument loader. The setup then runs in the launching
        // coroutine's context, which is Main in the GlobalScope branch.
        LottieManager.loadLottieComposition(fileUrl)?.let { info ->
            resetLottie(animationView, isNow)
            animationView.visibility = View.VISIBLE
            if (delegate != null) {
                delegate.onComposition(info)
                animationView.setImageAssetDelegate(delegate)
            } else {
                animationView.setImageAssetDelegate(info.imageAssetDelegate)
            }
            animationView.setComposition(info.composition!!)
            animationView.repeatCount = repeatCount
            if (minFrame != -1 && maxFrame != -1) {
                animationView.setMinAndMaxFrame(minFrame, maxFrame)
            }
            animationView.playAnimation()
        }
    }

    /**
     * Returns the raw JSON text, but only after it parses as LottieJson. A missing asset or a
     * parse exception makes it return null.
     */
    fun getOriginalFundData(context: Context, fileName: String): String? {
        try {
            val assetManager = context.assets
            val input = assetManager.open(fileName)
            var jsonData: String? = null
            jsonData = convertStreamToString(input)
            val gson = Gson()
            val state = gson.fromJson<LottieJson>(jsonData, LottieJson::class.java)
            return jsonData
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }


    /**
     * Parses the text returned by getOriginalFundData a second time. A null text gives null.
     */
    fun getLottiePackageInfo(context: Context, fileName: String): LottieJson? {
        val jsonData = getOriginalFundData(context, fileName)
        if (jsonData != null) {
            val gson = Gson()
            val state = gson.fromJson<LottieJson>(jsonData, LottieJson::class.java)
            return state
        }
        return null
    }

    fun getLottieDataInfo(
        context: Context,
        lottieJson: LottieJson,
        originalPath: String,
        callback: (List<EffectLottieWrapper>?) -> Unit
    ) {
        asyncCommonPool {
            var infos = ArrayList<EffectLottieWrapper>()
            // A null list reports null rather than an empty list.
            if (lottieJson.list == null) {
                callback.invoke(null)
                return@asyncCommonPool
            }
            if (lottieJson.list == null) {
                callback.invoke(infos)
                return@asyncCommonPool
            }
            // Each entry loads from a directory path. For example, originalPath "/x" with
            // packageName "a" passes "/x/a/". Entries whose load returns null are dropped, so the
            // result may be shorter than the list.
            lottieJson.list?.forEach { effectLottieInfo ->
                val info = LottieManager.loadLottieCompositionFromUnZipJson(
                    context,
                    originalPath + File.separator + effectLottieInfo.packageName + File.separator
                )
                if (info != null)
                    infos.add(EffectLottieWrapper(effectLottieInfo, info, lottieJson.totalTime))
            }
            callback.invoke(infos)
        }
    }


    /**
     * Bridges the callback API to a suspend call. The continuation is resumed exactly once, with
     * null when the package info is missing, otherwise with the loaded list.
     */
    suspend fun test(context: Context, fileName: String) = suspendCoroutine<List<EffectLottieWrapper>?> { continuation ->
        asyncCommonPool {
            val lottiePackageInfo = getLottiePackageInfo(context, fileName)
            if (lottiePackageInfo == null) {
                continuation.resume(null)
                return@asyncCommonPool
            }
            // The list is non-null here because of the check above. The fixed directory name is
            // used as the asset path prefix.
            getAssetLottieDataInfo(context, lottiePackageInfo!!, "appgift_30021") {
                continuation.resume(it)
            }
        }
    }

    fun getAssetLottieDataInfo(
        context: Context,
        lottieJson: LottieJson,
        originalPath: String,
        callback: (List<EffectLottieWrapper>?) -> Unit
    ) {
        asyncCommonPool {
            var infos = ArrayList<EffectLottieWrapper>()
            if (lottieJson.list == null) {
                callback.invoke(null)
                return@asyncCommonPool
            }
            if (lottieJson.list == null) {
                callback.invoke(infos)
                return@asyncCommonPool
            }
            // Each entry loads a fixed file name under its package directory. For example,
            // originalPath "p" and packageName "a" give "p/a/data_h.json".
            lottieJson.list?.forEach { effectLottieInfo ->
                val info = LottieManager.loadLottieComposition(
                    context,
                    originalPath + "/" + effectLottieInfo.packageName + "/data_h.json"
                )
                if (info != null)
                    // The total time is the constant 10000 here, whereas getLottieDataInfo takes
                    // it from lottieJson.totalTime.
                    infos.add(EffectLottieWrapper(effectLottieInfo, info, 10000))
            }
            callback.invoke(infos)
        }
    }


    /**
     * Reads the whole stream as UTF-8 text. An empty stream yields null rather than an empty
     * string, because hasNext is false.
     */
    fun convertStreamToString(inputStream: InputStream): String? {
        var result: String? = null
        try {
            // "\\A" makes the whole stream a single token
            val stringScanner = Scanner(inputStream, "UTF-8").useDelimiter("\\A")
            if (stringScanner.hasNext()) {
                result = stringScanner.next()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }
}
