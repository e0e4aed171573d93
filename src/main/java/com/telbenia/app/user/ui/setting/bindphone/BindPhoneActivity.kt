/*
 * Runs a screen that either binds a phone number to the account or changes an existing one, chosen
 * by whether the launching intent carries a "phoneNum" extra. setView picks the mode and
 * updateViewState shows the matching layouts. Clicks send requests through the account listener's
 * onSwitchAccount, with a numeric request type as the last argument. The presenter answers through
 * the BindPhoneView callbacks, and showBindPhoneResult uses the event's count to move to the SMS
 * step, go back to number entry, or finish, while the countdown callbacks lock and unlock the
 * resend link.
 */
package com.telbenia.app.user.ui.setting.bindphone

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents
import com.telbenia.app.user.login.login.view.PhoneBindSmsViewV2
import com.telbenia.app.user.login.login.view.PhoneNumberViewV2
import com.telbenia.app.utils.ext.isGone
import com.telbenia.app.utils.ext.show
import com.telbenia.app.widgets.view.ClearEditText
import com.lansabex.utils.ActivityStatusBar
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.ThrottleHelper

/**
 * Serves as the click listener for the back and next buttons and as the view the presenter calls
 * back; the resend link uses its own lambda instead.
 */
class BindPhoneActivity : MVPBaseActivity<BindPhoneView, BindPhonePresenter>(), View.OnClickListener, BindPhoneView {
    private var titleView: TextView? = null//主标题
    private var backButton: ImageView? = null
    private var titleLineView: View? = null
    /**
     * Set in setView and reset to 0 by a result with count 3; updateViewState does nothing for any
     * value other than 0 or 1.
     */
    private var phoneState = 0//0输入手机号，1更换手机号
    private var changePhone = false//是否是更换手机号页面
    /**
     * Holds the intent extra; requestSmsCode and submitBindPhone send this value rather than the
     * text in the phone field.
     */
    private var phoneNum: String? = ""
    /**
     * One instance backs both the next button and the resend link through checkClickThrottle.
     */
    private val clickLimiter = ThrottleHelper()


    override fun getContentViewId(): Int {
        return R.layout.user_activity_bind_phone
    }

