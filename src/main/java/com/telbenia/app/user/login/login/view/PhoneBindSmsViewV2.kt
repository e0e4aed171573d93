/*
 * Collects a phone number and SMS code and passes both to accountListener.onSwitchAccount, as the
 * view half of an MVP pair with PhoneLoginPresenter. The changePhone flag is read on every tap, so
 * changing it affects the next request. setPhoneNum prefills the number into both presenter.phone
 * and the field. A tv_resend tap sends the number with an empty code argument, while btn_next
 * sends the number with the code and is enabled only once the code reaches 6 characters.
 * showSmsToken forwards a successful SmsTokenEvent as a PhoneMessageEvent only while the view is
 * visible.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import kotlinx.android.synthetic.main.inspect_confirm_bind_sms_v2.view.*

class PhoneBindSmsViewV2 : MVPBaseViewGroup<PhoneLoginView, PhoneLoginPresenter>, PhoneLoginView {


    // This flag defaults to false. When true, resend sends mode 4 and submit sends 5; when false,
    // they send 0 and 1.
    var changePhone = false

    constructor(context: Context) : super(context) {
        onCreate2()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        onCreate2()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        onCreate2()
    }

    override fun getContentViewId() = R.layout.inspect_confirm_bind_sms_v2

    override fun initDelegate() {}

    protected open fun createPresenter4(): PhoneLoginPresenter {
        return PhoneLoginPresenter()
    }

    override fun setListener() {
        tv_resend.setOnClickListener {
            if (presenter.helper.isThrottled(1000)) {
                return@setOnClickListener
            }
            // The number check matches the one on submit: only a trimmed entry of exactly 11
            // characters continues. A 10-character entry gets the toast instead.
            if (et_phone_id.text.toString().trim().isEmpty() || et_phone_id.text.toString().trim().length != 11) {
                ToastUtil.showToast("请输入正确的手机号")
            } else {
                if (changePhone) {
                    SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.onSwitchAccount("86", et_phone_id.text.toString().trim(), "", 4)
                } else {
                    SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.onSwitchAccount("86", et_phone_id.text.toString().trim(), "", 0)
                }
            }
        }

        verification_code_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Reaching 6 characters enables btn_next and stores the code in presenter.btnText for
            // showSmsToken. Shorter text only disables the button and leaves the stored btnText
            // unchanged.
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
            var phone = et_phone_id.text.toString().trim()
            var verifyCode = verification_code_view.text.toString().trim()
            // An empty number or code makes the tap do nothing, with no toast. Unlike resend, this
            // request carries the trimmed code.
            if (phone.isNotEmpty() && verifyCode.isNotEmpty()) {
                if (et_phone_id.text.toString().trim().isEmpty() || et_phone_id.text.toString().trim().length != 11) {
                    ToastUtil.showToast("请输入正确的手机号")
                } else {
                    if (changePhone) {
                        SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.onSwitchAccount("86", phone, verifyCode, 5)
                    } else {
                        SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.onSwitchAccount("86", phone, verifyCode, 1)
                    }
                }
            }
        }

    }

    override fun setView() {
        // btn_next stays disabled until the watcher sees 6 code characters. tv_resend is locked
        // only when accountListener.isReady is true.
        btn_next.isEnabled = false
        if (SC.get(UserServiceApi::class.java).userBasicMgr.accountListener.isReady) {
            tv_resend.isClickable = false

        }
        verification_code_view.refresh()
    }

    override fun showCountDown(time: Long) {
        // During a countdown, tv_resend ignores taps and shows the seconds left, for example (30s)
        // for a time of 30. showCountDownFinished restores it through onRoomReset.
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
        // This replaces the typed number in et_phone_id with presenter.phone.
        btn_next.setText(btnStr)
        et_phone_id.setText(presenter.phone)
    }

    // btnStr holds a phone number here. It becomes presenter.phone, which setBtnNextType and
    // showSmsToken read, and it fills et_phone_id so the 11-character checks run against it.
    fun setPhoneNum(btnStr: String) {
        presenter.phone = btnStr
        et_phone_id.setText(presenter.phone)
    }

    override fun createPresenter(): PhoneLoginPresenter {
        return createPresenter4()
    }

    override fun showSmsToken(event: LoginEvents.SmsTokenEvent) {
        // A hidden instance ignores even a successful event; only a visible one posts the phone
        // number and stored code.
        if (event.isSuccess && this.visibility == VISIBLE) {
            CoreEvents.post(LoginEvents.PhoneMessageEvent(presenter.phone, presenter.btnText))
        }
    }
}
