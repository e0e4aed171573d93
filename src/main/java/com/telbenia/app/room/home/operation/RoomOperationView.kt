/*
 * Bottom icon bar of a room screen: it inflates room_view_bottom_icons, wires click handlers on
 * its buttons and forwards most actions to a RoomOperationPresenter, while the presenter drives
 * visibility, counters and icons back through the RoomOperationView2 callbacks. Click handlers are
 * attached in onDismissed, and the throttled ones only act after setView has created the click
 * throttle. The mic tip popup is shared with ShowMicTipsTask and DismissMicTipsTask, which run
 * through postDelayed on this view: refreshRechargeDialog queues the show, and each show queues
 * the dismiss. The rank mic dialog is created once and reused, and onDestroyView2 cancels pending
 * tasks and releases each popup and dialog held here.
 */
package com.telbenia.app.room.home.operation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.session.PlayerState
import com.telbenia.telbenia.service.room.session.RoomStateProvider
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.RoomActivity
import com.telbenia.app.room.home.operation.dialog.FirstRechargeDialog2
import com.telbenia.app.room.home.operation.dialog.SimpleTipPopup
import com.telbenia.app.room.home.operation.dialog.TextTipPopup
import com.telbenia.app.room.home.operation.rankmic.RankMicDialogFragment
import com.telbenia.app.room.home.toolboxpopup.ToolboxPopupPresenter
import com.telbenia.app.room.plugin.emoji.EmojiDialog
import com.telbenia.app.utils.PermissionDialogUtil
import com.telbenia.app.widgets.button.GradientButton
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseLayout
import com.dalvenix.core.util.ThrottleHelper
import com.telbenia.app.room.enter.flow.EnterFlowStates
import pub.devrel.easypermissions.EasyPermissions

class RoomOperationView : MVPBaseLayout<RoomOperationView2, RoomOperationPresenter>, RoomOperationView2 {
    /**
     * Created in setView; while it is null every throttled click handler treats the click as
     * blocked, so the mic, operation, gift and message buttons do nothing before setView runs.
     */
    private var clickThrottle: ThrottleHelper? = null
    /**
     * Created on first use by showRankMicDialog and reused afterwards; refreshIcons only dismisses
     * it, while onDestroyView2 drops it.
     */
    private var rankMicDialog: RankMicDialogFragment? = null
    /**
     * Internal so ShowMicTipsTask can create it lazily and DismissMicTipsTask can dismiss it;
     * reset to null in onDestroyView2, so the next show builds a fresh popup.
     */
    internal var micTipsPopup: TextTipPopup? = null
    private var operationDialog: SimpleTipPopup? = null
    private var moreFragment: FirstRechargeDialog2? = null

    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the runnable that
     * postDelayed queued; ShowMicTipsTask removes and reposts it to restart the dismiss timer.
     */
    internal val dismissMicTipsTask: Runnable = DismissMicTipsTask(this)

        /**
         * Queued 500 ms after each refreshRechargeDialog call and cancelled in onDestroyView2.
         */
        private val showMicTipsTask: Runnable = ShowMicTipsTask(this)

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun bindContent(): RoomOperationPresenter? {
        return createPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_view_bottom_icons
    }

    protected fun createPresenter(): RoomOperationPresenter {
        return RoomOperationPresenter()
    }

