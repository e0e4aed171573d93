/*
 * Runs a phone-number login that first requests an SMS code through the presenter and then submits
 * the phone number and code to log in. The same button does both: its branch depends on whether
 * the code field fl_sms has been shown by showSendSuccess. Every path that sends a request first
 * needs privacy consent; the consent flag is persisted in ConfigStore and mirrored to the
 * third-party login view, and the dialog's confirm callback ticks consent and then continues the
 * pending action. Once layout is done, the third-party login view also marks the last-used login
 * type. In debug builds, quick taps on the root view open server selection through a delayed
 * handler message.
 */
package com.telbenia.app.user.login.login

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.app.AppProvider
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.user.UserConstants
import com.telbenia.app.common.SystemMaintenanceDialog
import com.telbenia.app.flutter.util.StatusBarUtils
import com.telbenia.app.modules.user.R
import com.telbenia.app.toast.ToastKt
import com.telbenia.app.user.login.login.event.LoginEvents
import com.telbenia.app.user.login.view.ShareViewContract
import com.telbenia.app.utils.KeyboardHelper
import com.telbenia.app.utils.ViewUtils
import com.telbenia.app.utils.ext.gone
import com.telbenia.app.utils.ext.visible
import com.telbenia.app.widgets.dialog.ButtonClickListener
import com.telbenia.app.widgets.dialog.PrivacyProtocolDialog
import com.lansabex.utils.TextUtil
import com.dalsarel.KerryEnvironment
import com.dalsarel.data.SharedData
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.ConfigStore
import com.dalvenix.core.util.ThrottleHelper

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.user_login_by_sms.*

import pub.devrel.easypermissions.EasyPermissions

class LoginBySMSActivity : MVPBaseActivity<PhoneLoginView, PhoneLoginPresenter>(), View.OnClickListener, PhoneLoginView, EasyPermissions.PermissionCallbacks {

    /**
     * Key in the default ConfigStore under which the consent flag is read in setView and written
     * on every toggle in onClick.
     */
    private val privacyCheckKey = "check_privacy"
    private var privacyChecked = false

    private val clickThrottle = ThrottleHelper()
    private var loadingDialog: PrivacyProtocolDialog? = null
    private var mSystemMaintenanceDialog: SystemMaintenanceDialog? = null
    /**
     * Counts taps on the root view in debug builds; each tap posts a delayed message, and the
     * handler checks the count and then resets it to zero.
     */
    var resendCount = 0
    /**
     * Window for the debug taps: the first tap's message arrives this many milliseconds later, so
     * later taps must land inside it to count.
     */
    val delayMillis: Long = 500
    val maxResendCount: Int = 2
    private val handler = CountdownHandler(this)

