/*
 * Asks for a password in a dialog and reports the outcome through a callback stored by
 * showWithCallback, which must be used to open it because the button handlers read that callback.
 * Cancel hides the keyboard, dismisses and reports (false, null). Confirm rejects input shorter
 * than four characters with a toast; otherwise it hides the keyboard and reports (true, password)
 * while leaving the dialog open for the caller to close. The keyboard is raised only after the
 * dialog is shown and the input is focused.
 */
package com.telbenia.app.room.setting

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.telbenia.app.modules.room.R
import com.telbenia.app.utils.SoftInputHelper
import com.telbenia.app.widgets.PayPsdInputView
import com.telbenia.app.widgets.button.GradientButton

class PasswordDialog(private val mContext: Context) : Dialog(mContext, R.style.dialog) {
    /**
     * Lateinit, so a button click before showWithCallback assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: (Boolean, String?) -> Unit
    private var simpleName = this.javaClass.simpleName


    init {
        val customView: View? = LayoutInflater.from(context)?.inflate(R.layout.room_password_dialog, null, false)
        val contentView: View? = customView
        if (contentView != null) {
            setContentView(contentView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }


        findViewById<TextView>(R.id.cancel).setOnClickListener {
            hideKeyboard()
            this@PasswordDialog.dismiss()
            result.invoke(false, null)
        }
        findViewById<GradientButton>(R.id.confirm).setOnClickListener {
            val input = findViewById<PayPsdInputView>(R.id.hcPayPsdInputView)
            val password: String = input.passwordString
            // A short input leaves the dialog open and does not call result.
            if (password.length < 4) {
                Toast.makeText(context, "请输入4位密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            hideKeyboard()
            result.invoke(true, findViewById<PayPsdInputView>(R.id.hcPayPsdInputView).passwordString)
        }


    }

    fun showWithCallback(result: (Boolean, String?) -> Unit) {
        // mContext must be an Activity or this cast throws; for a finishing Activity nothing is
        // shown and the callback is not stored.
        if ((mContext as Activity).isFinishing) {
            return
        }
        this.result = result
        super.show()
        val input = findViewById<PayPsdInputView>(R.id.hcPayPsdInputView)
        input.isFocusable = true
        findViewById<PayPsdInputView>(R.id.hcPayPsdInputView).requestFocus()
        showKeyboard()
    }

    fun hideKeyboard() {
        val inputView: PayPsdInputView = findViewById(R.id.hcPayPsdInputView)
        SoftInputHelper.hideKeyboard(inputView, mContext)
    }

    fun showKeyboard() {
        val inputView: PayPsdInputView = findViewById(R.id.hcPayPsdInputView)
        SoftInputHelper.postShowKeyboard(inputView, mContext)
    }
}
