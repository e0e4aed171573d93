/*
 * Builds one bottom dialog that shows a rules page in an HWebView and reuses it on later calls.
 * The first call creates the dialog against the activity that is resumed at that moment and
 * attaches that call's dismiss callback. Later calls only show the existing dialog again, so their
 * callbacks are never attached.
 */
package com.telbenia.app.egg.ui

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.telbenia.app.egg.R
import com.telbenia.app.widgets.dialog.BottomViewDialog
import com.telbenia.app.widgets.dialog.SimpleCallback
import com.telbenia.app.widgets.dialog.ViewHolder
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.lansabex.widget.HWebView
import com.lansabex.widget.HWebViewClient
import com.dalvenix.core.app.BaseApp

class EggRulesDialogHelper {
    private var rulesDialog: BottomViewDialog? = null

    /**
     * The constructor argument is not stored. The WebView passed to onPageFinished is made visible
     * once loading completes.
     */
    private inner class RuleWebViewClient(view :HWebView) : HWebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view!!.visibility = View.VISIBLE
        }
    }

    fun showRulesDialog(onDialogListener : SimpleCallback) {
        // A call made while the dialog is already showing returns at once, so it is never shown
        // twice.
        if (rulesDialog != null && rulesDialog!!.isShowing) {
            return
        }
        if (rulesDialog == null) {
            // The resumed activity is captured only here, and later shows reuse this dialog.
            val act = BaseApp.gStack.getResumedActivity() as Context
            rulesDialog = object : BottomViewDialog(act) {
                override fun getLayoutId(): Int {
                    return R.layout.egg_rules_dialog
                }

                override fun bindView(helper: ViewHolder) {
                    val back = helper.getView(R.id.ivBack) as ImageView
                    back.setOnClickListener({ view : View ->
                        dismiss()
                    })
                    val eggRules = helper.getView(R.id.ruleWebView) as HWebView
                    // The client is installed before loadUrl, so the onPageFinished of this load
                    // reaches RuleWebViewClient.
                    eggRules.setWebViewClient(RuleWebViewClient(eggRules))
                    val dialog = helper.getView(R.id.ruleWebView) as HWebView
                    dialog.loadUrl(WebUrlProvider.getXuyuanUrl())
                }
            }
            rulesDialog!!.setDismissCallback(onDialogListener)
        }
        // Dim and width settings are applied on every show, and the width ratio is set after
        // show().
        rulesDialog!!.setDimBehind(false)
        rulesDialog!!.show()
        rulesDialog!!.setWidthRatio(1f)
    }
}
