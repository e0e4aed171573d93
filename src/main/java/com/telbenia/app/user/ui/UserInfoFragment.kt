/*
 * Builds the signed-in user's own profile page. It fills the header from the user session profile,
 * shows the app version with an upgrade hint, and wires the menu rows to routed screens, web
 * pages, dialogs or the clipboard. On every onResume it asks HomePresenter to load data and mark
 * it read, then draws the header and rebinds the click handlers, so the page matches the session
 * each time the user returns. The profile is fetched from UserServiceApi at each use rather than
 * kept in a field. The presenter can push changes back through refreshData and showTab.
 */
package com.telbenia.app.user.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast

import app.room.GameMessages

import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.telbenia.service.pay.PayProvider
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.activitys.webview.XWebViewActivity
import com.telbenia.app.common.router.RouterHelper
import com.telbenia.app.common.util.YoungModeHelper
import com.telbenia.app.image.IconLoader
import com.telbenia.app.modules.user.R
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.user.strings.UserStrings
import com.telbenia.app.widgets.dialog.BindPhoneDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.NetworkUtils
import com.dalvenix.core.util.ReflectionUtils
import com.dalvenix.core.util.ThrottleHelper

import kotlinx.android.synthetic.main.user_info_fragment4.*

class UserInfoFragment : MVPCacheFragment<HomeView, HomePresenter>(), HomeView {
    // Copied from the profile's isHasPasswd on each openPasswordPage call, and it picks between
    // the update-password and init-password routes.
    private var hasPasswd = false
    // Shared across taps so isClickTooFast can compare a click with earlier ones under the same
    // key.
    private val clickThrottle = ThrottleHelper()

    // Last text given to showTab, with null stored as an empty string.
    private var pendingText: String = ""

    override fun createPresenter(): HomePresenter = newPresenter()

    override fun getContentViewId(): Int = R.layout.user_info_fragment4

    protected fun newPresenter(): HomePresenter = HomePresenter()

    // The presenter is asked for fresh data first, then the views and listeners are set up and the
    // header is drawn from the current profile. Because this runs on every resume, the listeners
    // are rebound each time, and each new one replaces the old, as a View holds one click
    // listener.
    override fun onResume() {
        super.onResume()
        loadPresenterData()
        initViews()
        refreshUserInfo()
    }

    // followNum is set from the presenter even when the profile is null. The other header views
    // are only updated when a profile exists, so otherwise they keep their previous values.
    private fun refreshUserInfo() {
        followNum.setText(presenter.unreadCount.toString())
        val userService = ServiceHelper.getService(UserServiceApi::class.java)
        val user = userService.userSession.profile
        if (user != null) {
            IconLoader.loadAvatar(context, user.icon, user_info_head_iv, true)

            textView.text = user.name
            // A positive id2 is shown in place of id. With id2 at 0 or below, the plain id is
            // formatted into my_id instead.
            if (user.id2 > 0) {
                textView2.text = getString(R.string.my_id, user.id2)
            } else {
                textView2.text = getString(R.string.my_id, user.id)
            }

            // Only sex value 2 gets the girl icon. Any other value, including an unset one, gets
            // the boy icon.
            if (user.sex == 2) {
                ivGender.setImageResource(R.drawable.skin_ic_girl)
            } else {
                ivGender.setImageResource(R.drawable.skin_ic_boy)
            }

            // UserStrings turns each level into an image URL, which is loaded with 0 as the third
            // argument.
            IconLoader.loadImageUrl(UserStrings.charmLandscape(user.charmLevel), charm_level, 0)
            IconLoader.loadImageUrl(UserStrings.wealthLandscape(user.wealthLevel), wealth_level, 0)

            fanNum.text = user.fansNum.toString()
        }
    }

    // Starts the load and the mark-read call back to back. Results come back through the HomeView
    // callbacks, not as return values.
    private fun loadPresenterData() {
        presenter.loadData()
        presenter.markRead()
    }

    private fun initViews() {
        refreshUserInfo()
        showAppVersion()
        bindClickListeners()

        // Reports a view of the self page on every resume, since initViews runs from onResume.
        ReportTracker.INSTANCE.showSelfPage()
    }

