/*
 * Hosts a web page inside a fragment and serves as the view side of WebViewPresenter. setView
 * reads the fragment arguments into fields and sets up the toolbar. It then prepares the WebView:
 * cache and cookies are wiped, the session token and app version are planted as cookies, LiveApi
 * is registered with JSBridge, and the start URL is loaded with a cache-busting t parameter. Calls
 * from the page through the presenter drive sharing, navigation, login exit and back handling, and
 * back presses check flags the page can set. Lifecycle callbacks pass pause and resume to the
 * WebView, detect a finished external share and destroy the WebView along with the view.
 */
package com.telbenia.app.activitys.webview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.music.MusicPlayer
import com.telbenia.telbenia.service.pay.PayProvider
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.R
import com.telbenia.app.common.router.RouterHelper
import com.telbenia.app.common.util.YoungModeHelper
import com.telbenia.app.im.ImMessageCache
import com.telbenia.app.me.bean.PlayerData
import com.telbenia.app.share.ShareDialogManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.lansabex.bridge.JSBridge
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.lansabex.widget.HWebViewClient
import com.share.ShareParam
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import kotlinx.android.synthetic.main.fragment_webview.*
import java.io.File

class WebViewFragment : MVPCacheFragment<IWebView, WebViewPresenter>(), IWebView {
    private val TAG = "WebViewFragment"
    private var mTitle: String = ""
    private var mUrl: String = ""
    /**
     * When false, a back press with no page handler goes through canNotLeave, which in young mode
     * never lets the fragment be left.
     */
    private var mCanLeave = true
    private var mIsShowTitle = true
    private var mIsShowTitleBackground = true
    private var mShareType = ""
    private var mShareUrl = ""
    private var mContent = ""
    private var mThumb = ""
    private var mShareTitle = ""
    private var mIsShowBackBtn = true
    /**
     * Set from the HIND_TITLE argument; when true, titles reported by the loaded page never
     * replace the toolbar title.
     */
    private var hintTitle: Boolean = false
    private var mShareManager: ShareDialogManager? = null
    /**
     * True while the page has declared its own share handling through onShareCallback, so the
     * share button calls the page's shareClick instead of opening the native dialog; onResume
     * resets it.
     */
    private var mIsShare: Boolean = false
    /**
     * Drawable for menu_img, which defaults to the close icon when the argument is absent.
     */
    private var moreRes = 0
    private var mOnDestroyListener: OnDestroyListener? = null
    /**
     * Set by the page through setIsCanGoBack; while true, every back press is handed to the page's
     * hardwareBackPress function and reported as consumed.
     */
    private var mIsCanGoBack = false
    /**
     * Copy of the global share-started flag, taken in onStart and cleared straight away after use.
     */
    private var mIsSharing = false

    /**
     * True between onResume and onPause; the delayed check in onStart reads it to tell whether the
     * user came back.
     */
    private var mIsResume = false

    /**
     * Must run before any other setup in setView, because every later step reads the fields filled
     * here; without an arguments bundle all fields keep their defaults.
     */
    private fun initArgs() {
        val bundle = arguments
        bundle?.apply {
            mTitle = getString("title", "")
            hintTitle = getBoolean("HIND_TITLE", false)
            mIsShowBackBtn = getBoolean("isShowBackBtn", true)
            mUrl = getString("url", "")
            if (isAppDomain(mUrl)) {
                mUrl = mUrl + (if (mUrl.contains("?")) "&" else "?") + "key=${ServiceHelper.getService(UserServiceApi::class.java).userSession.token}"
            }
            mCanLeave = getBoolean("canLeave", true)
            mIsShowTitle = getBoolean("isShowToolbar", true)
            mIsShowTitleBackground = getBoolean("isShowToolbarBackground", true)
            mShareType = getString("shareType", "")
            mShareUrl = getString("shareUrl", "")
            mContent = getString("content", "")
            mThumb = getString("thumb", "")
            mShareTitle = getString("shareTitle", "")
            moreRes = getInt("moreRes", R.drawable.miwo_pop_ups_close)
        }
    }