    override fun findView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.color_FFFFF6)
        titleView = findViewById<View>(R.id.txtTitle) as TextView
        backButton = findViewById<View>(R.id.btnBack) as ImageView
        titleLineView = findViewById(R.id.title_line_view)
    }


    private fun checkClickThrottle(): Boolean {
        // 500 ms 内的重复点击返回 true，调用方据此忽略本次点击
        return clickLimiter.isThrottled(500)
    }

    override fun setView() {
        val intent: Intent = getIntent()
        phoneNum = intent.getStringExtra("phoneNum")
        // A null or empty extra gives bind mode (state 0, title "绑定手机号"); any other value gives
        // change mode and fills the phone field with it.
        if (phoneNum.isNullOrEmpty()) {
            phoneState = 0
            changePhone = false
        } else {
            phoneState = 1
            changePhone = true
            (findViewById<View>(R.id.et_phone_id) as TextView).text = phoneNum
        }
        // Must come after phoneState is set, because it reads that field to choose which layouts
        // to show.
        updateViewState()
    }

    override fun setListener() {
        backButton?.setOnClickListener(this)
        (findViewById<View>(R.id.btn_next) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.tv_resend) as TextView).setOnClickListener {
            if (checkClickThrottle()) return@setOnClickListener

            // Both branches resend with the number currently in the phone field; only the last
            // argument differs: 2 in change mode, 0 in bind mode.
            if (changePhone) {
                SC.get(UserServiceApi::class.java).userBasicMgr.getAccountListener().onSwitchAccount("86", (findViewById<View>(R.id.et_phone_id) as TextView).text?.trim().toString(), "", 2)
            } else {
                SC.get(UserServiceApi::class.java).userBasicMgr.getAccountListener().onSwitchAccount("86", (findViewById<View>(R.id.et_phone_id) as TextView).text?.trim().toString(), "", 0)
            }

        }
    }

    override fun createPresenter(): BindPhonePresenter {
        return BindPhonePresenter()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                finish()
            }
            R.id.btn_next -> {
                if (checkClickThrottle()) return
                // The next button has two roles: while the SMS panel is visible it submits the
                // code, otherwise it requests one. Only showSmsStep makes that panel visible.
                if ((findViewById<View>(R.id.fl_sms) as RelativeLayout).visibility == View.VISIBLE) {
                    submitBindPhone()
                } else {
                    requestSmsCode()
                }
            }
            else -> {
            }
        }
    }

    /**
     * 提交绑定手机号到服务器
     */
    private fun submitBindPhone() {
        // Uses type 3 and passes the trimmed text of the verification field as the code.
        SC.get(UserServiceApi::class.java).userBasicMgr.getAccountListener().onSwitchAccount("86", phoneNum, (findViewById<View>(R.id.verification_code_view) as ClearEditText).text?.trim().toString(), 3)

    }

    /**
     * 请求服务器发送短信到对应手机号
     */
    private fun requestSmsCode() {
        // Uses type 2 with an empty code; a successful reply with count 2 then leads to
        // showSmsStep.
        SC.get(UserServiceApi::class.java).userBasicMgr.getAccountListener().onSwitchAccount("86", phoneNum, "", 2)
    }

    /**
     * 显示短信验证码的输入效果
     */
    fun showSmsStep() {
        (findViewById<View>(R.id.fl_sms) as RelativeLayout).show()
        (findViewById<View>(R.id.myPhoneTv) as TextView).isGone()
        (findViewById<View>(R.id.btn_next) as TextView).text = "确认"
    }

    /**
     * Locks the resend link while counting, e.g. 42 shows "重新获取(42s)".
     */
    override fun showCountDown(countDown: Long) {
        (findViewById<View>(R.id.tv_resend) as TextView).isClickable = false
        (findViewById<View>(R.id.tv_resend) as TextView).text = "重新获取(${countDown}s)"
    }

    override fun showCountDownFinished() {
        // Reuses showLoginFailed to unlock the resend link and restore its plain label.
        showLoginFailed()
    }

    override fun showBindPhoneResult(event: LoginEvents.FlagCountEvent) {
        // Results with isEnabled false change nothing on screen.
        if (event.isEnabled) {
            if (2 == event.count) {//发送短信验证码成功
                showSmsStep()
            } else if (3 == event.count) {
                phoneState = 0
                updateViewState()
            } else if (4 == event.count) {
                findViewById<LinearLayout>(R.id.changePhoneLayout).isGone()
                findViewById<PhoneNumberViewV2>(R.id.layout_phone_number).isGone()
                findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).show()
                findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).changePhone = changePhone
                findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).setBtnNextType("绑定")
                findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).setPhoneNum(findViewById<PhoneNumberViewV2>(R.id.layout_phone_number).getPhone()!!)

            } else if (5 == event.count) {
                ToastUtil.showShort("绑定手机成功")
                finish()
            } else if (event.count == 0) {
                findViewById<LinearLayout>(R.id.changePhoneLayout).isGone()
                findViewById<PhoneNumberViewV2>(R.id.layout_phone_number).isGone()
                findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).show()
                findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).changePhone = changePhone
                findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).setBtnNextType("绑定")
                findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).setPhoneNum(findViewById<PhoneNumberViewV2>(R.id.layout_phone_number).getPhone()!!)

            } else if (1 == event.count) {
                ToastUtil.showShort("绑定手机成功")
                finish()
            }
        }

    }

    override fun showLoginFailed() {
        (findViewById<View>(R.id.tv_resend) as TextView).isClickable = true
        (findViewById<View>(R.id.tv_resend) as TextView).text = "重新获取"
    }

    /**
     * Shows number entry for state 0 and the change layout for state 1. Both set the next button
     * back to "获取验证码", which replaces the "确认" label that showSmsStep sets.
     */
    private fun updateViewState() {
        if (phoneState == 0) {
            //填写手机号
            (findViewById<View>(R.id.myPhoneTv) as TextView).isGone()//当前手机号显示
            titleView?.text = "绑定手机号"//主标题
            findViewById<LinearLayout>(R.id.changePhoneLayout).isGone()
            findViewById<PhoneNumberViewV2>(R.id.layout_phone_number).show()
            findViewById<PhoneNumberViewV2>(R.id.layout_phone_number).setBtnNextType("获取验证码")
            findViewById<PhoneNumberViewV2>(R.id.layout_phone_number).changePhone = changePhone
            findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).isGone()
            (findViewById<View>(R.id.btn_next) as TextView).text = "获取验证码"
        } else if (phoneState == 1) {
            //更换手机号
            (findViewById<View>(R.id.myPhoneTv) as TextView).show()
            titleView?.text = "更换手机号"//主标题
            findViewById<LinearLayout>(R.id.changePhoneLayout).show()
            findViewById<PhoneNumberViewV2>(R.id.layout_phone_number).isGone()
            findViewById<PhoneBindSmsViewV2>(R.id.layout_bind_phone).isGone()
            (findViewById<View>(R.id.btn_next) as TextView).text = "获取验证码"
        }
    }

    companion object

}