    // Builds the label from versionName plus the version code, then appends the can-upgrade or
    // newest text. For example, versionName 2.3.1 with code 120 gives 2.3.1.120.
    private fun showAppVersion() {
        val pm = BaseApp.getContext().getPackageManager()
        var versionName: String
        var appInfo: PackageInfo? = null
        try {
            appInfo = pm.getPackageInfo(BaseApp.getContext().getPackageName(), 0)
            versionName = ""
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the failed-to-get text stands in for the version.
            // appInfo stays null, so the join below is skipped.
            versionName = resources.getString(R.string.user_info_version_get_falied)
        }

        if (appInfo != null) {
            versionName = appInfo.versionName + "." + CoreEnv.getVersionCode()
        }

        val msgId: Int
        // The current code is compared with the one from getUpgradeVersionCode. With current 120
        // and upgrade 125, the can-upgrade text shows. When no upgrade info exists that method
        // gives 0, so the newest text shows.
        if (CoreEnv.getVersionCode().toLong() < getUpgradeVersionCode()) {
            msgId = R.string.user_info_version_can_upgrade
        } else {
            msgId = R.string.user_info_version_newest
        }
        val upgradeInfo = resources.getString(msgId)

        tv_version.text = resources.getString(R.string.info_version, versionName) + " " + upgradeInfo
    }

    /**
     * 利用反射获取最新包的versionCode
     */
    private fun getUpgradeVersionCode(): Int {
        // Looks up an update manager class by name and calls its no-argument getUpgradeInfo
        // statically, since invoke gets a null receiver, then reads versionCode from the result by
        // reflection. A missing class or method, a failing call or a non-Int field lands in the
        // catch, is reported and yields 0, as does a null result.
        try {
            val clazz = Class.forName("com.dalvenix.core.buglyupgrade.BuglyUpdateManager")
            val method = clazz.getDeclaredMethod("getUpgradeInfo")
            val upgradeInfo = method.invoke(null)
            if (upgradeInfo != null) {
                val versionCode = ReflectionUtils.getFieldValue(upgradeInfo, "versionCode") as Int
                return versionCode
            }
        } catch (e: Exception) {
            CoreEvents.reportError(e.toString())
        }
        return 0
    }

    // Runs from onResume through initViews, so the fragment view must exist; view!! and
    // requireView throw otherwise.
    private fun bindClickListeners() {
        ll_collect_room.setOnClickListener { v -> toCollectPage(v) }//收藏

        ll_focus.setOnClickListener { v -> toFollowPage(v) }

        ll_fans.setOnClickListener { v -> toFansPage(v) }

        llMyHome.setOnClickListener { v -> toHomePage(v) }//我的空间
        llUserHome.setOnClickListener { v -> toHomePage(v) }
        user_info_head_iv.setOnClickListener { v -> toHomePage(v) }
        clt_avatar.setOnClickListener(PersonalInfoClickListener)//个人信息

        // A positive clanId on the profile opens the guild page, and any other value opens the
        // join-guild page. Both are blocked in young mode.
        llMyOrganization.setOnClickListener {
            if (isInClan()) {
                openMyGuild()//我的公会
            } else {
                openGuildPage()//加入公会
            }
        }
        llMyHome.setOnClickListener { v -> toMyRoom(v) }//我的房间

        // In young mode only a toast is shown. Otherwise the withdraw page opens in
        // XWebViewActivity through the title and url extras.
        llMyWallet.setOnClickListener {
            if (YoungModeHelper.isYoungModeOpen()) {
                ToastUtil.showToast(getString(R.string.young_mode_not_support))
                return@setOnClickListener
            }

            startActivity(Intent(activity, XWebViewActivity::class.java)
                    .putExtra("title", getString(R.string.player_about_select_8))
                    .putExtra("url", WebUrlProvider.getWithdrawIncomeBaseUrl()))
        }//我的钱包

        // Charging is handed wholly to PayProvider's payManager with this fragment's context.
        llCharge.setOnClickListener {
            val service = ServiceHelper.getService(PayProvider::class.java)
            service.payManager.goCharge(context)
        }//我要充值
        llSignIn.setOnClickListener { Toast.makeText(context, "签到福利页需要配置", Toast.LENGTH_SHORT).show() }
        llDress.setOnClickListener(DressClickListener)//装扮中心
        // These three rows are looked up by id rather than through synthetic properties. A tap
        // opens the mall route, SendCoinActivity, or the newcomer bind-phone dialog on the child
        // fragment manager.
        view!!.findViewById<View>(R.id.tvMall).setOnClickListener { ARouter.getInstance().build("/user/ui/mall/UserMallActivity").navigation(context) }//商城
        view!!.findViewById<View>(R.id.tvSendCoin).setOnClickListener { startActivity(Intent(activity, com.telbenia.app.user.ui.coin.SendCoinActivity::class.java)) }//转币
        view!!.findViewById<View>(R.id.tvAwardBindPhone).setOnClickListener { com.telbenia.app.activitys.award.AwardNewcomerBindingPhoneDialog().show(childFragmentManager, com.telbenia.app.activitys.award.AwardNewcomerBindingPhoneDialog.TAG) }//新人绑定手机奖励
        llFeedback.setOnClickListener { v -> openFeedback() }//意见反馈
        // Real-name verification is blocked in young mode the same way as the wallet.
        llRealId.setOnClickListener {
            if (YoungModeHelper.isYoungModeOpen()) {
                ToastUtil.showToast(getString(R.string.young_mode_not_support))
                return@setOnClickListener
            }

            openRealNameAuth()
        }//实名认证
        llUpdate.setOnClickListener { v -> checkUpdate() }//版本更新
        llSetting.setOnClickListener(SettingClickListener)//设置
        llClientService.setOnClickListener {
            startActivity(Intent(activity, XWebViewActivity::class.java)
                    .putExtra("title", getString(R.string.player_about_select_1))
                    .putExtra("url", WebUrlProvider.imChatUrl))
        }//官方客服
        id_copy.setOnClickListener { v -> copyUserId() }//复制ID
        llBindPhone.setOnClickListener(BindPhoneClickListener)//绑定手机
        // A user whose bindphone is null or empty gets BindPhoneDialog and stops there. The
        // password page is only reached once a phone is bound.
        llLoginPwd.setOnClickListener {
            val userService = ServiceHelper.getService(UserServiceApi::class.java)
            val user = userService.userSession.profile
            if (user.bindphone.isNullOrEmpty()) {
                BindPhoneDialog(context).show()
                return@setOnClickListener
            }
            openPasswordPage()//登录密码跳转
        }
        llChargeRecord.setOnClickListener(ChargeRecordClickListener)//充值记录
        requireView().findViewById<android.view.View>(R.id.llMyOrder).setOnClickListener {
            startActivity(Intent(context, com.telbenia.app.order.ui.order.OrderActivity::class.java))
        }//我的点单 (the order centre: nothing else opens it)
    }