    protected override fun initDelegate() {}
    /**
     * Attaches the click handlers of the bar; each handler looks its view up again with
     * findViewById at click time instead of holding a reference.
     */
    override fun onDismissed() {
        findViewById<ImageView>(R.id.ivRoomSoundStatus)!!.setOnClickListener { v ->
            (presenter as RoomOperationPresenter?)?.toggleMute()
            // The icon is redrawn from the room session's mute state right after the presenter
            // toggles it.
            updateSoundIcon()
        }
        findViewById<ImageButton>(R.id.ibt_mike)!!.setOnClickListener { v ->
            val clicked = clickThrottle == null || clickThrottle!!.isThrottled(findViewById<ImageButton>(R.id.ibt_mike)!!.id, 1000)
            // A null throttle or a true isThrottled result for this button id blocks the click;
            // the same rule guards the operation, gift and message buttons.
            if (!clicked) {
                // The mic action goes through the permission check first, see
                // requestMicPermission.
                requestMicPermission()
            }
        }
        findViewById<ImageButton>(R.id.ibt_operation)!!.setOnClickListener { v ->
            val clicked = clickThrottle == null || clickThrottle!!.isThrottled(findViewById<ImageButton>(R.id.ibt_operation)!!.id, 1000)
            if (!clicked) {
                val activity: SupportActivity? = activity
                if (activity != null) {
                    // Passes -1 as chair index, while setChairState passes a real chair index to
                    // the same dialog.
                    showRankMicDialog(activity, -1)
                }
            }
        }
        findViewById<ImageView>(R.id.ibt_gift)!!.setOnClickListener { v ->
            val clicked = clickThrottle == null || clickThrottle!!.isThrottled(findViewById<ImageView>(R.id.ibt_gift)!!.id, 1000)
            if (!clicked) {
                // The click is reported before the presenter handles it.
                ReportTracker.INSTANCE.reportBottomGiftBtnClick()
                onGiftClick()
            }
        }
        // Tools and chat are not throttled; the message icon is throttled inside
        // onMessageIconClick instead.
        findViewById<ImageButton>(R.id.ibt_tools)!!.setOnClickListener { v -> showToolbox() }
        findViewById<ImageButton>(R.id.ibt_message_icon)!!.setOnClickListener { v ->
            onMessageIconClick()
        }
        findViewById<LinearLayout>(R.id.ll_chat)!!.setOnClickListener { v ->
            onChatClick()
        }
        // After the emoji dialog is shown, the presenter receives the hosting activity cast to
        // RoomActivity.
        findViewById<ImageButton>(R.id.ibt_emoji)!!.setOnClickListener { v ->
            showEmojiDialog()
            (presenter as RoomOperationPresenter?)?.onActivityAttached(activity as RoomActivity)
        }
        findViewById<ImageView>(R.id.ivSendBroadcast)!!.setOnClickListener {
            // Posts an EnterFlowStates.ErrorState event through CoreEvents rather than calling the
            // presenter.
            CoreEvents.post(EnterFlowStates.ErrorState())
        }
    }

    private fun showEmojiDialog() {
        val appCompatActivity: SupportActivity? = activity
        if (appCompatActivity != null) {
            val fragmentManager: FragmentManager = appCompatActivity.supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // A dialog already registered under the same tag is removed in the same transaction
            // that shows the new one.
            val preExit: Fragment? = fragmentManager.findFragmentByTag("emojDialog")
            preExit?.let { transaction.remove(preExit) }
            // The transaction is added to the back stack, so pressing Back reverses it.
            transaction.addToBackStack(null)
            // A failure while creating or showing the dialog is logged instead of thrown out of
            // the click handler.
            try {
                val emojiDialogFragment: EmojiDialog = EmojiDialog.newInstance()
                if (emojiDialogFragment.isAdded) {
                    emojiDialogFragment.dismiss()
                } else {
                    emojiDialogFragment.show(transaction, "emojDialog")
                }
            } catch (e: Exception) {
                Logger.e(getTAG(), "show emojieDialog error $e")
            }

        }
    }

    private fun showToolbox() {
        activity?.let {
            ToolboxPopupPresenter(it).show()
        }
    }

    /**
     * Only sets layoutTools: visible for a super admin, the room owner or a room admin, gone
     * otherwise, including when the presenter is null.
     */
    override fun hideLoading() {
        if ((presenter as RoomOperationPresenter?)?.isSuperRoomAdmin() == true || (presenter as RoomOperationPresenter?)?.isMeRoomOwner() == true || (presenter as RoomOperationPresenter?)?.isRoomAdmin() == true) {
            findViewById<RelativeLayout>(R.id.layoutTools)!!.setVisibility(View.VISIBLE)
        } else {
            findViewById<RelativeLayout>(R.id.layoutTools)!!.setVisibility(View.GONE)
        }
    }

    private fun onGiftClick() {
        (presenter as RoomOperationPresenter?)?.onOperationClick()
    }

    private fun onMessageIconClick() {
        // Same throttle rule as the other buttons, keyed on ibt_message_icon; a null throttle
        // counts as blocked.
        val clicked: Boolean = if (clickThrottle != null) clickThrottle!!.isThrottled(R.id.ibt_message_icon, 1000) else true
        if (!clicked) {
            (presenter as RoomOperationPresenter?)?.onMessageIconClick()
        }
    }

    fun onChatClick() {
        (presenter as RoomOperationPresenter?)?.onChatClick()
    }

