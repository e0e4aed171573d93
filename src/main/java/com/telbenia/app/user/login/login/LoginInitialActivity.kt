/*
 * Runs the login entry screen: it starts one-key, SMS, ID, WeChat and QQ login, and keeps one
 * privacy-consent flag in step across its own checkbox row, the third-party login view, the
 * one-key page config and ConfigStore. setView restores the stored consent, sets up the
 * maintenance dialog, the third-party entries, the last-login badge, the agreement text and the
 * update check. onCreate sets the insets and registers the click handlers. Each onResume opens the
 * one-key page through OneClickController when the SDK init flag is stored. That page's callbacks
 * set loginPending, which hides the entry views while the page shows. When consent is missing, a
 * PrivacyProtocolDialog asks for it before any login continues.
 */
package com.telbenia.app.user.login.login

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telbenia.telbenia.service.app.AppProvider
import com.telbenia.telbenia.service.app.config.HostConfigProvider
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.user.UserConstants
import com.telbenia.app.common.SystemMaintenanceDialog
import com.telbenia.app.flutter.util.StatusBarUtils
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.login.login.event.LoginEvents.CountEvent
import com.telbenia.app.user.login.view.ShareViewContract.LoginType
import com.telbenia.app.user.login.view.ShareViewContract.PrivacyCheckListener
import com.telbenia.app.utils.ViewUtils
import com.telbenia.app.utils.ext.isGone
import com.telbenia.app.utils.ext.setDebounceClickListener
import com.telbenia.app.utils.ext.setDebounceClickListenerWithTag
import com.telbenia.app.utils.ext.show
import com.telbenia.app.widgets.dialog.ButtonClickListener
import com.telbenia.app.widgets.dialog.PrivacyProtocolDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansabex.utils.TextUtil
import com.fenlario.jdnuwa.NuWaManager
import com.dalsarel.KerryEnvironment
import com.dalsarel.data.SharedData
import com.talrelin.miya.lib_shanyan.config.OneClickCommonUiConfig
import com.talrelin.miya.lib_shanyan.view.OneClickController
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.ConfigStore
import kotlinx.android.synthetic.main.user_activity_login_initial.*
import pub.devrel.easypermissions.EasyPermissions

/**
 * Login entry page: one-key login, SMS login and third-party login entries.
 */
class LoginInitialActivity : MVPBaseActivity<BindPhoneView, BindPhonePresenter?>(), BindPhoneView, EasyPermissions.PermissionCallbacks {
    // View Controls  

    private var loginDialog: PrivacyProtocolDialog? = null
    /**
     * Built lazily by ensureExitDialog on whatever activity is resumed at that moment.
     * initOneKeyLogin resets it to null, so each one-key page gets a fresh dialog.
     */
    private var exitDialog: PrivacyProtocolDialog? = null
    
    // Data Related  
    private var reporter: ReportEntry? = null
    /**
     * Assigned in initNuWaManager and used there only to start the update check.
     */
    private var nuWaManager: NuWaManager? = null
    /**
     * Stays non-null after the first creation, so repeated WISError calls never stack a second
     * maintenance dialog.
     */
    private var maintenanceDialog: SystemMaintenanceDialog? = null

    // Status Related  
    private var privacyChecked = false
    /**
     * True while the one-key page reports itself shown. applyLoginViewVisibility reads this field,
     * not its argument, to decide whether the entry views are visible.
     */
    private var loginPending = false
    
    // Constants and Configuration  
    private val privacyKey = "check_privacy"
    /**
     * Multiplied by 3, it gives the 3000 interval passed to every debounced button on the one-key
     * page.
     */
    private val timeoutBase = 1000

    protected override fun getContentViewId(): Int {
        return R.layout.user_activity_login_initial
    }

