/*
 * Shows a user's card: the presenter loads the player and calls back into setPlayerView and the
 * other view methods, which fill in name, ID, avatar, level icons, a clan badge and a three-column
 * grid of actions. The host supplies the player ID, the chat and room flags, the chair index and a
 * SimpleCallback, and these fields decide which actions appear. setView reads playerId, so the ID
 * must be set by the time the base class calls setView. Most buttons and every grid item run their
 * action and then call onRoomReset, which reports completion to the host callback. Admin actions
 * compare the viewer's admin type with the target's and send position, chair or ban changes
 * through the presenter, often after a CertificationDialog confirmation.
 */
package com.telbenia.app.user.ui.visitingcard

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.room.EffectGroup
import app.room.RoomMessages3
import com.telbenia.telbenia.service.effect.EffectApi
import com.telbenia.telbenia.service.im.ImServiceAccessor
import com.telbenia.telbenia.service.im.bean.FriendBean
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.bean.ChairBean
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.telbenia.service.user.bean.UserBean
import com.telbenia.telbenia.service.user.model.UserRecords
import com.telbenia.app.common.util.StringUtil
import com.telbenia.app.flutter.FlutterService
import com.telbenia.app.image.IconLoader
import com.telbenia.app.modules.user.R
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.room.enter.flow.FlowResults
import com.telbenia.app.user.strings.UserStrings
import com.telbenia.app.widgets.dialog.ActionCallback
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.lansabex.bridge.ArgList
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.user_view_visiting_card2.*
import java.io.Serializable
import java.util.ArrayList

class VisitingCardDialog(context: Context) : VisitingCardView, UserOperDialog.OperCallback, MVPBaseViewGroup<VisitingCardView, VisitingCardPresenter>(context) {
    private val operateAdapter: OperationAdapter = OperationAdapter()
    /**
     * Read once when the card is constructed, so later role changes in the room are not reflected
     * while this card lives; bindAdminOperate compares it against the target's adminType.
     */
    private val myAdminType: Int = SC.get(RoomServiceApi::class.java).getRoomSession().getRoomStatus().getAdminType()
    private val effectService: EffectApi = SC.get(EffectApi::class.java)
    /**
     * Chair the shown player sits on, looked up by player ID when operations are built; null when
     * they hold no chair, which makes toggleChairMic do nothing.
     */
    private var currentChair: ChairBean? = null
    /**
     * Defaults to 0 until setPlayerId runs; openUserHome treats any value that is not above 0 as
     * "open my own page".
     */
    private var playerId: Long = 0
    private var inRoom: Boolean = false
    private var inChat: Boolean = false
    private var mPlayerData: UserBean? = null
    /**
     * Local mirror of the target's chair speaking ban; toggleBanSpeak flips it before sending, so
     * the value sent is the new state.
     */
    private var chairBanSpeak: Boolean = false
    /**
     * True when the current chair's statusSpeak is 0; picks whether the grid offers the close-mic
     * or the open-mic item.
     */
    private var chairMicOpen: Boolean = false
    /**
     * Host callback; onRoomReset forwards to it, and it is cleared in onDismissed so later resets
     * reach nothing.
     */
    private var visitDialog: SimpleCallback? = null
    /**
     * -1 until setChairId runs; the value 9 suppresses both the mic toggle and the hold/move-mic
     * item.
     */
    private var chairIndex: Int = -1

    override fun createPresenter(): VisitingCardPresenter {
        return VisitingCardPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_view_visiting_card2
    }

    fun setVisitDialog(simpleCallback: SimpleCallback?) {
        this.visitDialog = simpleCallback
    }

    /** The popup holding this card was dismissed: its callback is dropped with it. */
    fun onDismissed() {
        this.visitDialog = null
    }

    fun setPlayerId(id: Long) {
        this.playerId = id
    }

    fun setIsInChat(isInChat: Boolean) {
        this.inChat = isInChat
    }

    fun setIsInRoom(isInRoom: Boolean) {
        this.inRoom = isInRoom
    }

    fun setChairId(chairId: Int) {
        this.chairIndex = chairId
    }

