/*
 * Presents the chairs of a paired-dating room by reading dating state from the CPService's
 * cpDatingSession and redrawing chairs through the view. Event-bus subscribers run on the main
 * thread and react to chair speak, player, move, ban, status and sound messages, mostly by
 * redrawing a single chair through view.setChairState. User actions such as clicking a chair,
 * changing state, choosing, publishing or ending the date become BlindDateApi calls inside launch.
 * Each of these calls shows a toast and writes a log line when it fails. onCreateView starts the
 * blind-date info request, and onBlindDateInfoSuccess later hands the session's roomInfoEvent to
 * the view.
 */
package com.talrelin.miya.module.cp.view

import androidx.collection.LongSparseArray
import app.room.BlindDateProto
import app.room.RoomMessages3
import com.telbenia.rpc.RoomCall
import com.telbenia.app.egg.data.BlindDateApi
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.room.home.chair.userchair.RoomEmojiDelegate
import com.telbenia.app.room.home.chair.userchair.UserChairView
import com.telbenia.telbenia.service.cpdating.CpDatingProvider
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalsarel.KerryEnvironment
import com.talrelin.miya.module.cp.R
import com.talrelin.miya.module.cp.model.CpModel
import com.talrelin.miya.module.cp.service.CPService
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.exception.CoreException
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import org.greenrobot.eventbus.Subscribe
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.greenrobot.eventbus.ThreadMode

/**
 * The view is typed as CpChairCallback, and every view call uses view?, so events that arrive
 * while no view is attached are dropped.
 */
class CpChairsViewPresenter : RoomEmojiDelegate<CpChairCallback>() {

    override fun onCreateView() {
        super.onCreateView()

        // This only starts the request. The view listener is set later in onBlindDateInfoSuccess
        // from session state, not from anything this call returns.
        ServiceHelper.getBaseService(CPService::class.java).getBlindDateInfo()
    }


    /**
     * Because the subscription is sticky, a VipHolder posted before this presenter registered is
     * still delivered. Removing it afterwards keeps later subscribers from getting the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBecomeVip(event: CpModel.VipHolder) {
        // The view is released only when the new VIP's uid matches the current user.
        if (event.vipInfo.userInfo.uid == myUserId) {
            // 如果自己是
            view?.release()
        }
        // The sticky event is removed whether or not the VIP is this user.
        CoreEvents.removeSticky(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlindDateInfoSuccess(matchHolder: CpModel.MatchHolder) {
        // The MatchHolder payload is ignored, and the listener is built from the session's current
        // roomInfoEvent instead.
        val blindDate = ServiceHelper.getBaseService(CPService::class.java).cpDatingSession.roomInfoEvent
        view?.setListener(blindDate)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairSpeakChangeEvent(event: RoomMessages3.ChairStatusUpdate) {
        // An unknown chair id gives null, and the event is then dropped without a redraw.
        getChairInfo(event.chairId)?.let {
            it.chair?.statusSpeak = event.status
            view?.setChairState(it.chair.id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun on(changeRoomPage: RoomBeans.LevelHolderR) {
        view?.setChairIndex(changeRoomPage.level)
    }

    /**
     * The state is read fresh from the session on every call, so it reflects the latest
     * roomInfoEvent.
     */
    fun currentState() = ServiceHelper.getBaseService(CPService::class.java).cpDatingSession.roomInfoEvent.curState

    /**
     * 设置状态
     */
    fun setCurState(state: Int) {
        launch {
            // The continuation is handed to changeState, and the coroutine resumes with its
            // result. On success nothing local changes, and on failure the server message is
            // toasted and logged.
            val result = suspendCoroutineUninterceptedOrReturn { BlindDateApi.INSTANCE.changeState(state, it) }
            if (result.isSuccess) {
                Logger.i("CPDating", "setCurstate Success  state=%d", state)
            } else {
                ToastUtil.showToast(result.msg)
                Logger.e("CPDating", "setCurState error->%s", result.msg)
            }
        }
    }

    fun chooseInterestPlayer(chairId: Int, type: Int) {
        val chairInfo = getChairInfo(chairId)
        // Choosing on an empty chair, or on an unknown chair, sends no request.
        if (chairInfo?.chair?.player == null) return
        launch {
            val result = suspendCoroutineUninterceptedOrReturn { BlindDateApi.INSTANCE.chooseLove(chairInfo.chair.player.id, type, it) }
            if (result.isSuccess) {
                Logger.i("CPDating", "chooseInterestPlayer Success chairId=%d type=%d ", chairId, type)
            } else {
                ToastUtil.showToast(result.msg)
                Logger.e("CPDating", "chooseInterestPlayer error->%s", result.msg)
            }
        }
    }