    /**
     * Registers the entry-screen click handlers. Each debounced handler takes a 500 interval, so a
     * double tap within that window runs once.
     */
    public override fun setListener() {
        tvPhoneLogin.setDebounceClickListener(500) {
            // With consent given, SMS login opens at once. Otherwise the consent dialog must be
            // confirmed first, and that confirm path sends no phone-login report.
            if (privacyChecked) {
                // User already agreed to privacy policy, navigate directly  
                ARouter.getInstance().build("/login/login/LoginBySMSActivity").greenChannel()
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                        }
                    })
                ReportTracker.INSTANCE.reportPhoneLoginClick()
            } else {
                // User hasn't agreed to privacy policy yet  
                if (!isDestroyed) {
                    // loginDialog is created in setView. If it is still null here, the safe call
                    // shows nothing and the tap has no effect.
                    loginDialog?.showWithConfirm(object : ButtonClickListener {
                        override fun onConfirm() {
                            loginDialog?.dismiss()
                            // Simulates a tap on the checkbox row. Its handler flips
                            // privacyChecked from false to true, then updates the icon, the
                            // third-party view and the stored value before navigation starts.
                            ll_privacy.callOnClick()
                            ARouter.getInstance().build("/login/login/LoginBySMSActivity").greenChannel()
                                .navigation(this@LoginInitialActivity, object : NavCallback() {
                                    override fun onArrival(postcard: Postcard) {
                                    }
                                })
                        }
                    })
                }
            }
        }
        // Toggle privacy policy checkbox
        ll_privacy.setDebounceClickListener(500) {
            // Each tap flips consent. The four steps below keep the icon, the third-party view and
            // ConfigStore in agreement, and setView restores the stored value on the next launch.
            privacyChecked = !privacyChecked
            iv_privacy.setImageResource(if (privacyChecked) R.drawable.checked_icon_protocol else R.drawable.unchecked_icon_protocol)
            sv_login_third_type.setCheckPrivacy(privacyChecked)
            ConfigStore.getDefault(this).putBoolean(privacyKey, privacyChecked)
        }
        // Open feedback activity
        tvFeedback.setDebounceClickListener(500) {
            ARouter.getInstance().build("/user/ui/setting/FeedActivity").withBoolean("isLogin", false)
                .navigation(this)
        }
        // Switch server (only in debug builds)
        container.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // In release builds it returns false, so the long press is not consumed and
                // nothing opens.
                if (!CoreEnv.isDebugBuild()) {
                    return false
                }
                ARouter.getInstance().build("/server/ServerChoiceActivity").greenChannel()
                    .navigation(this@LoginInitialActivity)
                return true
            }

        })
    }

    protected override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from any other screen reopens the one-key page
        // whenever the SDK init flag is set.
        initOneKeyLogin()
    }

    private fun initNuWaManager() {
        // The report URL is set only when the provider returns a non-empty value; otherwise the
        // builder keeps its own setting. checkUpdate is called right after build.
        val nuWaManagerBuilder = NuWaManager.Builder().setContext(this).setAppId(1)
        if (!TextUtils.isEmpty(HostConfigProvider.getReportUrl())) {
            nuWaManagerBuilder.setReportUrl(HostConfigProvider.getReportUrl())
        }
        nuWaManager = nuWaManagerBuilder.build()
        nuWaManager!!.checkUpdate()
    }

    public override fun setView() {
        ReportTracker.INSTANCE.showLoginPage()
        // Created before the listeners below can fire, so the consent prompts in this method and
        // in setListener have a dialog to show.
        loginDialog = PrivacyProtocolDialog(this, 49)
        // Show maintenance mode dialog
        WISError()
        initThirdPartyLogin()

        // Get login privacy agreement status
        privacyChecked = ConfigStore.getDefault(this).getBoolean(privacyKey, false)
        // Writing the value back makes the key hold an explicit false when it was missing.
        ConfigStore.getDefault(this).putBoolean(privacyKey, privacyChecked)
        iv_privacy.setImageResource(if (privacyChecked) R.drawable.checked_icon_protocol else R.drawable.unchecked_icon_protocol)
        sv_login_third_type.setCheckPrivacy(privacyChecked)
        // Called when a third-party entry is picked. With consent given it returns at once.
        // Without it, the dialog appears; confirming ticks consent and then starts WeChat, QQ or
        // ID login. Any other type does nothing after consent.
        sv_login_third_type.setPrivacyCheckListener(object : PrivacyCheckListener {
            override fun onLoginTypeSelected(checked: Boolean, loginType: Int) {
                if (checked) {
                    return
                }
                if (!isDestroyed) {
                    loginDialog?.showWithConfirm(object : ButtonClickListener {
                        override fun onConfirm() {
                            loginDialog?.dismiss()
                            ll_privacy.callOnClick()
                            if (loginType == LoginType.WECHAT) {
                                // The values 3 and 2 are the ones showBindPhone maps to the WeChat
                                // and QQ buttons.
                                showBindPhone(CountEvent(3))
                                return
                            } else if (loginType == LoginType.QQ) {
                                showBindPhone(CountEvent(2))
                                return
                            } else if (loginType == LoginType.ID) {
                                ARouter.getInstance().build("/login/id/IDLoginActivity").greenChannel().navigation()
                                return
                            }
                        }
                    })
                }
            }
        })

        // Add global layout listener to adjust last login position
        tvPhoneLogin.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            // Runs after layout so getLocationInWindow gives real coordinates. The early returns
            // leave the listener registered; it is removed only once the badge has been placed or
            // handled.
            override fun onGlobalLayout() {
                if(isDestroyed) return
                if (lastLoginView == null) return

                // -1 means no login type has been stored.
                val lastLoginType = SharedData.getInstance().getInt(UserConstants.loginTypeKey, -1)

                val location = intArrayOf(0, 0)
                if (lastLoginType != -1) {
                    run {
                        when (lastLoginType) {
                            // The badge x is screenWidth - dp100 - (screenWidth/2 - dp100)/2 -
                            // dp20. For example, at width 1080 with dp100 = 300 and dp20 = 60, x =
                            // 1080 - 300 - 120 - 60 = 600; y is the third-party view top minus
                            // dp17.
                            3 -> {
                                lastLoginView.show()
                                sv_login_third_type.getLocationInWindow(location)
                                ViewUtils.setMargins2(
                                    lastLoginView,
                                    KerryEnvironment.getScreenWidth(BaseApp.gContext) - KerryEnvironment.dp2px(
                                        100f
                                    ) - (KerryEnvironment.getScreenWidth(BaseApp.gContext) / 2 - KerryEnvironment.dp2px(
                                        100f
                                    )) / 2 - KerryEnvironment.dp2px(20f),
                                    location[1] - KerryEnvironment.dp2px(17f),
                                    0,
                                    0
                                )
                            }
                            // The badge x is dp100 + (screenWidth/2 - dp100)/2 - dp20. With the
                            // same numbers this gives 300 + 120 - 60 = 360.
                            2 -> {
                                lastLoginView.show()
                                sv_login_third_type.getLocationInWindow(location)
                                ViewUtils.setMargins2(
                                    lastLoginView,
                                    KerryEnvironment.dp2px(
                                        100f
                                    ) + (KerryEnvironment.getScreenWidth(BaseApp.gContext) / 2 - KerryEnvironment.dp2px(
                                        100f
                                    )) / 2 - KerryEnvironment.dp2px(20f),
                                    location[1] - KerryEnvironment.dp2px(17f),
                                    0,
                                    0
                                )
                            }
                            else -> {
                                //本机登录
                                lastLoginView.show()
                                // Any other stored type, 1 included, anchors the badge to the
                                // phone-login button: its x plus dp155 and its y minus dp34.
                                tvPhoneLogin.getLocationInWindow(location)
                                ViewUtils.setMargins2(
                                    lastLoginView,
                                    location[0] + KerryEnvironment.dp2px(155f),
                                    location[1] - KerryEnvironment.dp2px(34f),
                                    0,
                                    0
                                )
                            }
                        }
                        // 移除监听器
                        tvPhoneLogin.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                } else {
                    // With no stored type, the badge gets isGone(), the call
                    // applyLoginViewVisibility pairs with show(), and the listener is removed.
                    lastLoginView.isGone()
                    tvPhoneLogin.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        // Privacy agreement text
        setupPrivacyText()

        // Version upgrade
        initNuWaManager()
    }

    /**
     * Forwards the result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Reads the label from the app session flags cache. The maintenance dialog with that text is
     * shown only when the label is non-empty, the activity is not finishing, and no dialog exists
     * yet.
     */
    private fun WISError() {
        val warnInfo = SC.get(AppProvider::class.java).appSession.flagsCache.label
        if (!TextUtil.isEmpty(warnInfo) && !isFinishing) {
            if (maintenanceDialog == null) {
                maintenanceDialog = SystemMaintenanceDialog(this, warnInfo)
                maintenanceDialog!!.show()
            }
        }
    }

    // Third-party login initialization
    private fun initThirdPartyLogin() {
        val appMgr = SC.get(AppProvider::class.java)
        // Starts device info collection before the third-party view is told which login types to
        // show.
        appMgr.getAppBasicMgr().getDeviceInfo().start()
        sv_login_third_type.setVisibleLoginTypes(false, true, true, true, false)
    }

    /**
     * Makes two fixed character ranges of the agreement string clickable: [6,12) opens
     * UserProtocolActivity with user = 0, and [12,18) with user = 1. The offsets must match the
     * resource text. SpannableStringBuilder.setSpan throws IndexOutOfBoundsException if the string
     * is shorter than 18 characters.
     */
    private fun setupPrivacyText() {
        // Privacy policy and user agreement    
        val spannableString =
            SpannableStringBuilder(this.getString(R.string.user_login_privacy))
        spannableString.setSpan(object : ClickableSpan() {
            public override fun onClick(widget: View) {
                ARouter.getInstance().build("/login/UserProtocolActivity")
                    .withInt("user", 0).greenChannel()
                    .navigation(this@LoginInitialActivity)
            }

            // Replaces ClickableSpan's default link look with gray text and no underline.
            public override fun updateDrawState(ds: TextPaint) {
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_confirm_gray))
                ds.setUnderlineText(false)
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            public override fun onClick(widget: View) {
                ARouter.getInstance().build("/login/UserProtocolActivity")
                    .withInt("user", 1).greenChannel()
                    .navigation(this@LoginInitialActivity)
            }

            public override fun updateDrawState(ds: TextPaint) {
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_confirm_gray))
                ds.setUnderlineText(false)
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_privacy_content.setText(spannableString)
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Closes the one-key page, clears the presenter's login state and marks the page as not
     * pending. It then clicks the WeChat button for seconds == 3 or the QQ button for seconds ==
     * 2. Any other value only does the reset.
     */
    public override fun showBindPhone(event: CountEvent) {
        OneClickController.INSTANCE.finish()
        var presenter: BindPhonePresenter? = null
        presenter = mPresenter as BindPhonePresenter?

        if (presenter != null) {
            presenter.clearLoginState()
        }

        loginPending = false
        // The runnable reads loginPending when it runs, 800 later. If onPageShowListener sets it
        // to true in the meantime, the entry views stay hidden.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                applyLoginViewVisibility(loginPending)
            }
        }, 800)
        if (3 == event.seconds) {
            sv_login_third_type.findViewById<View>(R.id.btn_login_wechat).callOnClick()
            return
        } else if (2 == event.seconds) {
            sv_login_third_type.findViewById<View>(R.id.btn_login_qq).callOnClick()
            return
        }
    }

    public override fun findView() {
    }

    public override fun createPresenter(): BindPhonePresenter? {
        return createLoginPresenter()
    }

    protected fun createLoginPresenter(): BindPhonePresenter {
        return BindPhonePresenter()
    }

    /**
     * findViewById and the synthetic views are used right after super.onCreate, so the layout must
     * already be inflated by then.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent window format
        window.setFormat(PixelFormat.TRANSLUCENT)
        // Set status bar to dark mode
        StatusBarUtils.setStatusBarDarkMode(this,true)
        val containerConstraintLayout = findViewById<ConstraintLayout>(R.id.container)
        val layoutParams = containerConstraintLayout.layoutParams as ConstraintLayout.LayoutParams
        // A top margin equal to the status bar height keeps the content below the dark status bar.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        setListener()
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the third-party login view, whose login flows return through
        // activity results.
        sv_login_third_type.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    public override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A denial of any requested permission closes the login screen.
        finish()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Stops the video after the base teardown.
        videoView.stopPlayback()
    }

    public override fun showOneKeyLogin() {
        Toast.makeText(this, "success", Toast.LENGTH_SHORT)
        // Reopens the one-key page with the current consent state.
        initOneKeyLogin()
    }

    /**
     * One-click login initialization.
     * Sets up the one-click login page and its click handlers,
     * including one-click login, third-party login and verification code login.
     */
    private fun initOneKeyLogin() {
        // Without the stored SDK init flag, no one-key page is opened. The entry views are shown
        // or hidden from the loginPending field.
        if (!SharedData.getInstance().getBoolean("INIT_SHANYAN_SUCCESS", false)) {
            applyLoginViewVisibility(false)
            return
        }

        // Set privacy clause check status   
        OneClickCommonUiConfig.isChecked = privacyChecked

        // Initialize report    
        reporter = ReportEntry("login0003")
        // Forces ensureExitDialog to build a new dialog on the activity that is resumed when the
        // new page needs it.
        exitDialog = null

        // Set privacy agreement web page
        OneClickCommonUiConfig.urlFirst = WebUrlProvider.getUserProtocolUrl()
        OneClickCommonUiConfig.urlSecond = WebUrlProvider.getPrivacyPolicyUrl()

        val uiListener = object : OneClickCommonUiConfig.UiListener {
            // The token argument is JSON and its "token" entry is what goes to the presenter.
            // Logger.isTooFrequent with 500 drops a repeat success that arrives inside that
            // window. Without consent, the login waits until the exit dialog is confirmed, and
            // that path sends no quick-login report.
            public override fun onLoginSuccess(token: String) {
                if (OneClickCommonUiConfig.isChecked) {
                    val map: Map<String, String> = Gson().fromJson(
                        token,
                        object : TypeToken<Map<String, String>>() {
                        }.getType()
                    )
                    if (Logger.isTooFrequent(getTAG(), 500)) {
                    } else {
                        (presenter as BindPhonePresenter).loginWithToken(map.get("token").toString())
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                        ReportTracker.INSTANCE.reportQuickLoginClick()
                    }
                } else {
                    ensureExitDialog()
                    if (isDestroyed) {
                        return
                    }
                    exitDialog?.showWithConfirm(object : ButtonClickListener {
                        public override fun onConfirm() {
                            exitDialog?.dismiss()
                            // Stores the page's current consent value, then sets the SDK checkbox
                            // to its opposite. From the unchecked state, this ticks it before the
                            // token login runs.
                            ConfigStore.getDefault(this@LoginInitialActivity).putBoolean(privacyKey, OneClickCommonUiConfig.isChecked)
                            OneKeyLoginManager.getInstance()
                                .setCheckBoxValue(!OneClickCommonUiConfig.isChecked)
                            val map: Map<String, String> = Gson().fromJson(
                                token,
                                object : TypeToken<Map<String, String>>() {
                                }.getType()
                            )
                            if (Logger.isTooFrequent(getTAG(), 500)) {
                            } else {
                                (presenter as BindPhonePresenter).loginWithToken(map.get("token").toString())
                                OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                            }
                        }
                    })
                }
            }

            // Wires the WeChat, QQ and ID buttons of the one-key page, each debounced for 3000.
            // Without consent, the exit dialog is posted to mHandler, so it appears after the
            // click handling has returned. Confirming ticks the SDK checkbox and then runs the
            // same action as the consented path.
            public override fun otherLoginClickListener(weixin: View, qq: View, id: View) {
                weixin.setDebounceClickListenerWithTag(
                    OneClickCommonUiConfig.TAG,
                    timeoutBase * 3
                ) {
                    if (!OneClickCommonUiConfig.isChecked) {
                        ensureExitDialog()
                        mHandler.post(object : Runnable {
                            public override fun run() {
                                if (isDestroyed) {
                                    return
                                }
                                exitDialog?.showWithConfirm(object : ButtonClickListener {
                                    public override fun onConfirm() {
                                        exitDialog?.dismiss()
                                        OneKeyLoginManager.getInstance()
                                            .setCheckBoxValue(!OneClickCommonUiConfig.isChecked)
                                        // CountEvent(3) closes the one-key page and clicks the
                                        // WeChat button of the third-party view.
                                        showBindPhone(CountEvent(3))
                                    }
                                })
                            }
                        })
                    } else {
                        Logger.info(OneClickCommonUiConfig.TAG, "toWXLogin")
                        showBindPhone(CountEvent(3))
                    }
                }
                qq.setDebounceClickListenerWithTag(
                    OneClickCommonUiConfig.TAG,
                    timeoutBase * 3
                ) {
                    if (!OneClickCommonUiConfig.isChecked) {
                        ensureExitDialog()
                        mHandler.post(object : Runnable {
                            public override fun run() {
                                exitDialog?.showWithConfirm(object : ButtonClickListener {
                                    public override fun onConfirm() {
                                        exitDialog?.dismiss()
                                        OneKeyLoginManager.getInstance()
                                            .setCheckBoxValue(!OneClickCommonUiConfig.isChecked)
                                        // CountEvent(2) closes the one-key page and clicks the QQ
                                        // button of the third-party view.
                                        showBindPhone(CountEvent(2))
                                    }
                                })
                            }
                        })
                    } else {
                        Logger.info(OneClickCommonUiConfig.TAG, "toQQLogin")
                        showBindPhone(CountEvent(2))
                    }
                }
                id.setDebounceClickListenerWithTag(
                    OneClickCommonUiConfig.TAG,
                    timeoutBase * 3
                ) {
                    if (!OneClickCommonUiConfig.isChecked) {
                        ensureExitDialog()
                        mHandler.post(object : Runnable {
                            public override fun run() {
                                exitDialog?.showWithConfirm(object : ButtonClickListener {
                                    public override fun onConfirm() {
                                        exitDialog?.dismiss()
                                        OneKeyLoginManager.getInstance()
                                            .setCheckBoxValue(!OneClickCommonUiConfig.isChecked)
                                        // This path opens ID login without calling showBindPhone,
                                        // so the one-key page is not closed here.
                                        ARouter.getInstance().build("/login/id/IDLoginActivity").greenChannel().navigation(this@LoginInitialActivity)
                                    }
                                })
                            }
                        })
                    } else {
                        Logger.info(OneClickCommonUiConfig.TAG, "LT_PHONE_PASSWORD")
                        // CountEvent(8) matches no button in showBindPhone, which only closes the
                        // one-key page and clears the login state; the ID login screen opens next.
                        showBindPhone(CountEvent(8))
                        ARouter.getInstance().build("/login/id/IDLoginActivity").greenChannel().navigation(this@LoginInitialActivity)
                    }
                }
            }

            // Passes an empty pending token to the presenter before switching to SMS login.
            public override fun verificationCodeLoginClickListener(verificationCodeTv: View) {
                verificationCodeTv.setDebounceClickListenerWithTag(
                    OneClickCommonUiConfig.TAG,
                    timeoutBase * 3
                ) {
                    (presenter as BindPhonePresenter).setPendingToken("")
                    ARouter.getInstance().build("/login/login/LoginBySMSActivity").greenChannel()
                        .navigation(this@LoginInitialActivity, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                            }
                        })
                }
            }

            public override fun agreementWebClickListener(agreement: View) {
                agreement.setDebounceClickListenerWithTag(
                    OneClickCommonUiConfig.TAG,
                    timeoutBase * 3
                ) {
                    // Opens the same feedback screen as tvFeedback, with isLogin false.
                    ARouter.getInstance().build("/user/ui/setting/FeedActivity").withBoolean("isLogin", false).navigation(this@LoginInitialActivity)
                }
            }

            // Repeats the checkbox-row steps, so a tick on the one-key page also shows on the
            // entry screen, in the third-party view and in storage.
            public override fun onCheckBoxChangeListener(status: Boolean) {
                privacyChecked = status
                iv_privacy.setImageResource(if (privacyChecked) R.drawable.checked_icon_protocol else R.drawable.unchecked_icon_protocol)
                sv_login_third_type.setCheckPrivacy(privacyChecked)
                ConfigStore.getDefault(this@LoginInitialActivity).putBoolean(privacyKey, privacyChecked)
            }

            // With status false, confirming the dialog sets the SDK checkbox to true (!status) and
            // stores true as consent. With status true, nothing happens here.
            public override fun onLoginClickListener(status: Boolean) {
                if (!status) {
                    ensureExitDialog()
                    mHandler.post(object : Runnable {
                        public override fun run() {
                            exitDialog?.showWithConfirm(object : ButtonClickListener {
                                public override fun onConfirm() {
                                    exitDialog?.dismiss()
                                    OneKeyLoginManager.getInstance().setCheckBoxValue(!status)
                                    ConfigStore.getDefault(this@LoginInitialActivity).putBoolean(privacyKey, true)
                                }
                            })
                        }
                    })
                }
            }

            // Page shown sets loginPending and hides the entry views; page hidden restores them
            // and repositions the badge.
            override fun onPageShowListener(status: Boolean) {
                loginPending = status
                applyLoginViewVisibility(status)
            }

        }
        // The listener is registered before jumpToLogin opens the page. The stored last login
        // type, -1 when none, is passed along.
        OneClickController.INSTANCE.setListener(uiListener)
        OneClickController.INSTANCE.jumpToLogin(
            this,
            SharedData.getInstance().getInt(UserConstants.loginTypeKey, -1)
        )
    }

    /**
     * The status argument is not read; visibility follows loginPending. Both paths end by placing
     * the last-login badge again, because the anchor views may have moved.
     */
    private fun applyLoginViewVisibility(status: Boolean) {
        if (isDestroyed) {
            return
        }
        // Returns early if any of the synthetic views resolves to null, before any of them is
        // touched.
        if (tvPhoneLogin == null || bottom_layout == null || tvFeedback == null) {
            return
        }
        if (loginPending) {
            tvPhoneLogin.isGone()
            bottom_layout.isGone()
            tvFeedback.isGone()
        } else {
            tvPhoneLogin.show()
            bottom_layout.show()
            tvFeedback.show()
        }
        positionLastLoginView()
    }

    // Last login type: 1 = ID, 2 = QQ, 3 = WeChat, -1 = none
    private fun positionLastLoginView() {
        // Each case anchors the badge to the matching button in the third-party view and lifts it
        // by dp32. If that button is not found, location stays (0, 0), so with dp32 = 96 the
        // margins are (0, -96).
        if (isDestroyed || lastLoginView == null) {
            return
        }
        val lastLoginType = SharedData.getInstance().getInt(UserConstants.loginTypeKey, -1)
        val location = intArrayOf(0, 0)
        when (lastLoginType) {
            -1 -> {
                lastLoginView.isGone()
            }
            1 -> {
                lastLoginView.show()
                sv_login_third_type.findViewById<View?>(R.id.iv_id)?.getLocationInWindow(location)
                ViewUtils.setMargins2(lastLoginView, location[0], location[1] - KerryEnvironment.dp2px(32f), 0, 0)
            }
            3 -> {
                lastLoginView.show()
                sv_login_third_type.findViewById<View?>(R.id.layout_wechat_login)?.getLocationInWindow(location)
                ViewUtils.setMargins2(lastLoginView, location[0], location[1] - KerryEnvironment.dp2px(32f), 0, 0)
            }
            2 -> {
                lastLoginView.show()
                sv_login_third_type.findViewById<View?>(R.id.layout_qq_login)?.getLocationInWindow(location)
                ViewUtils.setMargins2(lastLoginView, location[0], location[1] - KerryEnvironment.dp2px(32f), 0, 0)
            }
            else -> {
                lastLoginView.show()
                tvPhoneLogin.getLocationInWindow(location)
                // While the one-key page is pending, the phone-login button is hidden, so the
                // badge is hidden too instead of being placed next to it.
                if (loginPending) {
                    lastLoginView.isGone()
                } else {
                    ViewUtils.setMargins2(lastLoginView, location[0] + KerryEnvironment.dp2px(155f), location[1] - KerryEnvironment.dp2px(34f), 0, 0)
                }
            }
        }
    }

    // The exit dialog is attached to the current top activity, which may be the one-key login page
    private fun ensureExitDialog() {
        // Once built, the dialog is reused until initOneKeyLogin clears it for the next page.
        if (exitDialog != null) {
            return
        }
        // The dialog is built once per one-key page, on the activity resumed at that moment. If none is resumed,
        // the one-key page is closed and the entry views come back. exitDialog stays null, so the
        // later showWithConfirm calls do nothing.
        val activity = BaseApp.gStack.getResumedActivity()
        if (activity != null) {
            // Building on the resumed activity, rather than on this one, lets the dialog appear
            // over the one-key page when that page is on top.
            exitDialog = PrivacyProtocolDialog(activity, 49)
        } else {
            exitDialog = null
            OneClickController.INSTANCE.finish()
            loginPending = false
            applyLoginViewVisibility(loginPending)
        }
    }
}
