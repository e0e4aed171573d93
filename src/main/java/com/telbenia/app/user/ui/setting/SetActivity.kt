/*
 * Runs the account settings screen: each settings row opens a page, toggles a preference or
 * changes the session, and the screen reads and updates the current user's profile. findView
 * attaches a click listener to each row, and most listeners only forward to a private method that
 * first passes a one-second click throttle. setView fills the initial state from the user session,
 * the app session flags and SharedData, and setListener binds the float switch. The view callbacks
 * show or hide rows. openBindPhone asks the SettingPresenter for the bound phone and navigates
 * from its callback.
 */
package com.telbenia.app.user.ui.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.app.AppProvider
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.telbenia.service.app.session.SessionFlags
import com.telbenia.telbenia.service.music.MusicPlayer
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.telbenia.service.user.session.PhoneBindChecker
import com.telbenia.telbenia.service.user.session.UserSession
import com.telbenia.app.activitys.webview.XWebViewActivity
import com.telbenia.app.common.router.RouterHelper
import com.telbenia.app.im.ImMessageCache
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.ui.setting.about.SettingPresenter
import com.telbenia.app.user.ui.setting.view.SettingView
import com.telbenia.app.utils.ext.runOnMainThread
import com.telbenia.app.widgets.dialog.BindPhoneDialog
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.telbenia.app.widgets.view.SwitchButton
import com.telbenia.serviceapi.im.GreetFragmentNavigator
import com.lansabex.utils.ActivityStatusBar
import com.dalsarel.data.FileData
import com.dalsarel.data.SharedData
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.ReflectionUtils
import com.dalvenix.core.util.ThrottleHelper
import java.io.File

class SetActivity : MVPBaseActivity<SettingView, SettingPresenter>(), SettingView {
    /**
     * One throttle instance serves every row. Callers pass the row's view id together with the
     * same 1000 value.
     */
    private val clickThrottle = ThrottleHelper()
    /**
     * Seeded from the session in setView and updated by setUserInfo. openIdLoginPage re-reads it
     * from the session at click time, so the route it picks never depends on a stale copy.
     */
    private var hasPassword = false
    private var backButton: View? = null
    private var bindPhone: String? = null
    private var registerType: Int = 0
    private var titleView: TextView? = null

    override protected fun getContentViewId(): Int = R.layout.user_activity_player_set

    override fun createPresenter(): SettingPresenter = SettingPresenter()

