/*
 * Shows a bottom dialog holding a web page and reuses one dialog per manager instance. show
 * creates the dialog on first use on the currently resumed activity, then shows it full-width
 * without dimming; the page loads when the dialog binds its view.
 */
package com.telbenia.app.egg.ui.reward

import android.content.Context
import android.webkit.WebView
import android.widget.ImageView
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.app.egg.R
import com.telbenia.app.widgets.dialog.BottomViewDialog
import com.telbenia.app.widgets.dialog.SimpleCallback
import com.telbenia.app.widgets.dialog.ViewHolder
import com.dalvenix.core.app.BaseApp

/**
 * @Description:奖励池h5
 */
class RewardPoolDialogManager {

    private var dialog: BottomViewDialog?=null

    fun show(dismissCallback: SimpleCallback?) {
        // A call while the dialog is visible does nothing.
        if (dialog?.isShowing == true) return
        // The dismiss callback is attached only at creation, so the callback passed to any later
        // call is not used.
        if (dialog == null) {
            dialog = RewardPoolDialog(BaseApp.gStack.resumedActivity as Context)
            dialog?.setDismissCallback(dismissCallback)
        }
        dialog?.setDimBehind(false)
        dialog?.show()
        dialog?.setWidthRatio(1f)
    }

    class RewardPoolDialog:BottomViewDialog{
        constructor(context: Context) : super(context)

        override fun getLayoutId(): Int {
            return R.layout.egg_reward_pool_dialog
        }

        override fun bindView(helper: ViewHolder) {
            helper.getView<ImageView>(R.id.ivBack).setOnClickListener {
                // The back image only dismisses; the manager keeps the dialog for the next show.
                this@RewardPoolDialog.dismiss()
            }
            val webView = helper.getView<WebView>(R.id.rewardWebView)
            // The page URL comes from WebUrlProvider.getXuyuanImageUrl each time the view is
            // bound.
            webView.loadUrl(WebUrlProvider.getXuyuanImageUrl())
        }
    }
}
