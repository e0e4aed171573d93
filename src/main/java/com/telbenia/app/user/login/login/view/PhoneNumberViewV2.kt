/*
 * Collects a phone number and passes it to the account listener from UserServiceApi as an account
 * switch, using mode 4 when changePhone is set and 0 otherwise. setView starts with the next
 * button disabled and the keyboard open on the number field. setListener adds a text watcher that
 * runs refreshNextButton after every edit, and a throttled click handler. refreshNextButton
 * enables the button and swaps the check icon only while the trimmed input is exactly 11
 * characters, and then gives that number to the presenter. A touch outside the field hides the
 * keyboard and clears focus, and for title 3 showForgetPassword posts the number through the
 * presenter.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents
import com.telbenia.app.utils.KeyboardHelper
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import kotlinx.android.synthetic.main.inspect_confirm_phone_v2.view.*

/**
 * description:验证手机号码页面
 **/
class PhoneNumberViewV2 : MVPBaseViewGroup<PhoneNumberView2, PhoneNumberPresenter>, PhoneNumberView2 {
    constructor(context: Context) : super(context) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate2()
    }

    // Read only when the button is tapped, so it can be set at any time before the tap; true sends
    // mode 4 to onSwitchAccount and false sends 0.
    var changePhone = false

    override fun setListener() {
        // Validation runs again after each edit, so the button and icon follow the current text.
        et_phone_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        btn_next.setOnClickListener {
            // Taps that presenter.helper throttles with a 1000 window are dropped before any
            // account call is made.
            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            // The country code is fixed at "86". The trimmed field text is sent, matching
            // the value refreshNextButton checks.
            if (changePhone) { // 换绑手机号码
                ServiceHelper.getService(UserServiceApi::class.java).getUserBasicMgr().accountListener.onSwitchAccount("86", et_phone_number.text.toString().trim(), "", 4)
            } else {
                ServiceHelper.getService(UserServiceApi::class.java).getUserBasicMgr().accountListener.onSwitchAccount("86", et_phone_number.text.toString().trim(), "", 0)
            }
        }
    }


    override fun createPresenter(): PhoneNumberPresenter {
        return PhoneNumberPresenter()
    }

    override fun getContentViewId(): Int = R.layout.inspect_confirm_phone_v2

    override fun initDelegate() {
    }

    override fun setView() {
        // Starts disabled because refreshNextButton runs only from the text watcher, so the button
        // stays off until the first edit.
        btn_next.isEnabled = false
        KeyboardHelper.showKeyboard(et_phone_number)
    }

    override fun setTitle(titleStr: Int) {
    }

    override fun setBtnNextType(btnStr: String) {
        btn_next.text = btnStr
    }

    override fun showForgetPassword(bindEvent: LoginEvents.ForgetPasswordEvent) {
        // Only title 3 does anything here: the trimmed number is posted together with that title.
        if (presenter.getTitle() == 3) {
            val phone = et_phone_number.text.toString().trim()
            presenter.postPhoneType(phone, presenter.getTitle())
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // Only ACTION_DOWN is checked, so the keyboard closes as soon as a touch lands outside
            // the field; the event still goes to super every time, so child views receive it.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val numberView = et_phone_number
                if (KeyboardHelper.isTouchOutside(numberView, ev)) {
                    val inputMethodManager = context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(numberView.windowToken, 0)
                    et_phone_number?.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun refreshNextButton() {
        val text = et_phone_number.text.toString()
        // Only the trimmed length counts: " 13800000000 " passes, while 10 or 12 digits and empty
        // or blank text fail; letters are not rejected.
        if (text.trim().isEmpty() || et_phone_number.text.toString().trim().length != 11) {
            btn_next.isEnabled = false
            character_iv.setImageResource(R.drawable.character_unchecked_icon)
        } else {
            // The presenter gets the trimmed number on every edit that leaves the input valid, not
            // only on the first one.
            presenter.setBtnNextType(et_phone_number.text.toString().trim())
            btn_next.isEnabled = true
            character_iv.setImageResource(R.drawable.character_icon)
        }
    }

    // Returns the raw text without trimming, unlike the trimmed value that the click handler
    // sends.
    fun getPhone(): String ?{
        return et_phone_number.text.toString()
    }
}
