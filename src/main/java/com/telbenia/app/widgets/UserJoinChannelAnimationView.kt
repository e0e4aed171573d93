/*
 * Plays a queued "user joined" notice for each player passed to showPlayer or
 * showPlayerWithOptions. Each player is paired with an SVGA URL taken from its first used effect
 * that has a type-15 config, then added to the queue after 500 ms. showNext takes entries one at a
 * time, and showEntry sends them down one of two paths. Entries with a URL play the SVGA animation
 * over userInfoView, and onFinished advances the queue. Entries without a URL, or whose parse
 * fails, slide the name text in and out, and animateOut's end advances the queue. The view
 * registers on the context's lifecycle so that onDestroy stops SVGA playback.
 */
package com.telbenia.app.widgets

import android.animation.Animator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.effect.EffectApi
import com.telbenia.app.R
import com.dalsarel.util.BitmapUtils
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.utils.TagSpanHelper
import com.telbenia.app.widgets.view.JoinUserView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout
import app.room.EffectGroup
import app.room.RoomMessages3.PlayerInfo3
import java.net.URL
import kotlinx.coroutines.Dispatchers

/**
 * Serves as svgaView's SVGACallback, so onFinished runs once the effect animation of each entry
 * ends.
 */
class UserJoinChannelAnimationView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LifecycleFrameLayout(context, attrs, defStyleAttr), LifecycleObserver, SVGACallback {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Pending entries; the second value is the SVGA URL, and an empty string selects the plain
     * name-text path.
     */
    private val list = ArrayList<Pair<PlayerInfo3, String>>()
    private var currentEntry: Pair<PlayerInfo3, String>? = null
    /**
     * Set by showEntry and cleared only when showNext finds the queue empty or a followRule reset
     * runs, so entries enqueued during playback wait their turn.
     */
    private var isAnimating = false
    private var isDestroyed = false
    private var lastAnimationTime: Long = 0
    /**
     * Overwritten by every showPlayerWithOptions call, so the latest call's value governs the
     * whole queue, including entries queued earlier.
     */
    private var prioritizeFirst = false

    private val myHandler by lazy { Handler(Looper.getMainLooper()) }

    private val nameView = TextView(getContext())
    private val svgaView = SVGAImageView(getContext())
    private val userInfoView = JoinUserView(getContext())

    init {
        initLifecycleViews()
    }

    fun showPlayer(player: PlayerInfo3) {
        showPlayerWithOptions(player, followRule = false, prioritizeFirst = false)
    }

    fun showPlayerWithOptions(player: PlayerInfo3, followRule: Boolean, prioritizeFirst: Boolean) {
        this.prioritizeFirst = prioritizeFirst

        // A reset drops pending delayed enqueues and posts, the queue and any playback. The
        // listener is removed before cancel so that cancelling cannot chain into animateOut or
        // showNext.
        if (followRule) {
            myHandler.removeCallbacksAndMessages(null)
            nameView.animate().setListener(null).cancel()
            list.clear()
            isAnimating = false
            nameView.visibility = View.GONE
            svgaView.stopAnimation()
            svgaView.visibility = View.GONE
        }

        // Stays empty when no used effect has a type-15 config, which sends the entry to the text
        // path.
        var svgUrl = ""
        // the first used effect that has a config decides the animation
        run loop@{
            player.effect?.forEach {
                if (it.isUse) {
                    val effect = ServiceHelper.getService(EffectApi::class.java).getEffectByType(it.id, 15)
                    if (effect != null) {
                        svgUrl = effect.showUrl ?: ""
                        return@loop
                    }
                }
            }
        }
        // A later followRule call removes this post if the 500 ms have not passed, so that player
        // is never queued.
        myHandler.postDelayed({
            enqueue(player to svgUrl)
        }, 500)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        // Checked only by the posted SVGA parse step in update, which returns early once this is
        // set.
        isDestroyed = true
        svgaView.stopAnimation()
    }

    private fun enqueue(entry: Pair<PlayerInfo3, String>) {
        list.add(entry)
        if (!isAnimating) {
            showNext()
        }
    }

    private fun showNext() {
        if (list.isNotEmpty()) {
            // while prioritizeFirst is set the head entry is shown again instead of being taken off
            val next = if (prioritizeFirst && list.isNotEmpty()) {
                list.first()
            } else {
                list.removeAt(0)
            }
            showEntry(next)
        } else {
            isAnimating = false
            visibility = View.GONE
        }
    }

