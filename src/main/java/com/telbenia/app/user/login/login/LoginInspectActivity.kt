/*
 * Runs a multi-step phone flow (SMS login, password recovery and reset, phone binding, sex
 * selection, invitation code) inside one screen by switching which embedded step panel is visible.
 * findView reads the starting step (viewType), the entry context (enterType) and the phone, SMS
 * and third-party values from intent extras. setView then shows the panel for viewType, hides the
 * other panels it touches, and posts a LoginEvents event through CoreEvents with the values that
 * panel needs. The LoginFlowView callbacks store new values in the fields and call setView again,
 * so fields must be assigned before each setView call.
 */
package com.telbenia.app.user.login.login

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.model.UserEvents
import com.telbenia.app.flutter.util.StatusBarUtils
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents
import com.telbenia.app.user.login.login.view.InvitationCodeView
import com.telbenia.app.user.login.login.view.LoginLoadingView
import com.telbenia.app.user.login.login.view.PhoneBindSmsView
import com.telbenia.app.user.login.login.view.PhoneBindSmsViewV3
import com.telbenia.app.user.login.login.view.PhoneNumberView
import com.telbenia.app.user.login.login.view.PhoneSMSCodeView
import com.telbenia.app.user.login.login.view.SelectSexInfoView
import com.telbenia.app.user.login.login.view.SetUpPassWordView
import com.telbenia.app.utils.ViewUtils
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.ThrottleHelper

class LoginInspectActivity : MVPBaseActivity<LoginFlowView, LoginFlowPresenter>(), View.OnClickListener, LoginFlowView {
    /**
     * Keyed by view id; onClick asks it whether right_tv was accepted within the last 3000 ms and
     * drops the tap if so.
     */
    private val clickFilter = com.dalvenix.core.util.ThrottleHelper()

    /**
     * Chooses which bind-phone panel the TYPE_FORGET_PASSWORD_STEP_BIND_PHONE branch shows; only
     * onForgetPasswordStep sets it, from event.isEnabled.
     */
    private var bindPhoneV3Flag = false

    /**
     * createPresenter delegates here, so a subclass-free override point for the presenter instance
     * lives in one place.
     */
    protected fun newPresenter(): LoginFlowPresenter {
        return LoginFlowPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_activity_login_inspect
    }

    /**
     * Called once by the base activity lifecycle and again by every step-changing callback, so
     * each branch must set visibility explicitly rather than rely on the layout defaults.
     */
    override fun setView() {
        StatusBarUtils.setStatusBarDarkMode(this, true)
        val titleView = findViewById<View>(R.id.title_bar_view)
        // The cast requires title_bar_view to sit inside a LinearLayout; any other parent throws
        // ClassCastException here.
        val lp = titleView.layoutParams as LinearLayout.LayoutParams
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this)

