/*
 * Shows the signed-in user's own profile page: avatar, name, display ID, gender, fan and follow
 * counts, plus menu rows that open other screens. On each resume the fragment asks its
 * HomePresenter to load data and mark items read, refreshes the labels from the user session
 * profile, and binds all click listeners again. Most rows navigate through ARouter paths or open a
 * web view. Young mode blocks the wallet, room and guild rows. The upgrade helper is reached by
 * reflection, so the build still works without it.
 */
package com.telbenia.app.user.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.activitys.webview.XWebViewActivity
import com.telbenia.app.common.router.RouterHelper
import com.telbenia.app.common.util.YoungModeHelper
import com.telbenia.app.image.IconLoader
import com.telbenia.app.modules.user.R
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.widgets.dialog.BindPhoneDialog
import com.telbenia.app.widgets.view.CircleImageView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.NetworkUtils
import com.dalvenix.core.util.ReflectionUtils
import com.dalvenix.core.util.ThrottleHelper
import app.room.GameMessages

class UserInfoFragment2 : MVPCacheFragment<HomeView, BasePresenter<HomeView>>(), HomeView {

    /**
     * The presenter is always a HomePresenter, so the casts to HomePresenter elsewhere in this
     * class depend on this call going through newPresenter.
     */
    override fun createPresenter(): BasePresenter<HomeView> {
        return newPresenter();
    }

    override fun getContentViewId():Int {
        return R.layout.user_info_fragment3;
    }

    protected fun newPresenter(): HomePresenter {
        return HomePresenter()
    }


    /**
     * The order matters: the presenter load is started first, then the page is refreshed from
     * whatever the session already holds. updateUserInfo runs inside refreshUserPage and then
     * again here, so the labels are written twice per resume. Listeners are set again on every
     * resume, replacing the earlier ones.
     */
    override fun onResume() {
        super.onResume();

        requestUserData();
        refreshUserPage();
        updateUserInfo();
    }