    /**
     * Asks the presenter to load the player, show the entrance banner and refresh the user info,
     * all keyed by the already set playerId.
     */
    override fun setView() {
        val visitingCardPresenter = getPresenter() as VisitingCardPresenter
        visitingCardPresenter.loadPlayer(playerId)
        visitingCardPresenter.showEntranceBanner(playerId)
        visitingCardPresenter.refreshUserInfo(playerId)
    }

    override fun setListener() {
        // Syncs the master's room status first, then reports completion to the host.
        tvLeaveChair.setOnClickListener {
            (getPresenter() as VisitingCardPresenter).syncMasterRoomStatus()
            onRoomReset()
        }
        ivReport.setOnClickListener {
            onReport()
            ReportTracker.INSTANCE.reportUserInfoReportClick()
        }
        llChat.setOnClickListener {
            openChat()
            ReportTracker.INSTANCE.reportUserInfoChatClick()
        }
        llUserHome.setOnClickListener {
            openUserHome()
            ReportTracker.INSTANCE.reportUserInfoHomePageClick()
        }
        llReward.setOnClickListener {
            sendGift()
            ReportTracker.INSTANCE.reportUserInfoGiftPresentClick()
        }
        ivPlayerAvatar.setOnClickListener {
            openUserHome()
            ReportTracker.INSTANCE.reportUserInfoHeadPicClick()
        }
        ivFollowPlayer.setOnClickListener {
            toggleFollow()
            ReportTracker.INSTANCE.reportUserInfoFollowClick()
        }
        // Ignored until player data has arrived; the viewer's own card goes to their own room, any
        // other card goes to the shown user's room by user ID.
        ivToRoom.setOnClickListener {
            val userBean: UserBean? = mPlayerData
            if (userBean != null) {
                if ((getPresenter() as VisitingCardPresenter).isSelfPlayer()) {
                    SC.get(RoomNavigator::class.java).enterMyRoom()
                } else {
                    SC.get(RoomNavigator::class.java).enterUserRoom(userBean.getId())
                }
            }
        }
        // Enters the room stored on the player record, passing the user's ID and name as well; the
        // button is hidden in setPlayerView when the room ID is 0 or the card is the viewer's own.
        ivFollowRoom.setOnClickListener {
            val userBean: UserBean? = mPlayerData
            if (userBean != null) {
                SC.get(RoomNavigator::class.java)
                    .enterRoom(userBean.getRoomId(), userBean.getId(), userBean.getName())
            }
        }
    }

    override fun onReport() {
        // Falls back to the app's resumed activity when the view has no activity of its own.
        var activity: Activity? = getActivity() as Activity?
        if (activity == null) {
            activity = BaseApp.gStack.getResumedActivity()
        }
        if (mPlayerData == null) {
            return
        }
        if (activity != null) {
            // Opens the report screen with the player's ID and name as extras, and reports
            // completion only when an activity was found to launch from.
            ARouter.getInstance().build("/user/ui/visitingcard/ReportActivity").withLong(
                "playerid", mPlayerData!!.getId()).withString("playerName", mPlayerData!!.getName()).navigation(activity)
            onRoomReset()
        }
    }