    override fun findView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2)
        this.backButton = findViewById(R.id.btnBack)
        this.titleView = findViewById(R.id.txtTitle)
        findViewById<RelativeLayout>(R.id.playerLayout_id_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The bound phone is read from the session on each click rather than from the
                // bindPhone field. A null or empty phone shows BindPhoneDialog and never opens the
                // password pages, so a phone must be bound before an ID-login password can be set
                // or changed.
                val userSession: UserSession = SC.get(UserServiceApi::class.java).userSession
                val phone: String? = userSession.profile.bindphone
                if (phone.isNullOrEmpty()) {
                    BindPhoneDialog(this@SetActivity).show()
                } else {
                    this@SetActivity.openIdLoginPage()
                }
            }
        })
        findViewById<RelativeLayout>(R.id.playerLayout_bind_phone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openBindPhone()
            }
        })
        findViewById<RelativeLayout>(R.id.playerLayout_userprotocol).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openUserProtocol()
            }
        })
        findViewById<RelativeLayout>(R.id.playerLayout_community).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openCommunity()
            }
        })
        findViewById<RelativeLayout>(R.id.rlRealCertification).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openRealCertification()
            }
        })
        findViewById<RelativeLayout>(R.id.playerLayout_cleancache).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.clearCache()
            }
        })
        findViewById<TextView>(R.id.user_set_exit_account_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.logout()
            }
        })
        findViewById<RelativeLayout>(R.id.greet_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openGreet()
            }
        })
        findViewById<TextView>(R.id.change_account_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openChangeAccount()
            }
        })
        findViewById<RelativeLayout>(R.id.young_mode_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openYoungMode()
            }
        })
        findViewById<RelativeLayout>(R.id.user_set_written_off_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openWrittenOff()
            }
        })
        // The back button goes into a nullable field, and a listener is attached only when the
        // layout actually contains btnBack.
        val backButtonView: View? = this.backButton
        if (backButtonView != null) {
            backButtonView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@SetActivity.goBack()
                }
            })
        }
        findViewById<RelativeLayout>(R.id.user_set_privacy_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openPrivacy()
            }
        })
        findViewById<RelativeLayout>(R.id.user_black_list_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openBlackList()
            }
        })
        findViewById<RelativeLayout>(R.id.tv_h5_unified_portal).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetActivity.openH5Portal()
            }
        })
        findViewById<RelativeLayout>(R.id.rlAbout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // This row navigates straight from its listener instead of through a private open
                // method.
                ARouter.getInstance().build("/user/ui/setting/AboutActivity").navigation(this@SetActivity)
            }
        })
    }

    override fun setView() {
        checkAppVersion()
        val textView: TextView? = this.titleView
        if (textView != null) {
            textView.setText(getResources().getText(R.string.player_set_title))
        }
        val frequencyLimitSwitch: SwitchButton = findViewById(R.id.swt_float)
        // Defaults to true when "show_float" has never been written. FloatSwitchListener writes
        // the same key, so the switch reflects the last toggle across launches.
        frequencyLimitSwitch.setChecked(SharedData.getInstance().getBoolean("show_float", true))
        val userSession: UserSession = SC.get(UserServiceApi::class.java).userSession
        this.hasPassword = userSession.profile.isHasPasswd
        val userSession2: UserSession = SC.get(UserServiceApi::class.java).userSession
        this.bindPhone = userSession2.profile.bindphone
        val userSession3: UserSession = SC.get(UserServiceApi::class.java).userSession
        this.registerType = userSession3.profile.registerType
        val tvPoint: TextView = findViewById(R.id.id_login_red_points_tv)
        // 8 is View.GONE and 0 is View.VISIBLE. With hasPassword false the red point shows, and
        // with true it is hidden until openIdLoginPage hides it anyway.
        tvPoint.setVisibility(if (this.hasPassword) 8 else 0)
        // Called directly so the bind-phone row's visibility is set when the screen is built, not
        // only when the presenter reports back.
        dismissLoading()
        // The app session flag read with 95 decides, through setEnabled, whether the privacy row
        // is shown.
        setEnabled(SC.get(AppProvider::class.java).getAppSession().getFlag(95))
        // Debug builds show the H5 portal entry and return early. Every other build falls through
        // to hide it.
        if (CoreEnv.isDebugBuild()) {
            val testH5Entrance: RelativeLayout = findViewById(R.id.tv_h5_unified_portal)
            testH5Entrance.setVisibility(View.VISIBLE)
            return
        }
        val testH5Entrance2: RelativeLayout = findViewById(R.id.tv_h5_unified_portal)
        testH5Entrance2.setVisibility(View.GONE)
    }

    private fun checkAppVersion() {
        val packageManager: PackageManager = BaseApp.getContext().getPackageManager()
        var packageInfo: PackageInfo? = null
        try {
            val context: Context = BaseApp.getContext()
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            getResources().getString(R.string.user_info_version_get_falied)
        }
        val version: String? = if (packageInfo != null) packageInfo.versionName else null
        if (CoreEnv.getVersionCode() < getUpgradeVersionCode()) {
            getResources().getString(R.string.user_info_version_can_upgrade)
            return
        }
        getResources().getString(R.string.user_info_version_newest)
    }

    /**
     * Both checks must pass. dismissLoading uses the result to show or hide the bind-phone row.
     */
    private fun isBindPhoneEnabled(): Boolean {
        return SessionFlags.isEnabled() && PhoneBindChecker.isPhoneUnregistered()
    }

    // Reads the version code of a pending upgrade by reflection; 0 when there is none.
    private fun getUpgradeVersionCode(): Int {
        try {
            val clazz: Class<*> = Class.forName("com.dalvenix.core.buglyupgrade.BuglyUpdateManager")
            // invoke(null) works only if getUpgradeInfo is static. For an instance method it
            // throws, which is caught below.
            val method = clazz.getDeclaredMethod("getUpgradeInfo")
            val obj: Any? = method.invoke(null)
            if (obj != null) {
                val fieldValue: Any? = ReflectionUtils.getFieldValue(obj, "versionCode")
                // A null or non-Int field value makes this cast throw. The catch below reports it
                // and the method returns 0.
                return fieldValue as Int
            }
        } catch (e: Exception) {
            // Any reflection failure is reported and falls through to 0. When compared with
            // CoreEnv.getVersionCode() in checkAppVersion, this reads as no upgrade for any
            // non-negative local version.
            CoreEvents.reportError(e.toString())
        }
        return 0
    }

    override fun setListener() {
        val frequencyLimitSwitch: SwitchButton = findViewById(R.id.swt_float)
        // The listener writes on every toggle, so no separate save step is needed when leaving the
        // screen.
        frequencyLimitSwitch.setOnCheckedChangeListener(FloatSwitchListener)
    }

    /**
     * As a nested object it holds no reference to the activity and is shared by every SetActivity
     * instance. All state goes to SharedData.
     */
    private object FloatSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            SharedData.getInstance().putBoolean("show_float", isChecked)
        }
    }

    /**
     * Prefers id2 whenever it is positive. For example, id2 = 0 and id = 123 gives 123, while id2
     * = 456 gives 456 whatever id is.
     */
    override fun getMasterUid(): Long {
        return if (SC.get(UserServiceApi::class.java).userSession.profile.id2 > 0L) {
            SC.get(UserServiceApi::class.java).userSession.profile.id2
        } else {
            SC.get(UserServiceApi::class.java).userSession.profile.id
        }
    }

    /**
     * Hides greet_layout and refreshes hasPassword from the delivered user info.
     */
    override fun setUserInfo(userBean: UserInfo) {
        val changeAccountLayoutView: RelativeLayout = findViewById(R.id.greet_layout)
        changeAccountLayoutView.setVisibility(View.GONE)
        this.hasPassword = userBean.isHasPasswd()
    }

    override fun setType(type: Int) {
    }

    override fun setPointVisibility(progress: Int) {
    }

    override fun setStatus(status: Int) {
    }

    /**
     * Despite the name, this only sets the written-off row's visibility. It shows the row when the
     * app session flag read with 79 is set and hides it otherwise.
     */
    override fun showLoading() {
        val writtenOffRl: RelativeLayout = findViewById(R.id.user_set_written_off_rl)
        writtenOffRl.setVisibility(if (SC.get(AppProvider::class.java).getAppSession().getFlag(79)) 0 else 8)
    }

    /**
     * The bind-phone row is visible only while isBindPhoneEnabled holds, and is hidden otherwise.
     */
    override fun dismissLoading() {
        if (isBindPhoneEnabled()) {
            val playerLayoutBindPhone: RelativeLayout = findViewById(R.id.playerLayout_bind_phone)
            playerLayoutBindPhone.setVisibility(View.VISIBLE)
            return
        }
        val playerLayoutBindPhone2: RelativeLayout = findViewById(R.id.playerLayout_bind_phone)
        playerLayoutBindPhone2.setVisibility(View.GONE)
    }

    /**
     * The red point is hidden on any accepted click, whichever password page follows. A session
     * with a password goes to the update page, and one without goes to the init page.
     */
    private fun openIdLoginPage() {
        if (!isTooFrequent(R.id.playerLayout_id_login)) {
            val userSession: UserSession = SC.get(UserServiceApi::class.java).userSession
            this.hasPassword = userSession.profile.isHasPasswd
            val tvPoint: TextView = findViewById(R.id.id_login_red_points_tv)
            tvPoint.setVisibility(View.GONE)
            if (this.hasPassword) {
                ARouter.getInstance().build("/user/ui/setting/IdLoginUpdatePassword").navigation(this)
            } else {
                ARouter.getInstance().build("/user/ui/setting/IdLoginInitPassword").navigation(this)
            }
        }
    }

    private fun openBindPhone() {
        if (!isTooFrequent(R.id.playerLayout_bind_phone)) {
            // The presenter answers through a callback. A null result or missing bindPhoneInfo
            // passes a null "phoneNum". Navigation is wrapped in runOnMainThread so it does not
            // depend on which thread the callback uses. greenChannel makes ARouter skip its
            // interceptors for this route.
            presenter.getUserPhone { bt ->
                this@SetActivity.runOnMainThread {
                    ARouter.getInstance().build("/login/login/BindPhoneActivity").withString("phoneNum", bt?.bindPhoneInfo?.phone).greenChannel().navigation()
                }
            }
        }
    }

    /**
     * Drives the privacy row, user_set_privacy_rl, and is called from setView with the session
     * flag read with 95.
     */
    override fun setEnabled(enabled: Boolean) {
        val writtenOffRl: RelativeLayout = findViewById(R.id.user_set_privacy_rl)
        writtenOffRl.setVisibility(if (enabled) 0 else 8)
    }

    private fun openUserProtocol() {
        // Calls the throttle directly with the same 1000 window isTooFrequent uses.
        if (clickThrottle.isThrottled(R.id.playerLayout_userprotocol, 1000)) {
            return
        }
        // XWebViewActivity is opened with an explicit Intent carrying the "title" and "url"
        // extras.
        startActivity(Intent(this, XWebViewActivity::class.java).putExtra("title", getString(R.string.player_about_select_2)).putExtra("url", WebUrlProvider.getUserProtocolUrl()))
    }

    private fun openCommunity() {
        if (clickThrottle.isThrottled(R.id.playerLayout_community, 1000)) {
            return
        }
        startActivity(Intent(this, XWebViewActivity::class.java).putExtra("title", getString(R.string.player_about_select_4)).putExtra("url", WebUrlProvider.getCommunityUrl()))
    }

    private fun openRealCertification() {
        try {
            // Exceptions from parsing the URL or from routing are reported and swallowed, so a bad
            // attestation URL never crashes the screen.
            RouterHelper.openUriWithTitle(Uri.parse(WebUrlProvider.getAttestationUrl()), getResources().getString(R.string.user_info_auth), this, AuthNavigationCallback())
        } catch (e: Exception) {
            CoreEvents.reportError(e.message)
        }
    }

    // Ignores a repeated click on the same view within one second.
    private fun isTooFrequent(id: Int): Boolean {
        return this.clickThrottle.isThrottled(id, 1000)
    }

    private fun clearCache() {
        if (clickThrottle.isThrottled(R.id.playerLayout_cleancache, 1000)) {
            return
        }
        // Nothing is deleted here. Files are removed only when the user confirms and
        // CacheCleanAction runs.
        val dialog: CertificationDialog = CertificationDialog(this)
        dialog.setMessage("清除缓存包括：图片、视频")
        dialog.setOnConfirmListener(CacheCleanAction)
        dialog.show()
    }

    private object CacheCleanAction : SecondaryActionCallback {
        override fun onAction() {
            // The two cleared locations are "19Live" and CoreEnv.tag/sharePicture under external
            // storage. Anything cached elsewhere stays.
            val localAudioPath: String = File(Environment.getExternalStorageDirectory().toString() + File.separator + "19Live").getPath()
            val phoAuthPictureFilePathTt: String = File(Environment.getExternalStorageDirectory().toString() + File.separator + CoreEnv.tag + File.separator + "sharePicture").getPath()
            // The toast follows both delete calls without checking any result from FileData.
            FileData.deleteAllFile(localAudioPath)
            FileData.deleteAllFile(phoAuthPictureFilePathTt)
            ToastUtil.showToast("成功清理缓存")
        }
    }

    private fun logout() {
        if (!isTooFrequent(R.id.user_set_exit_account_btn)) {
            // finish() runs only after every clearing call below returns. If one throws, the
            // settings screen stays open with partial state cleared.
            ImMessageCache.getInstance().addMessages(null)
            SC.get(UserServiceApi::class.java).getLoginManager().clearSession()
            SC.get(MusicPlayer::class.java).getMusicContext().cleanPlayerConfig()
            val userSession: UserSession = SC.get(UserServiceApi::class.java).userSession
            userSession.profile.clearEggSetting()
            finish()
        }
    }

    private fun openGreet() {
        if (!isTooFrequent(R.id.greet_layout)) {
            SC.get(GreetFragmentNavigator::class.java).openGreetFragment()
        }
    }

    private fun openChangeAccount() {
        if (!isTooFrequent(R.id.change_account_layout)) {
            // Clears the "change_account_points" flag before leaving. Navigation uses the resumed
            // activity from BaseApp.gStack rather than this activity.
            SharedData.getInstance().putBoolean("change_account_points", false)
            val arouter: ARouter = ARouter.getInstance()
            arouter.build("/user/ui/setting/changeaccount/ChangeAccountActivity").navigation(BaseApp.gStack.getResumedActivity())
        }
    }

    private fun openYoungMode() {
        if (!isTooFrequent(R.id.young_mode_layout)) {
            // Passes the teenager URL and title as "url" and "title" through ARouter extras,
            // instead of the explicit Intent used by openUserProtocol.
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getTeenagerUrl()).withString("title", getString(R.string.young_mode)).navigation(this)
        }
    }

    private fun openWrittenOff() {
        if (!isTooFrequent(R.id.user_set_written_off_rl)) {
            // Uses the same route and extras as openYoungMode, with the account-logout URL.
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getLogoutAccountUrl()).withString("title", getString(R.string.player_written_off_account_title)).navigation(this)
        }
    }

    private fun goBack() {
        if (!isTooFrequent(R.id.btnBack)) {
            // Goes through onBackPressed, so any back handling in the base activity still applies.
            onBackPressed()
        }
    }

    private fun openPrivacy() {
        if (!isTooFrequent(R.id.user_set_privacy_rl)) {
            ARouter.getInstance().build("/user/ui/setting/PrivacyActivity").navigation(this)
        }
    }

    private fun openBlackList() {
        if (!isTooFrequent(R.id.user_black_list_rl)) {
            ARouter.getInstance().build("/im/ui/BlackActivity").navigation(this)
        }
    }

    private fun openH5Portal() {
        if (!isTooFrequent(R.id.tv_h5_unified_portal)) {
            // Navigates without passing this activity, leaving ARouter to choose the context. The
            // entry is reachable only in debug builds, where setView makes it visible.
            ARouter.getInstance().build("/user/ui/testh5/H5UnifiedPortalActivity").navigation()
        }
    }

    /**
     * Passed to RouterHelper.openUriWithTitle by openRealCertification. onArrival does nothing, so
     * a successful arrival triggers no extra step.
     */
    private class AuthNavigationCallback : NavCallback() {
        override fun onArrival(postcard: Postcard) {
        }
    }
}
