/*
 * A view group where the user sets a password together with an SMS code, driven by
 * SmsVerifyPresenter. setListener wires a text watcher, throttled next and resend clicks, and a
 * show/hide toggle for the password. btn_next validates the password locally and sends only the
 * code to the presenter; bindSmsToken later stores a token and logs in with the password.
 * Presenter callbacks fill in the masked phone title and run the resend countdown, and
 * dispatchTouchEvent hides the keyboard when a touch lands outside the password field.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.telbenia.app.utils.KeyboardHelper
import com.dalsarel.util.StringUtils
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import kotlinx.android.synthetic.main.inspect_confirm_password.view.*

class SetUpPassWordView : MVPBaseViewGroup<SmsVerifyView, SmsVerifyPresenter>,
    SmsVerifyView {

    // False means the password is masked; fl_eye flips it after switching the transformation
    // method.
    private var passwordVisible = false

    constructor(context: Context) : super(context) {
        onCreate2()
    }


    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        onCreate2()
    }

    constructor(context: Context, attr: AttributeSet?, style: Int) : super(context, attr, style) {
        onCreate2()
    }


    override fun createPresenter(): SmsVerifyPresenter {
        return SmsVerifyPresenter()
    }

    override fun initDelegate() {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on to super afterwards, so
        // child views still get the touch.
        ev?.let {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val view = et_password
                // Hide the keyboard when touching outside the password field
                if (KeyboardHelper.isTouchOutside(view, ev)) {
                    val mInputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mInputMethodManager.hideSoftInputFromWindow(et_password.windowToken, 0)
                    et_password?.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setListener() {
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        btn_next.setOnClickListener {

            // A click ends with no action while presenter.helper.isThrottled(1000) returns true.
            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            val pwd = et_password.text.toString().trim()
            val code = verification_code_view.text.toString().trim()
            // Blank input is ignored silently, a password under 6 characters shows a toast, and
            // StringUtils.isValidPassword is checked last with its own toast.
            if (pwd.isEmpty() || code.isEmpty()) return@setOnClickListener
            if (pwd.length < 6) {
                ToastUtil.showToast("密码至少为6位")
                return@setOnClickListener
            }
            if (!StringUtils.isValidPassword(pwd)) {
                ToastUtil.showToast(
                    "请输入6-20位至少含两种符号的密码")
                return@setOnClickListener
            }
            // Only the code is sent here; the password is read later in bindSmsToken.
            presenter.verifySmsCode(code)
        }
        tv_resend.setOnClickListener {

            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            // Resend goes through the account listener with "86", the presenter's phone, 1 and
            // false, not through the presenter.
            SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.onLoginResult("86",
                presenter.phone, 1, false)

        }
        fl_eye.setOnClickListener {
            // Both states set the same icon; only the transformation method differs.
            // postInvalidate redraws the field with the new method.
            if (!passwordVisible) {
                ibt_eye.setImageResource(R.drawable.skin_ic_login_eye_open)
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                ibt_eye.setImageResource(R.drawable.skin_ic_login_eye_open)
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            et_password.postInvalidate()
            passwordVisible = !passwordVisible
        }
    }

    // Enables the button once the text is non-blank and never disables it, so clearing the field
    // leaves it enabled; whitespace-only text such as "   " leaves the state unchanged. setView
    // starts it disabled.
    private fun updateNextButtonState() {
        val inputText = et_password.text.toString()
        if (inputText.trim().isEmpty()) {
            return
        }
        btn_next.isEnabled = true
    }

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_password
    }


    override fun setView() {
        btn_next.isEnabled = false
    }

    override fun setBtnNextType(smsToken: String) {
        // The smsToken argument is not read; the title is built from presenter.phone.
        tv_phone_title.text = formatMaskedPhone(presenter.phone)
    }

    override fun showCountDown(currentMillis: Long) {
        tv_resend.isEnabled = false
        // Shows the value as given with an "s" suffix, e.g. 59 becomes "59s", and keeps resend
        // disabled during the countdown.
        tv_resend.text = currentMillis.toString() + "s"
    }

    // Numbers longer than 11 characters keep the first 5 and last 4, e.g. "8612345678901" gives
    // "86123****8901"; otherwise the first 3 and the characters at indices 7 to 10 are kept, e.g.
    // "12345678901" gives "123****8901". A null or empty phone gives "".
    private fun formatMaskedPhone(phone: String?): String {
        return when {
            phone.isNullOrEmpty() -> ""
            phone.length > 11 -> //国际号码
                "验证码已发送至" + phone.substring(0, 5) + "****" + phone.substring(
                    phone.length - 4,
                    phone.length
                )
            else -> "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(
                7,
                11
            )
        }
    }

    override fun showCountDownFinished() {
        onRoomRefresh()
    }

    // Restores resend after the countdown by enabling it and resetting its label.
    fun onRoomRefresh() {
        tv_resend.isEnabled = true
        tv_resend.text = "重新获取"
    }

    fun bindSmsToken(smsToken: String) {
        // The token is stored before loginWithPassword is called, and the password is trimmed
        // again from the field.
        presenter.setSmsToken(smsToken)
        presenter.loginWithPassword(et_password.text.toString().trim())

    }
}
