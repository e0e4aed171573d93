/*
 * Hosts a WebViewFragment in fl_container. initData copies the launch intent's extras into fields,
 * defaulting strings to "" and canLeave and isShowToolbar to true. setView then passes the fields
 * unchanged, under the same keys, to the fragment it builds through the router. Refresh, destroy
 * and recharge results go either to that fragment or to finish().
 */
package com.telbenia.app.activitys.webview

import android.content.Intent
import com.telbenia.app.R
import com.telbenia.app.utils.image.ImagePicker
import com.alibaba.android.arouter.launcher.ARouter
import com.lansabex.utils.ActivityStatusBar
import com.dalvenix.core.ui.mvp.MVPBaseActivity

class XWebViewActivity : MVPBaseActivity<IXWebView, XWebViewPresenter>(), IXWebView {
  private var mTitle = ""
  private var mUrl = ""
  private var mCanLeave = true
  private var mIsShowTitle = true
  private var mShareType = ""
  private var mShareUrl = ""
  private var mContent = ""
  private var mThumb = ""
  private var mShareTitle = ""
  private var mWebViewFragment: WebViewFragment? = null
  private var hintTitle = false

  private fun initData() {
    intent?.apply {
      mTitle = getStringExtra("title") ?: ""
      mUrl = getStringExtra("url") ?: ""
      mCanLeave = getBooleanExtra("canLeave", true)
      mIsShowTitle = getBooleanExtra("isShowToolbar", true)
      mShareType = getStringExtra("shareType") ?: ""
      mShareUrl = getStringExtra("shareUrl") ?: ""
      mContent = getStringExtra("content") ?: ""
      mThumb = getStringExtra("thumb") ?: ""
      mShareTitle = getStringExtra("shareTitle") ?: ""
      hintTitle = getBooleanExtra("HIND_TITLE", false)
    }
  }

  override fun createPresenter(): XWebViewPresenter {
    return XWebViewPresenter()
  }

  override fun getContentViewId(): Int {
    return R.layout.common_xwebview
  }

  /**
   * Forwards every result to ImagePicker, so an image pick started while this activity is in front
   * reaches its handler.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    ImagePicker.instance.handleActivityResult(this, requestCode, resultCode, data)
  }

  override fun findView() {
  }

  override fun setView() {
    ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2)
    // Must run before the fragment is built, because the builder reads the fields it fills.
    initData()
    mWebViewFragment = ARouter.getInstance().build("/common/webview/WebViewFragment")
        .withString("title", mTitle)
        .withString("url", mUrl)
        .withBoolean("canLeave", mCanLeave)
        .withBoolean("isShowToolbar", mIsShowTitle)
        .withBoolean("HIND_TITLE", hintTitle)
        .withString("shareType", mShareType)
        .withString("shareUrl", mShareUrl)
        .withString("content", mContent)
        .withString("thumb", mThumb)
        .withString("shareTitle", mShareTitle)
        .navigation() as WebViewFragment

    // Destroying the fragment finishes the activity too, so the activity is never left showing an
    // empty container.
    mWebViewFragment?.setOnDestroyListener(object : WebViewFragment.OnDestroyListener {
      override fun onDestroy() {
        finish()
      }
    })
    loadRootFragment(R.id.fl_container, mWebViewFragment!!)
  }

  override fun setListener() {
  }

  override fun refresh() {
    mWebViewFragment?.refresh()
  }

  override fun destroy() {
    finish()
  }


  /**
   * A page whose URL contains commonality/recharge closes after a successful recharge. Any other
   * page is reloaded through the fragment.
   */
  override fun onAssetsRechargeSuccess() {
    if (mUrl.contains("commonality/recharge")) {
      finish()
    } else {
      refresh()
    }
  }

}
