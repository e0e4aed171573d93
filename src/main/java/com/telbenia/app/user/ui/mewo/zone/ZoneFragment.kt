/*
 * Builds a user's zone page as one RecyclerView whose vertical sections are separate vlayout
 * adapters stacked by a DelegateAdapter, in the order they are added. The player id comes from the
 * fragment arguments. The fragment then asks its MyZonePresenter to load profile, intimates,
 * effects, gift wall, intimate config and gift records, and results arrive through the
 * ZoneDataView callbacks below, which push data or an empty state into the matching section
 * adapter. Intimate-friend actions share state: showVisitor records the friend and sets tabIndex,
 * and one reusable confirm dialog reads tabIndex on click to pick the action.
 */
package com.telbenia.app.user.ui.mewo.zone

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbenia.telbenia.service.effect.bean.EffectBean
import com.telbenia.telbenia.service.gift.data.GiftWallBean
import com.telbenia.telbenia.service.intimate.IntimateService2
import com.telbenia.telbenia.service.pay.PayProvider
import com.telbenia.telbenia.service.user.bean.UserBean
import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.model.TextDefaults
import com.telbenia.app.common.FriendInfoDialog
import com.telbenia.app.me.bean.ImageBean
import com.telbenia.app.modules.user.R
import com.telbenia.app.store.model.StoreApi
import com.telbenia.app.user.ui.mewo.adapter.EffectAdapter
import com.telbenia.app.user.ui.mewo.adapter.MindAdapter
import com.telbenia.app.user.ui.mewo.adapter.SignatureAdapter
import com.telbenia.app.user.ui.mewo.adapter.UserDataAdapter
import com.telbenia.app.user.ui.mewo.adapter.UserTagAdapter
import com.telbenia.app.user.ui.mewo.adapter.WealthAdapter
import com.telbenia.app.user.ui.mewo.adapter.ZoneAdapter
import com.telbenia.app.user.ui.mewo.adapter.ZoneFunctionAdapter
import com.telbenia.app.user.ui.mewo.view.BestFriendDetailView
import com.telbenia.app.user.ui.mewo.view.dialog.BestFriendDetailDialog
import com.telbenia.app.user.ui.mewo.view.intimate.IntimateDeletePopup
import com.telbenia.app.user.ui.mewo.view.intimate.IntimateTitlePopup
import com.telbenia.app.widgets.dialog.LoadingDialog2
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPCacheFragment

import app.room.ImageProtos
import app.room.RoomMessages2.FriendIntimacyInfo
import app.room.RoomMessages3

import proto.client.nano.Flutter

// 我的空间
class ZoneFragment : MVPCacheFragment<com.telbenia.app.user.ui.mewo.zone.ZoneDataView, MyZonePresenter>(), com.telbenia.app.user.ui.mewo.zone.ZoneDataView {

    private var recyclerView: RecyclerView? = null
    /**
     * Player whose zone is shown; set in onAttach and passed to every section adapter and
     * presenter load.
     */
    private var playerId: Long = 0
    /**
     * Parent adapter for all sections; each addAdapter call appends a section below the previous
     * ones.
     */
    private var delegateAdapter: com.alibaba.android.vlayout.DelegateAdapter? = null

    override fun getContentViewId(): Int = R.layout.user_zone_fragment

    override fun setListener() {}
    override fun getContainerViewId(): Int = 0

