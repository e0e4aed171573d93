/*
 * Screen for sending coins to another user. It titles the screen and wires the back button. The
 * query button parses a target id and a coin count, then builds SendCoinDialog through ARouter
 * with both values as arguments and shows it. The presenter is a plain ObjectPresenter, so the
 * screen has no data loading of its own.
 */
package com.telbenia.app.user.ui.coin

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.app.common.presenter.ObjectPresenter
import com.telbenia.app.modules.user.R
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import kotlinx.android.synthetic.main.activity_send_coin.*

/**
 * <p>
 * 转币系统Activity
 * </p>
 */
class SendCoinActivity : MVPBaseActivity<Any, BasePresenter<Any>>() {
    override fun createPresenter(): BasePresenter<Any> = newPresenter()

    protected fun newPresenter(): ObjectPresenter = ObjectPresenter()

    override fun getContentViewId(): Int {
        return R.layout.activity_send_coin
    }

    override fun setView() {
        super.setView()
        findViewById<TextView>(R.id.txtTitle).text = "转币"
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        // toLongOrNull() and toIntOrNull() return null on empty or non-numeric text, so the
        // dialog is reached only when both fields hold whole numbers within Long and Int range.
        btnQueryAccount.setOnClickListener {
            val targetId = etTargetId.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            val coinCount = etCoinCount.text.toString().trim().toIntOrNull() ?: return@setOnClickListener
            // 显示转币Dialog
            val dialog = ARouter.getInstance().build("/user/ui/SendCoinDialog")
                .withLong("arg_send_coin_target_id", targetId)
                .withInt("arg_send_coin_count", coinCount)
                .navigation() as SendCoinDialog
            // Shows the dialog only if this instance is not already attached, since adding an
            // attached fragment again makes the fragment manager throw.
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, "SendCoinDialogFragment")
            }
        }
    }
}