    /**
     * Holds the activity only weakly, so a pending delayed message does not keep a finished
     * activity reachable; messages that arrive after it is gone or finishing are dropped.
     */
    class CountdownHandler(activity: LoginBySMSActivity) : Handler() {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Same what-code that setupRootClick posts; other messages are ignored.
            if (msg.what == 0x1234) {
                val activity = activityRef.get()
                if (activity == null || activity.isFinishing) {
                    return
                }
                // Example: taps at 0 ms and 200 ms make the count 2, and the message from the
                // first tap arrives at 500 ms and sees 2 ≥ 2, so it navigates. The reset then
                // leaves the 700 ms message seeing 0, so it does nothing.
                if (activity.resendCount >= activity.maxResendCount) {
                    if (!activity.isFinishing) {
                        Logger.info("LoginSelectActivity","into serverChoice ")
                        //进入服务器选择页面
                        ARouter.getInstance().build("/server/ServerChoiceActivity")
                                .greenChannel()
                                .navigation(activity)
                    }
                }
                activity?.resendCount = 0
            }
        }
    }


    override fun createPresenter(): PhoneLoginPresenter {
        return newPresenter()
    }

    /**
     * Hides the keyboard and clears focus when a press starts outside the phone field, then still
     * passes the event to super so the touched view gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (KeyboardHelper.isTouchOutside(et_phone_id, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et_phone_id.windowToken, 0)
                et_phone_id?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setListener() {
        ll_privacy.setOnClickListener(this)
        btn_next.setOnClickListener(this)
        back_btn.setOnClickListener(this)

        bindPhoneInputWatcher()
        setupRootClick()

        // Two callbacks: the first only dismisses, and the second dismisses and then toggles
        // consent through ll_privacy, so the throttle in onClick applies. If loadingDialog is
        // still null here, nothing is registered.
        loadingDialog?.setCallbacks(object : ButtonClickListener {
            override fun onConfirm() {
                loadingDialog?.dismiss()
            }
        }
                , object : ButtonClickListener {
            override fun onConfirm() {
                loadingDialog?.dismiss()
                ll_privacy.callOnClick()
            }
        })

        // Resend calls the presenter directly; it is enabled only at 11 phone digits and is turned
        // off while a countdown runs.
        tv_resend.setOnClickListener {
            requestSmsCode()
        }

        // Runs when a third-party type is picked without consent. The dialog's confirm ticks
        // consent and then resumes the choice: WeChat maps to CountEvent(3), QQ to CountEvent(2),
        // and ID opens the ID login route.
        sv_login_third_type.setPrivacyCheckListener(object : ShareViewContract.PrivacyCheckListener {
            override fun onLoginTypeSelected(checkPrivacy: Boolean, loginType: Int) {
                if (!checkPrivacy && !isDestroyed) {
                    loadingDialog?.setCallbacks(object : ButtonClickListener {
                        override fun onConfirm() {
                            loadingDialog?.dismiss()
                            ll_privacy.callOnClick()
                            if (loginType == ShareViewContract.LoginType.WECHAT){
                                clickThirdPartyLogin(LoginEvents.CountEvent(3))
                            }else if (loginType == ShareViewContract.LoginType.QQ){
                                clickThirdPartyLogin(LoginEvents.CountEvent(2))
                            }else if (loginType == ShareViewContract.LoginType.ID){
                                ARouter.getInstance().build("/login/id/IDLoginActivity")
                                        .greenChannel()
                                        .navigation()
                            }
                        }

                    })
                    loadingDialog?.show()
                }
            }
        })

        // Submits automatically once the code reaches 6 characters. performClick goes through
        // onClick, so the consent check and the 500 ms throttle still apply.
        verification_code_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! >= 6) {
                    btn_next.performClick()
                }
            }

        })
    }


    private fun bindPhoneInputWatcher() {
        et_phone_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })
    }

    /**
     * Both buttons are enabled only when the trimmed phone text is exactly 11 characters. For
     * example, "13800138000" gives 11 and enables them, while 10 or 12 characters disable them;
     * only the ends are trimmed, so inner spaces count.
     */
    private fun updateButtonState() {
        tv_resend.isEnabled = et_phone_id.text.toString().trim().length == 11
        btn_next.isEnabled = et_phone_id.text.toString().trim().length == 11
    }

    // 调试包: 连续点击根布局后进入服务器选择页面
    private fun setupRootClick() {
        // Release builds leave the root view without a listener, so the server selection shortcut
        // does not exist there.
        if (!CoreEnv.isDebugBuild()) return
        login_root_view.setOnClickListener {
            resendCount++
            handler.sendEmptyMessageDelayed(0x1234, delayMillis)
        }
    }

    fun newPresenter(): PhoneLoginPresenter {
        return PhoneLoginPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_login_by_sms
    }

    override fun setView() {
        // app里页面打点上报
        ReportTracker.INSTANCE.showLoginPage()
        StatusBarUtils.setStatusBarDarkMode(this, true)
        (back_btn.getLayoutParams() as ConstraintLayout.LayoutParams).topMargin = StatusBarUtils.getStatusBarHeight(this)
        updateButtonState()

        var appSession = SC.get(AppProvider::class.java).appSession
        val maintainInfo = appSession.flagsCache

        val label = maintainInfo.label
        if (!TextUtil.isEmpty(label) && !this.isFinishing) {
            // The null check means at most one maintenance dialog per activity instance, shown
            // only while the session's flag label is non-empty.
            if (mSystemMaintenanceDialog == null) {
                mSystemMaintenanceDialog = SystemMaintenanceDialog(this, label)
                mSystemMaintenanceDialog?.show()
            }
        }
        initThirdPartyLogin()
        //协议勾选状态同步
        privacyChecked = ConfigStore.getDefault(this).getBoolean(privacyCheckKey, false)
        iv_privacy.setImageResource(if (privacyChecked) R.drawable.checked_icon_protocol else R.drawable.unchecked_icon_protocol)
        sv_login_third_type.setCheckPrivacy(privacyChecked)

        // Waits for layout so getLocationInWindow returns real coordinates. The listener removes
        // itself only once a saved login type exists; with -1 it stays attached and keeps hiding
        // the marker on each layout.
        sv_login_third_type.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                val lastLoginView = findViewById<ImageView>(R.id.lastLoginView)

                if (!isDestroyed && lastLoginView != null) {
                    // Saved type 1 means the ID icon, 2 the QQ layout and 3 the WeChat layout; any
                    // other value hides the marker.
                    val loginType =
                            SharedData.getInstance().getInt(UserConstants.loginTypeKey, -1)
                    val loc = IntArray(2)

                    if (loginType != -1) {
                        when (loginType) {
                            1 -> {
                                lastLoginView.visible()
                                val idLogoView = sv_login_third_type.findViewById<View>(R.id.iv_id)
                                idLogoView?.getLocationInWindow(loc)
                                // Passes the icon's window x and its y minus 32dp. For example, an
                                // icon at y=1500 px with dp2px(32f)=96 gives 1404, placing the
                                // marker above the icon; if the icon is missing, loc stays 0,0.
                                ViewUtils.instance.setMargins2(
                                        lastLoginView,
                                        loc[0],
                                        loc[1] - KerryEnvironment.dp2px(32f),
                                        0,
                                        0
                                )
                            }
                            2 -> {
                                lastLoginView.visible()
                                val qqLogoView = sv_login_third_type.
                                findViewById<View>(R.id.layout_qq_login)
                                qqLogoView?.getLocationInWindow(loc)
                                ViewUtils.instance.setMargins2(
                                        lastLoginView,
                                        loc[0],
                                        loc[1] - KerryEnvironment.dp2px(32f),
                                        0,
                                        0
                                )
                            }
                            3 -> {
                                lastLoginView.visible()
                                val wxLogoView = sv_login_third_type.
                                findViewById<View>(R.id.layout_wechat_login)
                                wxLogoView?.getLocationInWindow(loc)
                                ViewUtils.instance.setMargins2(
                                        lastLoginView,
                                        loc[0],
                                        loc[1] - KerryEnvironment.dp2px(32f),
                                        0,
                                        0
                                )
                            }
                            else -> {
                                lastLoginView.gone()
                            }
                        }
                        sv_login_third_type.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } else {
                        lastLoginView.gone()
                    }
                }
            }
        })
        setupPrivacyText()
    }

    /**
     * Makes two clickable ranges of the privacy string, characters 6–11 and 12–17 (end exclusive),
     * which open the protocol page with "user" 0 or 1. The string must be at least 18 characters
     * long, or setSpan throws.
     */
    private fun setupPrivacyText() {

        //设置整体文本
        val span = SpannableStringBuilder(getString(R.string.user_login_privacy))

        //第6-12个字符
        span.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {

                        ARouter.getInstance().
                                build("/login/UserProtocolActivity")
                                .withInt("user",0)
                                .greenChannel()
                                .navigation(this@LoginBySMSActivity)
                    }

                    // Draws the link text in black without an underline instead of the default
                    // link style.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(BaseApp.getContext(), R.color.black)
                        ds.isUnderlineText = false
                    }
                },
                6,
                12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //第12-18个字符
        span.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance().
                                build("/login/UserProtocolActivity")
                                .withInt("user",1)
                                .greenChannel()
                                .navigation(this@LoginBySMSActivity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(BaseApp.getContext(), R.color.black)
                        ds.isUnderlineText = false
                    }
                },
                12,
                18,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv_privacy_content.text = span
        // Without LinkMovementMethod the spans are drawn but never receive clicks.
        tv_privacy_content.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun initThirdPartyLogin() {
        SC.get(AppProvider::class.java).appBasicMgr.deviceInfo.start()
        sv_login_third_type.setVisibleLoginTypes(false, true, true, true, false)

    }

    override fun findView() {
        // Creates the consent dialog that setListener and onClick attach callbacks to; callbacks
        // set while it is null are lost.
        loadingDialog = PrivacyProtocolDialog(this, 49)
    }

    /**
     * Releases the third-party view and detaches it from its parent so it does not outlive the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        var loginView = this.sv_login_third_type
        if (loginView != null) {
            loginView.release()
            var parent = loginView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(loginView)
            }
        }
    }

    /**
     * super gets only results that carry data, while the third-party view gets every result,
     * including null data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            super.onActivityResult(requestCode, resultCode, data)
        }
        sv_login_third_type.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_btn -> {
                finish()
            }
            R.id.ll_privacy -> {
                // Ignores a second toggle on the same view id within 500 ms, so a double tap does
                // not undo itself.
                if (clickThrottle.isThrottled(R.id.ll_privacy, 500)) return
                privacyChecked = !privacyChecked
                iv_privacy.setImageResource(if (privacyChecked) R.drawable.checked_icon_protocol else R.drawable.unchecked_icon_protocol)
                sv_login_third_type.setCheckPrivacy(privacyChecked)
                ConfigStore.getDefault(this).putBoolean(privacyCheckKey, privacyChecked)
            }
            R.id.btn_next -> {
                // The throttle applies only when consent is given. fl_sms becomes visible only
                // after showSendSuccess, so the first press requests a code and later presses log
                // in.
                if (privacyChecked) {
                    if (clickThrottle.isThrottled(R.id.btn_next, 500)) return
                    if (fl_sms.visibility == View.VISIBLE) {
                        loginWithSmsCode()
                        ReportTracker.INSTANCE.reportAccLoginBtnClick()
                    } else {
                        requestSmsCode()
                    }
                } else {
                    if (!isDestroyed) {
                        // Replaces whatever callbacks were set before. Because consent is false on
                        // this path, the ll_privacy click turns it on before the pending request
                        // is sent.
                        loadingDialog?.setCallbacks(object : ButtonClickListener {
                            override fun onConfirm() {
                                loadingDialog?.dismiss()
                                ll_privacy.callOnClick()
                                if (fl_sms.visibility == View.VISIBLE) {
                                    loginWithSmsCode()
                                } else {
                                    requestSmsCode()
                                }
                            }
                        })
                        loadingDialog?.show()
                    }
                }
            }
        }
    }

    private fun requestSmsCode() {
        // Always sends the country code "+86" and the trimmed phone number; the presenter gives
        // meaning to the trailing 2.
        getPresenter().requestSmsCode("+86", et_phone_id.text.toString().trim(), 2)
    }

    private fun loginWithSmsCode() {
        getPresenter().loginWithSmsCode("+86", et_phone_id.text.toString().trim(), verification_code_view.text.toString().trim())
    }

    /**
     * Revealing the code field switches the next btn_next press to the login branch, and the
     * button label changes to match.
     */
    override fun showSendSuccess() {
        fl_sms.visible()
        btn_next.text = "登录"
    }

    /**
     * Delegates to showPhoneError, so the end of a countdown and a phone error both re-enable
     * resend and hide the loading indicator.
     */
    override fun resetCountDown() {
        showPhoneError()
    }

    override fun showPhoneError() {
        tv_resend.isEnabled = true
        tv_resend.text = "重新获取"
        ToastKt.hideLoading(this)
    }

    /**
     * Keeps resend disabled and shows the remaining seconds until resetCountDown re-enables it.
     */
    override fun showCountDown(secondsRemind: Long) {
        tv_resend.isEnabled = false
        tv_resend.text = "${secondsRemind}s"
    }

    override fun setSending(sending: Boolean) {
        ToastKt.hideLoading(this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Any denied permission closes the page.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards results to EasyPermissions, which reports back through onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Maps the event's seconds value to a simulated click on a third-party button: 3 clicks
     * WeChat, 2 clicks QQ, and 1 or any other value does nothing.
     */
    private fun clickThirdPartyLogin(event: LoginEvents.CountEvent) {
        if (3 == event.seconds) {
            //点击微信登录
            sv_login_third_type.findViewById<View>(R.id.btn_login_wechat).callOnClick()
        } else if (2 == event.seconds) {
            //点击QQ登录
            sv_login_third_type.findViewById<View>(R.id.btn_login_qq).callOnClick()
        } else if (1 == event.seconds) {
        }
    }
}
