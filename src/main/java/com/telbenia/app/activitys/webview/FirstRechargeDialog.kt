/*
 * Shows a full-screen, transparent dialog with the page named by the "url" argument, and hands off
 * to a recharge dialog when that page navigates to a non-http link. setView drives the setup:
 * initArgs reads the URL, then initWebView wipes the web cache and cookies, registers LiveApi as
 * the JS bridge, tags the user agent, makes the view transparent and installs both clients before
 * posting the load. onStart sizes the window to the screen and dims what lies behind it.
 */
package com.telbenia.app.activitys.webview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.WebView
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.app.R
import com.lansabex.bridge.JSBridge
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.lansabex.widget.HWebView
import com.lansabex.widget.HWebViewClient
import com.dalsarel.KerryEnvironment
import com.dalsarel.core.ResourceTool
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.alibaba.android.arouter.launcher.ARouter

open class FirstRechargeDialog : BaseDialogFragment() {
  private var mUrl = ""

  private fun initArgs() {
    val bundle = arguments
    bundle?.let {
      mUrl = it.getString("url", "")
    }
  }

  override fun getContentViewId(): Int {
    return R.layout.dialog_first_recharge
  }



  override fun setListener() {

  }

  override fun initBefore() {
  }

  override fun findView() {
  }

  override fun setView() {
    // Arguments must be read first, because initWebView ends by loading mUrl.
    initArgs()
    initWebView()
  }

  private fun initWebView() {
    clearCache()
    JSBridge.registJSBridgeClient(LiveApi::class.java)
    val settings=requireView().findViewById<HWebView>(R.id.webView).settings
    // With a tag T, the agent becomes "<existing agent> T/".
    settings.userAgentString = settings.userAgentString + " " + CoreEnv.tag + "/"
    requireView().findViewById<HWebView>(R.id.webView).setBackgroundColor(0)
    // Colour 0 is fully transparent, and the drawable's alpha is cleared as well, so the dimmed
    // window shows through wherever the page draws nothing.
    requireView().findViewById<HWebView>(R.id.webView).background.alpha = 0
    requireView().findViewById<HWebView>(R.id.webView).webViewClient = WebViewClient()
    requireView().findViewById<HWebView>(R.id.webView).webChromeClient = WebViewChromeClient()
    // The load is posted rather than run here. Any exception from it is swallowed, including
    // requireView throwing once the view is gone, so a failed load leaves the dialog blank.
    TaskExecutor.runTaskOnUiThread(object : Runnable {
      override fun run() {
        try {
                requireView().findViewById<HWebView>(R.id.webView).loadUrl(getUri(mUrl))
            } catch (e: Exception) {
        }
      }
    })
  }

  /**
   * Makes the URL differ on every load by adding a t parameter with the current milliseconds,
   * unless t is already present with a true value. A URL ending in ?a=1 becomes ?a=1&t=<now>.
   * getBooleanQueryParameter reads "false" or "0" as false, so t=0 gains a second t. Parse errors
   * return the input unchanged.
   */
  private fun getUri(url: String): String {
    try {
      val uri = Uri.parse(url)
      // 没有t参数时，自动追加时间戳
      if (!uri.getBooleanQueryParameter("t", false)) {
        val newUri = uri.buildUpon().appendQueryParameter("t", System.currentTimeMillis().toString()).build()
        return newUri.toString()
      }
    } catch (e: Exception) {
    }
    return url
  }

  @Suppress("DEPRECATION")
  private fun clearCache() {
    CookieSyncManager.createInstance(BaseApp.gContext)
    requireView().findViewById<HWebView>(R.id.webView).clearCache(true)
    val cookieManager = CookieManager.getInstance()
    cookieManager.removeSessionCookies(null)
    cookieManager.removeAllCookie()
    // Persists the removals: flush on API 21 and up, the sync manager created above on older
    // versions.
    if (Build.VERSION.SDK_INT >= 21) {
      cookieManager.flush()
    } else {
      CookieSyncManager.getInstance().sync()
    }
  }

  private inner class WebViewChromeClient : HWebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
      super.onReceivedTitle(view, title)
      if (!TextUtils.isEmpty(title) && !title!!.contains("http")) {

      }
    }
  }

  private inner class WebViewClient : HWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
      super.onPageFinished(view, url)
      val title = view?.title
      if (title != null && !TextUtils.isEmpty(title) && !title.contains("http")) {

      }
    }


    /**
     * Only non-http links are intercepted. They open the quick recharge page with price=0 in an
     * XWebViewDialogFragment half the screen tall (1920 px gives 960 px, passed in dp), then close
     * this dialog and return true. A missing view or context returns false and keeps the dialog
     * open. Errors still return true, so the link is consumed. Empty or http(s) URLs close the
     * dialog and return false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
      if (!TextUtils.isEmpty(url) && !url!!.startsWith("http") && !url.startsWith("https")) {
        try {
          if (view == null || view.context == null) {
            return false
          }
          val wm = KerryEnvironment.getContext().resources.displayMetrics
          val dialogHeight = wm.heightPixels / 2f

          var url2: Uri.Builder = Uri.parse(WebUrlProvider.getQuickRechargeUrl()).buildUpon()
        url2.appendQueryParameter("price", "0")
          val fragment = ARouter.getInstance().build("/common/webview/XWebViewDialogFragment")
          .withFloat("dialogHeight", ResourceTool.px2dp(dialogHeight).toFloat()).withString("url", url2.toString())
          .navigation() as XWebViewDialogFragment
        fragment.show(activity?.supportFragmentManager!!, "XWebViewDialogFragment")
          dismiss()
          return true
        } catch (e: Exception) {
          return true
        }
      }
      dismiss()
      return false
    }
  }


  override fun onStart() {
    super.onStart()
    val dialog = dialog
    dialog?.window?.run {
      val lp = attributes
      lp.gravity = android.view.Gravity.CENTER
      lp.width = WindowManager.LayoutParams.MATCH_PARENT
      lp.height = WindowManager.LayoutParams.MATCH_PARENT
      addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }
  override fun onDestroyView() {
    super.onDestroyView()
  }
}
