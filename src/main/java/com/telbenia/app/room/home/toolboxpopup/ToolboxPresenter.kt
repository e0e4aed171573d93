/*
 * Runs the actions of the room toolbox menu. Each action works through a service looked up with
 * SC, an ARouter route or a posted CoreEvents payload, and most then dismiss the toolbox view.
 * Exit and minimise only store a marker, which onDestroy posts after the view has gone.
 * Subscribers on the main thread push draw authorisation and bubble visibility to the view, and
 * any PendingResult closes the view. Whether the room theme is unread is kept as one ConfigStore
 * boolean per user.
 */
package com.telbenia.app.room.home.toolboxpopup

import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.draw.DrawService
import com.telbenia.telbenia.service.draw.LuckyDrawApi
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.room.RoomActivity
import com.telbenia.app.room.common.RoomBasePresenter
import com.telbenia.app.room.enter.flow.EnterFlowMarkers
import com.telbenia.app.room.enter.flow.FlowResults
import com.fenlario.lib.liveapi.ExtendedLiveManager
import com.dalsarel.KerryEnvironment
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dalvenix.core.util.ConfigStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ToolboxPresenter : RoomBasePresenter<ToolboxView>() {

    /**
     * The marker of exit or minimise, posted once the toolbox has closed (its view has left its
     * window, onDestroy): the room screen closes after its toolbox, not under it.
     */
    private var closeMarker: Any? = null

    /**
     * 点击退出房间
     */
    fun exitRoom() {
        closeMarker = EnterFlowMarkers.CloseMarker()
        saveLoadRoomClick()
        view?.dismiss()
    }

    /**
     * 点击最小化房间
     */
    fun minimizeRoom() {
        closeMarker = EnterFlowMarkers.OpenMarker()
        view?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only exitRoom and minimizeRoom set the marker, so every other way of closing posts
        // nothing. If both are called, the later marker is the one posted.
        closeMarker?.let { CoreEvents.post(it) }
    }


    /**
     * 点击房间点歌
     */
    fun openSongList() {
        ARouter.getInstance().build("/music/song").navigation()
        view?.dismiss()
    }

    /**
     * 清屏
     */
    fun clearScreen() {
        CoreEvents.post(RoomBeans.BlankPayload())
        view?.dismiss()
    }

    fun isRoomThemeUnread(): Boolean {
        val store = ConfigStore.getDefault(KerryEnvironment.getContext())
        val userSession = SC.get(UserServiceApi::class.java).userSession
        // The key is per profile id: user 42 reads "roomThemeIsUnRead_42". A key that was never
        // written counts as unread, because the default is true.
        return store.getBoolean("roomThemeIsUnRead_" + userSession.profile.id, true)
    }

    private fun markRoomThemeRead() {
        val store = ConfigStore.getDefault(KerryEnvironment.getContext())
        val userSession = SC.get(UserServiceApi::class.java).userSession

        store.putBoolean("roomThemeIsUnRead_" + userSession.profile.id, false)

        // The payload is posted after the false value is stored, so the flag is already written
        // when it is sent.
        CoreEvents.post(RoomBeans.RefreshPayload())

        view?.setRoomThemeUnread(false)
    }

    fun showRoomThemeDialog(activity: SupportActivity) {
        // Only the first opening for a user writes the flag and posts the refresh; later openings
        // skip straight to the dialog.
        if (isRoomThemeUnread()) {
            markRoomThemeRead()
        }

        // The as cast throws if navigation returns null or a different type. RoomThemeDialogFragment
        // (not built yet) is read through its base class.
        val dialog = ARouter.getInstance().build("/room/theme/RoomThemeDialogFragment").navigation() as BaseDialogFragment
        dialog.show(activity.supportFragmentManager, "roomThemeDialog")
        view?.dismiss()
    }

    /**
     * Asks whether I may run the room's draw; onLuckyDrawStage adds the draw tool when I may
     */
    override fun enterRoomSuccess() {
        (SC.get(LuckyDrawApi::class.java) as DrawService).luckyDrawStage()
    }

    /**
     * 房间抽奖: DrawController opens the draw settings
     */
    fun openRoomDraw() {
        CoreEvents.post(RoomBeans.DrawSettingPayload())
        view?.dismiss()
    }

    fun dismissToolbox() {
        view?.dismiss()
    }

    /**
     * 切换榜单显示
     */
    fun switchChairRankMode() {
        // This is a two-state toggle. If rank mode is on, the mode becomes 0; otherwise it becomes
        // 1. The toolbox closes in both cases.
        if (isRoomChairRankMode()) {
            SC.get(RoomServiceApi::class.java).roomBasicMgr.setMode(0)
        } else
            SC.get(RoomServiceApi::class.java).roomBasicMgr.setMode(1)

        view?.dismiss()
    }

    /**
     * 切换头像魅力值显示
     */
    fun switchChairCharm() {
        // The same toggle for charm display: if it is on, setMicCount(0); otherwise
        // setMicCount(1).
        if (isOpenChairCharm()) {
            SC.get(RoomServiceApi::class.java).roomBasicMgr.setMicCount(0)
        } else {
            SC.get(RoomServiceApi::class.java).roomBasicMgr.setMicCount(1)
        }
        view?.dismiss()
    }

    /**
     * 举报房主
     */
    fun reportRoomOwner() {

        // The reported player is the one in roomSeatInfo, with a fixed reportType of 0.
        ARouter.getInstance().build("/user/ui/visitingcard/ReportActivity")
                .withLong("playerid", SC.get(RoomServiceApi::class.java).roomSession.roomSeatInfo.uid)//房主id
                .withString("playerName", SC.get(RoomServiceApi::class.java).roomSession.roomSeatInfo.nickName) //房主nickname
                .withInt("reportType", 0)
                .navigation()
        view?.dismiss()
    }

    /**
     * 麦上静音
     */
    fun switchMute() {
        var master = SC.get(RoomServiceApi::class.java).roomSession.roomStatus
        // The stored muted flag decides the direction. Remote audio is switched first, then
        // roomStatus is read again and the matching flag is written. A toast confirms the result.
        if (master.isMuted()) {
            SC.get(ExtendedLiveManager::class.java).muteAllRemoteAudioStreams(false)
            master = SC.get(RoomServiceApi::class.java).roomSession.roomStatus
            master.setMuted(false)
            ToastUtil.showToast("取消静音")
        } else {
            SC.get(ExtendedLiveManager::class.java).muteAllRemoteAudioStreams(true)
            master = SC.get(RoomServiceApi::class.java).roomSession.roomStatus
            master.setMuted(true)
            ToastUtil.showToast("静音")
        }
        view?.dismiss()
    }

    /**
     * 房间设置
     */
    fun openRoomSettings(activity: SupportActivity) {
        val userId = SC.get(UserServiceApi::class.java).userSession.profile.id
        ARouter.getInstance().build("/room/roomSettings/RoomSettingActivity")
                .withLong("userId", userId)
                .navigation(activity as RoomActivity)
        view?.dismiss()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawStage(result: RoomBeans.ContentPayload) {
        // The content of the payload is passed to the view as the result of the draw check started
        // in enterRoomSuccess.
        view?.onAuthResult(result.content)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRootViewClickedAction(action: FlowResults.PendingResult) {
        // Any PendingResult closes the toolbox, whatever its contents.
        view?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomOnOffUpdateEvent(event: RoomBeans.IndexFlag) {
        // Only index 4 is handled; onBubbleEntranceVisibleChange reads the same index through
        // isFlagOn(4).
        if (event.index == 4) {
            view?.setRoomBubbleView(event.flag)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBubbleEntranceVisibleChange(event: RoomBeans.ShowFlag) {
        // Nothing happens while no view is attached. The bubble shows only when the room's flag 4
        // is on and the event asks to show it; for example, flag on with isShow false hides it.
        view?.let {
            val roomSession = SC.get(RoomServiceApi::class.java).roomSession
            it.setRoomBubbleView(roomSession.roomBaseInfo.isFlagOn(4) && event.isShow)
        }
    }


}
