/*
 * Binds a phone number to the account with an SMS code, as the view half of an MVP pair whose
 * PhoneLoginPresenter holds phone, btnText, loginType and a throttle helper. The presenter comes
 * from createPresenter via onRoomRefresh, and setView and setListener prepare the widgets and wire
 * the taps. A tv_resend tap requests a code through accountListener.onLoginResult, and btn_next
 * submits the number and code through onBindAccount. showCountDown, showCountDownFinished and
 * onRoomReset switch tv_resend between its countdown and idle states. A successful SmsTokenEvent
 * in showSmsToken and the skip button both post a PhoneMessageEvent.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import kotlinx.android.synthetic.main.inspect_confirm_bind_sms.view.*

class PhoneBindSmsView : MVPBaseViewGroup<PhoneLoginView, PhoneLoginPresenter>, PhoneLoginView {

    constructor(context: Context) : super(context) {
        onCreate2()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        onCreate2()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        onCreate2()
    }

    override fun getContentViewId() = R.layout.inspect_confirm_bind_sms

    override fun initDelegate() {}

    protected open fun onRoomRefresh(): PhoneLoginPresenter {
        return PhoneLoginPresenter()
    }

    override fun setListener() {
        tv_resend.setOnClickListener {
            // Any tap for which presenter.helper.isThrottled(1000) reports true is dropped before
            // validation.
            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            // Only a trimmed entry of exactly 11 characters passes. For example, a 10-character
            // entry gets the toast, so onLoginResult never receives a number of the wrong length.
            if (et_phone_id.text.toString().trim().isEmpty() || et_phone_id.text.toString().trim().length != 11) {
                ToastUtil.showToast("请输入正确的手机号")
            } else {
                SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.onLoginResult("86", et_phone_id.text.toString().trim(), presenter.loginType, true)
            }
        }

        verification_code_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each edit checks the whole code length. Reaching 6 characters enables btn_next and
            // copies the code into presenter.btnText, which showSmsToken later posts. Dropping
            // back to 5 only disables the button and leaves the last stored btnText in place.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text?.length!! >= 6) {
                    btn_next.isEnabled = true
                    presenter.btnText = verification_code_view.text.toString()
                } else {
                    btn_next.isEnabled = false
                }
            }

        })

        btn_next.setOnClickListener {
            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            // The click is reported before validation, so every tap that gets past the throttle is
            // counted, even one that ends in a toast or does nothing.
            ReportTracker.INSTANCE.reportBdBtnClick()
            var phone = et_phone_id.text.toString().trim()
            var verifyCode = verification_code_view.text.toString().trim()
            // If either trimmed field is empty, the tap does nothing and shows no toast. Only a
            // non-empty code with an 11-character number reaches onBindAccount.
            if (phone.isNotEmpty() && verifyCode.isNotEmpty()) {
                if (et_phone_id.text.toString().trim().isEmpty() || et_phone_id.text.toString().trim().length != 11) {
                    ToastUtil.showToast("请输入正确的手机号")
                } else {
                    // The 11-character check applies to the field text, which the bind also
                    // sends. setBtnNextType copies presenter.phone into that field.
                    SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.onBindAccount("86",phone,verifyCode)
                }
            }
        }
        login_pass_btn.setOnClickListener {
            // Skipping posts presenter.phone with an empty second value, where showSmsToken posts
            // btnText.
            CoreEvents.post(LoginEvents.PhoneMessageEvent(presenter.phone,""))
            ReportTracker.INSTANCE.reportSkipBtnClick()
        }

    }

    override fun setView() {
        // btn_next stays disabled until the code watcher sees 6 characters. tv_resend is made
        // unclickable only when accountListener.isReady is true, and it stays that way until
        // onRoomReset runs.
        btn_next.isEnabled = false
        if (SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.isReady) {
            tv_resend.isClickable = false

        }
        verification_code_view.refresh()
        ReportTracker.INSTANCE.showMpBdPage()
    }

    override fun showCountDown(time: Long) {
        // While counting, tv_resend is unclickable and its label shows the remaining seconds, so a
        // time of 30 gives a label ending in (30s).
        tv_resend.isClickable = false
        tv_resend.setText("重新获取(${time}s)")
    }

    override fun showCountDownFinished() {
        onRoomReset()
    }

    override fun onRoomReset() {
        tv_resend.isClickable = true
        tv_resend.setText("重新获取")
    }

    override fun clearSmsCode() {
        verification_code_view.text?.clear()
    }

    override fun setBtnNextType(btnStr: String) {
        // Besides relabelling btn_next, this replaces whatever the user typed in et_phone_id with
        // presenter.phone.
        btn_next.setText(btnStr)
        et_phone_id.setText(presenter.phone)
    }

    override fun createPresenter(): PhoneLoginPresenter {
        return onRoomRefresh()
    }

    override fun showSmsToken(event: LoginEvents.SmsTokenEvent) {
        // Only a successful event that reaches a visible instance posts PhoneMessageEvent; a
        // hidden instance ignores the event.
        if (event.isSuccess && this.visibility == VISIBLE) {
            CoreEvents.post(LoginEvents.PhoneMessageEvent(presenter.phone,presenter.btnText))
        }
    }
}