    override fun onBlacklist() {
        // Default prompt for adding to the blacklist; replaced below by a removal prompt that
        // includes the player's name when the player is already blacklisted.
        var message: String = "拉黑后对方不能与你私聊、进你房间\n可在房间-黑名单功能中取消拉黑"
        val dialog = CertificationDialog(context)
        // Already blacklisted: confirming sends position 0 for this player; otherwise confirming
        // sends -5, the same value showBlackListDialog uses.
        if (SC.get(ImServiceAccessor::class.java).getIImBasicMgr().getSysMsgManager().isInBlackList(playerId)) {
            message = "确定从黑名单中删除" + mPlayerData!!.getName() + "吗？"
            dialog.setOnConfirmListener(object : SecondaryActionCallback {
                override fun onAction() {
                    (getPresenter() as VisitingCardPresenter).updateRoomPosition(playerId, 0)
                }
            })
        } else {
            dialog.setOnConfirmListener(object : SecondaryActionCallback {
                override fun onAction() {
                    (getPresenter() as VisitingCardPresenter).updateRoomPosition(playerId, -5)
                }
            })
        }
        dialog.setMessage(message)
        dialog.setOnCancelListener(object : ActionCallback {
            override fun onAction() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onSuperAdmin() {
        (getPresenter() as VisitingCardPresenter).postPlayerEvent()
    }

    override fun setBanSpeak(banSpeak: Boolean) {
        setFollowText(false)
    }

    override fun setSeatInfo(first: Long, second: Long) {}

    override fun setInRoom(isInRoom: Boolean) {
        bindPlayerId()
    }

    override fun setFollowed(followed: Boolean) {
        setFollowText(followed)
    }

    /**
     * Keeps the cached chair's statusSpeak in step with room updates, but only when the update is
     * for the chair this card currently holds; with no cached chair nothing changes.
     */
    override fun showGiftWall(event: RoomMessages3.ChairStatusUpdate) {
        val chairId = event.chairId
        currentChair?.chair?.id?.let {
            if (chairId == it) {
                currentChair?.chair?.statusSpeak = event.status
            }
        }
    }

    override fun showUserInfo(event: UserRecords.InfoRecord) {
    }

    override fun showMedal(scenePlayer: RoomMessages3.PlayerInfo3) {
        // Room player updates for other users are ignored; for this player the admin grid is
        // rebuilt with the fresh adminType and chair ban flag.
        if (scenePlayer.id.equals(playerId)) {
            bindAdminOperate(myAdminType, scenePlayer)
        }
    }

    override fun setPlayerEffect(effect: EffectGroup.EffectConfig) {
    }

    /**
     * Asks for confirmation before kicking; the dialog is created on the top context so it can
     * show even when this view's own context is not in front, while its texts come from this
     * view's context.
     */
    override fun setRoomId(id: Long) {
        val dialog = CertificationDialog(BaseApp.gStack.getTopContext())
        dialog.setTitle(context.getString(R.string.common_tip))
        dialog.setMessage(context.getString(R.string.user_cad_Kick_warn))
        dialog.setOnConfirmListener(object : SecondaryActionCallback {
            override fun onAction() {
                (getPresenter() as VisitingCardPresenter).kickFromRoom(id)
            }
        })
        dialog.setOnCancelListener(object : ActionCallback {
            override fun onAction() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun setCardHeight(argList: ArgList) {
    }

    /**
     * Followed shows the unfollow icon and the followed label, and the button's accessibility
     * description is copied from that label so screen readers say the same.
     */
    private fun setFollowText(followed: Boolean) {
        if (followed) {
            ivFollowPlayer.setImageResource(R.drawable.user_ic_unfollow)
        } else {
            ivFollowPlayer.setImageResource(R.drawable.user_ic_follow)
        }
        tvFollowPlayerWord.setText(if (followed) R.string.player_follow else R.string.player_nofollow)
        ivFollowPlayer.contentDescription = tvFollowPlayerWord.text
    }

    /**
     * Expects setPlayerView to have stored the player. A positive secondary ID is shown in the
     * short-ID view with the normal ID hidden; otherwise the normal ID is shown with an "ID: "
     * prefix.
     */
    private fun bindPlayerId() {
        val userBean = mPlayerData
        if (userBean!!.getId2() > 0) {
            setNiceId(userBean.getId2())
        } else {
            setNormalId(userBean.getId())
        }
    }

    private fun setNiceId(id: Long) {
        tvPlayerShortId.visibility = View.VISIBLE
        tvPlayerId.visibility = View.GONE
        tvPlayerShortId.text = id.toString()
    }

    private fun setNormalId(id: Long) {
        tvPlayerShortId.visibility = View.GONE
        tvPlayerId.visibility = View.VISIBLE
        tvPlayerId.text = "ID: " + id
    }

    /**
     * Can run more than once for the same card, so every part it fills sets both the visible and
     * the hidden state, and the operation adapter is cleared before the grid is rebuilt.
     */
    override fun setPlayerView(info: UserInfo?) {
        mPlayerData = info as UserBean
        val realInfo = mPlayerData ?: return
        val presenter = getPresenter() as VisitingCardPresenter
        bindPlayerName(realInfo.getEffects().toList(), false)
        operateAdapter.clear()
        bindPlayerId()
        IconLoader.loadAvatar(BaseApp.getContext(), realInfo.getIcon(), ivPlayerAvatar, true)
        // Sex value 2 gets the girl icon; any other value, unknown included, gets the boy icon.
        if (realInfo.getSex() == 2) {
            ivPlayerSex.setImageResource(R.drawable.skin_ic_girl)
        } else {
            ivPlayerSex.setImageResource(R.drawable.skin_ic_boy)
        }
        // The certification badge depends on bit 38 of the player's flag value, tested through the
        // session's flag helper.
        if (SC.get(UserServiceApi::class.java).getUserSession().getFlags()
                .hasBit(realInfo.getFlag(), 38)
        ) {
            ivCertification.visibility = View.VISIBLE
            ivCertification.setImageResource(R.drawable.user_icon_card_certification)
        } else {
            ivCertification.visibility = View.GONE
        }
        bindClanInfo()
        if (realInfo.getCharmLevel() == 0) {
            ivCharmLevel.visibility = View.GONE
        } else {
            // Level 0 hides the icon. Any other level shows it again (a cached level 0 may have hidden it) and loads its icon.
            ivCharmLevel.visibility = View.VISIBLE
            IconLoader.loadImageUrl(UserStrings.charmLandscape(realInfo.getCharmLevel()), ivCharmLevel, 0)
        }
        // Same rule as the charm level: 0 hides the icon, any other level shows it and loads its
        // landscape image.
        if (realInfo.getWealthLevel() == 0) {
            ivWealthLevel.visibility = View.GONE
        } else {
            ivWealthLevel.visibility = View.VISIBLE
            IconLoader.loadImageUrl(UserStrings.wealthLandscape(realInfo.getWealthLevel()), ivWealthLevel, 0)
        }
        if (realInfo.getRoomId() == 0L || presenter.isSelfPlayer()) {
            ivFollowRoom.visibility = View.GONE
            tvFollowRoomWord.visibility = View.GONE
        } else {
            ivFollowRoom.visibility = View.VISIBLE
            tvFollowRoomWord.visibility = View.VISIBLE
        }
        tvSignature.text = realInfo.getSignature()
        rvOperate.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 3)
        rvOperate.adapter = operateAdapter
        // The spacing decoration is added only once; without this check every repeat call would
        // stack another decoration and widen the gaps.
        if (rvOperate.itemDecorationCount == 0) {
            rvOperate.addItemDecoration(GridSpacingItemDecoration(DensityUtil.dip2px(context, 5.0f), DensityUtil.dip2px(context, 7.0f), false))
        }
        // Another user's card gets the full action bar and admin grid; everything below this point
        // applies only to the viewer's own card.
        if (!presenter.isSelfPlayer()) {
            bindAllOperate()
            return
        }
        // On their own card a viewer in the room only gets a mic toggle for their own chair, and
        // only when the presenter reports them in the room or grants visit permission.
        if (inRoom && (presenter.isInRoom() || presenter.checkVisitPermission())) {
            val operationList = ArrayList<OperationAdapter.OperationItem>()
            currentChair = SC.get(RoomServiceApi::class.java).getRoomSession().getRoomAttr().findChairBeanByPlayer(playerId)
            if (currentChair != null) {
                // statusSpeak 0 counts as an open mic, so the item offered is close mic; any other
                // status offers open mic.
                chairMicOpen = currentChair?.chair?.statusSpeak == 0
                addMicOperate(operationList)
            }
            if (operationList.size > 0) {
                layoutOperate.visibility = View.VISIBLE
                // A single item is padded with empty slots so it sits in the middle of the 3-column grid
                if (operationList.size == 1) {
                    operationList.add(0, OperationAdapter.OperationItem(0, 0, null))
                    operationList.add(OperationAdapter.OperationItem(0, 0, null))
                }
                operateAdapter.replaceData(operationList)
            }
        }
        // The leave-chair button is only made visible for the room master; it is never hidden
        // here, so it keeps whatever visibility it had before.
        if (presenter.isMasterInRoom()) {
            vLine.visibility = View.VISIBLE
            tvLeaveChair.visibility = View.VISIBLE
        }
        // Reporting oneself is not offered; INVISIBLE keeps the layout space so the remaining
        // buttons do not shift.
        ivReport.visibility = View.INVISIBLE
        tvReportWord.visibility = View.INVISIBLE
    }

    /**
     * The badge is only touched when the clan ID is positive; with no clan info or a non-positive
     * ID its visibility is left as it was.
     */
    private fun bindClanInfo() {
        val userBean = mPlayerData!!
        val clanInfo = userBean.getClanInfo()
        if (clanInfo != null) {
            if (clanInfo.id > 0) {
                flClan.visibility = View.VISIBLE
                val level = clanInfo.level.toInt()
                // Level 0 or 1 uses the first background, 2 the second, and 3 or more the third;
                // for example level 5 falls through to the third background.
                when {
                    (level <= 1) -> {
                        flClan.setBackgroundResource(R.drawable.room_card_clan_1)
                    }
                    (level == 2) -> {
                        flClan.setBackgroundResource(R.drawable.room_card_clan_2)
                    }
                    else -> {
                        flClan.setBackgroundResource(R.drawable.room_card_clan_3)
                    }
                }

                flClan.setOnClickListener {
                    // Reads the clan ID from mPlayerData at click time, not from the captured
                    // clanInfo, so a later setPlayerView changes which room is entered.
                    SC.get(RoomNavigator::class.java).enterRoom(mPlayerData!!.getClanInfo().id)
                }
                // A clan with no icon word is hidden again even though it was just made visible
                // above.
                if (TextUtils.isEmpty(clanInfo.iconWord)) {
                    flClan.visibility = View.GONE
                } else {
                    tvClanName.text = clanInfo.iconWord
                }
            }
        }
    }

    /**
     * Called only for another user's card. Follow state comes from the loaded player, and the
     * admin grid is hidden when the viewer is outside the room, lacks visit permission or the card
     * is opened from chat.
     */
    private fun bindAllOperate() {
        llAllOperate.visibility = View.VISIBLE
        vLine.visibility = View.VISIBLE
        mPlayerData?.let { setFollowText(it.isFollowed()) }
        val presenter = getPresenter() as VisitingCardPresenter
        if (!inRoom || !presenter.checkVisitPermission() || inChat) {
            layoutOperate.visibility = View.GONE
        } else {
            // The target is looked up in the room's member list; if they are not found,
            // bindAdminOperate returns at once and the grid is left in its current state.
            bindAdminOperate(myAdminType, SC.get(RoomServiceApi::class.java).getRoomBasicMgr().getMemberMgr().getPlayer(playerId))
        }
    }

    /**
     * Builds the admin grid for a target. A viewer whose admin type is below the target's gets
     * nothing, an equal type gets only mic handling, and a higher type gets the full list.
     */
    private fun bindAdminOperate(selfAdminType: Int, playerInfo: RoomMessages3.PlayerInfo3?) {
        if (playerInfo == null) {
            return
        }
        if (selfAdminType < playerInfo.adminType) {
            return
        }
        layoutOperate.visibility = View.VISIBLE
        val operationList = ArrayList<OperationAdapter.OperationItem>()
        val chairBanSpeak = playerInfo.chairBanSpeak
        this.chairBanSpeak = chairBanSpeak
        currentChair = SC.get(RoomServiceApi::class.java).getRoomSession().getRoomAttr().findChairBeanByPlayer(playerInfo.id)
        chairMicOpen = currentChair?.chair?.statusSpeak == 0
        val presenter = getPresenter() as VisitingCardPresenter
        // Equal rank: only hold/move mic and the mic toggle, padded to three slots when only one
        // of them was added, for example when chairIndex is 9 and the mic item is also skipped.
        if (selfAdminType == playerInfo.adminType) {
            addHoldOrMoveMic(operationList)
            addMicOperate(operationList)
            if (operationList.size == 1) {
                operationList.add(0, OperationAdapter.OperationItem(0, 0, null))
                operationList.add(OperationAdapter.OperationItem(0, 0, null))
            }
            operateAdapter.replaceData(operationList)
            return
        }
        addHoldOrMoveMic(operationList)
        // The label shows the action that will happen: a player without the chair ban is offered
        // the ban, a banned player is offered lifting it.
        if (!chairBanSpeak) {
            operationList.add(createOperateItem(R.drawable.room_cad_admin_mc_off, R.string.user_cad_admin_nomic, { this.toggleBanSpeak() }))
        } else {
            operationList.add(createOperateItem(R.drawable.room_cad_admin_mc_on, R.string.user_cad_admin_mic, { this.toggleBanSpeak() }))
        }
        addMicOperate(operationList)
        operationList.add(createOperateItem(R.drawable.room_cad_admin_ban_chat, R.string.user_cad_admin_ban_chat, { this.forbidChat() }))
        // Worked case: viewer type 50 and target type 40 get an item that sends 10; target type 30
        // instead gets one that sends 40. Viewers at 40 or below never see either item.
        if (selfAdminType > 40) {
            if (playerInfo.adminType == 40) {
                operationList.add(createOperateItem(R.drawable.room_cad_admin_cancel_super_admin, R.string.user_cad_admin_cancel_super_admin, {
                    presenter.updateRoomPosition(playerId, 10)
                }))
            } else {
                operationList.add(createOperateItem(R.drawable.room_cad_admin_set_super_admin, R.string.user_cad_admin_set_super_admin, {
                    presenter.updateRoomPosition(playerId, 40)
                }))
            }
        }
        // Same pattern one level down: a viewer above 15 sends 10 for a target already at 15 and
        // 15 for anyone else. Viewer 50 with target 15 gets the set item (40) from above and the
        // cancel item (10) here.
        if (selfAdminType > 15) {
            if (playerInfo.adminType == 15) {
                operationList.add(createOperateItem(R.drawable.room_cad_admin_cancel_admin, R.string.user_cad_admin_cancel_admin, {
                    presenter.updateRoomPosition(playerId, 10)
                }))
            } else {
                operationList.add(createOperateItem(R.drawable.room_cad_admin_set_admin, R.string.user_cad_admin_set_admin, {
                    presenter.updateRoomPosition(playerId, 15)
                }))
            }
        }
        operationList.add(createOperateItem(R.drawable.room_cad_kick_user, R.string.user_cad_admin_kick_out, { this.kickFromRoom() }))
        operationList.add(createOperateItem(R.drawable.room_cad_add_black_list, R.string.user_cad_admin_set_black_list, { this.showBlackListDialog() }))
        if (operationList.size == 1) {
            operationList.add(0, OperationAdapter.OperationItem(0, 0, null))
            operationList.add(OperationAdapter.OperationItem(0, 0, null))
        }
        operateAdapter.replaceData(operationList)
    }

    /**
     * Every grid action runs its own callback first and then onRoomReset, so the host hears of
     * completion after the request has been sent.
     */
    private fun createOperateItem(iconRes: Int, textRes: Int, callback: () -> Unit): OperationAdapter.OperationItem {
        return OperationAdapter.OperationItem(iconRes, textRes, {
            callback()
            onRoomReset()
        })
    }

    /**
     * Skipped for chair index 9. The current chairMicOpen value picks the close or open item, and
     * both run the same toggle.
     */
    private fun addMicOperate(arrayList: ArrayList<OperationAdapter.OperationItem>) {
        if (chairIndex != 9) {
            if (chairMicOpen) {
                arrayList.add(createOperateItem(R.drawable.room_cad_admin_mc_off, R.string.close_mic, {
                    toggleChairMic()
                }))
            } else {
                arrayList.add(createOperateItem(R.drawable.room_cad_admin_mc_on, R.string.open_mic, {
                    toggleChairMic()
                }))
            }
        }
    }

    /**
     * Skipped for chair index 9. A player the presenter counts as a room member gets the move-mic
     * item, anyone else gets the hold-mic item.
     */
    private fun addHoldOrMoveMic(arrayList: ArrayList<OperationAdapter.OperationItem>) {
        if (chairIndex != 9) {
            val presenter = getPresenter() as VisitingCardPresenter
            if (presenter.isRoomMember(playerId)) {
                arrayList.add(createOperateItem(R.drawable.room_cad_admin_move_mic, R.string.user_cad_admin_move_mic, {
                    presenter.updateRoomRole(playerId)
                }))
            } else {
                arrayList.add(createOperateItem(R.drawable.room_cad_admin_bs, R.string.user_cad_admin_hold_mic, {
                    requestHoldMic(playerId, mPlayerData!!.getName())
                }))
            }
        }
    }

    /**
     * The chair's current statusSpeak decides the request: status 0 sends false and any other
     * status sends true. Non-members only trigger a reset and no request.
     */
    private fun toggleChairMic() {
        val chairBean = currentChair ?: return
        val visitingCardPresenter = getPresenter() as VisitingCardPresenter
        if (visitingCardPresenter.isRoomMember(playerId)) {
            visitingCardPresenter.setChairStatus(chairBean.chair!!.id, chairBean.chair!!.statusSpeak != 0)
        } else {
            onRoomReset()
        }
    }

    /**
     * Three outcomes, checked in order: room pattern 20 shows a toast, no empty chair (index -1 or
     * lower) shows another toast, otherwise an event with the player's ID and name is posted for
     * the room to handle.
     */
    private fun requestHoldMic(id: Long, name: String) {
        val roomSession = SC.get(RoomServiceApi::class.java).getRoomSession()
        if (roomSession.getRoomBaseInfo().getRoomPattern() == 20) {
            ToastUtil.showToast("个人模式不能抱麦哦")
        } else if (SC.get(RoomServiceApi::class.java).getRoomSession().getRoomAttr().findEmptyChair() <= -1) {
            ToastUtil.showToast("没有席位了哦")
        } else {
            CoreEvents.post(RoomBeans.TimestampedText(id, mPlayerData?.getName()))
        }
    }

    private fun toggleFollow() {
        val userBean = mPlayerData
        if (userBean != null) {
            // Type 2 is sent for a followed player and 1 otherwise. Unfollowing waits for the
            // confirmation dialog, while following is sent at once.
            val followType = if (userBean.isFollowed()) 2 else 1
            if (followType == 2) {
                val dialog = CertificationDialog(context)
                dialog.setMessage(context.getString(R.string.user_unfollow_tip))
                dialog.setOnConfirmListener(object : SecondaryActionCallback {
                    override fun onAction() {
                        changeFollow(playerId, followType)
                    }
                })
                dialog.show()
                return
            }
            changeFollow(playerId, followType)
        }
    }

    /**
     * The request always uses the card's playerId, and completion is reported straight away,
     * without waiting for the result.
     */
    private fun changeFollow(id: Long, followType: Int) {
        (getPresenter() as VisitingCardPresenter).followPlayer(playerId, followType)
        onRoomReset()
    }

    /**
     * Only works for a room member: the flag is flipped locally and the new value is sent. Anyone
     * else gets a toast, and the state stays unchanged.
     */
    private fun toggleBanSpeak() {
        val presenter = getPresenter() as VisitingCardPresenter
        if (presenter.isRoomMember(playerId)) {
            chairBanSpeak = !chairBanSpeak
            presenter.setRoomFlag(playerId, chairBanSpeak)
            return
        }
        ToastUtil.showToast("只能在坑位上操作")
    }

    private fun forbidChat() {
        val presenter = getPresenter() as VisitingCardPresenter
        presenter.banRoomMember(playerId)
        onRoomReset()
    }

    /**
     * Passes the player ID to the presenter. The confirmation dialog shown by setRoomId then
     * performs the kick itself.
     */
    private fun kickFromRoom() {
        (getPresenter() as VisitingCardPresenter).notifyPlayerId(playerId)
    }

    /**
     * Confirming sends position -5 for this player, the same value onBlacklist uses when the
     * player is not yet blacklisted.
     */
    private fun showBlackListDialog() {
        val topContext = BaseApp.gStack.getTopContext()
        val dialog = CertificationDialog(topContext)
        dialog.setTitle(context.getString(R.string.common_tip))
        dialog.setMessage(context.getString(R.string.user_cad_set_black_list_warn))
        dialog.setOnConfirmListener(object : SecondaryActionCallback {
            override fun onAction() {
                (getPresenter() as VisitingCardPresenter).updateRoomPosition(playerId, -5)
            }
        })
        dialog.setOnCancelListener(object : ActionCallback {
            override fun onAction() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun openUserHome() {
        val realLoginUserId = SC.get(UserServiceApi::class.java).getUserSession().getProfile().getId()
        // A card without a positive player ID opens the logged-in user's own home page; both
        // branches pass the logged-in ID as the viewer.
        if (playerId > 0) {
            SC.get(FlutterService::class.java).toUserHomePage(realLoginUserId, playerId)
        } else {
            SC.get(FlutterService::class.java).toUserHomePage(realLoginUserId, realLoginUserId)
        }
        onRoomReset()
    }

    private fun sendGift() {
        // Gifts can only be sent while the room is the top activity: two events are posted, the
        // target user first and then the skip result. Otherwise a toast explains the error, and no
        // reset happens.
        if ((getPresenter() as VisitingCardPresenter).isTopActivityRoom()) {
            CoreEvents.post(EnterRoomKit.RoomTarget(mPlayerData as UserInfo?))
            CoreEvents.post(FlowResults.SkipResult())
            onRoomReset()
            return
        }
        ToastUtil.showToast(context.getString(R.string.user_cad_send_gift_in_room_error))
    }

    private fun openChat() {
        // From a card opened inside a chat no new chat is opened, but completion is still reported
        // so the host can react.
        if (!inChat) {
            openChatDialog()
        }
        onRoomReset()
    }

    private fun openChatDialog() {
        val bean: FriendBean = FriendBean.createSimpleBean(playerId, mPlayerData!!.getIcon(), mPlayerData!!.getName(), mPlayerData!!.getSex())
        var activity: Activity? = getActivity() as Activity?
        if (activity == null) {
            activity = BaseApp.gStack.getResumedActivity()
        }
        if (activity != null) {
            // Inside the room activity the chat opens as a dialog fragment over the room, tagged
            // "ImDialogFragment"; from any other activity a full chat activity is started instead.
            if (activity.javaClass.simpleName == "RoomActivity") {
                (ARouter.getInstance().build("/im/ui/ChatDialog").withBoolean(
                    "isShowInRoomDialog", true).withSerializable("FriendBean", bean as Serializable).navigation() as DialogFragment).show((activity as FragmentActivity).supportFragmentManager, "ImDialogFragment")
                return
            }
            ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", bean as Serializable).navigation(activity)
        }
    }

    /**
     * Reports completion to the host callback, if one is set; after onDismissed this does nothing.
     */
    override fun onRoomReset() {
        if (visitDialog != null) {
            visitDialog!!.onComplete()
        }
    }

    override fun initDelegate() {
    }

    override fun getPlayerId(): Long {
        return this.playerId
    }


    private fun bindPlayerName(list: List<EffectGroup.Effect>, z: Boolean) {
        val str: String = mPlayerData!!.getName()
        // Names wider than 10 display units are shortened with StringUtil.ellipsize to 10; shorter
        // names are shown unchanged.
        val tempName: String = if (StringUtil.getDisplayWidth(str) > 10.0f) StringUtil.ellipsize(str, 10) else str
        setNameBuilder(SpannableStringBuilder(tempName))
    }

    private fun setNameBuilder(spannableStringBuilder: SpannableStringBuilder) {
        tvPlayerName.setText(spannableStringBuilder)
    }
}
