/*
 * A view group that collects an SMS code and uses it to bind the phone number held by its
 * PhoneLoginPresenter. Once the code field holds six or more characters, the next button is
 * enabled and the code is saved into presenter.btnText. A click on next passes presenter.phone and
 * the trimmed code to the user service's account listener through onBindAccount. When a successful
 * SmsTokenEvent reaches the visible view, it posts a PhoneMessageEvent with the presenter's phone
 * and saved code. The countdown, reset and button-text callbacks do nothing here.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents
import com.telbenia.app.user.login.view.VerifyEditText
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup

class PhoneBindSmsViewV3 : MVPBaseViewGroup<PhoneLoginView, PhoneLoginPresenter>, PhoneLoginView {

    constructor(context: Context) : super(context) {
        // Every constructor calls onCreate2 after super, so the same setup runs whichever
        // constructor inflation uses.
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate2()
    }

    override fun createPresenter(): PhoneLoginPresenter {
        return PhoneLoginPresenter()
    }

    override fun initDelegate() {

    }

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_bind_phone
    }

    override fun setView() {

    }

    override fun setListener() {
        findViewById<VerifyEditText>(R.id.verification_code_view).setContentChangeListener(object : VerifyEditText.ContentChangeListener {
            override fun onContentChanged(pwd: String?) {
                // Six or more characters enables next and copies the field's content into
                // presenter.btnText. Shorter input only disables the button, so btnText keeps the
                // last code that reached six characters.
                if (pwd!!.length >= 6) {
                    findViewById<TextView>(R.id.btn_next).isEnabled = true
                    presenter.btnText = findViewById<VerifyEditText>(R.id.verification_code_view).content.toString()
                } else {
                    findViewById<TextView>(R.id.btn_next).isEnabled = false
                }
            }
        })
        findViewById<TextView>(R.id.btn_next).setOnClickListener {
            // Clicks for which isThrottled(1000) returns true are dropped. Otherwise the field is
            // read again and trimmed here rather than taken from btnText.
            if (!presenter.helper.isThrottled(1000)) {
                val verify = findViewById<VerifyEditText>(R.id.verification_code_view).content.toString().trim()
                ServiceHelper.getService(UserServiceApi::class.java).userBasicMgr.accountListener.onBindAccount("86", presenter.phone, verify)
            }
        }
    }

    override fun showSmsToken(event: LoginEvents.SmsTokenEvent) {
        // Requiring VISIBLE means a hidden instance of this view posts nothing, even when the
        // token request succeeded.
        if (event.isSuccess && visibility == View.VISIBLE) {
            CoreEvents.post(LoginEvents.PhoneMessageEvent(presenter.phone, presenter.btnText))
        }
    }

    override fun showCountDownFinished() {

    }

    override fun showCountDown(count: Long) {

    }

    fun setPhoneNum(btnStr: String) {
    }

    override fun setBtnNextType(btnStr: String) {
    }

    override fun clearSmsCode() {
    }

    override fun onRoomReset() {
    }
}