    override fun setEmojiVisibility(visible: Boolean) {
        findViewById<ImageButton>(R.id.ibt_emoji)!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
        findViewById<TextView>(R.id.tv_emoji_word)!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Changes only the placeholder frame; setMikeIconVisibility also sets the button inside it.
     */
    override fun setMicPlaceHolderVisibility(visibility: Int) {
        findViewById<FrameLayout>(R.id.fl_mike)!!.setVisibility(visibility)
    }

    override fun setMikeIconVisibility(visibility: Int) {
        findViewById<FrameLayout>(R.id.fl_mike)!!.setVisibility(visibility)
        findViewById<ImageButton>(R.id.ibt_mike)!!.setVisibility(visibility)
    }

    override fun setMikeIconBg(isOpen: Boolean) {
        findViewById<ImageButton>(R.id.ibt_mike)!!.setBackgroundResource(if (isOpen) R.drawable.house_btn_mic else R.drawable.house_btn_mic2)
    }

    override fun setOperationIconVisibility(visibility: Int) {
        if ((presenter as RoomOperationPresenter?)?.getRoomPattern() == 100) {
            // room pattern 100 leaves this view unchanged
            return
        }
        findViewById<RelativeLayout>(R.id.fl_operation)!!.setVisibility(visibility)
    }

    override fun setRankTextVisibility(visibility: Int) {
        if ((presenter as RoomOperationPresenter?)?.getRoomPattern() == 100) {
            // room pattern 100 leaves this view unchanged
            return
        }
        findViewById<TextView>(R.id.tv_rank)!!.setVisibility(visibility)
    }

    override fun setMicEnabled(enable: Boolean) {
        // Only the room owner or an admin sees the gb_tools_unread badge, and only when enable is
        // true; for everyone else it is always gone.
        if ((presenter as RoomOperationPresenter?)?.isMeRoomOwner() == true || (presenter as RoomOperationPresenter?)?.isMeAdmin() == true) {
            findViewById<GradientButton>(R.id.gb_tools_unread)!!.setVisibility(if (enable) View.VISIBLE else View.GONE)
        } else {
            findViewById<GradientButton>(R.id.gb_tools_unread)!!.setVisibility(View.GONE)
        }
    }

    /**
     * Forwards the flag to the presenter's postShowStatus without touching any view here.
     */
    override fun setRankEnabled(enable: Boolean) {
        (presenter as RoomOperationPresenter?)?.postShowStatus(enable)
    }

    /**
     * Writes to tv_rank, the same view whose visibility setRankTextVisibility controls.
     */
    override fun setOperationText(numStr: String) {
        if ((presenter as RoomOperationPresenter?)?.getRoomPattern() == 100) {
            // room pattern 100 leaves this view unchanged
            return
        }
        findViewById<TextView>(R.id.tv_rank)!!.setText(numStr)
    }

    override fun setChairState(chairIndex: Int) {
        val appCompatActivity: SupportActivity? = activity
        if (appCompatActivity != null) {
            showRankMicDialog(appCompatActivity, chairIndex)
        }
    }

    override fun refreshIcons() {
        // Only dismisses; the instance stays in rankMicDialog and is shown again by the next
        // showRankMicDialog.
        if (null != rankMicDialog) {
            rankMicDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * Intentionally empty: expansion has no effect on this bar.
     */
    override fun setExpanded(isExpanded: Boolean) {}
    override fun setBottomIconsVisibility(visible: Boolean) {
        findViewById<LinearLayout>(R.id.room_rlt_bottom_icons)!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun setUnReadMsg(unReadNum: Int) {
        updateMessageCount(unReadNum)
    }

    override fun refreshRechargeDialog() {
        // Two calls queue two runs; each reuses the same popup and restarts its 2000 ms dismiss
        // timer.
        postDelayed(showMicTipsTask, 500)
    }

    override fun setView() {
        // Must run before any throttled click can act, see clickThrottle.
        clickThrottle = ThrottleHelper()
        updateSoundIcon()
        hideLoading()
    }

    override fun showPanel() {
        findViewById<LinearLayout>(R.id.room_rlt_bottom_icons)!!.setVisibility(View.VISIBLE)
        // The tip is shown when on a chair and either banned or not muted: on chair, not banned
        // and muted skips it, while on chair and banned shows it whatever the mute state; a null
        // presenter skips it.
        if ((presenter as RoomOperationPresenter?)?.isOnChair() == true && (presenter as RoomOperationPresenter?)?.isMasterMicBanned() != true && (presenter as RoomOperationPresenter?)?.isMasterMicMuted() != true) {
            refreshRechargeDialog()
        } else if ((presenter as RoomOperationPresenter?)?.isOnChair() == true && (presenter as RoomOperationPresenter?)?.isMasterMicBanned() == true) {
            refreshRechargeDialog()
        }
        hideLoading()
    }

    /**
     * The presenter's saveLoadRoomClick runs first; then the single dialog instance is created if
     * needed, given the chair index and shown.
     */
    private fun showRankMicDialog(activity: SupportActivity, id: Int) {
        (presenter as RoomOperationPresenter?)?.saveLoadRoomClick()
        if (null == rankMicDialog) {
            rankMicDialog = RankMicDialogFragment()
        }
        rankMicDialog?.setChairIndex(id)
        rankMicDialog?.showRankDialog(activity)
    }

    private fun updateSoundIcon() {
        // Mute state comes from the room service session, not from the presenter, so the icon
        // shows whatever that session reports.
        val roomSession: RoomStateProvider = SC.get(RoomServiceApi::class.java).roomSession
        val masterInfo: PlayerState = roomSession.roomStatus
        if (masterInfo.isMuted()) {
            findViewById<ImageView>(R.id.ivRoomSoundStatus)!!.setImageResource(R.drawable.house_btn_public2)
        } else {
            findViewById<ImageView>(R.id.ivRoomSoundStatus)!!.setImageResource(R.drawable.house_btn_public)
        }
    }

    private fun updateMessageCount(unReadNum: Int) {
        // Returns quietly when the layout has no counter view.
        if (findViewById<TextView>(R.id.tv_room_message_count) == null) {
            return
        }
        var num: Int = unReadNum
        // The total adds the presenter's getCurrentRankMode value when isEnabled is not true (a
        // null presenter adds 0) and the community unread count when community is open. Example:
        // 95 unread plus 7 community gives 102, shown as 99+; a total of 0 or below hides the
        // badge.
        if ((presenter as RoomOperationPresenter?)?.isEnabled() != true) {
            num += (presenter as RoomOperationPresenter?)?.getCurrentRankMode() ?: 0
        }
        if ((presenter as RoomOperationPresenter?)?.isCommunityOpen() == true) {
            num += (presenter as RoomOperationPresenter?)?.getCommunityUnreadCount() ?: 0
        }
        if (num > 0) {
            findViewById<TextView>(R.id.tv_room_message_count)!!.setVisibility(View.VISIBLE)
            if (num >= 100) {
                findViewById<TextView>(R.id.tv_room_message_count)!!.setText("99+")
            } else {
                findViewById<TextView>(R.id.tv_room_message_count)!!.setText("" + num)
            }
        } else {
            findViewById<TextView>(R.id.tv_room_message_count)!!.setVisibility(View.GONE)
        }
    }

    override fun onDestroyView2() {
        super.onDestroyView2()
        // Pending show and dismiss callbacks are removed so they never run against a destroyed view.
        removeCallbacks(showMicTipsTask)
        removeCallbacks(dismissMicTipsTask)
        // Each popup and dialog is released and its field nulled, so a later show creates new
        // instances instead of reusing destroyed ones.
        if (null != micTipsPopup) {
            micTipsPopup!!.dismiss()
            micTipsPopup = null
        }
        if (null != rankMicDialog) {
            // The rank dialog gets onDestroyView called directly rather than a dismiss.
            rankMicDialog!!.onDestroyView()
            rankMicDialog = null
        }
        if (null != operationDialog) {
            operationDialog!!.dismiss()
            operationDialog = null
        }
        if (null != moreFragment) {
            // The recharge fragment is dismissed, allowing state loss, only while it is visible,
            // but the reference is dropped either way.
            if (moreFragment!!.isSupportVisible()) {
                moreFragment!!.dismissAllowingStateLoss()
            }
            moreFragment = null
        }
    }

    /**
     * On API 23 and above a missing RECORD_AUDIO permission shows the permission dialog and
     * returns, so the presenter's onMikeIconClick runs only when the permission is already held;
     * below API 23 it runs straight away.
     */
    private fun requestMicPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0以上
            val permissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
            if (!EasyPermissions.hasPermissions(context, *permissions)) {
                PermissionDialogUtil.showPermissionDialog(context as Activity, BaseApp.getContext().getString(R.string.permission_mic),
                        448,
                        *permissions)
                return
            }
        }
        (presenter as RoomOperationPresenter?)?.onMikeIconClick()
    }
}