    private fun showEntry(entry: Pair<PlayerInfo3, String>) {
        isAnimating = true
        currentEntry = entry
        // A non-empty URL shows the SVGA path with the name text hidden; otherwise the entry goes
        // to the sliding text.
        if (entry.second.isNotEmpty()) {
            visibility = View.VISIBLE
            nameView.visibility = View.GONE
            update(entry)
        } else {
            bindPlayerName(entry.first)
        }
    }

    private fun update(entry: Pair<PlayerInfo3, String>) {
        // Clears the previous entry's frame so it does not show while the next file loads.
        svgaView.setImageDrawable(null)
        svgaView.stopAnimation()
        // loadEffectBitmaps blocks until every icon request finishes, so it runs inside
        // a coroutine rather than inline.
        launch(Dispatchers.IO) { _, _ ->
            val userInfo = entry.first
            var bitmaps: ArrayList<Bitmap>? = null
            // bitmaps stays null for a player with no effects.
            if (!userInfo.effect.isNullOrEmpty()) {
                bitmaps = loadEffectBitmaps(userInfo.effect)
            }
            launch(Dispatchers.Main) { _, _ ->
                userInfoView.setUserInfo(userInfo.wealthLevel, 0, userInfo.name.orEmpty(), "", "", bitmaps)
            }
            // The parse starts on the main looper. Its onError falls back to the text path, so a
            // broken URL still shows the name and moves the queue on.
            myHandler.post {
                if (isDestroyed)
                    return@post
                SVGAParser(context).parse(URL(entry.second),
                        object : SVGAParser.ParseCallback {
                            override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                                svgaView.setVideoItem(svgaVideoEntity)
                                svgaView.fillMode = SVGAImageView.FillMode.Backward
                                // A single loop means onFinished() below fires once per entry and advances
                                // the queue.
                                svgaView.loops = 1
                                svgaView.startAnimation()
                            }

                            override fun onError() {
                                bindPlayerName(entry.first)
                            }
                        }
                )
                // svgaView is made visible as soon as the parse starts, before onComplete has any
                // frames.
                svgaView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks up a type-7 config for each effect and loads its icon at 50 px. Effects with no URL
     * and failed loads are skipped, so the result can be shorter than the effect array. Because
     * every load blocks, this must run off the main thread.
     */
    private fun loadEffectBitmaps(effect: Array<EffectGroup.Effect>): ArrayList<Bitmap> {
        val result = arrayListOf<Bitmap>()
        effect.forEach {
            val effectConfig = ServiceHelper.getService(EffectApi::class.java).getEffectByType(it.id, 7)
            if (!TextUtils.isEmpty(effectConfig?.url)) {
                val url = effectConfig.url
                val icon = getIcon(url, 50)
                if (icon != null) {
                    result.add(icon)
                }
            }
        }
        return result
    }

    private fun getIcon(url: String, sizePx: Int): Bitmap? {
        try {
            // The path and the size are passed to ImageUrls.buildImageUrl. For a size of 50, Glide
            // is asked for a 50×50 fit-center bitmap, which is then scaled to 50×50.
            val fullUrl = ImageUrls.buildImageUrl(url, sizePx)
            // get() waits for the Glide request to finish on the calling thread.
            val bitmap = Glide.with(context).load(fullUrl).asBitmap().override(sizePx, sizePx)
                    .transform(FitCenter(context)).into(sizePx, sizePx).get()
            bitmap?.let {
                return BitmapUtils.scale(it, sizePx, sizePx)
            }
        } catch (e: Exception) {
            e.printStackTrace();
            Logger.error(TAG, "getIcon throw Exception")
        }
        return null;
    }

    private fun bindPlayerName(player: PlayerInfo3?) {
        if (TextUtils.isEmpty(player?.name)) {
            // Nothing to show, so the queue moves on. A head entry that prioritizeFirst would
            // replay is dropped, or showNext would pick it again at once without end.
            if (prioritizeFirst && list.isNotEmpty() && list.first() === currentEntry) {
                list.removeAt(0)
            }
            myHandler.post { showNext() }
            return
        }
        // The text is the name, then the wealth-level tags, then the "coming" string chosen by
        // isNew.
        val builder = SpannableStringBuilder().apply { append(player?.name ?: "") }
        TagSpanHelper.DEFAULT.appendLevelTags(nameView, builder, player?.wealthLevel ?: 0, 0)
        // API 24 and above take the mode flag; older devices use the single-argument fromHtml.
        val end = if (Build.VERSION.SDK_INT >= 24) {
            if (player?.isNew == true) {
                Html.fromHtml(context.getString(R.string.float_sb_coming_first), Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(context.getString(R.string.float_sb_coming), Html.FROM_HTML_MODE_COMPACT)
            }
        } else {
            if (player?.isNew == true) {
                Html.fromHtml(context.getString(R.string.float_sb_coming_first))
            } else {
                Html.fromHtml(context.getString(R.string.float_sb_coming))
            }
        }
        nameView.text = builder.append(end)
        nameView.visibility = View.VISIBLE
        // The view stays invisible until the posted step runs, so nameView can lay out the new
        // text before resetPosition reads its width.
        visibility = View.INVISIBLE
        myHandler.post {
            resetPosition()
            animateIn()
            visibility = View.VISIBLE
        }
    }

    private fun resetPosition() {
        // With a screen width of 1080 and a nameView width of 200, x starts at 980, so half the
        // label sits past the right edge before it slides in.
        nameView.x = (ScreenUtil.getScreenWidth() - nameView.width / 2).toFloat()
        nameView.alpha = 0f
    }

    private fun animateIn() {
        nameView.animate()
                .alpha(1f)
                .translationXBy(-nameView.width / 2f - resources.getDimensionPixelSize(R.dimen.room_user_join_channel_view_margin))
                .setDuration(700).setInterpolator(AccelerateInterpolator(2f))
                .setStartDelay(0)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // The text path's only continuation: the slide-out always follows the
                        // slide-in.
                        animateOut()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                }).start()
    }

    private fun animateOut() {
        nameView.animate()
                .alpha(0f)
                .translationXBy(-nameView.width / 2f)
                .setDuration(700)
                .setInterpolator(AccelerateInterpolator(2f))
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        Logger.info(TAG, "onAnimationEnd")
                        lastAnimationTime = SystemClock.elapsedRealtime();
                        // Ends the text path for this entry and starts the next entry, or hides
                        // the view once the queue is empty.
                        showNext()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                .setStartDelay(1000).start()
    }

    override fun onFinished() {
        Logger.info(TAG, "onAnimationEnd")
        lastAnimationTime = SystemClock.elapsedRealtime()
        // Ends the SVGA path for this entry in the same way animateOut's end does.
        showNext()
    }

    override fun onStep(frame: Int, percentage: Double) {

    }

    override fun onPause() {

    }

    private fun initLifecycleViews() {
        visibility = View.GONE
        initLifecycle()
        addAnimationViews()
        // The view registers on the context if the context is a LifecycleOwner, or else on a
        // ContextWrapper's base context. With neither, no observer is added and the lifecycle
        // never delivers ON_DESTROY here.
        context.let { ctx ->
            when {
                ctx is LifecycleOwner -> {
                    ctx.lifecycle.addObserver(this)
                }
                ctx is ContextWrapper && ctx.baseContext is LifecycleOwner ->
                    (ctx.baseContext as LifecycleOwner).lifecycle.addObserver(this)
            }
        }
    }

    private fun initLifecycle() {
        nameView.setBackgroundResource(R.drawable.room_user_join_channel_animation_bg)
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        nameView.setTextColor(ContextCompat.getColor(context, R.color.sb_come))
        val padding = resources.getDimensionPixelSize(R.dimen.room_user_join_channel_view_v_padding)
        nameView.setPadding(padding, 0, padding, 0)
        nameView.gravity = Gravity.CENTER_VERTICAL
        // The label is 28 dp tall and pinned bottom-end, 15 dp above the bottom.
        val params = FrameLayout.LayoutParams(WRAP_CONTENT,
                ScreenUtil.dpToPx(28f))
        params.bottomMargin = ScreenUtil.dpToPx(15f)
        params.gravity = Gravity.BOTTOM or Gravity.END
        params.leftMargin = ScreenUtil.dpToPx(26f)
        addView(nameView, params)
    }

    private fun addAnimationViews() {
        svgaView.callback = this
        // The SVGA layer spans the full width and is 200 dp tall, added after nameView so it draws
        // above it.
        addView(svgaView, LayoutParams(MATCH_PARENT,
                ScreenUtil.dpToPx(200f)))
        // userInfoView's 140×28 dp box goes through JoinUserView.scaleSize and is pinned
        // bottom-end, 30 dp above the bottom.
        val height = JoinUserView.scaleSize(ScreenUtil.dpToPx(28f)).toInt()
        val params = LayoutParams(
                JoinUserView.scaleSize(ScreenUtil.dpToPx(140f)).toInt(),
                height)
        params.gravity = Gravity.BOTTOM or Gravity.END
        params.bottomMargin = ScreenUtil.dpToPx(30f)
        userInfoView.setBackgroundResource(R.drawable.room_user_join_channel_animation_bg)
        userInfoView.setPadding(ScreenUtil.dpToPx(8f), 0, 0, 0)
        addView(userInfoView, params)
    }

    companion object {
        const val TAG = "UserJoinChannelAnimationView"
    }
}