    fun publishChair(chairId: Int) {
        // A missing chair or an empty seat ends the call before any request is made.
        val chairInfo = getChairInfo(chairId)?.chair ?: return
        val playerInfo = chairInfo.player ?: return
        val uids = ArrayList<Long>()
        // A player id of 0 is skipped, so publishResult can then be sent an empty uid list.
        if (playerInfo.id != 0L) {
            uids.add(playerInfo.id)
        }
        publishResult(uids)
    }

    /**
     * 公布麦位上所有未公布的用户
     */
    fun publishAll() {
        val uids = ArrayList<Long>()
        val userMap = userMap()
        // Scans chair ids 0 through 9 inclusive, which is ten chairs. For example, if chairs 1 and
        // 3 are occupied and chair 3's user has publicState 1, only chair 1's user is published.
        for (i in 0..9) {
            getChairInfo(i)?.chair?.player?.let {
                // Users are looked up by player id, but the uid added comes from the user record.
                // Players missing from the map are skipped.
                val userInfo = userMap.get(it.id)
                if (userInfo != null && userInfo.publicState != 1) { // 未发布
                    uids.add(userInfo.uid)
                }
            }
        }
        publishResult(uids)
    }

    fun publishResult(uids: ArrayList<Long>) {
        launch {
            // The blind-date id is read when the coroutine runs, not when publishResult is called.
            val result = suspendCoroutineUninterceptedOrReturn { BlindDateApi.INSTANCE.publicResult(ServiceHelper.getBaseService(CPService::class.java).cpDatingSession.roomInfoEvent.blidDateId, uids, it) }
            if (result.isSuccess) {
                Logger.i("CPDating", "publicResult Success ")
            } else {
                ToastUtil.showToast(result.msg)
                Logger.e("CPDating", "publicResult error->%s", result.msg)
            }
        }
    }

    fun endBlindDate() {
        launch {
            // This uses the same blidDateId as publishResult. On success it only logs, and the
            // chair view changes only through the bus events below.
            val result = suspendCoroutineUninterceptedOrReturn { BlindDateApi.INSTANCE.endBlindDate(ServiceHelper.getBaseService(CPService::class.java).cpDatingSession.roomInfoEvent.blidDateId, it) }
            if (result.isSuccess) {
                Logger.i("CPDating", "endBlindDate Success")
            } else {
                ToastUtil.showToast(result.msg)
                Logger.e("CPDating", "endBlindDate error->%s", result.msg)
            }
        }

    }

    /**
     * Returns the session's chairChangedLiveData, which publishAll indexes by player id.
     */
    private fun userMap(): LongSparseArray<BlindDateProto.UserInfo> {
        return ServiceHelper.getBaseService(CPService::class.java).cpDatingSession.chairChangedLiveData
    }

    private fun findUser(uidl: Long): BlindDateProto.UserInfo? {
        return ServiceHelper.getBaseService(CPService::class.java).cpDatingSession.getChairMessage(uidl)
    }

    fun masterUid(): Long {
        return ServiceHelper.getBaseService(CPService::class.java).cpDatingSession.currentGameId
    }

    /**
     * For a CpChairItemView, an empty chair looks up user id 0. A UserChairView of any other
     * subtype is left unbound.
     */
    fun bindChairView(chairItemView: UserChairView, index: Int) {
        val chairInfo = getChairInfo(index)
        if (chairItemView is CpChairItemView) {
            val uID = chairInfo?.chair?.player?.id ?: 0L
            chairItemView.bindSeat(chairInfo, findUser(uID), index)
        } else if (chairItemView is CpManagerChairView) {
            chairItemView.bindChair(chairInfo, index)
        }
    }

