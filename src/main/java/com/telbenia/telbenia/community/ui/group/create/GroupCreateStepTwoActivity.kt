/*
 * Runs the second step of group creation. The user writes a group introduction of limited display
 * width, and submitting passes the photo path, name and introduction to
 * GroupCreatePresenter.createGroup. The three fields are filled from intent extras by the ARouter
 * injector and are read in setView, which prefills the editor and the counter. While a submit is
 * pending, a loading dialog shows and the submit button is disabled. The callbacks hideLoading,
 * showCreateButton and onCreateSuccess dismiss the dialog, toggle the button and finish the
 * screen. Going back returns the introduction to step one.
 */
package com.telbenia.telbenia.community.ui.group.create

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.ImageView
import android.widget.TextView
import com.telbenia.telbenia.community.R
import com.telbenia.app.CommonBaseActivity
import com.telbenia.app.common.util.StringUtil
import com.telbenia.app.widgets.button.GradientButton
import com.telbenia.app.widgets.dialog.LoadingDialog2
import com.lansabex.utils.StatusBarUtil
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

class GroupCreateStepTwoActivity : CommonBaseActivity<GroupCreateView, GroupCreatePresenter>(), GroupCreateView {
    override fun findView() {

    }

    // 群头像路径
    @JvmField
    var groupPhotoPath: String? = null
    // 群名
    @JvmField
    var groupName: String? = null
    // 群简介
    @JvmField
    var groupIntroduce: String? = null
    /**
     * Created on the first submit and reused after that; hideLoading dismisses it only if it
     * exists.
     */
    private var loadingDialog: LoadingDialog2? = null

    override fun createPresenter(): GroupCreatePresenter {
        return showCondition()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // Sends the introduction back only when it is non-empty, with 4097 as the result code.
            // Step one reads the extra by request code, so when no result is set it receives null
            // data and clears its copy.
            if (!TextUtils.isEmpty(groupIntroduce)) {
                val intent = Intent()
                intent.putExtra("group_introduce", groupIntroduce)
                setResult(4097, intent)
            }
            finish()
        }
        findViewById<GradientButton>(R.id.gb_submit).setOnClickListener {
            // Only the introduction is checked here; the photo and name were checked in step one,
            // and the call below assumes the injected extras are non-null.
            if (TextUtils.isEmpty(groupIntroduce)) {
                ToastUtil.showToast(getString(R.string.group_introduce_not_empty))
            } else {
                showLoadingDialog()
                // Disables submit while the request runs, so repeated taps do not start more
                // create calls.
                showCreateButton(false)
                (getPresenter() as GroupCreatePresenter).createGroup(groupPhotoPath!!, groupName!!, groupIntroduce!!)
            }
        }
        findViewById<EditText>(R.id.et_introdution).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the editor and trims it, so surrounding whitespace is neither counted nor
                // stored.
                val text = findViewById<EditText>(R.id.et_introdution).text.trim()
                if (!TextUtils.isEmpty(text)) {
                    // Over a display width of 120 the edit is undone by restoring the last
                    // accepted introduction, with the cursor at its end; that setText re-enters
                    // this watcher with the accepted text.
                    if (StringUtil.getDisplayWidth(text.toString()) > 120) {
                        findViewById<EditText>(R.id.et_introdution).setText(groupIntroduce)
                        findViewById<EditText>(R.id.et_introdution).setSelection(groupIntroduce!!.length)
                    } else {
                        groupIntroduce = text.toString()
                    }
                } else {
                    groupIntroduce = ""
                }
                // The counter shows the width of the stored introduction rather than the raw text,
                // so after a rejected edit it still shows the accepted width, at most 120.
                findViewById<TextView>(R.id.tv_num).text = String.format(getString(R.string.group_introduce_num), StringUtil.getDisplayWidth(groupIntroduce).toInt())
            }

        })
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog2(this)
        }
        loadingDialog?.show()
    }

    protected fun showCondition(): GroupCreatePresenter {
        return GroupCreatePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.group_create_step_two_activity
    }

    override fun setView() {
        StatusBarUtil.setTransparentForImageView(this,findViewById(R.id.ll_content))
        StatusBarUtil.setDarkMode(this)
        findViewById<TextView>(R.id.tv_step_num).text = "2"
        // Stays 0 when no introduction came from step one, so the counter starts at zero.
        var textLength = 0
        if (!TextUtils.isEmpty(groupIntroduce)) {
            findViewById<EditText>(R.id.et_introdution).setText(groupIntroduce)
            // The cursor goes to the end so typing continues after the prefilled text; the isEmpty
            // check above guarantees the value is non-null here.
            findViewById<EditText>(R.id.et_introdution).setSelection(groupIntroduce!!.length)
            textLength = StringUtil.getDisplayWidth(groupIntroduce).toInt()
        }
        findViewById<TextView>(R.id.tv_num).text = String.format(getString(R.string.group_introduce_num, textLength))
        val typeface = Typeface.createFromAsset(assets, "fonts/din-bold.otf")
        findViewById<TextView>(R.id.tv_step_num).typeface = typeface
        findViewById<TextView>(R.id.tv_step).typeface = typeface
        // Same keyboard handling as step one: on each layout pass, the scroll view's bottom margin
        // becomes the root height minus the visible frame's bottom.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = window.decorView.rootView.height
                val softheight = screenHeight - rect.bottom
                val sv = findViewById<ScrollView>(R.id.sv)
                val layoutParams = sv.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, softheight)
                findViewById<ScrollView>(R.id.sv).requestLayout()
            }
        })
    }

    override fun showCreateButton(isShow: Boolean) {
        // Changes only the enabled state; the button stays visible either way.
        findViewById<GradientButton>(R.id.gb_submit).isEnabled = isShow
    }

    /**
     * Finishes without setting a result, so step one receives null data and clears its stored
     * introduction.
     */
    override fun onCreateSuccess() {
        finish()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