    // Passes the view id as key and 1000 to the shared ThrottleHelper. A true result makes the
    // caller drop the click.
    private fun isClickTooFast(resId: Int): Boolean {
        return clickThrottle.isThrottled(resId, 1000)
    }

    private fun openPasswordPage() {
        // Uses the playerLayout_id_login id as the throttle key, so a tap that ThrottleHelper
        // reports as throttled opens nothing.
        if (isClickTooFast(R.id.playerLayout_id_login)) {
            return
        }
        val userService = ServiceHelper.getService(UserServiceApi::class.java)
        val user = userService.userSession.profile
        hasPasswd = user.isHasPasswd
        if (hasPasswd) {
            ARouter.getInstance().build("/user/ui/setting/IdLoginUpdatePassword").navigation(context)
        } else {
            ARouter.getInstance().build("/user/ui/setting/IdLoginInitPassword").navigation(context)
        }
    }

    // A null profile, or a clanId of 0 or below, counts as not in a clan. For example, clanId 37
    // gives true.
    private fun isInClan(): Boolean {
        var isClan = false
        val userService = ServiceHelper.getService(UserServiceApi::class.java)
        val user = userService.userSession.profile
        if (user != null) {
            val clanId = user.clanId
            if (clanId > 0) {
                isClan = true
            }
        }
        return isClan
    }

    // Copies the text shown in textView2, which is the my_id-formatted string. The clipboard
    // therefore gets id2 when it is positive and id otherwise, along with any text the format
    // adds.
    private fun copyUserId() {
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("id", textView2.getText())
        cm.primaryClip = data
        Toast.makeText(context, "ID已经复制到粘贴板", Toast.LENGTH_SHORT).show()
    }

    private fun openFeedback() {
        ARouter.getInstance().build("/user/ui/setting/FeedActivity").navigation(context)
    }

    // Parses the attestation URL and opens it through RouterHelper with the auth title and an
    // ArrivalCallback. Any exception is reported instead of thrown.
    private fun openRealNameAuth() {
        try {
            val uri = Uri.parse(WebUrlProvider.getAttestationUrl())
            RouterHelper.openUriWithTitle(uri, mActivity.getResources().getString(R.string.user_info_auth), getContext(), ArrivalCallback())
        } catch (ex: Exception) {
            CoreEvents.reportError(ex.message)
        }

    }

    private fun checkUpdate() {
        invokeBuglyCheckUpgrade()
    }

