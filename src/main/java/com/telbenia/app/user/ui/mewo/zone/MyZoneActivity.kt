/*
 * Shows a player's profile page: a photo banner that stretches and slides with a collapsing app
 * bar, a header with tags, levels, visitor count, follow and room entry, and a tab pager of
 * fragments below it. ZonePresenter loads the data and calls back through the ZoneView overrides
 * here, such as showUserInfo, showPhotos, showVisitor and setFollowed, which write into the bound
 * views and into the fields userBean, imageList, tabList and curFollowState. userId decides
 * through isSelf whether the owner's edit and publish controls or a visitor's follow, chat and
 * more actions appear. The tabs are rebuilt from tabList whenever skill, order or community state
 * changes, and pulling the refresh header reloads the presenter data at most once a minute.
 */
package com.telbenia.app.user.ui.mewo.zone

import android.view.Gravity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telbenia.telbenia.community.CommunityHost
import com.telbenia.telbenia.service.app.AppProvider
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.effect.EffectApi
import com.telbenia.telbenia.service.im.ImServiceAccessor
import com.telbenia.telbenia.service.im.bean.FriendBean
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.telbenia.service.user.bean.UserBean
import com.telbenia.app.CommonBaseActivity
import com.telbenia.app.common.MessageDialog
import com.telbenia.app.image.IconLoader
import com.telbenia.app.im.ChatActivityCloser
import com.telbenia.app.me.bean.ImageBean
import com.telbenia.app.me.personal.ImagePagerActivity
import com.telbenia.app.modules.user.R
import com.telbenia.app.order.OrderCenter
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.user.strings.UserStrings
import com.telbenia.app.user.ui.mewo.view.ZoneBannerIndicator
import com.telbenia.app.user.ui.mewo.view.ZoneRefreshHeader
import com.telbenia.app.user.ui.mewo.view.ZoneTabIndicator
import com.telbenia.app.user.ui.mewo.view.WhaleFloatingView
import com.telbenia.app.user.ui.mewo.view.banner.ZoneBanner
import com.telbenia.app.user.ui.mewo.view.intimate.LevelInfoPopup
import com.telbenia.app.user.ui.visitingcard.UserOperDialog
import com.telbenia.app.widgets.base.SoftReferenceFragmentPagerAdapter
import com.telbenia.app.widgets.dialog.ActionCallback
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.RealNameAuthDialog
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.telbenia.app.widgets.view.CircleImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.IPagerNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.google.android.material.appbar.AppBarLayout
import com.lansabex.utils.StatusBarUtil
import com.nineoldandroids.animation.ValueAnimator
import com.dalsarel.image2.ImageLoaderHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.network.NetworkTime
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.StringUtils
import com.dalvenix.core.util.ThrottleHelper
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.user_activity_zone.*
import app.room.EffectGroup.ClanInfo
import app.room.GameMessages2.PlayerInfo2 as PlayerSkillRes
import app.room.ImageProtos.VisitNumRsp as VisitNumInfo
import java.util.ArrayList

class MyZoneActivity : CommonBaseActivity<ZoneView, ZonePresenter>(), ZoneView {
    /**
     * Owner id of the profile shown; isSelf compares it with the logged-in profile id, initTabList
     * passes it to every tab, and onNewIntent overwrites it from the "playerid" extra, with 0 when
     * the extra is missing.
     */
    @JvmField
    var userId: Long = 0

    @JvmField
    var extraType = 0

    @JvmField
    var extraFlag = false

    /**
     * When true, refreshTabs moves the pager to page 1 once the skill tab exists and then clears
     * the flag, so the jump happens at most once; initTabList also hands it to the first tab.
     */
    @JvmField
    var isSkillTab = false

    @BindView(R.id.room_follow_tv)
    lateinit var btnRoomFollow: View

    @BindView(R.id.iv_clan_info)
    lateinit var clanInfoView: TextView

    @BindView(R.id.zone_room_info)
    lateinit var currentRoomInfoView: TextView

    @BindView(R.id.rl_follow_room)
    lateinit var followRoomView: View

    @BindView(R.id.iv_height_quality_tag)
    lateinit var ivHeightQualityTag: ImageView

    @BindView(R.id.iv_singer_tag)
    lateinit var ivSingerTag: ImageView

    @BindView(R.id.address)
    lateinit var mAddress: TextView

    @BindView(R.id.user_app_bar_layout)
    lateinit var mAppBar: AppBarLayout

    @BindView(R.id.zone_banner_indicator_view)
    lateinit var mBannerIndicator: ZoneBannerIndicator

    @BindView(R.id.user_zone_banner_placeholder_view)
    lateinit var mBannerPlaceHolder: FlexibleLayout

    @BindView(R.id.user_zone_bottom_bar_ll)
    lateinit var mBottomBarLl: LinearLayout

    @BindView(R.id.zone_default_bar_rl)
    lateinit var mDefaultBarRl: RelativeLayout

    @BindView(R.id.user_zone_follow_tv)
    lateinit var mFollowBtn: TextView

    @BindView(R.id.zone_edit_iv)
    lateinit var mInfoEditIv: ImageView

    @BindView(R.id.zone_edit_iv2)
    lateinit var mInfoEditIv2: ImageView

    @BindView(R.id.zone_level_info_ll)
    lateinit var mLevelInfoLl: LinearLayout

    @BindView(R.id.zone_mask_bar_rl)
    lateinit var mMaskBarRl: RelativeLayout

    @BindView(R.id.zone_mask_head_iv)
    lateinit var mMaskHeadIconIv: CircleImageView

    @BindView(R.id.zone_mask_name_tv)
    lateinit var mMaskNameTv: TextView

    @BindView(R.id.zone_player_charm_iv)
    lateinit var mPlayerCharmIv: ImageView

    @BindView(R.id.zone_player_fans_tv)
    lateinit var mPlayerFansTv: TextView

    @BindView(R.id.zone_player_id_tv)
    lateinit var mPlayerIdTv: TextView

    @BindView(R.id.zone_player_name_tv)
    lateinit var mPlayerNameTv: TextView

    @BindView(R.id.zone_player_order_iv)
    lateinit var mPlayerOrderIv: ImageView

    @BindView(R.id.zone_player_sex_iv)
    lateinit var mPlayerSexIv: ImageView

    @BindView(R.id.zone_player_wealth_iv)
    lateinit var mPlayerWealthIv: ImageView

