/*
 * Shows a gift animation from a local file inside a transparent WebView that fills a container and
 * passes touches through. setListener picks the gift id the same way as the SVGA effect, loads the
 * file as a file URL, and reports onStart when the page finishes loading. No code here signals the
 * end of the animation, so the end can only be timed from outside, for example from the bean's
 * duration. destroy detaches the view and then releases the WebView.
 */
package com.telbenia.app.gift.gifteffect

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.telbenia.service.gift.data.GiftAnimBean
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper

class WebpGiftAnimation(context: Context?, data: GiftAnimBean) : WebView(context), GiftEffect {

    private val animBean: GiftAnimBean = data

    init {
        settings.javaScriptEnabled = true
        this.setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
    }

    override fun attachTo(content: ViewGroup) {
        val contentLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            this.setMargins(0, 0, 0, 0)
        }
        content.layoutParams = contentLp
        content.addView(this)

        // The cast needs the container to produce FrameLayout params; otherwise it throws
        // ClassCastException.
        val svgaLp = this.layoutParams as FrameLayout.LayoutParams
        svgaLp.setMargins(0, 0, 0, 0)
    }

    override fun setListener(listener: GiftEffect.EffectListener?) {
        // The signed-in user's own gem animation uses the box id; every other case uses the gift
        // id.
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
        val animUrl = manager.getGiftIconUrl(giftId)

        // The path from getGiftIconUrl must be absolute so that it forms a valid file URL.
        loadUrl("file://$animUrl")
        // Only page-load completion is reported. This effect never calls onEnd.
        webViewClient = WebpPageListener(listener)
        // Together, these two settings scale the page out so that its full width fits inside the
        // view.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        Logger.info("RoomGiftWebpAnimation", "StartBigAnim gift id = ${animBean.giftId} bigAnimUrl= $animUrl")
    }

    fun detach() {
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }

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
        // The view is taken out of the hierarchy before the WebView is destroyed, the order
        // Android recommends for releasing a WebView.
        super.destroy()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Never consuming touches, together with isClickable being false, lets taps reach the
        // views beneath the animation.
        return false
    }

    class WebpPageListener(private val listener: GiftEffect.EffectListener?) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // onStart is reported only after the parent class's handling has run.
            listener?.onStart()
        }
    }
}
