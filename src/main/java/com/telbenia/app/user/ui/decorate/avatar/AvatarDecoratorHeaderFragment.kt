/*
 * Shows the current user's avatar with a decoration above it, either a looping Lottie animation or
 * a static image, plus a caption naming the decoration and a remaining-time label. The host
 * supplies data through setEffect, which picks the animated or static path, and through
 * setEffectList, which finds the in-use effect and fills the time label. Each method stores its
 * value before checking for the views, so a call made before the layout exists is applied later.
 * Animation loads run off the main thread and are discarded if the config changed in the meantime.
 */
package com.telbenia.app.user.ui.decorate.avatar

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieDrawable
import com.telbenia.app.image.IconLoader
import com.telbenia.app.modules.user.R
import com.telbenia.telbenia.service.effect.EffectApi
import com.telbenia.telbenia.service.user.UserServiceApi
import com.lansabex.utils.lottie.LottieManager
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.BaseFragmentation
import com.dalvenix.core.ui.baseview.launch
import app.room.EffectGroup.Effect
import app.room.EffectGroup.EffectConfig
import app.room.GameMessages.EffectListResponse
import kotlinx.android.synthetic.main.fragment_avatar_decorator_header.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 头像区域
 */
class AvatarDecoratorHeaderFragment : BaseFragmentation() {
    /**
     * Last config passed to setEffect; it is also compared by identity to decide whether a
     * finished animation load is still wanted.
     */
    private var currentEffect: EffectConfig? = null
    /**
     * In-use effect found by setEffectList; its end time drives the remaining-time label.
     */
    private var userEffect: Effect? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_avatar_decorator_header, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
        val profile = userSession.profile

        profile?.let {
            IconLoader.loadAvatarForActivity(activity,
                    profile.icon,
                    user_info_head_iv,
                    true)
        }

        // Reapplies a setEffect call that arrived before the views existed.
        currentEffect?.also { this.setEffect(it) }
    }

    fun setEffect(effect: EffectConfig?) {
        // Stored before the early returns so onActivityCreated can apply it later.
        currentEffect = effect
        if (activity == null) {
            return
        }

        // Synthetic view lookups are null until the layout is inflated, so nothing can be drawn
        // yet.
        avatarDecorationStatic ?: return

        if (effect == null) {
            avatarDecorationStatic?.visibility = View.GONE
            avatarDecoration?.cancelAnimation()
            avatarDecoration?.visibility = View.GONE
            textView12?.text = activity!!.getString(R.string.no_avatar_decorator)
            tvAvatarHeaderTimeRemain.visibility = View.GONE
        } else {
            // A non-empty showUrl selects the animation; otherwise the static url is loaded.
            if (!TextUtils.isEmpty(effect.showUrl)) {
                playLottieAnimation(effect)
            } else {
                showStaticImage(effect)
            }
            textView12?.text = activity!!.getString(R.string.using_decorator, effect.name)
            // The time label is filled only once setEffectList has supplied the user's effect.
            userEffect?.also { updateTimeRemain(it) }
        }
    }

    /**
     * Takes seconds and returns one of three strings: 90000 passes 1 to the days string, 7500
     * passes 2 and 5 (7500 % 3600 = 300, then 300 / 60) to the hours string, and 3000 passes 50 to
     * the minutes string. Because the checks are strict, exactly 86400 falls to the hours branch
     * as 24 and 0.
     */
    private fun formatRemainTime(remain: Long): String {
        val day = 24 * 60 * 60L
        val hour = 60 * 60L
        return when {
            remain > day -> {
                context!!.getString(R.string.remain_days_header, remain / day)
            }
            remain > hour -> {
                context!!.getString(R.string.remain_day_hour_header, remain / hour, remain % hour / 60)
            }
            else -> {
                context!!.getString(R.string.remain_minute_header, remain / 60)
            }
        }
    }


    /**
     * Stops and hides the animated view so that only one of the two decoration views is visible.
     */
    private fun showStaticImage(effect: EffectConfig) {
        avatarDecoration?.cancelAnimation()
        avatarDecoration?.visibility = View.GONE
        avatarDecorationStatic?.visibility = View.VISIBLE
        ImageLoaderHolder.getInstance().loadUrl(avatarDecorationStatic, effect.url)
    }


    /**
     * Shows the animated view at once, loads the composition on the IO dispatcher, and applies it
     * on the main thread. A null result falls back to the static image.
     */
    private fun playLottieAnimation(effect: EffectConfig?) {
        if (activity == null || effect == null) {
            return
        }
        avatarDecorationStatic?.visibility = View.GONE
        avatarDecoration?.visibility = View.VISIBLE
        launch(Dispatchers.IO) {
            val data = LottieManager.loadLottieComposition(activity!!, effect.showUrl)
            withContext(Dispatchers.Main) {
                // A load for an effect that is no longer the current one is discarded.
                if (currentEffect !== effect) return@withContext
                if (data == null) {
                    showStaticImage(effect)
                } else {
                    avatarDecoration?.apply {
                        setImageAssetDelegate(data.imageAssetDelegate)
                        setComposition(data.composition!!)
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                }
            }
        }
    }

    fun setEffectList(response: EffectListResponse?) {
        response?.also {
            if (it.effect?.isNotEmpty() == true) {

                // forEach is inline, so the return below leaves setEffectList at the first match.
                it.effect.forEach { effect ->
                    val effectById = ServiceHelper.getService(EffectApi::class.java).getEffectById(effect.id)
                    // Only an effect whose config type is 3 and that is marked in use counts.
                    if (effectById?.type == 3 && effect.isUse) {
                        userEffect = effect
                        // userEffect is already kept, so setEffect can still show the time if the
                        // view is missing now.
                        tvAvatarHeaderTimeRemain ?: return
                        updateTimeRemain(effect)
                        return
                    }
                }
            }
        }
    }

    private fun updateTimeRemain(effect: Effect) {
        tvAvatarHeaderTimeRemain ?: return
        val endTime = effect.endTime
        // Current time in seconds, the unit endTime is compared in.
        val now = System.currentTimeMillis() / 1000
        tvAvatarHeaderTimeRemain.apply {
            // 永久
            if (endTime == -1) {
                this.text = getString(R.string.forever)
            } else if (endTime.toLong() > now) {
                this.text = formatRemainTime(endTime - now)
            } else {
                // 过期
                this.text = getString(R.string.invalid)
            }
            // The label is made visible in every branch, including the expired one.
            this.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