    @BindView(R.id.zone_refresh_ll)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.user_zone_trend_publish_iv)
    lateinit var mTrendPublishIv: ImageView

    @BindView(R.id.zone_visitor_count_tv)
    lateinit var mVisitorCountTv: TextView

    @BindView(R.id.zone_visitor_increase_count_rl)
    lateinit var mVisitorIncreaseCountRl: RelativeLayout

    @BindView(R.id.zone_visitor_increase_count_tv)
    lateinit var mVisitorIncreaseCountTv: TextView

    @BindView(R.id.zone_visitor_ll)
    lateinit var mVisitorLl: LinearLayout

    @BindView(R.id.user_whale_float_view)
    lateinit var mWhaleFloatView: WhaleFloatingView

    @BindView(R.id.user_zone_banner)
    lateinit var mZoneBanner: ZoneBanner

    @BindView(R.id.user_zone_indicate)
    lateinit var mZoneIndicate: MagicIndicator

    @BindView(R.id.user_zone_viewpager)
    lateinit var mZonePager: ViewPager

    @BindView(R.id.user_zone_refresh_iv)
    lateinit var mZoneRefreshIv: ImageView

    @BindView(R.id.signature)
    lateinit var signature: TextView

    @BindView(R.id.user_zone_chat_btn)
    lateinit var user_zone_chat_btn: View

    @BindView(R.id.zone_back_iv)
    lateinit var zone_back_iv: View

    @BindView(R.id.zone_player_room)
    lateinit var zone_player_room: ImageView

    /**
     * Set only by showUserInfo and null until the first profile arrives; each click handler that
     * needs the player checks it and does nothing while it is null.
     */
    var userBean: UserInfo? = null
        private set
    /**
     * Looked up in setView; updateInfoBgHeight resizes it, so it stays unsized until then.
     */
    private var zoneInfoBgView: View? = null
    /**
     * Title view of the trend tab, captured in createTabTitleView; initTabList clears it before
     * every rebuild so it never points at a discarded title view.
     */
    private var mTrendTab: TextView? = null
    /**
     * Images the banner currently shows. showDefaultBanner fills it only when empty, with one
     * image built from the avatar, and showPhotos replaces its whole content.
     */
    private var imageList = ArrayList<ImageBean>()
    /**
     * Created lazily by startRefreshing; onResume restarts and onPause cancels it while isRefresh
     * is true.
     */
    private var mAnimator: ValueAnimator? = null
    /**
     * Created on the first showLevelPopup with the userBean of that moment, then reused for later
     * taps.
     */
    private var mLevelPopup: LevelInfoPopup? = null

    // scroll distance after which the masked title bar starts fading in
    private var maskBarOffset = 200
    /**
     * Single source for the pager adapter count, the navigator count, the tab titles and
     * hasTabTitle; initTabList always puts the profile tab first, then the optional skill tab,
     * then the optional trend tab.
     */
    private val tabList = ArrayList<TabInfo>()
    /**
     * 0 before any follow info, 1 for not followed and 2 for followed; onFollowClick asks for
     * confirmation only at 2 and sends any other value straight to the presenter.
     */
    private var curFollowState = 0
    private var bannerHeight = 0
    private var isRefresh = false
    /**
     * Seeded from the presenter in onCreate and replaced later by setRefreshing; canViewStarInfo
     * below is seeded the same way and replaced by setEnabled.
     */
    private var canViewVisitorInfo = false
    private var canViewStarInfo = false
    /**
     * Last skill response kept by showRoomInfo while orders are open; initTabList builds the skill
     * tab from it and serializes it into that tab's arguments.
     */
    private var playerSkillRes: PlayerSkillRes? = null
    /**
     * Set in findView to 305dp in pixels and used as the divisor for the banner stretch while the
     * refresh header is pulled.
     */
    private var mScrollDistance = 0
    /**
     * Time of the last full reload from NetworkTime.now(); it stays 0 until the first one, so the
     * first trigger takes the full reload path.
     */
    private var refreshSpacing: Long = 0
    /**
     * One instance is posted on mZoneRefreshIv after every refresh start, and the same instance is
     * needed so onWillDestroy can remove it with removeCallbacks.
     */
    private var mStopRefreshRunnable = Runnable { stopRefreshing() }
    /**
     * Unfollow confirmation, built on first use by showCancelFollowTipDialog and reused after
     * that.
     */
    private var commonDialog: MessageDialog? = null
    /**
     * Backs isFastClick, which drops quick repeat taps on the banner.
     */
    private val clickThrottle = ThrottleHelper()

    override fun createPresenter(): ZonePresenter {
        return newPresenter()
    }

    /**
     * Accessors that the listeners and posted lambdas below use to reach bound views.
     */
    fun zoneBanner(): ZoneBanner {
        return mZoneBanner
    }

    fun levelInfoLayout(): LinearLayout {
        return mLevelInfoLl
    }

    fun zoneIndicator(): MagicIndicator {
        return mZoneIndicate
    }

    fun zonePager(): ViewPager {
        return mZonePager
    }

    fun bannerIndicator(): ZoneBannerIndicator {
        return mBannerIndicator
    }

    protected fun newPresenter(): ZonePresenter {
        return ZonePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_activity_zone
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Initial visibility rights come from the presenter; setRefreshing and setEnabled
        // overwrite them later, and both run updateStarEntry.
        canViewVisitorInfo = (presenter as ZonePresenter).isFeature88Enabled()
        canViewStarInfo = (presenter as ZonePresenter).isFeature89Enabled()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the refresh spin when the page was left in the middle of a refresh, matching
        // the cancel in onPause.
        if (isRefresh) {
            mAnimator?.start()
        }
        updateStarEntry()
    }

    override fun onPause() {
        super.onPause()
        if (isRefresh) {
            mAnimator?.cancel()
        }
        // The floating whale view is hidden and its animation stopped on every pause.
        mWhaleFloatView.visibility = View.GONE
        mWhaleFloatView.stopAnim()
    }

    override fun onWillDestroy() {
        super.onWillDestroy()
        // Drops a pending stopRefreshing so it cannot run against a page that is being destroyed.
        mZoneRefreshIv.removeCallbacks(mStopRefreshRunnable)
    }

    override fun findView() {
        val activity: Activity = this
        // Binding comes first because every later step, here and in setView and setListener, reads
        // the bound fields.
        ButterKnife.bind(activity)
        StatusBarUtil.setTransparentForImageView(activity, null)
        StatusBarUtil.setLightMode(activity)
        mScrollDistance = DensityUtil.dip2px(this, 305.0f)
    }

    /**
     * Runs again from onNewIntent, so it recomputes every userId-dependent visibility and icon for
     * the new owner; it also rebuilds the banner listeners and the tab adapter each time.
     */
    override fun setView() {
        // App session flag 88 shows or hides the visitor row; showVisitor checks the same flag
        // before it shows the new-visitor badge.
        val isVisitorOpen = ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(88)
        mVisitorLl.visibility = if (isVisitorOpen) View.VISIBLE else View.GONE
        // The follow and chat bottom bar only appears on someone else's page.
        mBottomBarLl.visibility = if (!isSelf()) View.VISIBLE else View.GONE
        initBanner()
        initViewPager()
        onOnlineChanged(false)
        val context: Context = this
        bannerHeight = DensityUtil.dip2px(context, 400.0f)
        // The owner gets edit icons; other viewers get "more" icons, a "more" label and a matching
        // content description on the same buttons.
        if (isSelf()) {
            mInfoEditIv.setImageResource(R.drawable.user_zone_edit_icon)
        } else {
            mInfoEditIv.setImageResource(R.drawable.homepage_more)
            findViewById<TextView>(R.id.zone_edit_word).setText(R.string.user_more)
            mInfoEditIv.contentDescription = getString(R.string.user_more)
        }
        if (isSelf()) {
            mInfoEditIv2.setImageResource(R.drawable.user_zone_edit_icon_black)
        } else {
            mInfoEditIv2.setImageResource(R.drawable.homepage_more_black)
        }
        zoneInfoBgView = findViewById(R.id.zone_info_bg_view)
        // On another player's page the visitor row is pinned to the parent's right edge with a
        // 20dp margin; rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, and the params are set again
        // so the change takes effect.
        if (!isSelf()) {
            val layoutParams = mVisitorLl.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.rightMargin = DensityUtil.dip2px(context, 20.0f)
                layoutParams.addRule(11)
                mVisitorLl.layoutParams = layoutParams
            }
        }
        mBannerPlaceHolder.setTouchTarget(mZoneBanner)
        mZoneBanner.setParentGroup(mBannerPlaceHolder)
    }

    override fun setListener() {
        // offset is 0 when the bar is fully expanded and grows negative as it collapses; the
        // masked bar fades in after the first maskBarOffset pixels. Example: offset -300 gives
        // distance 100 and alpha 0.5, while offset -500 gives 1.5, which updateMaskBg treats as
        // fully masked. The status bar turns dark whenever the masked bar shows at all.
        mAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            val distance = Math.abs(offset) - maskBarOffset
            if (distance > 0) {
                updateMaskBg(distance.toFloat() / maskBarOffset)
                StatusBarUtil.setDarkMode(this@MyZoneActivity)
            } else {
                updateMaskBg(0.0f)
                StatusBarUtil.setLightMode(this@MyZoneActivity)
            }
            // Moves the banner by the same offset so it scrolls with the app bar.
            zoneBanner().translationY = offset.toFloat()
        })
        val zoneRefreshHeader = ZoneRefreshHeader(this, null, 0)
        zoneRefreshHeader.setOffsetChangeListener(object : ZoneRefreshHeader.OffsetChangeListener {
            // Ignored while a refresh is already running, so a second pull cannot stack animations
            // or reloads.
            override fun onTriggerReached() {
                if (!isRefresh) {
                    // a full reload at most once a minute, otherwise only the animation
                    if (NetworkTime.now() - refreshSpacing > 60000) {
                        startRefreshing()
                    } else {
                        resumeRefreshing()
                    }
                }
            }

            // Pulling stretches the banner: scale is offset divided by half of mScrollDistance,
            // plus 1. Example: with mScrollDistance 900px, an offset of 450px gives scale 1 and a
            // banner twice its size.
            override fun onOffsetChanged(offset: Int) {
                val scale = offset * 1.0f / mScrollDistance * 2
                // Negative offsets clamp to 0 so the banner never shrinks below its normal size.
                val fixedScale = if (scale < 0.0f) 0.0f else scale
                val banner = zoneBanner()
                val bannerScale = fixedScale + 1.0f
                banner.scaleX = bannerScale
                zoneBanner().scaleY = bannerScale
            }
        })
        mRefreshLayout.setRefreshHeader(zoneRefreshHeader)
        // Header 120 high with a trigger rate of 1, so onTriggerReached fires only after the full
        // header height is pulled; the rebound back takes 500ms.
        mRefreshLayout.setHeaderHeight(120.0f)
        mRefreshLayout.setHeaderTriggerRate(1.0f)
        mRefreshLayout.setReboundDuration(500)
    }

    @OnClick
    fun onLevelClick() {
        showLevelPopup()
    }

    /**
     * Enters the room named in followRoomView, which updateRoomEntry only shows when the player's
     * roomId is above 0.
     */
    @OnClick
    fun onFollowRoomClick() {
        val user = userBean
        if (user != null) {
            ServiceHelper.getService(RoomNavigator::class.java).enterRoom(user.roomId, user.id, user.name)
        }
    }

    @OnClick
    fun onBackClick() {
        onBackPressed()
    }

    /**
     * On the owner's page, editing is swapped for the real-name dialog only when app flag 49 is
     * on, the user lacks session flag 38 and app flag 54 is on; otherwise the personal info page
     * opens. On other pages it opens the user options dialog on BaseApp.gStack's top activity.
     */
    @OnClick
    fun onEditZoneInfoClick() {
        if (isSelf()) {
            if (ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(49)) {
                val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
                if (!userSession.flags.hasFlag(38)) {
                    if (ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(54)) {
                        showAuthDialog()
                        return
                    }
                }
            }
            ARouter.getInstance().build("/user/ui/personal/PersonalInfoActivity").navigation()
        } else {
            val user = userBean
            if (user != null) {
                val context: Context = BaseApp.gStack.topActivity
                val visitingCardOperDialog = UserOperDialog(context)
                visitingCardOperDialog.setUserId(user.id)
                visitingCardOperDialog.setName(user.name)
                visitingCardOperDialog.setShowAnimator(VisitingCardOptionListener(user, visitingCardOperDialog, this))
                visitingCardOperDialog.show()
            }
        }
    }

    /**
     * Same gating and dialog as onEditZoneInfoClick, except that it passes
     * VisitingCardOptionListenerAlt to the dialog.
     */
    @OnClick
    fun onEditZoneInfoClick2() {
        if (isSelf()) {
            if (ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(49)) {
                val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
                if (!userSession.flags.hasFlag(38)) {
                    if (ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(54)) {
                        showAuthDialog()
                        return
                    }
                }
            }
            ARouter.getInstance().build("/user/ui/personal/PersonalInfoActivity").navigation()
        } else {
            val user = userBean
            if (user != null) {
                val context: Context = BaseApp.gStack.topActivity
                val visitingCardOperDialog = UserOperDialog(context)
                visitingCardOperDialog.setUserId(user.id)
                visitingCardOperDialog.setName(user.name)
                visitingCardOperDialog.setShowAnimator(VisitingCardOptionListenerAlt(user, visitingCardOperDialog, this))
                visitingCardOperDialog.show()
            }
        }
    }

    /**
     * Reached through showReportPageOf; does nothing while the activity is finishing, and passes
     * the player's id and name to the report page.
     */
    private fun showReportPage(user: UserInfo) {
        if (!isFinishing) {
            ARouter.getInstance().build("/user/ui/visitingcard/ReportActivity").withLong("playerid", user.id)
                .withString("playerName", user.name).navigation(this as Context)
        }
    }

    /**
     * Reached through showBlacklistDialogOf. The IM blacklist decides the case: a listed user gets
     * a removal message and BlacklistRemoveCallback, any other user gets the add message and
     * BlacklistAddCallback, and cancel always just dismisses.
     */
    private fun showBlacklistDialog(user: UserInfo) {
        if (!isFinishing) {
            val dialog = CertificationDialog(this)
            val imBasicMgr = ServiceHelper.getService(ImServiceAccessor::class.java).iImBasicMgr
            if (imBasicMgr.sysMsgManager.isInBlackList(user.id)) {
                dialog.setMessage(
                    "\u786e\u5b9a\u4ece\u9ed1\u540d\u5355\u4e2d\u5220\u9664" + user.name + "\u5417\uff1f"
                )
                dialog.setOnConfirmListener(BlacklistRemoveCallback(user))
            } else {
                dialog.setMessage(
                    "\u62c9\u9ed1\u540e\u5bf9\u65b9\u4e0d\u80fd\u4e0e\u4f60\u79c1\u804a\u3001\u8fdb\u4f60\u623f\u95f4\n\u53ef\u5728\u623f\u95f4-\u9ed1\u540d\u5355\u529f\u80fd\u4e2d\u53d6\u6d88\u62c9\u9ed1"
                )
                dialog.setOnConfirmListener(BlacklistAddCallback(user))
            }
            dialog.setOnCancelListener(DismissDialogCallback(dialog))
            dialog.show()
        }
    }

    @OnClick
    fun onPublishTrend() {
        ARouter.getInstance().build("/ui/trend/publish/TrendPublishActivity").navigation()
    }

    @OnClick
    fun onChat() {
        val user = userBean
        if (user != null) {
            // Builds a minimal friend record from id, icon and name, and closes any open chat
            // screen through ChatActivityCloser before routing to a new one.
            val bean = FriendBean.createSimpleBean(user.id.toString(), user.icon, user.name)
            ChatActivityCloser.getInstance().closeChatActivity()
            ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", bean).navigation()
        }
    }

    @OnClick
    fun onGotoVititorPage() {
        val user = userBean
        if (user != null) {
            // Hides the new-visitor badge as the visitors page opens.
            mVisitorIncreaseCountRl.visibility = View.GONE
            ARouter.getInstance()
                .build("/user/ui/MeowControl/RecentVisitorActivity")
                .withLong("userId", user.id)
                .navigation()
        }
    }

    @OnClick
    fun onFollowClick() {
        val user = userBean
        if (user != null) {
            // Unfollowing goes through the confirmation dialog; following, or an unknown state 0,
            // goes straight to the presenter with the current state.
            if (curFollowState == 2) {
                showCancelFollowTipDialog()
            } else {
                (presenter as ZonePresenter).setImStatus(user.id, curFollowState)
            }
        }
    }

    @OnClick
    fun onJumpRoom() {
        if (userBean != null) {
            // The owner enters their own room; anyone else enters the room of userId rather than
            // of userBean.id.
            if (isSelf()) {
                ServiceHelper.getService(RoomNavigator::class.java).enterMyRoom()
            } else {
                ServiceHelper.getService(RoomNavigator::class.java).enterUserRoom(userId)
            }
        }
    }

    @OnClick
    fun onShowVisitingCard() {
        val user = userBean
        if (user != null) {
            CoreEvents.post(EnterRoomKit.EnterOptions(user.id, false))
        }
    }

    /**
     * Hands userId to the presenter as the id to load.
     */
    override fun showCondition(): Long {
        return userId
    }

    /**
     * The default banner must follow the assignment because it builds its image from userBean's
     * icon, and it only fills the banner when no photos are loaded yet.
     */
    override fun showUserInfo(userBean: UserInfo) {
        this.userBean = userBean
        showDefaultBanner()
        bindUserInfo()
    }

    override fun showVisitor(visitNum: VisitNumInfo, targetUserId: Long) {
        // Responses for a different user are dropped, for example one that arrives after
        // onNewIntent switched userId; the count is asked before the profile and may come first.
        if (userId == targetUserId) {
            mVisitorCountTv.text = visitNum.totalVisitNum.toString()
            mVisitorIncreaseCountRl.visibility = View.GONE
            // The badge only counts new visits on the owner's page. Above 99 the text is the
            // user_zone_visit_more_num string formatted with 99, for example 150 new visits; 42 is
            // shown as "42".
            if (isSelf() && visitNum.addNum > 0L) {
                if (ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(88)) {
                    mVisitorIncreaseCountRl.visibility = View.VISIBLE
                }
                if (visitNum.addNum > 99) {
                    mVisitorIncreaseCountTv.text = getString(R.string.user_zone_visit_more_num, 99)
                } else {
                    mVisitorIncreaseCountTv.text = visitNum.addNum.toString()
                }
                if (mVisitorIncreaseCountRl.visibility == View.VISIBLE) {
                    // measure(0, 0) measures with UNSPECIFIED specs to get the badge's natural
                    // width, and the negative right margin of half that width lets it hang half
                    // over the edge. Example: a 40px badge gets a margin of -20px.
                    mVisitorIncreaseCountRl.measure(0, 0)
                    val layoutParams = mVisitorIncreaseCountRl.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.rightMargin = -mVisitorIncreaseCountRl.measuredWidth / 2
                    mVisitorIncreaseCountRl.layoutParams = layoutParams
                }
            }
        }
    }

    override fun setFollowed(followed: Boolean) {
        // Same mapping as setFollowState: 2 for followed, 1 for not followed.
        curFollowState = if (followed) 2 else 1
        updateFollowButton()
    }

    /**
     * Removes the banner image at index from both the banner's list and imageList so they stay
     * aligned; an index past the end removes nothing.
     */
    override fun setLevel(index: Int) {
        val images = mZoneBanner.getImages()
        if (index < images.size) {
            images.removeAt(index)
            imageList.removeAt(index)
        }
        if (images.isEmpty()) {
            showDefaultBanner()
        } else {
            // A copy is passed because showPhotos clears imageList before adding covers, which
            // would empty the list if imageList itself were passed.
            val arrayList = ArrayList<ImageBean>()
            arrayList.addAll(imageList)
            showPhotos(arrayList)
        }
    }

    override fun showPhotos(covers: ArrayList<ImageBean>) {
        // An empty list is ignored, so the banner keeps whatever images, default or real, it
        // already shows.
        if (covers.isNotEmpty()) {
            imageList.clear()
            imageList.addAll(covers)
            mBannerIndicator.setCount(covers.size)
            mZoneBanner.setImageList(covers)
        }
    }

    override fun setVisible(visible: Boolean) {
        mVisitorLl.visibility = (if (visible) View.VISIBLE else View.GONE)
    }

    override fun setRefreshing(canView: Boolean) {
        canViewVisitorInfo = canView
        updateStarEntry()
    }

    override fun setEnabled(canView: Boolean) {
        canViewStarInfo = canView
        updateStarEntry()
    }

    /**
     * Only on the owner's page: copies the room session's current room id, name and image into the
     * UserBean and redraws the room entry; profile data that is not a UserBean is left alone.
     */
    override fun hideRefreshView() {
        if (isSelf()) {
            val roomSession = ServiceHelper.getService(RoomServiceApi::class.java).roomSession
            val roomInfo = roomSession.roomDetail
            val user = userBean
            if (user is UserBean) {
                user.setRoomId(roomInfo.roomId)
                user.setRoomName(roomInfo.name)
                user.setRoomIcon(roomInfo.roomImage)
                updateRoomEntry(userBean!!)
            }
        }
    }

    /**
     * A null skill list is ignored, and the response is stored only while orders are open. Tabs
     * are rebuilt only when the presence of the skill tab disagrees with whether any skill has
     * status 1. Example: one status-1 skill and no skill tab yet triggers refreshTabs, while the
     * same data with the tab already present does nothing.
     */
    override fun showRoomInfo(res: PlayerSkillRes) {
        if (res.skillInfos != null) {
            val skillInfos = res.skillInfos
            val list = skillInfos.filter { it.status == 1 }
            if (ServiceHelper.getService(OrderCenter::class.java).isOrderOpen) {
                playerSkillRes = res
                if (list.isNotEmpty() && !hasTabTitle("\u6280\u80fd") || list.isEmpty() && hasTabTitle("\u6280\u80fd")) {
                    refreshTabs()
                    return
                }
            }
            return
        }
    }

    override fun showEmpty() {
        ServiceHelper.getService(OrderCenter::class.java).isOrderOpen
        (presenter as ZonePresenter?)?.loadOrderInfo()
        refreshTabs()
    }

    override fun showError() {
        ServiceHelper.getService(CommunityHost::class.java).isCommunityOpen
        refreshTabs()
        refreshTabs()
    }

    override fun setTrendCount(count: Int) {
        // Does nothing until createTabTitleView has captured the trend tab.
        mTrendTab?.text = getString(R.string.user_zone_trend_count)
    }

    /**
     * Only runs with no images loaded, putting a single avatar-derived image in the banner; the
     * indicator count 0 shows no dots for this placeholder.
     */
    private fun showDefaultBanner() {
        if (imageList.isEmpty()) {
            val bean = ImageBean()
            val icon: String? = if (TextUtils.equals("66666666", userBean?.icon)) {
                ""
            } else {
                userBean?.icon
            }
            bean.imageUrl = ImageUrls.buildThumbnailUrl(icon, 1)
            imageList.add(bean)
            mBannerIndicator.setCount(0)
            mZoneBanner.setImageList(imageList)
        }
    }

    private fun initBanner() {
        mZoneBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                bannerIndicator().selectIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        mZoneBanner.setOnBannerListener(OnBannerListener { position ->
            val image = zoneBanner().getImages()[position]
            if (!TextUtils.isEmpty(image.imageUrl)) {
                if (isFastClick(R.id.user_zone_banner)) {
                    return@OnBannerListener
                }
                ImagePagerActivity.start(this@MyZoneActivity as Activity, zoneBanner().getImages(), position, 0L)
            }
        })
    }

    private fun initViewPager() {
        initTabList()
        // A limit of 3 keeps up to three pages on each side alive, which covers all three tabs
        // initTabList can create.
        mZonePager.offscreenPageLimit = 3
        mZonePager.adapter = object : SoftReferenceFragmentPagerAdapter(supportFragmentManager) {
            // A tab either names a fragment class, built through its no-argument constructor, or a
            // router path resolved through ARouter. Any failure is reported by crashIfDebug and
            // returns null instead of a fragment.
            override fun createFragment(position: Int): BaseFragment? {
                try {
                    val tab = tabList[position]
                    val fragment: BaseFragment
                    if (tab.fragmentClass != null) {
                        fragment = tab.fragmentClass.getConstructor().newInstance() as BaseFragment
                    } else {
                        fragment = ARouter.getInstance().build(tab.router).navigation() as BaseFragment
                    }
                    fragment.arguments = tab.arguments
                    return fragment
                } catch (e: Exception) {
                    CoreEvents.crashIfDebug(e, "getItem %d fail", position)
                    return null
                }
            }

            override fun getCount(): Int {
                return tabList.size
            }
        }
        mZoneIndicate.setNavigator(createNavigator())
        mZonePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                zoneIndicator().onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Besides moving the indicator, a page change decides whether the publish button
            // shows.
            override fun onPageSelected(position: Int) {
                zoneIndicator().onPageSelected(position)
                updatePublishButton(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                zoneIndicator().onPageScrollStateChanged(state)
            }
        })
        mZonePager.currentItem = 0
    }

    /**
     * Rebuilds tabList and installs a fresh adapter and navigator, so tab titles and counts follow
     * the new list.
     */
    private fun refreshTabs() {
        initTabList()
        mZonePager.offscreenPageLimit = 3
        mZonePager.adapter = object : SoftReferenceFragmentPagerAdapter(supportFragmentManager) {
            override fun createFragment(position: Int): BaseFragment? {
                try {
                    val tab = tabList[position]
                    val fragment: BaseFragment
                    if (tab.fragmentClass != null) {
                        fragment = tab.fragmentClass.getConstructor().newInstance() as BaseFragment
                    } else {
                        fragment = ARouter.getInstance().build(tab.router).navigation() as BaseFragment
                    }
                    fragment.arguments = tab.arguments
                    return fragment
                } catch (e: Exception) {
                    CoreEvents.crashIfDebug(e, "getItem %d fail", position)
                    return null
                }
            }

            override fun getCount(): Int {
                return tabList.size
            }
        }
        mZoneIndicate.setNavigator(createNavigator())
        // Page 1 is the skill tab because initTabList always places it right after the profile tab
        // when it exists.
        if (isSkillTab) {
            if (ServiceHelper.getService(OrderCenter::class.java).isOrderOpen && hasTabTitle("\u6280\u80fd")) {
                mZonePager.currentItem = 1
                isSkillTab = false
            }
        }
    }

    private fun createNavigator(): IPagerNavigator {
        val navigator = CommonNavigator(this)
        navigator.setAdapter(object : NavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return createTabTitleView(index)
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return createIndicator()
            }
        })
        return navigator
    }

    /**
     * Titles are 14sp gray when idle and 18sp dark when selected, and a tap switches the pager to
     * that index. The view whose title matches the trend tab's title is stored in mTrendTab for
     * setTrendCount.
     */
    private fun createTabTitleView(index: Int): IPagerTitleView {
        val context: Context = this
        val titleView = ZoneTabIndicator(context)
        titleView.setSelectedColor(Color.parseColor("#FF333333"))
        titleView.setNormalColor(Color.parseColor("#99333333"))
        titleView.text = tabList[index].tabName
        titleView.gravity = Gravity.CENTER_VERTICAL
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.setTextNormalSize(14.0f)
        titleView.setTextSelectSize(18.0f)
        titleView.setPadding(DensityUtil.dip2px(context, 10.0f), 0, DensityUtil.dip2px(context, 10.0f), 0)
        titleView.setOnClickListener {
            zonePager().currentItem = index
        }
        if (StringUtils.isEqual("\u52a8\u6001", tabList[index].tabName)) {
            mTrendTab = titleView
        }
        return titleView
    }

    private fun createIndicator(): IPagerIndicator {
        val context: Context = this
        val indicator = LinePagerIndicator(context)
        indicator.setRoundRadius(DensityUtil.dip2px(context, 2.5f).toFloat())
        indicator.setLineHeight(DensityUtil.dip2px(context, 4.0f).toFloat())
        indicator.setLineWidth(DensityUtil.dip2px(context, 10.0f).toFloat())
        indicator.setMode(2)
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        indicator.setColors(Color.parseColor("#FFFFCA04"))
        return indicator
    }

    /**
     * Rebuilds tabList from scratch. The first tab gets "playerId" and isSkillTab, the skill tab
     * gets "playerid", "playerid2" and the serialized skill response, and the trend tab gets
     * "playerid".
     */
    private fun initTabList() {
        val bundle = Bundle()
        tabList.clear()
        bundle.putLong("playerId", userId)
        bundle.putBoolean("isSkillTab", isSkillTab)
        tabList.add(TabInfo(ZoneFragment::class.java, bundle, "\u8d44\u6599"))
        // The skill tab, when orders are open and the player has a listed skill (status 1).
        val skills = playerSkillRes
        if (skills != null && ServiceHelper.getService(OrderCenter::class.java).isOrderOpen && skills.skillInfos.any { it.status == 1 }) {
            val skillBundle = Bundle()
            skillBundle.putLong("playerid", userId)
            skillBundle.putLong("playerid2", userId)
            skillBundle.putByteArray("playerBean", com.google.protobuf.nano.MessageNano.toByteArray(skills))
            tabList.add(TabInfo(com.telbenia.app.order.ui.zone.ZoneSkillFragment::class.java, skillBundle, "\u6280\u80fd"))
        }
        // The trend tab ("动态", as setTrendCount and the publish button name it) while the community is open.
        if (ServiceHelper.getService(CommunityHost::class.java).isCommunityOpen) {
            val trendBundle = Bundle()
            trendBundle.putLong("playerid", userId)
            tabList.add(TabInfo(com.telbenia.telbenia.community.ui.trend.list.TrendListFragment::class.java, trendBundle, "\u52a8\u6001"))
        }
        // Cleared because the navigator is about to create new title views.
        mTrendTab = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra gives 0. setView then redraws the layout for the new id, and showVisitor
        // drops late responses for the old id.
        userId = intent.getLongExtra("playerid", 0L)
        setView()
    }

    /**
     * Bit 35 of the profile's flag field controls the high-quality tag; isSinger below reads bit
     * 36 of flag2 the same way.
     */
    private fun isHighQuality(flag: Long): Boolean {
        val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
        return userSession.flags.hasBit(flag, 35)
    }

    private fun isSinger(flag: Long): Boolean {
        val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
        return userSession.flags.hasBit(flag, 36)
    }

    /**
     * loadUserEffects sets the name, signature and clan, and the clan step already resizes the
     * info background. The tags are decided after that, so updateInfoBgHeight runs again with all
     * three tag states known.
     */
    private fun bindUserInfo() {
        val user = userBean
        if (user != null) {
            loadUserEffects()
            zone_player_sex_iv.setImageResource(
                if (user.sex == 2) R.drawable.skin_ic_girl else R.drawable.skin_ic_boy
            )
            val city: CharSequence? = user.city
            // A missing or empty city shows the player_area_moon string instead.
            if (city == null || city.length == 0) {
                mAddress.text = getString(R.string.player_area_moon)
            } else {
                mAddress.text = user.city
            }
            if (isHighQuality(user.flag)) {
                ivHeightQualityTag.visibility = View.VISIBLE
            } else {
                ivHeightQualityTag.visibility = View.GONE
            }
            if (isSinger(user.flag2)) {
                ivSingerTag.visibility = View.VISIBLE
            } else {
                ivSingerTag.visibility = View.GONE
            }
            updateInfoBgHeight()
            // A nonzero id2 is shown in place of the plain id.
            if (user.id2 != 0L) {
                mPlayerIdTv.text = getString(R.string.personal_id, user.id2)
            } else {
                mPlayerIdTv.text = getString(R.string.personal_id, user.id)
            }
            mPlayerFansTv.text = getString(R.string.personal_fans_title, user.fansNum)
            val charmIcon = UserStrings.charmLandscape(user.charmLevel)
            ImageLoaderHolder.getInstance().loadImageUrl(mPlayerCharmIv, charmIcon, 0)
            val wealthIcon = UserStrings.wealthLandscape(user.wealthLevel)
            ImageLoaderHolder.getInstance().loadImageUrl(mPlayerWealthIv, wealthIcon, 0)
            showNoNetwork()
            mMaskNameTv.text = user.name
            val activity: Activity = this
            val avatarUrl = ImageUrls.buildThumbnailUrl(user.icon, 0)
            IconLoader.loadAvatar(activity, avatarUrl, mMaskHeadIconIv, true)
            IconLoader.loadAvatar(activity, ImageUrls.buildThumbnailUrl(user.icon, 0), zone_player_thumb_iv, true)
            updateRoomEntry(user)
            val current = userBean
            // The follow state is only taken from the profile when it is a UserBean; otherwise
            // curFollowState keeps its earlier value.
            if (current is UserBean) {
                curFollowState = if (current.isFollowed) 2 else 1
            }
            updateFollowButton()
            onOnlineChanged(user.isOnline)
        }
    }

    fun setPlayerName(builder: SpannableStringBuilder) {
        mPlayerNameTv.text = builder
    }

    private fun setSignatureText(signatureText: String) {
        signature.text = getString(R.string.personal_signature, signatureText)
    }

    /**
     * The clan label shows only for an id above 0 with a non-empty iconWord; both paths resize the
     * info background.
     */
    private fun showClanInfo(info: ClanInfo?) {
        if (info != null && info.id > 0L) {
            val iconWord = info.iconWord
            if (iconWord.length > 0) {
                clanInfoView.visibility = View.VISIBLE
                clanInfoView.text = info.iconWord
                updateInfoBgHeight()
                return
            }
        }
        clanInfoView.visibility = View.GONE
        updateInfoBgHeight()
    }

    /**
     * The background grows to 172dp when the clan, quality or singer tag is visible and is 130dp
     * otherwise; the height is written into the existing layout params.
     */
    private fun updateInfoBgHeight() {
        val hasTag = clanInfoView.visibility == View.VISIBLE || ivHeightQualityTag.visibility == View.VISIBLE ||
            ivSingerTag.visibility == View.VISIBLE
        val bgView = zoneInfoBgView
        if (bgView != null) {
            val layoutParams = bgView.layoutParams
            if (layoutParams != null) {
                layoutParams.height = if (hasTag) DensityUtil.dip2px(this, 172.0f) else DensityUtil.dip2px(this, 130.0f)
            }
        }
    }

    /**
     * Assumes userBean is a UserBean because of the cast below. The name builder passed to
     * setPlayerName is the same one given to each StarBadgeLoadListener, so badge images loaded by
     * Glide work on the displayed name; effect list type 7 is asked for, and an empty or null
     * result stops here.
     */
    private fun loadUserEffects() {
        val user = userBean
        if (user != null) {
            val builder = SpannableStringBuilder(user.name)
            setPlayerName(builder)
            val signature = user.signature
            setSignatureText(signature)
            showClanInfo(user.clanInfo)
            val effectApi = ServiceHelper.getService(EffectApi::class.java)
            val effects = (user as UserBean).effects
            val effectList = effectApi.getEffectList(effects.toList(), 7)
            if (effectList == null || effectList.isEmpty()) {
                return
            }
            for (effect in effectList) {
                Glide.with(BaseApp.gContext).load(effect.url).asBitmap()
                    .listener(StarBadgeLoadListener(builder, this)).preload()
            }
        }
    }

    /**
     * The order icon shows whenever orders are open, but its image is only loaded when the player
     * has a bill card and the settings hold a detail for its level.
     */
    override fun showNoNetwork() {
        val user = userBean
        if (user != null) {
            if (ServiceHelper.getService(OrderCenter::class.java).isOrderOpen) {
                mPlayerOrderIv.visibility = View.VISIBLE
                val billPlayerCard = user.billPlayerCard
                if (billPlayerCard != null) {
                    val level = billPlayerCard.level
                    val levelSetting = ServiceHelper.getService(OrderCenter::class.java).settingMgr.getSettingDetail(level)
                    if (levelSetting != null) {
                        ImageLoaderHolder.getInstance().loadUrl(mPlayerOrderIv, ImageUrls.buildImageUrl(levelSetting.zoneIconUrl))
                    }
                }
            } else {
                mPlayerOrderIv.visibility = View.GONE
            }
        }
    }

    private fun updateRoomEntry(user: UserInfo) {
        // A roomId above 0 shows the room entry with its name and animation, and anything else
        // hides it.
        if (user.roomId > 0L) {
            ImageLoaderHolder.getInstance().setImageResource(anim_iv, R.drawable.online_animate_wz)
            currentRoomInfoView.text = user.roomName
            followRoomView.visibility = View.VISIBLE
        } else {
            followRoomView.visibility = View.GONE
        }
    }

    /**
     * f above 1 fully swaps the bars, setting values only when they differ; 0 fully resets them;
     * anything between cross-fades them. Example: f 0.25 gives the default bar alpha 0.75 and the
     * masked bar 0.25.
     */
    private fun updateMaskBg(f: Float) {
        if (f > 1.0f) {
            if (mDefaultBarRl.alpha != 0.0f && mMaskBarRl.alpha != 1.0f) {
                mDefaultBarRl.alpha = 0.0f
                mMaskBarRl.setAlpha(1.0f)
            }
        } else if (f == 0.0f) {
            mDefaultBarRl.alpha = 1.0f
            mMaskBarRl.setAlpha(0.0f)
        } else {
            mDefaultBarRl.alpha = 1.0f - f
            mMaskBarRl.setAlpha(f)
        }
    }

    /**
     * The value runs linearly from 0 to 2 over 2000ms, one unit per second; each frame drives
     * updateRefreshIcon.
     */
    private fun initRefreshAnimator() {
        mAnimator = ValueAnimator()
        val animator = mAnimator!!
        animator.setFloatValues(*floatArrayOf(0.0f, 1.0f, 2.0f))
        animator.setDuration(2000L)
        animator.setInterpolator(LinearInterpolator())
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { value ->
            if (value.getAnimatedValue() is Float) {
                updateRefreshIcon(value.getAnimatedValue() as Float)
            }
        })
    }

    /**
     * Below 1.7 the icon spins at 360 times 1.1764705 degrees per unit, reaching exactly 720
     * degrees at 1.7. Above 1 the scale is min(2 - f, 0.3) / 0.3: it stays 1 up to 1.7, then
     * shrinks, for example 0.67 at 1.8 and 0 at 2.
     */
    private fun updateRefreshIcon(f: Float) {
        var min = (if (f > 1.0f) 2.0f - f else f).coerceAtMost(0.3f)
        if (f > 1.0f) {
            min /= 0.3f
            mZoneRefreshIv.setScaleX(min)
            mZoneRefreshIv.setScaleY(min)
        }
        if (f < 1.7f) {
            mZoneRefreshIv.setRotation(f * 360.0f * 1.1764705f)
        }
    }

    /**
     * Dims the window to half alpha; the popup's dismiss listener restores it. When the level row
     * sits within 120dp of the window's top, the bar is expanded first and the popup is shown
     * 300ms later, once it has moved.
     */
    private fun showLevelPopup() {
        if (mLevelPopup == null) {
            initLevelPopup()
        }
        setWindowAlpha(0.5f)
        val location = IntArray(2)
        mLevelInfoLl.getLocationInWindow(location)
        val y = location[1]
        val context: Context = this
        if (y <= DensityUtil.dip2px(context, 120.0f)) {
            mAppBar.setExpanded(true)
            // wait for the app bar to expand before anchoring the popup
            mAppBar.postDelayed({
                mLevelPopup!!.showAtAnchor(
                    levelInfoLayout(), 1, 3, -DensityUtil.dip2px(this, 14.0f),
                    -DensityUtil.dip2px(this, 2.5f), true
                )
            }, 300L)
        } else {
            mLevelPopup!!.showAtAnchor(
                mLevelInfoLl, 1, 3, -DensityUtil.dip2px(context, 14.0f),
                -DensityUtil.dip2px(context, 2.5f), true
            )
        }
    }

    private fun initLevelPopup() {
        mLevelPopup = LevelInfoPopup(this, userBean)
        mLevelPopup!!.setOnDismissListener {
            setWindowAlpha(1.0f)
        }
    }

    private fun setWindowAlpha(alpha: Float) {
        val attributes = window.attributes
        attributes.alpha = alpha
        window.attributes = attributes
    }

    /**
     * The publish button and its label show only on the trend tab of the owner's page.
     */
    private fun updatePublishButton(position: Int) {
        if (StringUtils.isEqual(tabList[position].tabName, "\u52a8\u6001") && isSelf()) {
            mTrendPublishIv.visibility = View.VISIBLE
            findViewById<View>(R.id.user_zone_trend_publish_word).visibility = View.VISIBLE
        } else {
            mTrendPublishIv.visibility = View.GONE
            findViewById<View>(R.id.user_zone_trend_publish_word).visibility = View.GONE
        }
    }

    private fun updateFollowButton() {
        if (curFollowState == 2) {
            setFollowState(true)
        } else {
            setFollowState(false)
        }
    }

    /**
     * Starts the spin, asks the presenter for profile, follow state, order info while orders are
     * open, and trends, then stops the animation after 2s however long loading takes. Recording
     * refreshSpacing starts the one-minute window that sends the next pulls to resumeRefreshing.
     */
    private fun startRefreshing() {
        isRefresh = true
        if (mAnimator == null) {
            initRefreshAnimator()
        }
        mZoneRefreshIv.scaleX = 1.0f
        mZoneRefreshIv.scaleY = 1.0f
        mZoneRefreshIv.visibility = View.VISIBLE
        mAnimator!!.start()
        (presenter as ZonePresenter).loadProfileInfo()
        (presenter as ZonePresenter).queryFollowState()
        (presenter as ZonePresenter).registerProfile()
        (presenter as ZonePresenter).unregisterProfile()
        if (ServiceHelper.getService(OrderCenter::class.java).isOrderOpen) {
            (presenter as ZonePresenter).loadOrderInfo()
        }
        (presenter as ZonePresenter).refreshTrends()
        mZoneRefreshIv.postDelayed(mStopRefreshRunnable, 2000L)
        refreshSpacing = NetworkTime.now()
    }

    /**
     * Animation only, with no data requests. mAnimator is non-null here because this path is only
     * taken once startRefreshing has set refreshSpacing, and startRefreshing also creates the
     * animator.
     */
    private fun resumeRefreshing() {
        isRefresh = true
        mZoneRefreshIv.scaleX = 1.0f
        mZoneRefreshIv.scaleY = 1.0f
        mZoneRefreshIv.visibility = View.VISIBLE
        mAnimator!!.start()
        mZoneRefreshIv.postDelayed(mStopRefreshRunnable, 2000L)
    }

    /**
     * Safe to call twice: only the first call after a start cancels the animator and hides the
     * icon.
     */
    private fun stopRefreshing() {
        if (isRefresh) {
            isRefresh = false
            mAnimator?.cancel()
            mZoneRefreshIv.visibility = View.GONE
        }
    }

    private fun isSelf(): Boolean {
        val playerId = userId
        val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
        val masterProfile = userSession.profile
        return playerId == masterProfile.id
    }

    /**
     * Exact match of title against tab names; the skill and trend checks rely on the same titles
     * that initTabList uses.
     */
    private fun hasTabTitle(title: String): Boolean {
        for (tab in tabList) {
            if (StringUtils.isEqual(title, tab.tabName)) {
                return true
            }
        }
        return false
    }

    private fun showAuthDialog() {
        val realNameAuthDialog = RealNameAuthDialog(this, 54)
        realNameAuthDialog.setMessage(getString(R.string.user_info_should_auth))
        realNameAuthDialog.setHideCancel(false)
        realNameAuthDialog.show()
    }

    /**
     * The positive button only dismisses the dialog. The negative button dismisses it and sends
     * the current state, 2, to the presenter's setImStatus; the dialog cannot be closed by
     * touching outside it.
     */
    private fun showCancelFollowTipDialog() {
        if (this.commonDialog == null) {
            this.commonDialog = MessageDialog(this, object : MessageDialog.Listener {
                override fun onPositiveClick() {
                    val dialog = commonDialog
                    if (dialog != null && dialog.isShowing) {
                        commonDialog?.dismiss()
                    }
                }

                override fun onNegativeClick() {
                    val dialog = commonDialog
                    if (dialog != null && dialog.isShowing) {
                        commonDialog?.dismiss()
                    }
                    val user = this@MyZoneActivity.userBean
                    if (user != null) {
                        (presenter as ZonePresenter).setImStatus(user.id, curFollowState)
                    }
                }
            })
            val dialog = this.commonDialog!!
            dialog.setPositiveText(getString(R.string.confirm))
            dialog.setNegativeText(getString(R.string.cancel))
            dialog.setMessage(getString(R.string.common_cancel_follow_tip))
            dialog.setCanceledOnTouchOutside(false)
        }
        this.commonDialog!!.show()
    }

    private fun isFastClick(tag: Any): Boolean {
        return clickThrottle.isThrottled(tag)
    }

    /**
     * Ignored while the activity is finishing. A followed player leaves the button unselected with
     * the player_follow text, and an unfollowed one sets it selected with the player_nofollow
     * text.
     */
    override fun setFollowState(followed: Boolean) {
        if (!isFinishing) {
            curFollowState = if (followed) 2 else 1
            if (followed) {
                mFollowBtn.isSelected = false
                mFollowBtn.text = getString(R.string.player_follow)
            } else {
                mFollowBtn.isSelected = true
                mFollowBtn.text = getString(R.string.player_nofollow)
            }
        }
    }

    /**
     * A null or empty URL hides the quality tag; otherwise the tag loads that image. Either way
     * the info background is resized.
     */
    override fun showQualityTag(url: String?) {
        if (url == null || url.length == 0) {
            ivHeightQualityTag.visibility = View.GONE
        } else {
            ivHeightQualityTag.visibility = View.VISIBLE
            val tagUrl = ImageUrls.buildImageUrl(url)
            ImageLoaderHolder.getInstance().loadUrl(ivHeightQualityTag, tagUrl)
        }
        updateInfoBgHeight()
    }

    private fun updateStarEntry() {}

    override fun finishPage() {}

    fun onOnlineChanged(online: Boolean) {}

    /**
     * A null fragmentClass makes createFragment resolve router through ARouter instead.
     */
    private class TabInfo(
        val fragmentClass: Class<*>?,
        val arguments: Bundle,
        val tabName: String,
        val router: String = ""
    )

    /**
     * Static entry points that let code outside the class reach the private report and blacklist
     * actions of a given activity.
     */
    companion object {
        fun showBlacklistDialogOf(activity: MyZoneActivity, user: UserInfo) = activity.showBlacklistDialog(user)

        fun showReportPageOf(activity: MyZoneActivity, user: UserInfo) = activity.showReportPage(user)
    }
}
