/*
 * Drives an SMS-code step whose behaviour depends on the presenter's login type. Typing a code of
 * six or more characters enables the next button and stores the code in the presenter, and
 * getBtnText later supplies that code to the account listener calls. On next, type 2 checks a new
 * password and calls onBindAccount, type 3 runs the same checks and then calls onSwitchAccount
 * with mode 1, type 4 calls onSwitchAccount with mode 1 straight away, and any other type does
 * nothing. The throttled resend link calls the listener again and shows the countdown from
 * showCountDown until onRoomReset restores it. setBtnNextType rewrites the header with a masked
 * number, and showSmsToken posts a PhonePasswordEvent.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalsarel.util.StringUtils
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import kotlinx.android.synthetic.main.inspect_confirm_sms.view.*

/**
 * dsc:短信验证码登录 or 绑定手机 or 设置对应账号的密码
 **/
class PhoneSMSCodeView : MVPBaseViewGroup<PhoneLoginView, PhoneLoginPresenter>, PhoneLoginView {

    constructor(context: Context) : super(context) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate2()
    }

    override fun setListener() {
        tv_resend.setOnClickListener {
            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            // Type 4 resends through onSwitchAccount with mode 0 and the stored code; every other
            // type goes through onLoginResult, passing the type itself and false.
            when (presenter.getLoginType()) {
                4 -> ServiceHelper.getService(UserServiceApi::class.java).getUserBasicMgr().accountListener.onSwitchAccount("86", presenter.getPhone(), presenter.getBtnText(), 0)
                else -> ServiceHelper.getService(UserServiceApi::class.java).getUserBasicMgr().accountListener.onLoginResult("86", presenter.getPhone(), presenter.getLoginType(), false)
            }
        }
        verification_code_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Six is the threshold: "12345" keeps the button off, while "123456" turns it on
                // and copies the code to the presenter. Going back below six only disables the
                // button, and the presenter keeps the last code it stored.
                if (s?.length!! >= 6) {
                    btn_next.isEnabled = true
                    presenter.setBtnText(verification_code_view.text.toString())
                } else {
                    btn_next.isEnabled = false
                }
            }

        })

        btn_next.setOnClickListener {
            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            when (presenter.getLoginType()) {
                3 -> {
                    // The checks run in order: password and code must be non-empty, the password
                    // needs at least 6 characters (toast: password at least 6), and then
                    // StringUtils.isValidPassword must accept it (toast: 6 to 20 characters with
                    // at least two kinds of symbols). The password is not passed to
                    // onSwitchAccount; showSmsToken is where it gets posted.
                    val psw = et_password.text.toString().trim()
                    val mSmsCode = verification_code_view.text.toString().trim()
                    if (psw.isNullOrEmpty() || mSmsCode.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    if (psw.length < 6) {
                        ToastUtil.showToast("密码至少为6位")
                        return@setOnClickListener
                    }
                    if (!StringUtils.isValidPassword(psw)) {
                        ToastUtil.showToast("请输入6-20位至少含两种符号的密码")
                        return@setOnClickListener
                    }
                    ServiceHelper.getService(UserServiceApi::class.java).getUserBasicMgr().accountListener.onSwitchAccount("86", presenter.getPhone(), presenter.getBtnText(), 1)
                }
                4 -> {
                    // No password is checked here; the code stored by the text watcher is sent
                    // with mode 1.
                    ServiceHelper.getService(UserServiceApi::class.java).getUserBasicMgr().accountListener.onSwitchAccount("86", presenter.getPhone(), presenter.getBtnText(), 1)
                }
                2 -> {
                    // Same checks as type 3, but onBindAccount receives the trimmed text from the
                    // code field rather than the presenter's stored copy.
                    val psw = et_password.text.toString().trim()
                    val mSmsCode = verification_code_view.text.toString().trim()
                    if (psw.isNullOrEmpty() || mSmsCode.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    if (psw.length < 6) {
                        ToastUtil.showToast("密码至少为6位")
                        return@setOnClickListener
                    }
                    if (!StringUtils.isValidPassword(psw)) {
                        ToastUtil.showToast("请输入6-20位至少含两种符号的密码")
                        return@setOnClickListener
                    }
                    ServiceHelper.getService(UserServiceApi::class.java).getUserBasicMgr().accountListener.onBindAccount("86", presenter.getPhone(), mSmsCode)
                }
                else -> {
                }
            }

        }
    }

    override fun createPresenter(): PhoneLoginPresenter {
        return PhoneLoginPresenter()
    }

    override fun getContentViewId(): Int = R.layout.inspect_confirm_sms

    override fun initDelegate() {
    }

    override fun setView() {
        btn_next.isEnabled = false
        // When the listener reports isReady, the resend link stops taking clicks; showCountDown
        // and onRoomReset change only its enabled state and text, never whether it is clickable.
        if (ServiceHelper.getService(UserServiceApi::class.java).getUserBasicMgr().accountListener.isReady) {
            tv_resend.isClickable = false
        }
        verification_code_view.refresh()
    }

    override fun showCountDown(time: Long) {
        tv_resend.isEnabled = false
        // For example, time 45 shows "45s", and the link stays disabled until onRoomReset runs.
        tv_resend.text = "${time}s"
    }

    override fun showCountDownFinished() {
        // Finishing the countdown and resetting leave the link in the same state: enabled, with
        // the label meaning "get again".
        onRoomReset()
    }

    override fun onRoomReset() {
        tv_resend.isEnabled = true
        tv_resend.text = "重新获取"
    }

    override fun clearSmsCode() {
        verification_code_view.text?.clear()
    }

    override fun setBtnNextType(btnStr: String) {
        btn_next.text = btnStr
        // The header is rebuilt from the presenter's phone every time the button label is set.
        tv_phone_title.text = buildSentToMessage(presenter.getPhone())
    }

    override fun showSmsToken(bindEvent: LoginEvents.SmsTokenEvent) {
        // Posts only when the token succeeded and this view is visible, so a hidden instance stays
        // silent; the event carries the phone, the stored code and the trimmed password.
        if (bindEvent.isSuccess && visibility == View.VISIBLE) {
            CoreEvents.post(LoginEvents.PhonePasswordEvent(presenter.getPhone(), presenter.getBtnText(), et_password.text.toString().trim()))
        }
    }

    private fun buildSentToMessage(phone: String): String {
        // An empty phone gives an empty header. Otherwise the first three and last four characters
        // are kept around "****", so "13812345678" becomes 138****5678 after the sent-to prefix;
        // the substrings need at least 11 characters.
        if (phone.isNullOrEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        builder.append("验证码已发送至")
        builder.append(phone.substring(0, 3))
        builder.append("****")
        builder.append(phone.substring(7, 11))
        return builder.toString()
    }
}