    /**
     * The follow count comes from the presenter's unread count, not from the profile. If the
     * session has no profile, only that count changes and the other views keep their old text.
     */
    private fun updateUserInfo(){

        requireView().findViewById<TextView>(R.id.followNum).text = "${(presenter as HomePresenter).getUnreadCount()}";

        val userSession=ServiceHelper.getService(UserServiceApi::class.java).userSession;
        userSession.profile?.let {
            requireView().findViewById<CircleImageView>(R.id.user_info_head_iv).let { ivAvatar->
                IconLoader.loadAvatar(context, it.icon, ivAvatar, true);
            }
            requireView().findViewById<TextView>(R.id.textView).text=it.name;
            // A positive id2 is shown in place of id. For example, id2 = 8801 with id = 12 shows
            // 8801, while id2 = 0 shows 12. copyUserId later reads this label back, so its "ID "
            // prefix and single space must stay.
            if (it.id2 > 0)
            {
                requireView().findViewById<TextView>(R.id.textView2).text="ID " +getString(R.string.my_id, it.id2);
            }
            else
            {
                requireView().findViewById<TextView>(R.id.textView2).text="ID " +getString(R.string.my_id, it.id);
            }
            // Only sex == 2 picks the girl icon; any other value, including 0, shows the boy icon.
            if (it.sex==2){
                requireView().findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.skin_ic_girl);
            }else{
                requireView().findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.skin_ic_boy);
            }
            requireView().findViewById<TextView>(R.id.fanNum).text="${it.fansNum}";
        }
    }

    /**
     * Both presenter calls run on every resume, so markRead happens each time the page becomes
     * visible.
     */
    private fun requestUserData() {
        (presenter as HomePresenter).loadData();
        (presenter as HomePresenter).markRead()
    }


    private fun refreshUserPage() {
        updateUserInfo();
        checkAppVersion()
        bindClickListeners();
        ReportTracker.INSTANCE.showSelfPage()
    }


    /**
     * Reads the installed versionName, adds the core version code after a dot, and compares that
     * code with the code the upgrade helper reports. For example, a current code of 120 against an
     * upgrade code of 125 selects the "can upgrade" text, and 125 against 125 selects "newest". If
     * the package lookup fails, pi stays null and the version string is not built.
     */
    private fun checkAppVersion() {
        var pi: PackageInfo? = null
        val manager = BaseApp.getContext().packageManager
        try {
            pi = manager.getPackageInfo(BaseApp.getContext().getPackageName(), 0)
        }
        catch (e : PackageManager.NameNotFoundException) {
            resources.getString(R.string.user_info_version_get_falied)
        }

        var curversion : String?;
        if (pi != null) {
            curversion=pi.versionName + "." + CoreEnv.getVersionCode();
        }

        var remarks:String?;
        if (CoreEnv.getVersionCode().toLong() < getUpgradeVersionCode()) {
            remarks= resources.getString(R.string.user_info_version_can_upgrade);
        }
        else {
            remarks= resources.getString(R.string.user_info_version_newest);
        }

    }

    /**
     * Calls the static getUpgradeInfo through reflection, using a null receiver, then reads its
     * versionCode field. It returns 0 when there is no upgrade info or on any exception, and
     * exceptions are reported through CoreEvents. With 0, any non-negative current code counts as
     * newest.
     */
    private fun getUpgradeVersionCode(): Int {

        try {
            val clazz = Class.forName("com.dalvenix.core.buglyupgrade.BuglyUpdateManager");
            val data = clazz.getDeclaredMethod("getUpgradeInfo").invoke(null);
            if (data != null) {
                return ReflectionUtils.getFieldValue(data, "versionCode") as Int;
            }
            return 0
        }
        catch (e : Exception) {
            CoreEvents.reportError(e.toString());
        }

        return 0
    }

    private fun bindClickListeners() {
        //用户部分点击事件
        requireView().findViewById<LinearLayout>(R.id.ll_focus).setOnClickListener(
                View.OnClickListener(::toFollowPage)
        );
        requireView().findViewById<LinearLayout>(R.id.ll_fans).setOnClickListener(
                View.OnClickListener(::toFansPage)
        );
        requireView().findViewById<LinearLayout>(R.id.llMyHome).setOnClickListener(
                View.OnClickListener(::toHomePage)
        );
        requireView().findViewById<CircleImageView>(R.id.user_info_head_iv).setOnClickListener(
                View.OnClickListener(::toHomePage)
        );
        requireView().findViewById<ImageView>(R.id.iv_edit).setOnClickListener(
                View.OnClickListener(::toUserDetail)
        );
        requireView().findViewById<LinearLayout>(R.id.llMyOrganization).setOnClickListener(
                View.OnClickListener(::toMyOrganization)
        );
        requireView().findViewById<LinearLayout>(R.id.llMyRoom).setOnClickListener(
                View.OnClickListener(::toMyRoom)
        );

        // Young mode stops the click before the web view opens. The page is opened with the base
        // withdraw URL and a fixed title string.
        requireView().findViewById<LinearLayout>(R.id.llMyWallet).setOnClickListener {
            if (YoungModeHelper.isYoungModeOpen()){
                ToastUtil.showToast(getString(R.string.young_mode_not_support))
                return@setOnClickListener
            }
            Log.d("webviewurl", WebUrlProvider.getWithdrawIncomeBaseUrl())
            WebUrlProvider.getWithdrawIncomeUrl()
          startActivity(Intent(activity,XWebViewActivity::class.java).putExtra("title",getString(R.string.player_about_select_8))
                  .putExtra("url", WebUrlProvider.getWithdrawIncomeBaseUrl()))

        }
        requireView().findViewById<LinearLayout>(R.id.llBlackList).setOnClickListener { openBlackList() }

        requireView().findViewById<LinearLayout>(R.id.llDress).setOnClickListener(DecoratorClickListener.instance);
        //设置
        requireView().findViewById<LinearLayout>(R.id.llFeedback).setOnClickListener{
            openFeedback();
        }
        requireView().findViewById<LinearLayout>(R.id.llUpdate).setOnClickListener{
            checkForUpgrade()
        }
        requireView().findViewById<LinearLayout>(R.id.llCollect).setOnClickListener(CollectClickListener.instance);
        requireView().findViewById<LinearLayout>(R.id.llSetting).setOnClickListener(SettingClickListener.instance);
        requireView().findViewById<LinearLayout>(R.id.llClientService).setOnClickListener{
            //客户端服务
            ToastUtil.showShort("敬请期待")
        }
        //我的等级
        requireView().findViewById<LinearLayout>(R.id.ll_my_level).setOnClickListener {
            // The URL is the rating-rules URL with the numeric user id added directly after it,
            // with no separator. For example, a base ending in "uid=" and id 42 gives "...uid=42".
            // This reads profile.id without a null check, unlike updateUserInfo.
            var userService = ServiceHelper.getService(UserServiceApi::class.java)
            var userSession = userService.userSession
            var id = userSession.profile.id
            startActivity(Intent(activity,XWebViewActivity::class.java).putExtra("title",getString(R.string.player_about_select_1))
                    .putExtra("url", WebUrlProvider.getRatingRulesUrl()+id))
            Log.d("webviewurl", WebUrlProvider.getRatingRulesUrl()+id)
        }

        //复制ID按钮
        requireView().findViewById<ImageView>(R.id.id_copy).setOnClickListener{
            copyUserId()
        }

        //实名认证
        requireView().findViewById<LinearLayout>(R.id.llRealNameAuth).setOnClickListener{
            openRealNameAuth()
        }

        //绑定手机
        requireView().findViewById<LinearLayout>(R.id.llBindPhone).setOnClickListener(BindPhoneClickListener.instance);
        // Without a bound phone, the bind-phone dialog is shown and password settings are never
        // opened. Only when a phone exists does the flow go on to the update-or-init choice.
        requireView().findViewById<LinearLayout>(R.id.llLoginPwd).setOnClickListener{
            //登录密码
            var userService = ServiceHelper.getService(UserServiceApi::class.java)
            var userSession = userService.userSession
            var phone = userSession.profile.bindphone
            if (phone.isNullOrEmpty()){
                BindPhoneDialog(context).show()
            }else{
                openPasswordSettings()
            }
        }

    }

    /**
     * Holds the last value read from the profile in openPasswordSettings. It is set on each call
     * there and is not read anywhere else in this class.
     */
    private var hasPassword: Boolean = false;

    /**
     * Throttled by the playerLayout_id_login key, not by the clicked view's id. An account that
     * already has a password goes to the update screen, and one without goes to the init screen.
     */
    private fun openPasswordSettings() {
        if (isRapidClick(R.id.playerLayout_id_login)) {
            return
        }

        val userSession=ServiceHelper.getService(UserServiceApi::class.java).userSession;
        hasPassword = userSession.profile.isHasPasswd
        if (hasPassword) {
            ARouter.getInstance().build("/user/ui/setting/IdLoginUpdatePassword").navigation(context)
        } else {
            ARouter.getInstance().build("/user/ui/setting/IdLoginInitPassword").navigation(context)
        }

    }

    private fun toUserDetail(view: View) {

        ARouter.getInstance().build("/user/ui/personal/PersonalInfoActivity").navigation()

    }

    /**
     * Takes the second space-separated part of the ID label. For example, "ID 8801" splits into
     * ["ID", "8801"], and "8801" is copied under the clip label "id". The clipboard lookup casts
     * the result of a nullable context directly to ClipboardManager.
     */
    private fun copyUserId(){
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text:String = requireView().findViewById<TextView>(R.id.textView2).text.toString();
        val texts =text.split(" ")
        clipboard.setPrimaryClip(ClipData.newPlainText("id", texts[1]))
        Toast.makeText(context, "ID已经复制到粘贴板", Toast.LENGTH_SHORT).show()
    }

    /**
     * Has its own throttle key, user_black_list_rl, so rapid taps here do not affect the password
     * row's throttle, and the reverse holds too.
     */
    private fun openBlackList() {
        if (isRapidClick(R.id.user_black_list_rl)) {
            return
        }
        ARouter.getInstance().build("/room/settings/RoomBlackListActivity").navigation(context)
    }

    private fun openFeedback(){
        ARouter.getInstance().build("/user/ui/setting/FeedActivity").navigation(context)
    }

    /**
     * Any exception thrown while parsing or routing, for example from a malformed attestation URL,
     * is reported through CoreEvents instead of reaching the click handler.
     */
    private fun openRealNameAuth(){
        //实名认证
        try {
            val attestationUrl = Uri.parse(WebUrlProvider.getAttestationUrl())
            RouterHelper.openUriWithTitle(attestationUrl, this.mActivity.resources.getString(com.telbenia.app.modules.user.R.string.user_info_auth), context, RouteArrivalCallback())
        }
        catch (e : Exception) {
            CoreEvents.reportError(e.message);
        }

    }

    private fun checkForUpgrade(){
        invokeUpgradeCheck();
    }

    /**
     * Looks up the upgrade helper class by name and invokes its static checkUpgrade method. A
     * missing class or method raises an exception, which is reported through CoreEvents instead of
     * crashing.
     */
    private fun invokeUpgradeCheck(){
        try {
            //检测升级
            val clazz = Class.forName("com.dalvenix.core.buglyupgrade.BuglyUpdateManager")
           var checkUpgrade= clazz.getDeclaredMethod("checkUpgrade")
            checkUpgrade.invoke(null)
        }
        catch (e : Exception) {
            CoreEvents.reportError(e.toString());
        }
    }



    /**
     * Passed to RouterHelper for the real-name route. Arrival is ignored, and other callbacks keep
     * NavCallback's behaviour.
     */
    class RouteArrivalCallback : NavCallback() {
        override fun onArrival(postcard: Postcard) {

        }
    }






    /**
     * Checks young mode first, then network connectivity, before asking the RoomNavigator service
     * to enter the user's own room. Each failed check shows its own toast.
     */
    private fun toMyRoom(view: View){
        if (YoungModeHelper.isYoungModeOpen()){
            ToastUtil.showToast(getString(R.string.young_mode_not_support))
            return
        }
        if (NetworkUtils.isNetworkConnected(activity)) {
            ServiceHelper.getService(RoomNavigator::class.java).enterMyRoom()
        } else {
            ToastUtil.showToast(resources.getString(R.string.network_unavilable))
        }
    }

    /**
     * Opens the zone screen for the current user's own id, with room_id and room_type both set to
     * 0. It reads profile.id without a null check.
     */
    private fun toHomePage(view: View){

        val postcard = ARouter.getInstance().build("/user/zone/MyZoneActivity");
        val userService = ServiceHelper.getService(UserServiceApi::class.java)
        val userSession =userService.getUserSession()
        postcard.withLong("playerid", userSession.profile.id).withLong("room_id", 0L).withInt("room_type", 0).navigation()

    }

    private fun toFansPage(view: View){
        ARouter.getInstance().build("/im/ui/FansActivity").navigation()
    }

    private fun toFollowPage(view: View){
        ARouter.getInstance().build("/im/ui/FollowsActivity").navigation()
    }


    /**
     * The shared listener objects hold no reference to the fragment, so they can be reused across
     * resumes and views.
     */
    class CollectClickListener private constructor(): View.OnClickListener{
        companion object{
            val instance = CollectClickListener()
        }
        override fun onClick(view: View?) {
            ARouter.getInstance().build("/user/ui/collect/UserCollectRoomActivity").navigation();
        }
    }

    class DecoratorClickListener private constructor(): View.OnClickListener{
        companion object{
            val instance = DecoratorClickListener()
        }
        /**
         * Navigates using the app-wide resumed activity instead of a view or fragment context.
         */
        override fun onClick(view: View?) {
            ARouter.getInstance().build("/user/ui/setting/DecoratorActivity").navigation(BaseApp.gStack.resumedActivity);
        }
    }

    class SettingClickListener private constructor(): View.OnClickListener{
        companion object{
            val instance = SettingClickListener()
        }
        override fun onClick(view: View?) {
            ARouter.getInstance().build("/user/ui/setting/SetActivity").navigation(BaseApp.gStack.resumedActivity);
        }
    }

    class BindPhoneClickListener private constructor(): View.OnClickListener{
        companion object{
            val instance = BindPhoneClickListener()
        }
        override fun onClick(view: View?) {
            // Passes an empty phoneNum, and greenChannel makes ARouter skip its interceptors for
            // this route.
            ARouter.getInstance().build("/login/login/BindPhoneActivity").withString("phoneNum","").greenChannel().navigation()
        }
    }

    /**
     * An empty guild URL makes the click do nothing, with no toast. The URL is read twice, once
     * for the check and once to build the route.
     */
    private fun toMyOrganization(view: View){
        if (YoungModeHelper.isYoungModeOpen()){
            ToastUtil.showToast(getString(R.string.young_mode_not_support))
            return
        }

        if (!TextUtils.isEmpty(WebUrlProvider.getGuildUrl())) {
            val webUrl = WebUrlProvider.getGuildUrl();
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", webUrl)
                    .withString("title", getString(R.string.player_my_guild)).navigation(activity)
        }
    }

    /**
     * A null remark is stored as an empty string, so remark is never null.
     */
    override fun showTab(remarks: String?) {
        this.remark= remarks ?: "";
    }

    /**
     * Presenter callback: it rereads the session profile into the views and does not start a new
     * load.
     */
    override fun refreshData() {
       updateUserInfo()
    }

    private var clickThrottle: ThrottleHelper = ThrottleHelper()

    /**
     * The key is a resource id chosen by the caller, and 1000 is the window passed to
     * ThrottleHelper. Each key is throttled on its own by the one shared helper.
     */
    private fun isRapidClick(resId: Int): Boolean {
        if (clickThrottle.isThrottled(resId, 1000)) {
            return true
        }
        return false
    }

    private var remark: String  = "";

    override fun showData(walletInfo: GameMessages.WalletInfo) {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
