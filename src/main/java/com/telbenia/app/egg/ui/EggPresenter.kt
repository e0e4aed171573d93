/*
 * Connects egg-cracking events from the EventBus to an EggView and reads and writes egg session
 * state kept by EggServiceApi. Most handlers are subscribed on the main thread and check for null
 * events or a missing view before calling view methods. The session getters and setters fetch the
 * service again on every call and work on eggSession.sessionInfo, so that state lives in the
 * service rather than in the presenter. A crack starts from an EggCounter event: the BagApi hammer
 * count is checked, then crackEggTimes turns the callback-based CrackEggApi into a coroutine call
 * and shows the award or a toast.
 */
package com.telbenia.app.egg.ui

import com.telbenia.app.egg.data.CrackEggApi
import com.telbenia.app.egg.data.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.telbenia.app.egg.serviceapi.EggBeans.EggCounter
import com.telbenia.app.egg.serviceapi.EggBeans.EggFailEvent
import com.telbenia.app.egg.serviceapi.EggBeans.EggFlag
import com.telbenia.app.egg.serviceapi.EggBeans.EggMgrHolder
import com.telbenia.app.egg.serviceapi.EggBeans.EggPayload
import com.telbenia.app.egg.serviceapi.EggBeans.EggResetEvent
import com.telbenia.app.egg.serviceapi.EggBeans.EggRoundConfig
import com.telbenia.app.egg.serviceapi.EggBeans.EggRoundInfo
import com.telbenia.app.egg.serviceapi.EggBeans.EggRoundState
import com.telbenia.app.egg.serviceapi.EggBeans.EggSessionHolder
import com.telbenia.app.egg.serviceapi.EggBeans.EggStartEvent
import com.telbenia.app.egg.serviceapi.EggBeans.EggThemeHolder
import com.telbenia.app.egg.serviceapi.EggBeans.EggWinEvent
import com.telbenia.app.egg.serviceapi.EggServiceApi
import com.telbenia.telbenia.service.app.AppDataHolder.CountHolder
import com.telbenia.telbenia.service.bag.BagApi
import com.telbenia.telbenia.service.bag.BagEvent.BagUpdatedEvent
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import app.room.RoomMessages.AwardList
import app.room.RoomMessages.CrackLogPage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EggPresenter : BasePresenter<EggView>() {

    /**
     * Only the constructor uses this reference; the other methods look the service up again
     * through ServiceHelper on each call.
     */
    private val eggService : EggServiceApi = ServiceHelper.getService(EggServiceApi::class.java)

    init {
        // Themes are requested only when the service has none cached, which avoids a repeat query
        // each time a presenter is created.
        if (eggService.getEggThemes() == null) {
            eggService.queryEggThemes()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hitEggGiftResult(roundState: EggRoundState?) {
        if (roundState == null) {
            Logger.warn("EggPresenter", "hitEggResult - EggRecordEvent is null")
            return
        }
        if (view == null) {
            Logger.warn("EggPresenter", "hitEggResult - getView is null")
            return
        }

        // When the round is enabled, its bean is shown. Otherwise the panel is closed, and the
        // title is toasted only when count equals 36001.
        if (roundState.isEnabled) {
            view?.showEgg(roundState.bean)
        } else {
            if (roundState.count == 36001)
                ToastUtil.showToast(roundState.title)
            view?.onClose()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eggShiftProgress(event: EggThemeHolder?) {

        if (event == null || event.theme == null || view == null) {
            Logger.info("EggPresenter", "eggShiftEvent() event = %b, getEggShift = %b, view = %b.", event != null, event!!.theme != null, view != null)
            return
        }
        Logger.info("EggPresenter", "eggShiftEvent() event " + event.theme?.toString()?.replace("\n", " "))
        view?.hideGift(event.theme)
    }

    /**
     * 接收用户砸蛋次数事件关联参数 count(砸蛋锤不够时通知界面)
     */
    @Subscribe
    fun onCrackTimesEvent(event: EggCounter) {
        // This handler has no threadMode, so EventBus runs it on the posting thread. For example,
        // with 3 hammers a request for 5 calls onRetry and sends nothing, while a request for 3
        // proceeds.
        if (hammerNum < event.count) {
            view?.onRetry()
            return
        }
        crackEggTimes(event.count)
    }

    /**
     * 砸蛋状态查询结果事件（状态为 2 时不刷新界面）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun queryEggStatusEvent(event: EggRoundInfo?) {

        // A null event, a null theme or a missing view only logs. The toast of event.name appears
        // only when an event is present but disabled.
        if (event == null || event.theme == null || !event.isEnabled || view == null) {
            Logger.info("EggPresenter", "queryEggStatusEvent() event = %b, getEggLuck = %b, isSuccess = %b, view = %b.", event != null, event != null && event.theme != null, event?.isEnabled ?: false, view != null)
            if (event != null && !event.isEnabled) {
                ToastUtil.showToast(event.name)
            }
            return
        }
        // eggStatus reads sessionInfo.count, the value written by setEggCount; a status of 2
        // suppresses showGift even for a valid event.
        if (eggStatus != 2) {
            Logger.info("EggPresenter", "eggShift() event = ${event.theme?.toString()?.replace("\n", " ")}")
            view?.showGift(event.theme)
        }
    }

    /**
     * 更新锤子事件（刷新界面上的锤子数量）
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHammerEvent(event: BagUpdatedEvent?) {
        if (view == null) {
            Logger.info("EggPresenter", "updateHammerEvent() view = %b.", view != null)
            return
        }
        // The event's contents are ignored; the count is read fresh from BagApi each time.
        val count = hammerNum
        view?.setCrackStatus(count)
        Logger.debug("EggPresenter", "updateHammerEvent() hammerNum = %d.", count)
    }

    /**
     * 中断砸蛋事件（砸蛋锤用完时自动调用）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hamerUsedOut(event: EggStartEvent?) {
        view?.onShow()
        view?.onRetry()
    }

    /**
     * 砸蛋锤购买弹窗事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBuyHammerDialog(event: EggWinEvent?) {
        view?.onHide()
    }

    fun refreshEggMgr() {
        val service = ServiceHelper.getService(EggServiceApi::class.java)
        // Calls end() on the service's eggMgr, which is looked up again rather than taken from the
        // eggService field.
        service.eggMgr.end()
    }

    /**
     * 锤子购买结果事件(提示购买结果)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyHammerRsp(event: EggRoundConfig) {
        // Success shows the fixed text "购买成功", and failure toasts the server-provided name.
        if (event.isEnabled) {
            ToastUtil.showToast("购买成功")
            return
        }
        ToastUtil.showToast(event.name)
    }

    /**
     * Computed on every access and never cached, so two reads can differ if the bag changes in
     * between.
     */
    val hammerNum: Int
        get() {
            val bagService = ServiceHelper.getService(BagApi::class.java) as BagApi
            return bagService.hummerNum
        }


    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info("EggPresenter", "onDestroyView()")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info("EggPresenter", "onDestroyView()")
    }

    //=========================================== Push =============================================

    /***
     *
     * 进度条推送
     * @param holder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEggWealthPool(holder: EggMgrHolder?) {
        if (holder == null || holder.mgr == null) {
            return
        }
        Logger.verbose("EggPush", "onUpdateEggWealthPool %s", holder.mgr.toString())
        // The progress shown is the gold value from the pushed manager.
        view?.setProgress(holder.mgr.gold)
    }

    /**
     * 触发大奖 通知我就显示
     * @param holder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEggLukePrize(holder: EggSessionHolder?) {
        val userService = ServiceHelper.getService(UserServiceApi::class.java)
        val userSession = userService.userSession
        val profile = userSession.profile
        val id = profile.id
        // The current profile id is read before the null checks. Only a prize whose session
        // playerId matches that id shows loading, and pushes for other players are ignored.
        if (holder == null || holder.session == null || id != holder.session!!.playerId) {
            return
        }
        Logger.verbose("EggPush", "onEggLukePrize %s", holder.session.toString())

        view?.showLoading()
    }

    /**
     * 开关状态事件(类型 27 控制界面显示)
     * @param onOffEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(onOffEvent: CountHolder) {
        // Only count 27 is handled. isEnabled passes 0 to showCount, otherwise 8 is passed.
        if (onOffEvent.count == 27) {
            view?.showCount(if (onOffEvent.isEnabled) 0 else 8)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun carkeShiftNoticeEvent(payload: EggPayload?) {
        // isEggPanelEnabled reads sessionInfo.isFinished, which updateEggShift writes, so
        // hideLoading runs only after updateEggShift(true).
        if (!isEggPanelEnabled) {
            Logger.info("eggHelper", "PanelVisible false  return ...")
            return
        }
        view?.hideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changingSpecialTick(event: EggFailEvent?) {
        view?.showError()
    }

    /**
     * Returns the same isAutoHit flag that setEggFlag writes.
     */
    fun isEggOpen(): Boolean {
        val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
        val eggSession = service.eggSession
        val eggInfo = eggSession.sessionInfo
        return eggInfo.isAutoHit
    }

    fun isEggReady(): Boolean {
        val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
        val eggSession = service.eggSession
        val eggInfo = eggSession.sessionInfo
        return eggInfo.isStopped
    }

    /**
     * This value shares sessionInfo.count with setEggCount, and queryEggStatusEvent consults it
     * before showing a gift.
     */
    val eggStatus: Int
        get() {
            val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
            val eggSession = service.eggSession
            val eggInfo = eggSession.sessionInfo
            return eggInfo.count
        }

    fun setEggCount(count: Int) {
        val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
        val eggSession = service.eggSession
        val eggInfo = eggSession.sessionInfo
        eggInfo.count = count
    }

    fun setEggFlag(flag: Boolean) {
        val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
        val eggSession = service.eggSession
        val eggInfo = eggSession.sessionInfo
        eggInfo.isAutoHit = flag
    }

    fun getEggTotal(): Int {
        val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
        val eggSession = service.eggSession
        val eggInfo = eggSession.sessionInfo
        // startTime is narrowed with toInt() before it is returned.
        return eggInfo.startTime.toInt()
    }

    fun getEggLimit(): Int {
        val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
        val eggSession = service.eggSession
        val eggInfo = eggSession.sessionInfo
        return eggInfo.endTime.toInt()
    }

    fun getEggTitle(): String {
        val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
        val eggSession = service.eggSession
        val eggInfo = eggSession.sessionInfo
        // An empty string comes back when either sessionInfo or its title is null.
        if (eggInfo != null) {
            val title = eggInfo.title
            if (title != null) {
                return title
            }
        }
        return ""
    }

    fun notifyEggChanged() {
        // This method changes no local state; it only broadcasts the reset to subscribers.
        CoreEvents.post(EggResetEvent())
    }

    fun updateEggShift(flag: Boolean) {
        val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
        val eggSession = service.eggSession
        val eggInfo = eggSession.sessionInfo
        // isFinished is written before EggFlag is posted, so a subscriber that reads
        // isEggPanelEnabled while handling the event sees the new value.
        eggInfo.isFinished = flag
        CoreEvents.post(EggFlag(flag))
    }

    val isEggPanelEnabled: Boolean
        get() {
            val service = ServiceHelper.getService(EggServiceApi::class.java) as EggServiceApi
            val eggSession = service.eggSession
            val eggInfo = eggSession.sessionInfo
            return eggInfo.isFinished
        }

    /**
     * 开始砸金蛋
     */
    fun crackEggTimes(count: Int) {
        launch {
            val service = ServiceHelper.getService(UserServiceApi::class.java) as UserServiceApi
            // The profile's prompt setting is inverted before it is passed to manyCrackEgg.
            val prompt = service.userSession.profile.isEggPromptSet
            // The continuation is handed to manyCrackEgg as its callback. The result is whatever
            // the API returns directly, or the value it later resumes the continuation with.
            val result = suspendCoroutineUninterceptedOrReturn<ResultBean<AwardList>> { CrackEggApi.INSTANCE.manyCrackEgg(count, !prompt, it) }
            if (result.isSuccess) {
                // res is cast to AwardList. On failure the message is both logged and toasted.
                view?.showAward(result.res as AwardList)
            } else {
                Logger.warn("EggPresenter", "crackEggTimes error-->%s", result.msg)
                ToastUtil.showToast(result.msg)
            }

        }
    }

    /**
     * 获取砸蛋记录
     */
    fun getCrackLogs() {
        launch {
            // Always requests the first page with 20 entries.
            val result = suspendCoroutineUninterceptedOrReturn<ResultBean<CrackLogPage>> { CrackEggApi.INSTANCE.getCrackLogHorse(1, 20, it) }
            if (result.isSuccess) {
                view?.showReward(result.res  as CrackLogPage)
            } else {
                // Unlike crackEggTimes, a failure here is only logged and shows no toast.
                Logger.warn("EggPresenter", "getCrackLogs error-->%s", result.msg)
            }
        }
    }
}
