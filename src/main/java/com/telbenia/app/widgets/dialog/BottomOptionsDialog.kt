/*
 * A bottom sheet that lists a string option for each entry and reports the tapped option. bindView
 * adds one inflated TextView for each entry in options and wires the cancel view. Every option tap
 * passes through onClick, which reads the option text back from the view's tag and then cancels
 * the dialog.
 */
package com.telbenia.app.widgets.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telbenia.app.R
import com.dalvenix.core.util.DensityUtil

class BottomOptionsDialog(private val activity: Activity):BottomViewDialog(activity), View.OnClickListener {

    private var options: List<String>? = null
    private var onOptionClick: ((String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_options
    }

    /**
     * Options are read here, so setOptions must be called before the view is bound. A null or
     * empty list adds no rows.
     */
    override fun bindView(holder: ViewHolder?) {
        holder?.getView<View>(R.id.tvCancel)?.setOnClickListener {
            cancel()
        }
        val llOptionsContainer: LinearLayout? = holder?.getView<LinearLayout>(R.id.llOptionsContainer)
        options?.let {
            if (it.isNotEmpty()) {
                // One LayoutParams object, 40 dp tall with a 15 dp top margin, is shared by every
                // option row.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(activity, 40f))
                layoutParams.topMargin = DensityUtil.dip2px(activity, 15f)
                for (content in it) {
                    val textView = LayoutInflater.from(activity).inflate(
                        R.layout.item_option_textview,
                        null,
                        false
                    ) as TextView
                    textView.text = content
                    // The tag holds the option text that onClick reads back.
                    textView.tag = content
                    textView.setOnClickListener(this)
                    llOptionsContainer?.addView(textView,layoutParams)

                }
            }
        }
    }

    fun setOptions(options: List<String>): BottomOptionsDialog {
        this.options = options
        return this
    }

    fun setOnOptionClickListener(listener: ((String) -> Unit)?): BottomOptionsDialog {
        onOptionClick = listener
        return this
    }

    override fun onClick(view: View?) {
        // A null or empty tag skips the callback, but the dialog is still cancelled.
        val content = view?.tag as String?
        if (!TextUtils.isEmpty(content)) {
            onOptionClick?.invoke(content!!)
        }
        cancel()
    }
}
