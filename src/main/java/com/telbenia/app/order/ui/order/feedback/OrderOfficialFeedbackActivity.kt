/*
 * Shows a full-width sheet at the bottom of the screen where the user types feedback and picks up
 * to three images, then submits them for the player id the activity was opened with. findView must
 * run before setView and the listeners, because they use the views with !!. Clicking submit runs
 * checkInput. When it passes, playerId, the text and the image paths go to
 * billMgr.submitBillEvidence. showFeedbackDialog shows a success toast and closes the activity.
 */
package com.telbenia.app.order.ui.order.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telbenia.app.order.OrderCenter
import com.telbenia.app.order.R
import com.telbenia.app.order.view.photo.OrderPhotoView
import com.telbenia.app.widgets.view.ClearEditText
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseActivity

class OrderOfficialFeedbackActivity : MVPBaseActivity<OrderFeedbackView, OrderFeedbackPresenter>(), OrderFeedbackView {

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only on creation, so the window layout is applied again
        // each time the activity returns to the foreground.
        setupWindow()
    }

    override fun onWillDestroy() {
        super.onWillDestroy()
        overridePendingTransition(R.anim.visiting_push_in_anim, R.anim.visiting_push_out_anim)
    }

    private fun setupWindow() {
        // Touching outside finishes the activity. MATCH_PARENT width, WRAP_CONTENT height and
        // BOTTOM gravity make the window a full-width panel at the bottom, sized to its content.
        this.setFinishOnTouchOutside(true)
        val window = window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutparams = window.attributes
            layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutparams.gravity = Gravity.BOTTOM
            window.attributes = layoutparams
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(BaseApp.gContext, android.R.color.transparent)))
        }
    }

    @JvmField
    var playerId: Long = 0
    private var photoView: OrderPhotoView? = null
    private var submitTextView: TextView? = null
    private var contentEditText: ClearEditText? = null

    override fun createPresenter() = OrderFeedbackPresenter()

    override fun getContentViewId() = R.layout.order_feedback

    override fun findView() {
        photoView = findViewById(R.id.order_photo_view)
        submitTextView = findViewById(R.id.tv_feedback_submit)
        contentEditText = findViewById(R.id.et_feedback_content)
    }

    override fun setView() {
        photoView!!.setMaxImgSize(3)
    }

    override fun setListener() {
        submitTextView!!.setOnClickListener {
            if (checkInput()) ServiceHelper.getService(OrderCenter::class.java).billMgr.submitBillEvidence(playerId, contentEditText!!.text.toString(), photoView!!.imageListPath)
        }
        contentEditText?.setOnClickListener {
            if (!contentEditText!!.hasFocus()) {
                contentEditText?.isFocusableInTouchMode = true
                contentEditText?.requestFocus()
                // showSoftInput runs 200 ms later and reads currentFocus with !!, so it throws if
                // nothing holds focus by then.
                Handler().postDelayed({ showSoftInput(this) }, 200)
            }
        }
    }

    private fun checkInput(): Boolean {
        // A negative id fails silently, with no toast, while the default 0 passes. The checks run
        // in order (id, then text, then images), and only the first failure is reported. A text or
        // image check is skipped when its view is null.
        if (playerId < 0) return false
        if (contentEditText != null && contentEditText!!.text.toString().isEmpty()) {
            ToastUtil.showToast(getString(R.string.order_feedback_content_empty))
            return false
        }
        if (photoView != null && photoView!!.imageListPath.isEmpty()) {
            ToastUtil.showToast(getString(R.string.order_feedback_images_empty))
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 2 and non-null data goes to the photo view.
        // Every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    if (data != null) photoView?.handlePickedResult(data)
                }
            }
        }
    }

    override fun showFeedbackDialog() {
        ToastUtil.showToast(getString(R.string.order_feedback_success))
        finish()
    }

    private fun showSoftInput(view: Context) {
        val activity = view as Activity
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.run {
            // toggleSoftInput flips the keyboard state, so the keyboard is hidden if it is already
            // showing.
            showSoftInputFromInputMethod(activity.currentFocus!!.windowToken, 0)
            toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }

    }
}