        // The background and back icon are reset on every call so that the white style applied by
        // the ENTER_BIND_PHONE verify step or the V3 bind step does not carry over to the next
        // step.
        findViewById<ImageView>(R.id.login_inspect_bg).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.login_back_ic).setImageResource(R.drawable.login_ic_back)
        when (viewType) {
            TYPE_LOGIN -> {
                findViewById<PhoneNumberView>(R.id.layout_phone_number).setVisibility(View.GONE)
                findViewById<SelectSexInfoView>(R.id.layout_select_sex).setVisibility(View.GONE)
                findViewById<SetUpPassWordView>(R.id.layout_pass_word).setVisibility(View.GONE)
                findViewById<PhoneBindSmsViewV3>(R.id.layout_bind_phone3).setVisibility(View.GONE)
                findViewById<PhoneSMSCodeView>(R.id.layout_phone_sms_code).setVisibility(View.VISIBLE)
                findViewById<InvitationCodeView>(R.id.layout_invitation_code).setVisibility(View.GONE)
                findViewById<PhoneBindSmsView>(R.id.layout_bind_phone).setVisibility(View.GONE)
                findViewById<TextView>(R.id.right_tv).setVisibility(View.GONE)
                findViewById<TextView>(R.id.title_tv).text = "设置新密码"
                // Button label for the SMS-code panel; an enterType outside the three listed, such
                // as ENTER_RESET_PASSWORD (6), keeps the default label.
                var title = "登录"
                when (enterType) {
                    ENTER_FORGET_PASSWORD -> title = "下一步"
                    ENTER_LOGIN -> title = "下一步"
                    ENTER_BIND_PHONE -> title = "绑定"
                }
                // Posted after the panel is visible, carrying the label, the stored phone number
                // and enterType for the SMS-code view.
                CoreEvents.post(LoginEvents.LoginInspectNextEvent(title, phoneNumber, this.enterType))
            }
            TYPE_FORGET_PASSWORD_STEP_VERIFY -> {
                findViewById<SelectSexInfoView>(R.id.layout_select_sex).setVisibility(View.GONE)
                findViewById<PhoneSMSCodeView>(R.id.layout_phone_sms_code).setVisibility(View.GONE)
                findViewById<SetUpPassWordView>(R.id.layout_pass_word).setVisibility(View.GONE)
                findViewById<PhoneBindSmsViewV3>(R.id.layout_bind_phone3).setVisibility(View.GONE)
                findViewById<PhoneNumberView>(R.id.layout_phone_number).setVisibility(View.VISIBLE)
                findViewById<InvitationCodeView>(R.id.layout_invitation_code).setVisibility(View.GONE)
                findViewById<PhoneBindSmsView>(R.id.layout_bind_phone).setVisibility(View.GONE)
                findViewById<TextView>(R.id.right_tv).setVisibility(View.GONE)
                // Any enterType other than these two leaves title_tv with whatever text the
                // previous step set.
                if (enterType == ENTER_FORGET_PASSWORD) {
                    findViewById<TextView>(R.id.title_tv).text = "忘记密码"
                } else if (enterType == ENTER_BIND_PHONE) {
                    findViewById<TextView>(R.id.title_tv).text = ""
                    findViewById<ImageView>(R.id.login_inspect_bg).visibility = View.VISIBLE
                    findViewById<ImageButton>(R.id.login_back_ic).setImageResource(R.drawable.skin_ic_back_white)
                }
                CoreEvents.post(LoginEvents.NextTypeEvent("获取验证码", this.enterType))
            }
            TYPE_SET_SEX -> {
                findViewById<PhoneNumberView>(R.id.layout_phone_number).setVisibility(View.GONE)
                findViewById<PhoneSMSCodeView>(R.id.layout_phone_sms_code).setVisibility(View.GONE)
                findViewById<SetUpPassWordView>(R.id.layout_pass_word).setVisibility(View.GONE)
                findViewById<PhoneBindSmsViewV3>(R.id.layout_bind_phone3).setVisibility(View.GONE)
                findViewById<SelectSexInfoView>(R.id.layout_select_sex).setVisibility(View.VISIBLE)
                findViewById<InvitationCodeView>(R.id.layout_invitation_code).setVisibility(View.GONE)
                findViewById<PhoneBindSmsView>(R.id.layout_bind_phone).setVisibility(View.GONE)
                findViewById<TextView>(R.id.right_tv).setVisibility(View.VISIBLE)
                // Carries the phone, SMS code and password that showSelectSexView stored just
                // before calling setView.
                CoreEvents.post(LoginEvents.SelectSexEvent(phoneNumber, smsCode, password))
            }
            TYPE_FORGET_PASSWORD_STEP_SET -> {
                findViewById<PhoneNumberView>(R.id.layout_phone_number).setVisibility(View.GONE)
                findViewById<PhoneSMSCodeView>(R.id.layout_phone_sms_code).setVisibility(View.GONE)
                findViewById<SelectSexInfoView>(R.id.layout_select_sex).setVisibility(View.GONE)
                findViewById<PhoneBindSmsViewV3>(R.id.layout_bind_phone3).setVisibility(View.GONE)
                findViewById<SetUpPassWordView>(R.id.layout_pass_word).setVisibility(View.VISIBLE)
                findViewById<InvitationCodeView>(R.id.layout_invitation_code).setVisibility(View.GONE)
                findViewById<PhoneBindSmsView>(R.id.layout_bind_phone).setVisibility(View.GONE)
                findViewById<TextView>(R.id.right_tv).setVisibility(View.GONE)
                findViewById<TextView>(R.id.title_tv).text = "设置密码"
                // Only the reset-password entry notifies the account listener with fixed arguments
                // and posts the extra label event; the token event below is posted for every
                // enterType.
                if (ENTER_RESET_PASSWORD == this.enterType) {
                    ServiceHelper.getService(UserServiceApi::class.java).userBasicMgr.accountListener.onLoginResult(
                        "86", phoneNumber, 1, false
                    )
                    ViewUtils.showView(findViewById<TextView>(R.id.title_tv))
                    findViewById<TextView>(R.id.title_tv).text = "重置密码"
                    CoreEvents.post(LoginEvents.NextTypeEvent("确认", this.enterType))
                }
                // resetToken is empty here unless onSmsTokenResult has already succeeded.
                CoreEvents.post(LoginEvents.PhoneTokenEvent(phoneNumber, resetToken))
            }
            TYPE_FORGET_PASSWORD_STEP_BIND_PHONE -> {
                findViewById<PhoneNumberView>(R.id.layout_phone_number).setVisibility(View.GONE)
                findViewById<PhoneSMSCodeView>(R.id.layout_phone_sms_code).setVisibility(View.GONE)
                findViewById<SelectSexInfoView>(R.id.layout_select_sex).setVisibility(View.GONE)
                findViewById<SetUpPassWordView>(R.id.layout_pass_word).setVisibility(View.GONE)
                findViewById<InvitationCodeView>(R.id.layout_invitation_code).setVisibility(View.GONE)
                // Only one of the two bind panels is made visible; the other is not set to GONE in
                // this branch, so it keeps its earlier visibility.
                if (bindPhoneV3Flag) {
                    findViewById<PhoneBindSmsViewV3>(R.id.layout_bind_phone3).setVisibility(View.VISIBLE)
                    findViewById<ImageView>(R.id.login_inspect_bg).visibility = View.VISIBLE
                } else {
                    findViewById<PhoneBindSmsView>(R.id.layout_bind_phone).setVisibility(View.VISIBLE)
                }
                findViewById<TextView>(R.id.right_tv).setVisibility(View.GONE)
                CoreEvents.post(LoginEvents.PhoneTokenEvent(phoneNumber, resetToken))
            }
            TYPE_INVITATION_CODE -> {
                findViewById<PhoneNumberView>(R.id.layout_phone_number).setVisibility(View.GONE)
                findViewById<PhoneSMSCodeView>(R.id.layout_phone_sms_code).setVisibility(View.GONE)
                findViewById<SelectSexInfoView>(R.id.layout_select_sex).setVisibility(View.GONE)
                findViewById<SetUpPassWordView>(R.id.layout_pass_word).setVisibility(View.GONE)
                findViewById<PhoneBindSmsViewV3>(R.id.layout_bind_phone3).setVisibility(View.GONE)
                findViewById<InvitationCodeView>(R.id.layout_invitation_code).setVisibility(View.VISIBLE)
                findViewById<PhoneBindSmsView>(R.id.layout_bind_phone).setVisibility(View.GONE)
                findViewById<TextView>(R.id.right_tv).setVisibility(View.GONE)
                findViewById<TextView>(R.id.title_tv).text = "填写邀请码"
                // An empty thirdToken leaves the view's existing thirdValue untouched, while
                // thirdLoginType below is always assigned (0 when the extra was missing).
                if (thirdToken.isNotEmpty()) {
                    findViewById<InvitationCodeView>(R.id.layout_invitation_code).thirdValue = thirdToken
                }
                findViewById<InvitationCodeView>(R.id.layout_invitation_code).thirdLoginType = thirdLoginType
                CoreEvents.post(LoginEvents.PhoneTokenEvent(phoneNumber, resetToken))
            }
            else -> {
            }
        }
    }

    override fun createPresenter(): LoginFlowPresenter {
        return newPresenter()
    }

    override fun setListener() {
        findViewById<View>(R.id.ibt_back).setOnClickListener(this)
        findViewById<View>(R.id.right_tv).setOnClickListener(this)
    }

    /**
     * Moves to the invitation-code step; phone and code are stored even when empty, but only
     * non-empty values are pushed into the view before setView rebuilds it.
     */
    override fun onLoadingStateChanged(event: LoginEvents.PhoneMessageEvent) {
        phoneNumber = event.phone
        smsCode = event.message
        viewType = TYPE_INVITATION_CODE
        if (event.phone.isNotEmpty())
            findViewById<InvitationCodeView>(R.id.layout_invitation_code).phone = event.phone
        if (event.message.isNotEmpty())
            findViewById<InvitationCodeView>(R.id.layout_invitation_code).smsCode = event.message
        setView()
    }

    /**
     * A successful result acts only when bindType is BIND (set by showSmsCodeView); with UNBIND a
     * success shows nothing. The toast is shown whether the screen finishes or the presenter logs
     * out.
     */
    override fun onBindPhoneResult(event: LoginEvents.ResultMessageEvent) {
        if (event.isSuccess) {
            if (bindType == BIND) {
                if (intent.getBooleanExtra(KEY_IS_BIND_PHONE_DIALOG, false)) {
                    finish()
                } else {
                    (presenter as LoginFlowPresenter).logout()
                }
                ToastUtil.showToast("绑定手机成功")
            }
        } else {
            ToastUtil.showToast(event.message)
        }
    }

    /**
     * Three outcomes: forget-password needing verification moves to the set-password step; a
     * non-forget result resets the SMS and password panels and shows the message; forget-password
     * without verification does nothing.
     */
    override fun onForgetPasswordResult(event: LoginEvents.ForgetPasswordEvent) {
        if (event.isForgetPassword && event.isNeedVerify) {
            showResetPassword()
        } else if (!event.isForgetPassword) {
            findViewById<PhoneSMSCodeView>(R.id.layout_phone_sms_code).onRoomReset()
            findViewById<SetUpPassWordView>(R.id.layout_pass_word).onRoomRefresh()
            ToastUtil.showToast(event.message)
        }
    }

    /**
     * Login success is posted through the presenter before the bind step is drawn, and
     * bindPhoneV3Flag must be set first because setView reads it.
     */
    override fun onForgetPasswordStep(event: LoginEvents.PhoneMessageFlagEvent) {
        phoneNumber = event.phone
        viewType = TYPE_FORGET_PASSWORD_STEP_BIND_PHONE
        bindPhoneV3Flag = event.isEnabled
        (presenter as LoginFlowPresenter).postLoginSuccess()
        setView()
    }

    /**
     * The token is pushed straight into the password panel only when that step is already showing;
     * otherwise it is stored and reaches the panels through the PhoneTokenEvent that the next
     * setView posts.
     */
    override fun onSmsTokenResult(event: LoginEvents.SmsTokenEvent) {
        if (event.isSuccess) {
            resetToken = event.token
            phoneNumber = event.phone
            if (TYPE_FORGET_PASSWORD_STEP_SET == viewType) {
                findViewById<SetUpPassWordView>(R.id.layout_pass_word).bindSmsToken(resetToken)
            }
        } else {
            ToastUtil.showToast(event.message)
        }
    }

    /**
     * On success the screen finishes after the toast; on failure it stays on the current step.
     */
    override fun onResetPasswordResult(event: LoginEvents.FlagMessageEvent) {
        if (event.isFlag) {
            ToastUtil.showToast("修改密码成功，请重新登录")
            finish()
        } else {
            ToastUtil.showToast(event.message)
        }
    }

    override fun setLoading(flag: Boolean) {
        findViewById<LoginLoadingView>(R.id.layout_loading).visibility = if (flag) View.VISIBLE else View.GONE
    }

    /**
     * Back always finishes; right_tv is throttled to one accepted tap per 3 seconds and only has
     * an effect on the sex-selection step.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ibt_back -> finish()
            R.id.right_tv -> {
                if (clickFilter.isThrottled(R.id.right_tv, 3 * 1000)) {
                    return
                }
                when (viewType) {
                    TYPE_SET_SEX -> findViewById<SelectSexInfoView>(R.id.layout_select_sex).hideLoading()
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Declared after the methods but initialized in the constructor, so these defaults are in
     * place before findView and setView run.
     */
    private var viewType = TYPE_LOGIN
    private var thirdLoginType = 0
    private var bindType = UNBIND
    private var smsCode = ""
    private var password = ""
    private var thirdToken = ""
    private var phoneNumber = ""
    private var enterType = ENTER_LOGIN

    // 短信校验返回的令牌
    private var resetToken = ""

    /**
     * With no extras, viewType becomes 0 (TYPE_LOGIN) and enterType ENTER_LOGIN, so the screen
     * opens on the SMS-code panel; missing strings stay empty rather than null.
     */
    override fun findView() {
        if (intent != null) {
            viewType = intent.getIntExtra(KEY_VIEW_TYPE, 0)
            enterType = intent.getIntExtra(KEY_ENTER_TYPE, ENTER_LOGIN)
            phoneNumber = intent.getStringExtra(KEY_PHONE_NUM) ?: ""
            if (intent.getStringExtra(KEY_PHONE_SMS) != null) {
                smsCode = intent.getStringExtra(KEY_PHONE_SMS) ?: ""
            }
            if (intent.getStringExtra(KEY_THIRD_TOKEN) != null) {
                thirdToken = intent.getStringExtra(KEY_THIRD_TOKEN) ?: ""
            }
            thirdLoginType = intent.getIntExtra(KEY_THIRD_LOGIN_TYPE, 0)
        }
    }

    /**
     * enterType must be stored before setView because the verify branch picks the title and
     * background from it.
     */
    override fun showPhoneVerifyStep(enterType: Int) {
        viewType = TYPE_FORGET_PASSWORD_STEP_VERIFY
        this.enterType = enterType
        setView()
    }

    /**
     * The event's code becomes enterType and its type becomes bindType, which onBindPhoneResult
     * later checks against BIND.
     */
    override fun showSmsCodeView(event: LoginEvents.PhoneCodeEvent) {
        viewType = TYPE_LOGIN
        enterType = event.code
        phoneNumber = event.phone
        bindType = event.type
        setView()
    }


    /**
     * Not part of LoginFlowView; onForgetPasswordResult calls it when verification is required.
     */
    fun showResetPassword() {
        viewType = TYPE_FORGET_PASSWORD_STEP_SET
        setView()
    }

    /**
     * All three values are stored first because the TYPE_SET_SEX branch posts them in
     * SelectSexEvent.
     */
    override fun showSelectSexView(phone: String, smsCode: String, password: String) {
        phoneNumber = phone
        this.smsCode = smsCode
        this.password = password
        viewType = TYPE_SET_SEX
        setView()
    }

    /**
     * enabled true hands navigation to the presenter; false keeps the sex step open and shows the
     * message.
     */
    override fun onModifySexResult(res: UserEvents.PrioritizedEvent) {
        if (res.enabled) {
            (presenter as LoginFlowPresenter).goToHall()
        } else {
            ToastUtil.showToast(res.message)
        }
    }

    /**
     * Posts login success through the presenter, then shows the TYPE_LOGIN SMS-code panel with the
     * given enterType, not the TYPE_SET_SEX panel.
     */
    override fun showSexSelection(phone: String, type: Int) {
        phoneNumber = phone
        viewType = TYPE_LOGIN
        enterType = type
        (presenter as LoginFlowPresenter).postLoginSuccess()
        setView()
    }


    /**
     * Intent extra keys read in findView and onBindPhoneResult, plus the step and entry codes
     * shared with callers that start this activity.
     */
    companion object {
        const val KEY_VIEW_TYPE = "login_inspect_view_type"
        const val KEY_ENTER_TYPE = "login_inspect_enter_type"
        const val KEY_PHONE_NUM = "phoneNum"
        const val KEY_PHONE_SMS = "phoneSms"
        const val KEY_THIRD_TOKEN = "thirdToken"

        const val KEY_THIRD_LOGIN_TYPE = "thirdLoginType"

        /**
         * Entry codes are compared only by equality, so their values need not be contiguous; they
         * select button labels, titles and the reset-password notification.
         */
        const val ENTER_LOGIN = 2
        const val ENTER_FORGET_PASSWORD = 1
        const val ENTER_BIND_PHONE = 3
        const val ENTER_RESET_PASSWORD = 6

        /**
         * Step codes 0 to 5, each matching one branch of setView.
         */
        const val TYPE_LOGIN = 0
        const val TYPE_FORGET_PASSWORD_STEP_VERIFY = 1
        const val TYPE_SET_SEX = 2
        const val TYPE_FORGET_PASSWORD_STEP_SET = 3
        const val TYPE_FORGET_PASSWORD_STEP_BIND_PHONE = 4
        const val TYPE_INVITATION_CODE = 5
        /**
         * bindType starts as UNBIND and only showSmsCodeView changes it.
         */
        const val UNBIND =  0
        const val BIND =  1

        /**
         * Read in onBindPhoneResult; when true, a successful bind finishes the screen instead of
         * logging out.
         */
        const val KEY_IS_BIND_PHONE_DIALOG = "isBindPhoneDialog"

    }
}