    override fun isResume(): Boolean = mIsResume

    override fun getContentViewId(): Int {
        return R.layout.fragment_webview
    }


    override fun needCacheInMemory(): Boolean {
        return false;
    }

    /**
     * Every load passes through getUri, so each request carries a t parameter unless it already
     * has one that reads as true.
     */
    override fun loadWebUrl(url: String) {
        webView?.loadUrl(getUri(url))
    }

    /**
     * Posted on the WebView's queue, so the load runs on the UI thread after delay milliseconds.
     */
    override fun loadWebUrlDelay(url: String, delay: Long) {
        webView.postDelayed(object : Runnable {
            override fun run() {
                loadWebUrl(url)
            }
        }, delay)
    }

    override fun clearWebHistory() {
        webView.clearHistory()
    }

    /**
     * Called when the page reports whether it handles sharing itself; an empty title falls back to
     * the title from the arguments.
     */
    override fun onShareCallback(isShare: Boolean, title: String) {
        this.mIsShare = isShare
        mShareTitle = title
        if (TextUtils.isEmpty(mShareTitle)) {
            setTitle(mTitle)
        } else {
            setTitle(mShareTitle)
        }
    }

    override fun goCharge() {
        val payProvider = ServiceHelper.getService(PayProvider::class.java)
        payProvider.getPayManager().goCharge(context)
    }

    override fun setShareType(shareType: String) {
        this.mShareType = shareType
    }

