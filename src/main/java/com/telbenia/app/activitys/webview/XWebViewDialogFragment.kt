/*
 * Shows a web page in a dialog anchored to the bottom of the screen by hosting a WebViewFragment
 * as a child fragment. setView reads the arguments, builds the child through ARouter with the same
 * keys and values, and adds it to fl_container. The back key is forwarded to the child, and the
 * dialog dismisses itself when the child is destroyed. onStart then sizes the window, and show
 * skips adding the fragment when it is already added.
 */
package com.telbenia.app.activitys.webview

import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.app.R
import com.dalsarel.KerryEnvironment
import com.dalsarel.core.ResourceTool
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.dalvenix.core.util.DensityUtil

/**
 * webview dialog
 */
public open class XWebViewDialogFragment : MVPBaseFragment<IXWebView, XWebViewPresenter>(), IXWebView {

    private var mWebViewFragment: WebViewFragment? = null

    private var mIsShowBackBtn: Boolean = false
    private var mIsShowTitleBackground: Boolean = false
    private var moreRes: Int = 0
    private var mTitle = ""
    private var mUrl = ""
    private var mCanLeave = true
    private var mIsShowTitle = true
    private var mShareType = ""
    private var mShareUrl = ""
    private var mContent = ""
    private var mThumb = ""
    private var mShareTitle = ""
    /**
     * Default height is half the screen height in pixels, converted to dp; onStart converts it
     * back with dp2px, so about half the screen is covered unless dialogHeight overrides it.
     */
    private var mHeight = ResourceTool.px2dp(KerryEnvironment.getContext().resources.displayMetrics.heightPixels / 2f)

    private fun initArgs() {
        arguments?.let {
            mTitle = it.getString("title", "")
            mIsShowBackBtn = it.getBoolean("isShowBackBtn", false)
            mUrl = it.getString("url", "")
            mCanLeave = it.getBoolean("canLeave", true)
            mIsShowTitle = it.getBoolean("isShowToolbar", true)
            mIsShowTitleBackground = it.getBoolean("isShowToolbarBackground", false)
            mShareType = it.getString("shareType", "")
            mShareUrl = it.getString("shareUrl", "")
            mContent = it.getString("content", "")
            mThumb = it.getString("thumb", "")
            mShareTitle = it.getString("shareTitle", "")
            // With no moreRes argument the child gets the close drawable as its icon.
            moreRes = it.getInt("moreRes", R.drawable.miwo_pop_ups_close)
            // dialogHeight is read as a dp value and is used only by this dialog; it is not passed
            // on to the child fragment.
            mHeight = it.getFloat("dialogHeight", ResourceTool.px2dp(KerryEnvironment.getContext().resources.displayMetrics.heightPixels / 2f))
        }
    }

    override fun createPresenter() = XWebViewPresenter()

    override fun getContentViewId() = R.layout.common_xwebview

    override fun setListener() {
    }

    override fun initBefore() {
    }

    /**
     * initArgs must run first because every value passed to the child below comes from the fields
     * it fills.
     */
    override fun setView() {
        initArgs()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mWebViewFragment = ARouter.getInstance().build("/common/webview/WebViewFragment").withString("title", mTitle)
                .withBoolean("isShowBackBtn", mIsShowBackBtn)
                .withString("url", mUrl)
                .withBoolean("canLeave", mCanLeave)
                .withBoolean("isShowToolbar", mIsShowTitle)
                .withBoolean("isShowToolbarBackground", mIsShowTitleBackground)
                .withString("shareType", mShareType)
                .withString("shareUrl", mShareUrl)
                .withString("content", mContent)
                .withString("thumb", mThumb)
                .withString("shareTitle", mShareTitle)
                .withInt("moreRes", moreRes)
                .navigation() as WebViewFragment
        // Destroying the child closes the dialog with it, so it never stays open with an empty
        // container; state loss is allowed so this also works after state is saved.
        mWebViewFragment?.setOnDestroyListener(object : WebViewFragment.OnDestroyListener {
            override fun onDestroy() {
                dismissAllowingStateLoss()
            }

        })
        // Only the ACTION_DOWN of the back key reaches the child, and its result decides whether
        // the dialog sees the key as consumed; every other event reports false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            var consumed = false
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                if (mWebViewFragment != null) {
                    consumed = mWebViewFragment!!.onBackPressed()
                }
            }
            consumed
        }
        childFragmentManager.beginTransaction().add(R.id.fl_container, mWebViewFragment!!).commit()
    }

    override fun findView() {
    }

    /**
     * 刷新
     */
    override fun refresh() {
        mWebViewFragment?.refresh()
    }

    /**
     * 关闭
     */
    override fun destroy() {
        dismissAllowingStateLoss()
    }

    /**
     * 充值成功
     */
    override fun onAssetsRechargeSuccess() {
        // A successful recharge closes the dialog the same way destroy does.
        destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The window's attributes are set here, where the dialog window exists, giving full width, the
     * computed height in pixels and no dimming behind it.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = DensityUtil.dp2px(mActivity, mHeight)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.common_xwebview_dialog_bg))
        }
    }

    /**
     * commitNow adds the fragment at once, so isAdded is already true for a second call, which
     * then does nothing instead of adding a duplicate.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!this.isAdded) {
            manager.beginTransaction().add(this, tag).commitNow()
        }
    }

}
