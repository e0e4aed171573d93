/*
 * Plays a gift animation as a local HTML page in a transparent WebView that lets touches pass
 * through. The caller attaches it with attachTo, then setListener chooses the gift id, loads the
 * page from the path the gift data manager gives and installs a client that reports onStart once
 * the page has loaded. destroy detaches the view from its parent before releasing the WebView.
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
import com.dalvenix.core.service.SC

class HtmlGiftAnimView : WebView, GiftEffect {

    private val animBean: GiftAnimBean

    /**
     * Enables JavaScript for the loaded page and clears the background, so only what the page
     * draws appears over the content.
     */
    constructor(context: Context?, data: GiftAnimBean) : super(context) {
        settings.javaScriptEnabled = true
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
        this.animBean = data
    }

    override fun attachTo(content: ViewGroup) {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, 0)
        // These params go on the container, not on this view. The cast below needs content to give
        // its children FrameLayout.LayoutParams, as a FrameLayout does, or it throws.
        content.layoutParams = params
        content.addView(this)
        val lp = this.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(0, 0, 0, 0)
    }

    override fun setListener(listener: GiftEffect.EffectListener?) {
        var giftId = animBean.giftId
        // For a gem animation sent by the signed-in user, the box id replaces the gift id, so the
        // box's page is loaded instead.
        if (animBean.isGemAnim && animBean.senderId == SC.get(UserServiceApi::class.java).userSession.profile.id) {
            giftId = animBean.boxId
        }
        var bigAnimUrl = SC.get(GiftService2::class.java).giftDataManager.getGiftIconUrl(giftId)
        loadUrl("file://$bigAnimUrl")
        // onStart fires from onPageFinished, so it waits for the page to load.
        webViewClient = HtmlAnimPageClient(listener)
        // With zero duration, onEnd is sent at once, possibly before onStart.
        if (getAnimDuration() == 0L && listener != null) listener.onEnd()

        // The log shows the original gift id even when the box id chose the page.
        Logger.info("RoomGiftHtmlAnimation", "StartBigAnim gift id = " + animBean.giftId + " bigAnimUrl= " + bigAnimUrl)

    }

    override fun getAnimBean(): GiftAnimBean {
        return animBean
    }

    fun removeFromParent() {
        // Assumes the parent is a ViewGroup; does nothing when detached.
        if (this.parent != null) (this.parent as ViewGroup).removeView(this)
    }
    override fun getAnimDuration(): Long {
        return animBean.duration
    }

    fun getBoxCountDown(): Int {
        return animBean.boxCountDown
    }

    override fun getView(): View {
        return this
    }

    override fun destroy() {
        removeFromParent()
        super.destroy()
    }

    /**
     * Returning false means this view never consumes a touch, so touches reach the views beneath
     * it.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    class HtmlAnimPageClient(private val listener: GiftEffect.EffectListener?):WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs on each finished page load, so one load gives one onStart.
            listener?.onStart()
        }
    }
}