    /**
     * For an occupied chair, the seat's own player, an admin or the room owner opens seat options.
     * Anyone else opens that player's target and reports the gift page. For an empty chair, index
     * 9 and index 0 have their own rules, and the other chairs show mic controls to admins and
     * owners or request the seat for other users.
     */
    fun onChairClick(index: Int) {
        getChairInfo(index)?.let { chairInfo ->
            chairInfo.chair?.let {
                val player = it.player
                if (player != null) {
                    if (isMe(player.id) || isMeAdmin() || isMeRoomOwner()) {
                        openSeatRoom(chairInfo.chair, index)
                    } else {
                        CoreEvents.post(EnterRoomKit.RoomTarget(player))
                        ReportTracker.INSTANCE.showHalfGiftPageFromMic()
                    }
                } else {
                    // Chair 9 is the VIP seat while the session is gaming. Otherwise clicking it
                    // starts dating.
                    if (index == 9) {
                        if (ServiceHelper.getBaseService(CPService::class.java).cpDatingSession.isGaming) {
                            sitVipSeat()
                        } else {
                            enterCpDating()
                        }
                    } else {
                        if (index == 0) {
                            if (isMeAdmin() || isMeRoomOwner()) {
                                val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
                                // An admin or owner takes chair 0 with their own profile id.
                                sitChair(0, userSession.profile.id)
                            } else {
                                ToastUtil.showToast("您不是管理员，不能上此麦")
                            }

                        } else {
                            if (isMeAdmin() || isMeRoomOwner()) {
                                val homeChairInfo = chairInfo.chair

                                // Passes true when statusSpeak is 0, which is the same encoding
                                // setChairSpeakStatus writes for status true.
                                view?.setMicState(index, homeChairInfo.statusSpeak == 0, homeChairInfo.status == 1)
                            } else {
                                requestSeat(index)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openSeatRoom(chair: RoomMessages3.ChairInfo?, position: Int) {
        chair?.player?.let {
            CoreEvents.post(EnterRoomKit.EnterOptions(it.id, true, position))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairPlayerChangeEvent(playerChange: RoomBeans.MixedLevel) {
        // The level field is used as the chair id.
        Logger.i("CPDating", "chairPlayerChangeEvent -- roomChair chairId:%d", playerChange.level)
        view?.setChairState(playerChange.level)
        view?.onRoomRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(moveChange: RoomBeans.RangeInt) {
        // Both the source chair and the target chair are redrawn before the full refresh.
        view?.setChairState(moveChange.start)
        view?.setChairState(moveChange.end)
        view?.onRoomRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanSpeakEvent(canSpeakChange: RoomBeans.AcCount) {
        if (roomPattern == 21) {
            // 该房间模式不处理
            return
        }
        val speakInfo = canSpeakChange.info

        val targetId = speakInfo.targetId
        val chairBanSpeak = speakInfo.chairBanSpeak

        // Only the targeted user sees the toast, but the chair is redrawn for everyone.
        if (isMe(targetId)) {
            if (chairBanSpeak) {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.baned_mic_limit_of_u))
            } else {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.relieve_mic_limit))
            }
        }
        // The count field carries the chair id to redraw.
        view?.setChairState(canSpeakChange.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(statusChange: RoomBeans.SizePair) {
        view?.setChairState(statusChange.size)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairSoundEvent(soundUpdate: RoomBeans.SettingHolder) {
        if (view != null) {
            val chair = soundUpdate.setting
            val roomPattern = roomPattern
            // In pattern 20 the sound setting is ignored.
            if (roomPattern != 20) {
                view?.setChairInfo(chair)
            }
        }
    }

    private fun requestSeat(position: Int) {
        ServiceHelper.getBaseService(CPService::class.java).cpDatingManager.selectChair(position)
    }

    /**
     * This is the public path to the same seat request that onChairClick uses for non-admins.
     */
    fun applySeat(position: Int) {
        requestSeat(position)
    }

    fun setChairSpeakStatus(chairId: Int, status: Boolean) {
        val chairStatus = RoomMessages3.ChairStatus()
        chairStatus.chairId = chairId
        // true maps to 0 and false maps to 1. Errors are only logged after the base handler runs.
        chairStatus.status = if (status) 0 else 1
        object : RoomCall.SetChairStatusSpeakCall(chairStatus) {
            override fun onError(error: CoreException, flag: Boolean) {
                super.onError(error, flag)
                Logger.error("SetChairSpeakStatus error" + error.message)
            }
        }.execute()
    }

    private fun enterCpDating() {
        // This goes through the CpDatingProvider service, not the CPService manager that
        // requestSeat uses.
        ServiceHelper.getService(CpDatingProvider::class.java).cpDatingManager.startDating()
    }

    fun leaveSeat() {
        // myChairId and myUserId come from the base class at call time.
        leaveMike(myChairId, myUserId)
    }

    fun sitVipSeat() {
        launch {
            val result = suspendCoroutineUninterceptedOrReturn { BlindDateApi.INSTANCE.vipSit(it) }
            if (result.isSuccess) {
                Logger.i("CPDating", "VIPSit Success")
            } else {
                ToastUtil.showToast(result.msg)
                Logger.e("CPDating", "VIPSit error->%s", result.msg)
            }
        }

    }

    fun unmuteSeats() {
        // Hands all chairs to the room seat manager in one call with false, rather than changing
        // them one chair at a time.
        ServiceHelper.getService(RoomServiceApi::class.java).roomBasicMgr.seatMgr.lockOrOpenAllChair(false)
    }


}