    private var titleAdapter: ZoneFunctionAdapter? = null
    private var userBean: UserBean? = null
    private var effectAdapter: ZoneAdapter? = null
    private var giftWallAdapter: ZoneAdapter? = null
    private var levelAdapter: SignatureAdapter? = null
    private var intimateAdapter: UserTagAdapter? = null
    private var effectTitleAdapter: ZoneAdapter? = null
    private var bestFriendAdapter: ZoneAdapter? = null
    private var userTitleAdapter: ZoneFunctionAdapter? = null
    private var isVisibleToUser = false
    private var refreshListener: WealthAdapter? = null
    private var isSkillTab: Boolean = false
    private var decorateAdapter: EffectAdapter? = null // 装饰适配器
    private var remarkTitleAdapter: ZoneFunctionAdapter? = null
    private var userDataAdapter: UserDataAdapter? = null
    private var loadingAdapter: MindAdapter? = null
    private var giftRecordAdapter: com.telbenia.app.user.ui.mewo.adapter.UserLatestGiftRecordAdapter? = null
    private var uploadDialog: LoadingDialog2? = null

    /**
     * Friend id and name stored by showVisitor, so dismissIntimate2 and the toast in showEmpty act
     * on the friend the user confirmed.
     */
    private var friendListType: Int = 0
    /**
     * Action code for the shared confirm dialog: 100 dismisses an intimate, 1 to 3 add a slot, 200
     * opens the mall, and the listed gift ids buy goods; reset to -1 after each positive click.
     */
    private var tabIndex: Int = 0
    private var friendId: Long = 0
    private var faidName: String? = null
    private var shareDialog: FriendInfoDialog? = null;
    private var friendDetailDialog: BestFriendDetailDialog? = null
    private var bestFriendPopup: IntimateDeletePopup? = null
    private var friendTitleDialog: IntimateTitlePopup? = null;

    private var friendList: ArrayList<FriendIntimacyInfo> = ArrayList<FriendIntimacyInfo>()
    /**
     * Reused buffer of converted photos; cleared before each non-empty refill in showMemberInfo.
     */
    private val pictureList = ArrayList<ImageBean>()