    // Calls the update manager's static checkUpgrade by name, so this module has no compile-time
    // dependency on that class. If the class is absent, the failure is only reported and the tap
    // shows nothing.
    private fun invokeBuglyCheckUpgrade() {
        try {
            val clazz = Class.forName("com.dalvenix.core.buglyupgrade.BuglyUpdateManager")
            val method = clazz.getDeclaredMethod("checkUpgrade")
            method.invoke(null)
        } catch (e: Exception) {
            CoreEvents.reportError(e.toString())
        }

    }

    /**
     * 进入自己装修的房间
     */
    private fun toMyRoom(view: View) {

        // Entering one's own room needs young mode off and a connected network. If either check
        // fails, the user gets a toast.
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtil.showToast(getString(R.string.young_mode_not_support))
            return
        }

        if (NetworkUtils.isNetworkConnected(activity)) {
            var enter: RoomNavigator = ServiceHelper.getService(RoomNavigator::class.java)
            enter.enterMyRoom()
        } else {
            ToastUtil.showToast(getString(R.string.network_unavilable))
        }
    }

    // Opens the zone page for the signed-in user's own id, with room_id and room_type set to 0.
    private fun toHomePage(view: View) {
        val postcard = ARouter.getInstance().build("/user/zone/MyZoneActivity")
        val userService = ServiceHelper.getService(UserServiceApi::class.java)
        val user = userService.userSession.profile
        postcard.withLong("playerid", user.id)
                .withLong("room_id", 0)
                .withInt("room_type", 0)
                .navigation()
    }

    private fun toFansPage(view: View) {
        ARouter.getInstance().build("/im/ui/FansActivity")
                .navigation()
    }

    private fun toCollectPage(view: View) {
        ARouter.getInstance().build("/user/ui/collect/UserCollectRoomActivity")
                .navigation()
    }

    private fun toFollowPage(view: View) {
       ARouter.getInstance().build("/im/ui/FollowsActivity")
                .navigation()
    }

    // Both guild methods open the XWebViewActivity route with the same title and differ only in
    // the URL they pass.
    private fun openMyGuild() {
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtil.showToast(getString(R.string.young_mode_not_support))
            return
        }
        ARouter.getInstance().build("/common/webview/XWebViewActivity")
                .withString("url", WebUrlProvider.getGuildUrl())
                .withString("title", getString(R.string.player_my_guild))
                .navigation(activity)
    }

    private fun openGuildPage() {
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtil.showToast(getString(R.string.young_mode_not_support))
            return
        }
        ARouter.getInstance().build("/common/webview/XWebViewActivity")
                .withString("url", WebUrlProvider.getJoinGuildUrl())
                .withString("title", getString(R.string.player_my_guild))
                .navigation(activity)
    }

    override fun showData(response: GameMessages.WalletInfo) {

    }

    override fun showTab(text: String?) {
        pendingText = text ?: ""

    }

    // Lets the presenter redraw the header from the current profile without starting a new load.
    override fun refreshData() {
        refreshUserInfo()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Listeners declared as objects hold no reference to the fragment. The dress and setting
    // listeners therefore navigate from the resumed activity taken from BaseApp.gStack.
    private object DressClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance()
                    .build("/user/ui/setting/DecoratorActivity")
                    .navigation(BaseApp.gStack.getResumedActivity())
        }
    }

    private object SettingClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance()
                    .build("/user/ui/setting/SetActivity")
                    .navigation(BaseApp.gStack.getResumedActivity())
            // Logs the activity icon config URL after starting navigation, using the expression
            // text as the tag.
            Logger.info("WebUrlProvider.getActivityIconConfigUrl()", "WebUrlProvider.getActivityIconConfigUrl()  ===== " + WebUrlProvider.getActivityIconConfigUrl())
        }
    }

    // Opens the charge screen with KEY_FRAGMENT_TYPE set to 2 and no context argument.
    private object ChargeRecordClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ARouter.getInstance()
                    .build("/charge/charge_activity")
                    .withInt("KEY_FRAGMENT_TYPE", 2)
                    .navigation()
        }
    }

    // greenChannel makes ARouter skip its interceptors for this route, and phoneNum is passed as
    // an empty string.
    private object BindPhoneClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ARouter.getInstance()
                    .build("/login/login/BindPhoneActivity")
                    .withString("phoneNum", "")
                    .greenChannel()
                    .navigation()
        }
    }

    private object PersonalInfoClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ARouter.getInstance()
                    .build("/user/ui/personal/PersonalInfoActivity")
                    .navigation()
        }
    }

    private class ArrivalCallback : NavCallback() {

        override fun onArrival(postcard: Postcard) {

        }
    }
}
