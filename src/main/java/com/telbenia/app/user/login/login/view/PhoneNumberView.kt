/*
 * A view group where the user enters a phone number, with PhoneNumberPresenter's title value
 * choosing what the next button does. Each text change runs refreshNextBtn, which enables next
 * only for exactly 11 trimmed characters and then copies the number into presenter.btnNextType. A
 * next click is throttled and checked with Utils.isValidPhoneNumber before it goes to the
 * presenter. For titles 1 and 3 the click requests a verify code and posts a PhoneInputEvent, and
 * for title 4 it requests an SMS code. setTitle switches which labels show, and showForgetPassword
 * either shows an error line or forwards the number through postPhoneType.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents
import com.telbenia.app.utils.KeyboardHelper
import com.telbenia.app.utils.ext.hide
import com.telbenia.app.utils.ext.show
import com.telbenia.app.widgets.view.ClearEditText
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import com.dalvenix.core.util.Utils

/**
 * 手机号输入的登录界面
 */
class PhoneNumberView : MVPBaseViewGroup<PhoneNumberView2, PhoneNumberPresenter>, PhoneNumberView2 {
    constructor(context: Context) : super(context) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate2()
    }

    /**
     * On a down touch outside the phone field, the soft keyboard is hidden and the field loses
     * focus. The event still goes to super, so the touched child handles it as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (KeyboardHelper.isTouchOutside(findViewById(R.id.et_phone_number), ev)) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(findViewById<ClearEditText>(R.id.et_phone_number).windowToken, 0)
                findViewById<ClearEditText>(R.id.et_phone_number)?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun createPresenter(): PhoneNumberPresenter {
        return PhoneNumberPresenter()
    }

    override fun initDelegate() = Unit

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_phone
    }

    override fun setView() {
        // Next starts disabled until refreshNextBtn sees a full 11-character number.
        findViewById<TextView>(R.id.btn_next).isEnabled = false
        KeyboardHelper.showKeyboard(findViewById<ClearEditText>(R.id.et_phone_number))
    }

    override fun setListener() {
        findViewById<ClearEditText>(R.id.et_phone_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshNextBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<TextView>(R.id.btn_next).setOnClickListener {
            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            val phone: String = findViewById<ClearEditText>(R.id.et_phone_number).text.toString()
            // The check runs on the trimmed text, so surrounding spaces alone do not make a number
            // invalid.
            if (!Utils.isValidPhoneNumber(phone.trim())) {
                ToastUtil.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            // Titles 1 and 3 differ only in the mode value and the final flag passed to
            // requestVerifyCode. Title 4 calls requestSmsCode and does not post PhoneInputEvent or
            // update btnNextType. Any other title makes the click do nothing.
            when (presenter.title) {
                1 -> {
                    presenter.requestVerifyCode("86", findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim(), 1, false)
                    CoreEvents.post(LoginEvents.PhoneInputEvent(findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim()))
                    presenter.btnNextType = findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim()
                }
                3 -> {
                    presenter.requestVerifyCode("86", findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim(), 3, true);
                    CoreEvents.post(LoginEvents.PhoneInputEvent(findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim()))
                    presenter.btnNextType = findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim()
                }
                4 -> {
                    presenter.requestSmsCode(findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim(), 0, 4)
                }

            }
        }
        findViewById<TextView>(R.id.login_pass_btn).setOnClickListener {
            // The skip button posts presenter.btnNextType, which is the last number stored by
            // refreshNextBtn or by the next click, together with an empty code.
            CoreEvents.post(LoginEvents.PhoneMessageEvent(presenter.btnNextType, ""))
            ReportTracker.INSTANCE.reportSkipBtnClick()
        }
    }

    private fun refreshNextBtn() {
        // For example, 10 trimmed characters fail the length test: next is disabled and error_tv
        // is hidden, so a stale error disappears while the number is edited. At 11 characters the
        // error is left as it is.
        if (findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim().isEmpty()
            || findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim().length != 11) {
            findViewById<TextView>(R.id.btn_next).isEnabled = false
            findViewById<TextView>(R.id.error_tv).hide()
            return
        }
        presenter.btnNextType = findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim()
        findViewById<TextView>(R.id.btn_next).isEnabled = true
    }

    /**
     * This changes only the button's label. presenter.btnNextType, which holds the number, is not
     * touched.
     */
    override fun setBtnNextType(str: String) {
        findViewById<TextView>(R.id.btn_next).setText(str)
    }

    override fun setTitle(title: Int) {
        // Title 3 shows the bind-phone label and removes the skip button and title. Any other
        // value removes the title and bind label, and makes the tips and skip button INVISIBLE so
        // their space stays in the layout.
        if (title == 3) {
            findViewById<TextView>(R.id.third_bind_phone_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.login_pass_btn).visibility = View.GONE
            findViewById<TextView>(R.id.tv_phone_title).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_phone_title).setText("请输入忘记密码的账号")
            findViewById<TextView>(R.id.tv_phone_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_phone_tips).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.third_bind_phone_tv).visibility = View.GONE
            findViewById<TextView>(R.id.login_pass_btn).visibility = View.INVISIBLE
        }
    }

    override fun showForgetPassword(event: LoginEvents.ForgetPasswordEvent) {
        // Titles other than 1 and 3 ignore the event. Title 3 forwards the number whatever the
        // event's flags are.
        when (presenter.title) {
            1 -> {
                // If the event is not a forget-password result, its own message is shown. A
                // forget-password result that needs no verify shows the unregistered-account text.
                // One that needs verify hides the error and forwards the trimmed number with the
                // title.
                if (!event.isForgetPassword) {
                    findViewById<TextView>(R.id.error_tv).show()
                    findViewById<TextView>(R.id.error_tv).setText(event.message)
                } else if (event.isForgetPassword && !event.isNeedVerify) {
                    findViewById<TextView>(R.id.error_tv).show()
                    findViewById<TextView>(R.id.error_tv).setText("账号未注册")
                } else if (event.isForgetPassword && event.isNeedVerify) {
                    findViewById<TextView>(R.id.error_tv).hide()
                    presenter.postPhoneType(findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim(), presenter.title)
                }
            }
            3 -> {
                presenter.postPhoneType(findViewById<ClearEditText>(R.id.et_phone_number).text.toString().trim(), presenter.title)
            }
        }
    }
}