    /**
     * Builds the share parameters and shows the share dialog once the image is settled: the
     * default share image when none is given, otherwise the downloaded picture.
     */
    override fun share(shareTitle: String, content: String, imageUrl: String, siteUrl: String) {
        // The dialog manager is created on the first share and reused afterwards.
        if (mShareManager == null) {
            mShareManager = ShareDialogManager(activity)
        }

        var externalStorageDirectory = Environment.getExternalStorageDirectory()
        val storePath = externalStorageDirectory.absolutePath + File.separator + CoreEnv.tag + File.separator + "sharePicture"
        // The current time in milliseconds keeps each saved picture name unique, giving a name
        // such as <millis>_share.jpg under sharePicture.
        val filePath = storePath + File.separator + System.currentTimeMillis() + "_share.jpg"

        val param = ShareParam()
        with(param) {
            setTitle(shareTitle)
            setText(content)
            setSiteUrl(siteUrl)
        }

        if (TextUtils.isEmpty(imageUrl)) {
            param.setImageUrl(ImageUrls.shareImageUrl())
            mShareManager?.showVoiceShare(param)
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                            Logger.info(TAG, "glide  onResourceReady")
                            bitmap?.apply {
                                // If the bitmap is null or recycled, no dialog is shown and the
                                // share does nothing.
                                if (!bitmap.isRecycled) {
                                    val isSaved = presenter.saveImage(bitmap, storePath, filePath)
                                    // The share switches to type 2 with the local file path only
                                    // for share type "0" with a successful save; every other case
                                    // passes the remote URL on unchanged.
                                    if ("0" == mShareType && isSaved) {
                                        param.setShareType(2)
                                        param.setImageUrl(filePath)
                                    } else {
                                        param.setImageUrl(imageUrl)
                                    }
                                    mShareManager?.showVoiceShare(param)
                                }

                            }
                        }

                        // When the download fails, the default share image is used so the dialog
                        // still appears.
                        override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                            super.onLoadFailed(e, errorDrawable)
                            Logger.warn(TAG, "glide  onLoadFailed")
                            param.setImageUrl(ImageUrls.shareImageUrl())
                            mShareManager?.showVoiceShare(param)
                        }
                    })
        }

    }

    override fun createPresenter(): WebViewPresenter {
        return WebViewPresenter()
    }

    override fun setView() {
        initArgs()
        // With the toolbar hidden, the share button, title, back button and menu icon are all left
        // unset.
        if (!mIsShowTitle) {
            toolbar.visibility = View.GONE
        } else {
            // Only share types "0" and "1" get the share button; any other value leaves it hidden.
            when (mShareType) {
                "0", "1" -> {
                    initShareView()
                }
            }

            if (!mIsShowTitleBackground) {
                toolbar.setBackgroundResource(android.R.color.transparent)
                title_line_view.visibility = View.VISIBLE
            }
            setTitle(mTitle)
            setBackButtonVisible(mIsShowBackBtn)
            setMoreImageRes(moreRes)

        }
        initWebView()
    }

    /**
     * Order matters: clearCache removes every cookie, so initCookie must come after it or the
     * token and version cookies would be wiped.
     */
    private fun initWebView() {
        clearCache()
        initCookie()
        JSBridge.registJSBridgeClient(LiveApi::class.java)
        webView.run {
            // Appends the CoreEnv tag and a slash to the user agent, so served pages can recognise
            // the app.
            settings.userAgentString += " " + CoreEnv.tag + "/"
            var xxx = webView.settings.userAgentString + "telbeniaUserAgent"
            println(xxx)
            setWebViewClient(WebViewClient())
            setWebChromeClient(WebViewChromeClient())
            // The start URL goes through getUri like every other load, and a failure is logged
            // instead of ending setup.
            TaskExecutor.runTaskOnUiThread(object : Runnable {
                override fun run() {
                    try {
                        loadUrl(getUri(mUrl))
                    } catch (e: Exception) {
                        Logger.error(TAG, e.message)
                    }

                }
            })
        }
    }

    /**
     * Adds a t query parameter holding the current time unless the URL already has one that reads
     * as true. getBooleanQueryParameter treats false or 0 as false, so ?t=0 gets a second t
     * appended while ?t=1 is returned as given. A parse error returns the URL unchanged.
     */
    private fun getUri(url: String): String {
        try {
            val uriX = Uri.parse(url)
            if (uriX.getBooleanQueryParameter("t", false)) {
                return url
            } else {
                return uriX.buildUpon().appendQueryParameter("t", System.currentTimeMillis().toString())
                        .build().toString()
            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
        return url
    }

    /**
     * Clears the WebView disk cache and all cookies, then persists the change with flush on
     * Lollipop and later, or through the sync manager before that.
     */
    private fun clearCache() {
        // The sync manager instance is created here because both synCookies and the pre-Lollipop
        // branch call getInstance on it.
        CookieSyncManager.createInstance(BaseApp.gContext)
        webView.clearCache(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookie()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
    }


    /**
     * Both cookies are scoped to the domain from getDomain with path /, so every page under that
     * domain receives the token and the app version.
     */
    private fun initCookie() {
        val token = ServiceHelper.getService(UserServiceApi::class.java).userSession.token
        synCookies("key=$token;domain=${getDomain()};path=/")
        // 设置APP版本
        synCookies("Version=${CoreEnv.getVersionName()};domain=${getDomain()};path=/")
    }

    private fun getDomain(): String {
        return ".webapp.example"
    }

    /**
     * Matches the bare domain or any subdomain, ignoring case. webapp.example and m.webapp.example
     * match, while otherwebapp.example does not, since it neither equals the trimmed domain nor
     * ends with the leading-dot form. A URL that cannot be parsed or has no host gives false.
     */
    private fun isAppDomain(url: String): Boolean {
        val host = try {
            Uri.parse(url).host
        } catch (e: Exception) {
            null
        } ?: return false
        val domain = getDomain()
        return host.equals(domain.trimStart('.'), true) || host.endsWith(domain, true)
    }

    /**
     * The cookie is set against mUrl, which already carries any key parameter added in initArgs,
     * so initArgs must have run first.
     */
    private fun synCookies(cookie: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(mUrl, cookie)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        }
        CookieSyncManager.getInstance().sync()
    }

    /**
     * Does nothing when the title view is absent.
     */
    private fun setTitle(string: String) {
        txtTitle?.let {
            it.text = string
        }
    }

    /**
     * destroy only notifies this listener; the fragment does not close itself.
     */
    fun setOnDestroyListener(onDestroyListener: OnDestroyListener) {
        mOnDestroyListener = onDestroyListener
    }

    interface OnDestroyListener {
        fun onDestroy()
    }

    /**
     * The share button appears only when a share URL was passed, but the default share text is
     * filled in even when the button stays hidden.
     */
    private fun initShareView() {
        if (!TextUtils.isEmpty(mShareUrl)) {
            tv_left_name.run {
                visibility = View.VISIBLE
                text = getString(R.string.common_menu_share)
                setOnClickListener {
                    if (mIsShare) {
                        loadJsFunction("javascript:shareClick()")
                    } else {
                        share(mShareTitle, mContent, mThumb, mShareUrl)
                    }
                }
            }
        }

        if (TextUtils.isEmpty(mContent)) {
            mContent = getString(R.string.skin_common_share_content)
        }
    }

    override fun loadJsFunction(function: String, delay: Long) {
        webView?.postDelayed({
            webView?.loadUrl(function)
        }, delay)
    }

    override fun findView() {}

    /**
     * The back button notifies the destroy listener only when the normal back logic did not
     * consume the press; the menu icon always notifies it.
     */
    override fun setListener() {
        btnBack.setOnClickListener {
            if (!onBackPressedSupport()) {
                destroy()
            }
        }
        menu_img.setOnClickListener {
            destroy()
        }
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    /**
     * Checks in order: a page-declared back handler comes first; then, if the fragment may be
     * left, it steps back through history; otherwise canNotLeave decides.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (mIsCanGoBack) {
            loadJsFunction("javascript:hardwareBackPress()")
            true
        } else {
            if (mCanLeave) {
                goBack()
            } else {
                canNotLeave()
            }
        }
    }

    /**
     * In young mode the press is always consumed, stepping back in history when possible, so the
     * fragment is never left; otherwise it behaves like goBack.
     */
    private fun canNotLeave(): Boolean {
        return if (YoungModeHelper.isYoungModeOpen()) {
            if (webView.canGoBack()) {
                webView.goBack()
            }
            return true
        } else {
            goBack()
        }
    }

    /**
     * Steps back in WebView history when there is any; on the first page, the parent's back
     * handling decides.
     */
    private fun goBack(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else super.onBackPressedSupport()
    }

    override fun onBackPressed(): Boolean {
        return onBackPressedSupport()
    }

    override fun destroy() {
        mOnDestroyListener?.onDestroy()

    }

    /**
     * Opens the URL in a new web view activity through the router instead of inside this WebView.
     */
    override fun onOpenPage(title: String, url: String) {
        ARouter.getInstance().build("/common/webview/XWebViewActivity")
                .withString("title", title)
                .withString("url", url)
                .navigation()
    }

    override fun onOpenPageByUri(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
    }

    override fun onOpenPageByRouterUri(url: String) {
        try {
            // The navigation callback ignores arrival, and routing errors are only printed.
            RouterHelper.openUriWithoutTitle(Uri.parse(url), context, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The back button and menu icon are shown or hidden together, and showing them resets the menu
     * icon to the close drawable, replacing any moreRes image.
     */
    override fun setBackButtonVisible(isVisible: Boolean) {
        Logger.debug(TAG, "setBackButtonVisible isVisible = %b", isVisible)

        if (isVisible) {
            btnBack.visibility = View.VISIBLE
            menu_img.apply {
                setImageResource(R.drawable.miwo_pop_ups_close)
                visibility = View.VISIBLE
            }
        } else {
            btnBack.visibility = View.GONE
            menu_img.visibility = View.GONE
        }
    }

    override fun initBefore() {
    }

    /**
     * With isJumpLogin true, the login flags are set one way and the destroy listener is notified.
     * Otherwise the fragment stays open, the flags are set the other way, and cached IM messages,
     * player configuration and the egg setting are cleared.
     */
    override fun quitLogin(isJumpLogin: Boolean) {
        Logger.debug(TAG, "quitLogin isJumpLogin = %b", isJumpLogin)

        if (isJumpLogin) {
            //清除登录信息
            ServiceHelper.getService(UserServiceApi::class.java).loginManager.setLoginFlags(false, true)
            destroy()
        } else {
            ImMessageCache.getInstance().addMessages(null)
            //清除登录信息
            ServiceHelper.getService(UserServiceApi::class.java).loginManager.setLoginFlags(true, false)
            ServiceHelper.getService(MusicPlayer::class.java).musicContext.cleanPlayerConfig()
            ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.clearEggSetting()
        }
    }

    override fun setIsCanGoBack(isCanGoBack: Boolean) {
        Logger.debug(TAG, "setIsCanGoBack isCanGoBack = %b", isCanGoBack)

        this.mIsCanGoBack = isCanGoBack
    }

    override fun refresh() {
        webView?.reload()
    }

    override fun setMoreImageRes(resId: Int) {
        menu_img.setImageResource(resId)
    }

    private inner class WebViewClient : HWebViewClient() {
        /**
         * Returns true when the intent starts or throws, so the WebView skips that link. Returning
         * false leaves loading to the WebView, which also happens for an empty URL or a null view
         * or context. Any scheme beginning with http stays in the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!TextUtils.isEmpty(url)) {
                // Links that are not http(s) are handed to the system
                if (!url!!.startsWith("http") && !url.startsWith("https")) {
                    try {
                        if (view != null) {
                            val context = view.context
                            if (context != null) {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                return true
                            }
                        }
                    } catch (e: Exception) {
                        Logger.error(TAG, e.message)
                        return true
                    }
                }
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val title = view?.title
            // Titles containing http are skipped so a URL is not shown as the title, and hintTitle
            // suppresses page titles entirely; onReceivedTitle applies the same rule.
            if (!TextUtils.isEmpty(title) && !title!!.contains("http") && !hintTitle) {
                setTitle(title)
            }
        }
    }

    private inner class WebViewChromeClient : HWebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title) && !title!!.contains("http") && !hintTitle) {
                setTitle(title)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The global flag is read and cleared together, so one started share triggers the check in
        // a single onStart only.
        mIsSharing = PlayerData.getInstance().isShareWechat
        Logger.info(getString(R.string.common_menu_share), "是否开启微信分享:" + mIsSharing)

        // A WeChat share was started: if the page is still not resumed shortly after, the share counts as done
        if (mIsSharing) {
            mIsSharing = false
            PlayerData.getInstance().setShareWechat(false)
            // The 200 ms delay gives onResume time to set mIsResume if the user returns, and
            // ShareSuccessEvent is posted only when the global isShare flag is also set.
            webView.postDelayed(object : Runnable {
                override fun run() {
                    if (!mIsResume) {
                        Logger.info(getString(R.string.common_menu_share), "分享成功，留在微信")
                        if (PlayerData.getInstance().isShare) {
                            CoreEvents.post(LiveEvent.ShareSuccessEvent())
                        }
                    }
                }
            }, 200)

        }
    }

    override fun onPause() {
        super.onPause()
        Logger.info(getString(R.string.common_menu_share), "onPause")
        mIsResume = false;
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.info(getString(R.string.common_menu_share), "onResume")
        // Returning to the page drops the page-side share handling until the page calls
        // onShareCallback again.
        mIsShare = false
        mIsResume = true;
        webView.onResume()
    }

    override fun onStop() {
        super.onStop()
        Logger.info(getString(R.string.common_menu_share), "onStop")
    }

    /**
     * The WebView is cleared and destroyed before super.onDestroyView, while the view still
     * exists.
     */
    override fun onDestroyView() {
        webView?.run {
            clearHistory()
            removeAllViews()
            clearCache(true)
            destroy()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the global isShare flag that the delayed check in onStart reads.
        PlayerData.getInstance().setShare(false)
    }
}
