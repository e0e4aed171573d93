/*
 * Declares what a web page container offers its callers: opening pages by URI or router path,
 * loading URLs at once or after a delay, and calling a named page JS function with an optional
 * Long that defaults to 0. It also covers sharing, recharge, history and back-button control.
 */
package com.telbenia.app.activitys.webview

import android.net.Uri

interface IWebView {
  fun onOpenPageByUri(uri: Uri)

  fun onShareCallback(isSuccess: Boolean, errorMessage: String)

  fun goCharge()

  fun refresh()

  fun onOpenPageByRouterUri(url: String)

  fun quitLogin(isForceQuit: Boolean)

  fun destroy()

  fun setShareType(shareType: String)

  fun setMoreImageRes(res: Int)

  fun clearWebHistory()

  fun isResume(): Boolean

  fun share(url: String, text: String, title: String, thumb: String)

  fun loadWebUrl(url: String)

  fun loadWebUrlDelay(url: String, delayMillis: Long)

  fun loadJsFunction(name: String, data: Long = 0L)

  fun onOpenPage(act: String, pageType: String)

  fun setIsCanGoBack(isCanGoBack: Boolean)

  fun setBackButtonVisible(isEnabled: Boolean)
}