    /**
     * Delegates to createZonePresenter.
     */
    override fun createPresenter(): MyZonePresenter = createZonePresenter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bundle.getLong and getBoolean return 0 and false when a key is absent from the bundle.
        playerId = arguments?.getLong("playerId") as Long
        isSkillTab = arguments?.getBoolean("isSkillTab") as Boolean
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Tracked so setCounts only shows its result text while this fragment is on screen.
        isVisibleToUser = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isVisibleToUser = false
    }

    /**
     * Starts every load for the player at once; the results come back in no fixed order through
     * the view callbacks.
     */
    override fun initBefore() {
        presenter?.loadPlayerInfo(playerId)
        presenter?.loadIntimates(playerId)
        presenter?.loadPlayerProfile(playerId)
        presenter?.loadPlayerEffects(playerId)
        presenter?.loadGiftWall(playerId)
        presenter?.loadIntimateConfig()
        presenter?.queryHallGiftRecord(playerId)
    }

    override fun findView() {

        recyclerView = findViewById(R.id.recycler_view) as RecyclerView
        val layoutManager = com.alibaba.android.vlayout.VirtualLayoutManager(mActivity)
        // The VirtualLayoutManager lets each child adapter supply its own LayoutHelper, here a
        // SingleLayoutHelper per section.
        delegateAdapter = com.alibaba.android.vlayout.DelegateAdapter(layoutManager, false)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = delegateAdapter
    }

    /**
     * Section order on screen follows the call order below, with the two title-plus-content pairs
     * at the end; the gift-record section is appended later by showTabs.
     */
    override fun setView() {
        // The result is discarded here; refreshZone performs the same check again before acting.
        presenter.isMasterPlayer(playerId)

        initRemarkTitleAdapter()
        initEffectAdapter()
        initUserTitleAdapter()
        initGiftWallAdapter()
        delegateAdapter?.addAdapter(ZoneFunctionAdapter(mActivity, SingleLayoutHelper(), R.layout.user_zone_title_layout, 12, playerId))//荣誉
        effectTitleAdapter = ZoneAdapter(mActivity, SingleLayoutHelper(), R.layout.layout_zone_item, 60, playerId)
        delegateAdapter?.addAdapter(effectTitleAdapter)
        initBestFriendAdapter()
    }

    private fun initBestFriendAdapter() {
        delegateAdapter?.addAdapter(ZoneFunctionAdapter(mActivity, SingleLayoutHelper(), R.layout.user_zone_title_layout, 10, playerId))
        bestFriendAdapter = ZoneAdapter(mActivity, SingleLayoutHelper(), R.layout.layout_zone_item, 40, playerId)
        delegateAdapter?.addAdapter(bestFriendAdapter)
    }

    private fun initUserTitleAdapter() {
        val layoutHelper = SingleLayoutHelper()
        // userBean may still be null when this runs, so the name can start as null; showUserInfo
        // sets playerName once the profile arrives.
        titleAdapter = ZoneFunctionAdapter(mActivity, layoutHelper, R.layout.user_zone_title_layout, 14, playerId, userBean?.name)
        delegateAdapter?.addAdapter(titleAdapter)
    }

    private fun initGiftWallAdapter() {
        val layoutHelper: SingleLayoutHelper = SingleLayoutHelper()
        giftWallAdapter = ZoneAdapter(mActivity, layoutHelper, R.layout.layout_zone_item, 80, playerId)
        delegateAdapter?.addAdapter(giftWallAdapter)
    }

    private fun initRemarkTitleAdapter() {
        val layoutHelper: SingleLayoutHelper = SingleLayoutHelper()
        remarkTitleAdapter = ZoneFunctionAdapter(mActivity, layoutHelper, R.layout.user_zone_title_layout, 11, playerId)
        delegateAdapter?.addAdapter(remarkTitleAdapter)
    }

    private fun initEffectAdapter() {
        val layoutHelper: SingleLayoutHelper = SingleLayoutHelper()
        effectAdapter = ZoneAdapter(mActivity, layoutHelper, R.layout.layout_zone_item, 50, playerId)
        delegateAdapter?.addAdapter(effectAdapter)
    }

    override fun showUserInfo(userBean: UserInfo) {
        // The cast requires the presenter to deliver a UserBean; any other UserInfo type throws
        // ClassCastException.
        this.userBean = userBean as UserBean
        // Both title sections show the player's name, so both are updated on each profile load.
        titleAdapter?.playerName = userBean.name
        remarkTitleAdapter?.playerName = userBean.name
        userDataAdapter?.setUserBean(userBean)
        updateLevelAdapter()
        updateIntimateAdapter()
        updateBestFriendAdapter()
    }

    private fun updateBestFriendAdapter() {
        bestFriendAdapter?.setUserInfo(userBean)
    }

    private fun updateLevelAdapter() {
        levelAdapter?.setUserBean(userBean)
    }

    private fun updateIntimateAdapter() {
        intimateAdapter?.setUserBean(userBean)
    }

    override fun refreshZone() {
        // Refreshes only for the master player with the feature enabled; otherwise returns without
        // touching any adapter.
        if (!presenter.isMasterPlayer(playerId)||!presenter.isFeatureEnabled()) {
            return
        }
        if (null != refreshListener) {
            refreshListener?.notifyDataSetChanged()
        }
    }

    override fun showMemberInfo(infoList: ImageProtos.PhotoListReply) {
        // Shows at most 8 photos: with 12 pictures only indexes 0 to 7 are converted and passed
        // on, and with 0 the section shows its empty state and pictureList keeps its previous
        // contents.
        var count = infoList.pics.size
        count = Math.min(8, count)
        if (count == 0) {
            effectAdapter?.showEmptyState()
        } else {
            pictureList.clear()
            for (i in 0 until count) {
                // The presenter converts each proto picture and appends it to pictureList.
                presenter.addImageInfo(pictureList, infoList.pics[i])
            }
            effectAdapter?.setImages(pictureList)

        }
    }

    override fun showEffects(effectList: ArrayList<EffectBean>) {
        if (effectList.size == 0) {
            effectTitleAdapter?.showEmptyState()
        } else {
            effectTitleAdapter?.setEffects(effectList)
        }
    }

    override fun setCounts(state: Int, itemId: Int) {
        decorateAdapter?.applyDecorate(state, itemId)
        // The decoration is applied whether or not the page is visible; the text is posted only
        // when visible, with state 0 as cancel success, 1 as success, and any other state posting
        // nothing.
        if (isVisibleToUser && state == 0) {
            CoreEvents.post(TextDefaults.DefaultedText(mActivity.getString(R.string.user_zone_decroate_cancel_success)))
        } else if (isVisibleToUser && state == 1) {
            CoreEvents.post(TextDefaults.DefaultedText(mActivity.getString(R.string.user_zone_decroate_success)))
        }
    }

    override fun showTabs(ews: Array<RoomMessages3.GiftMessage>?) {
        if (ews != null && ews.size == 0) {
        }
        // the latest gift record, whose "more" opens the profile's gift records
        if (ews != null && ews.size > 0) {
            // Created once, on the first non-empty reply, so the section is appended at the bottom
            // a single time and later replies only replace its record.
            if (giftRecordAdapter == null) {
                giftRecordAdapter = com.telbenia.app.user.ui.mewo.adapter.UserLatestGiftRecordAdapter(mActivity, SingleLayoutHelper(), playerId, userBean?.name)
                delegateAdapter?.addAdapter(giftRecordAdapter)
            }
            giftRecordAdapter?.setGiftRecord(ews[0])
        }

    }

    override fun showGiftWall(giftList: java.util.ArrayList<GiftWallBean>) {
        if (giftList.size == 0) {
            giftWallAdapter?.showEmptyState()
        } else {
            giftWallAdapter?.setGifts(giftList)
        }
    }

    override fun showNoNetwork() {

    }

    override fun hideLoading() {
        loadingAdapter?.dismissDialog()
    }

    override fun showBadges(list: List<FriendIntimacyInfo>?, listType: Int) {
        // friendList is cleared and refilled only when bestFriendAdapter exists; a null or empty
        // list switches the section to its empty state.
        friendListType = listType
        bestFriendAdapter?.run {
            friendList.clear()
            if (list != null && !list.isEmpty()) {
                friendList.addAll(list.toList())
                setIntimateItems(friendList)
            } else {
                showEmptyState()
            }
        }
    }

    override fun showEmpty() {
        // Uses the name and id recorded by showVisitor before the dismissal was confirmed.
        ToastUtil.showToast("已与" + faidName + "(" + friendId + ")解除挚友关系");
        bestFriendAdapter?.run {
            friendList.clear()
            // Clears the shown items, then reloads intimates so the section is rebuilt from the
            // server's list.
            items?.clear()
        }
        presenter.loadIntimates(playerId)
    }

    override fun setFollowState(isSuccess: Boolean, msg: String) {
        Logger.info("MyZoneActivity", "onTransferGiftResult isSuccess=%b, msg=%s", isSuccess, msg)
        ToastUtil.showToast(msg)
    }

    override fun showError() {
        // Closes the friend detail dialog if it is open; dismissIntimate2 calls this before
        // sending the dismissal.
        friendDetailDialog?.run {
            if (isShowing()) dismiss()
        }
    }

    override fun showGiftTotal(userId: Long, friendName: String, x: Int, y: Int) {
        // The popup is created once and reused. It anchors to the detail dialog's view, or to the
        // list if that dialog was never created.
        if (bestFriendPopup == null) {
            bestFriendPopup = IntimateDeletePopup(mActivity, 0)
        }
        // Set on every call so the reused popup acts on the friend just tapped; x and y are
        // offsets from the anchor window's top-left under NO_GRAVITY.
        bestFriendPopup?.setMember(userId, friendName)
        bestFriendPopup?.showAtLocation(friendDetailDialog?.window?.decorView ?: recyclerView, Gravity.NO_GRAVITY, x, y)
    }

    override fun showVisitor(userId: Long, friendName: String) {
        friendId = userId
        faidName = friendName
        // Requires the resource text to be at least 8 characters long for the first span;
        // characters 4 to 7 get the accent color, and everything after the first newline gets
        // grey.
        var sb = getString(R.string.delete_friend_text)
        var span = SpannableStringBuilder(sb)
        // With no newline, indexOf returns -1 and the grey span starts at 0, covering the whole
        // text.
        var index = sb.indexOf("\n")
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FE70AE")), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), index + 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Routes the confirm dialog's positive click to dismissIntimate2.
        tabIndex = 100
        showConfirmDialog(span)
    }


    override fun hideEmpty() {
        bestFriendAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets the new title on every intimate item whose friendId matches, updates the title text in
     * the detail dialog if it is showing that view, then closes the title popup.
     */
    override fun showFriendInfo(userId: Long, title: String) {
        var list = bestFriendAdapter?.intimateItems
        // The list must be non-null here; the double-bang throws when bestFriendAdapter or its
        // intimateItems is null.
        for (i in 0..list!!.size - 1) {
            if (list[i] != null && userId == list[i]!!.friendId) {
                (list[i])!!.intimateTitle = title
                bestFriendAdapter?.notifyDataSetChanged()
            }
        }
        var tvType = friendDetailDialog?.findViewById<BestFriendDetailView>(R.id.view_best_friend_detail)?.findViewById<TextView>(R.id.tv_best_friend_type)
        tvType?.text = title
        friendTitleDialog?.dismiss()
        CoreEvents.post(TextDefaults.DefaultedText(getString(R.string.personal_modify_success)))
    }

    override fun showContent() {
        // Shown only while MyZoneActivity is the resumed activity, so the dialog never opens over
        // another screen.
        if (BaseApp.gStack.getResumedActivity() !is MyZoneActivity) {
            return
        }
        // Hides the title popup's keyboard so it does not stay open under the recharge dialog.
        friendTitleDialog?.hideKeyboard()
        val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity)
        builder.setTitle(getString(R.string.certification_dialog_title))
                .setMessage(getResources().getString(R.string.room_gift_send_recharge))
                .setPositiveButton("充值", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // The positive button opens the pay provider's charge flow for this
                        // activity.
                        ServiceHelper.getService(PayProvider::class.java).getPayManager().goCharge(mActivity)
                    }
                })
                .setNegativeButton(mActivity.getString(R.string.dialog_cancel), DialogInterface.OnClickListener { _, _ -> })

        builder.show()
    }

    override fun refreshTrend() {
        // Updates only an open title popup, giving it the presenter's current intimate exp and
        // days values.
        if (friendTitleDialog?.isShowing() == true) {
            friendTitleDialog?.run {
                setMaxTitleLength(presenter.getIntimateExp())
                setMoney(presenter.getIntimateDays())
            }
        }
    }

    override fun hideTrend() {
        // Same reset as showEmpty but without the toast: clear local and shown items, then reload
        // intimates.
        friendList.clear()
        bestFriendAdapter?.run {
            items?.clear()
        }
        presenter?.loadIntimates(playerId)
    }

    override fun finishPage() {
        // Closes the progress dialog opened by showUploadProgress after the photo upload started
        // in onActivityResult.
        uploadDialog?.dismiss()
    }

    /**
     * The update payload is not read; the profile is reloaded from the presenter instead.
     */
    override fun updateUserInfo(res: Flutter.OnUserInfoUpdate) {
        presenter?.loadPlayerInfo(playerId)
    }

    /**
     * The signature argument is ignored; a full profile reload brings in the new value.
     */
    override fun setSignature(signature: String?) {
        presenter?.loadPlayerInfo(playerId)
    }

    override fun showEffectList(effectList: List<EffectBean>, useEffect: EffectBean) {

    }
    companion object {}

    /**
     * Returning false asks the base class not to keep this fragment cached in memory.
     */
    override fun needCacheInMemory(): Boolean = false


    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Only request code 2 with RESULT_OK and non-null data starts an upload; other results
            // are passed only to the superclass.
            if (requestCode == 2 && data != null) {
                presenter.uploadPickedPhoto(data)
                showUploadProgress()
            }
        }
    }

    /**
     * The dialog and its listener are built once; because the listener reads tabIndex at click
     * time, the one dialog serves every action the callers set up.
     */
    private fun showConfirmDialog(content: CharSequence) {
        if (shareDialog == null) {
            shareDialog = FriendInfoDialog(mActivity, object : FriendInfoDialog.Listener {
                override fun onPositiveClick() {
                    if (tabIndex === 100) {
                        dismissIntimate2()
                    } else if (tabIndex == 1 || tabIndex == 2 || tabIndex == 3) {
                        addIntimateSlot2()
                    } else if (tabIndex == 2000) {
                        buyGift(2000)
                    } else if (tabIndex == 2001) {
                        buyGift(2001)
                    } else if (tabIndex == 301) {
                        buyGift(301)
                    } else if (tabIndex == 2004) {
                        buyGift(2004)
                    } else if (tabIndex == 200) {
                        ARouter.getInstance().build("/user/ui/mall/UserMallActivity").navigation();
                    }
                    // Reset so a later click with no new tabIndex set runs none of the actions.
                    tabIndex = -1;
                    if (shareDialog?.isShowing() === true) {
                        shareDialog?.dismiss()
                    }
                }

                override fun onNegativeClick() {
                    if (shareDialog?.isShowing() === true) {
                        shareDialog?.dismiss()
                    }
                }
            })
        }
        shareDialog?.setPositiveText("确定")
        shareDialog?.setNegativeText("取消")
        shareDialog?.setCanceledOnTouchOutside(false)
        shareDialog?.show()
    }


    /**
     * Buys one unit of the goods tied to the gift id, checking the current gold first: price 500
     * with 300 gold shows the not-enough-gold toast and stops, while a price equal to the gold
     * goes ahead.
     */
    private fun buyGift(id: Int) {
        Logger.debug("MyZoneActivity", "sendSCS bug goods key=%d", id)
        val sale = ServiceHelper.getService(StoreApi::class.java).getGoodsByGiftId(id)

        // No goods mapped to this gift id ends the purchase with the failure toast.
        if (sale == null) {
            ToastUtil.showToast("购买失败，请稍后再试")
            return
        }

        val userSession = ServiceHelper.getService(UserServiceApi::class.java).getUserSession()
        val profile = userSession.getProfile()
        val gold = profile.gold
        if (sale.price > gold) {
            ToastUtil.showToast("金币不足, 请充值")
            return
        }
        // Quantity is always 1; the result is handled outside this method.
        ServiceHelper.getService(StoreApi::class.java).buyGoods(sale.id, 1)
    }

    /**
     * 添加挚友槽位
     */
    private fun addIntimateSlot2() {
        ServiceHelper.getService(IntimateService2::class.java).addIntimateSlot()
    }


    /**
     * 解除挚友关系
     */
    private fun dismissIntimate2() {
        showError()
        // Dismisses the intimate recorded by showVisitor; the second argument is passed as 0.
        ServiceHelper.getService(IntimateService2::class.java).dismissIntimate(friendId, 0)
    }

    /**
     * 显示正在上传对话框
     */
    private fun showUploadProgress() {
        // Created lazily once and reused for later uploads.
        if (uploadDialog == null) {
            uploadDialog = LoadingDialog2(mActivity, mActivity.getString(R.string.common_upload_tips))
        }

        if (uploadDialog != null) {
            uploadDialog?.show()
        }
    }

    protected fun createZonePresenter(): MyZonePresenter {
        return MyZonePresenter()
    }
}
