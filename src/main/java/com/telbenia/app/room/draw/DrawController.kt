/*
 * Turns lucky-draw events for a room into a single popup or chat tip on whichever activity is
 * currently attached. One shared instance implements LuckyDrawCallback, and register builds a
 * LuckyDrawEventHandler that is given this instance. onResult closes any open popup, stores the
 * event in curEvent and then dispatches it by payload type. An event that arrives while no
 * activity is attached stays in curEvent, and attach replays it. Showing a popup clears curEvent,
 * and unregister drops the handler, the popup and any pending event.
 */
package com.telbenia.app.room.draw

import android.app.Activity
import android.view.Gravity
import app.room.RoomMessages3.GameEndMessage
import app.room.RoomMessages3.ParticipantCountMessage
import app.room.RoomMessages3.WinnersMessage
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.control.RoomBeans.DrawSettingPayload
import com.telbenia.telbenia.service.room.control.RoomBeans.DrawResultPayload
import com.telbenia.telbenia.service.room.control.RoomBeans.GameClosePayload
import com.telbenia.telbenia.service.room.control.RoomBeans.GameStartPayload
import com.telbenia.telbenia.service.room.control.RoomBeans.DetailPayload
import com.telbenia.telbenia.service.room.control.RoomBeans.NoticePayload
import com.telbenia.telbenia.service.room.control.RoomBeans.PayloadBase
import com.telbenia.telbenia.service.room.control.RoomBeans.ResultPayload
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.home.draw.DrawBasePopup
import com.telbenia.app.room.home.draw.DrawConfirmDialog
import com.telbenia.app.room.home.draw.DrawConfirmSuccessDialog
import com.telbenia.app.room.home.draw.DrawNoResultDialog
import com.telbenia.app.room.home.draw.DrawResultDialog
import com.telbenia.app.room.home.draw.DrawSettingPopup
import com.telbenia.app.room.home.draw.DrawWinnerDialog
import com.telbenia.app.room.home.draw.DrawingDialog
import com.dalvenix.core.service.ServiceHelper

class DrawController : LuckyDrawCallback {
    companion object {
        /**
         * Created on the first get call. No code in the class ever resets it, so the same
         * controller outlives each activity.
         */
        private var instance: DrawController? =null

        /**
         * 获取单例实例，不存在时创建
         */
        @JvmStatic
        fun get(): DrawController {
            if (instance == null) {
                instance = DrawController()
            }

            return instance!!
        }
    }

    private var subscriber: LuckyDrawEventHandler? = null
    /**
     * The only popup reference. The dismiss listener and dismissPopup clear it, and
     * handleCountEvent checks its type to decide whether to update it in place.
     */
    private var popup: DrawBasePopup? = null

    private var activity: Activity? = null
    private var registered = false

    /**
     * Pending event. onResult sets it, and it is cleared once a popup is shown, after the close
     * tip, or by unregister. Until then it waits for an activity that can display it.
     */
    private var curEvent: PayloadBase? = null


    override fun onResult(event: PayloadBase) {
        // A NoticePayload that arrives while the owner's confirmation dialog is open refreshes
        // that dialog instead of replacing it.
        if (handleCountEvent(event)) return
        dismissPopup()
        curEvent = event
        dispatchEvent()
    }

    private fun handleCountEvent(event: PayloadBase): Boolean {
        if (popup is DrawConfirmSuccessDialog && event is NoticePayload) {
            (popup as DrawConfirmSuccessDialog).bindData(event.notice)
            return true
        }
        return false
    }

    private fun showWaitPop() {
        activity?.also {
            popup = DrawSettingPopup(it)
            showPopup()
        }

    }

    private fun showResultPop(result: GameEndMessage) {
        activity?.also {
            popup = DrawResultDialog(it).apply {
                bindResult(result)
            }
            showPopup()
        }
    }

    private fun showStartPop() {
        activity?.also {
            popup = DrawingDialog(it)
            showPopup()
        }
    }

    private fun showCancelToast() {
        activity?.also {
            ServiceHelper.getService(RoomServiceApi::class.java).roomBasicMgr.talkManager.sendLocalTip(
                    it.resources.getString(R.string.room_owner_cancle_draw))
        }
    }

    private fun showWinnerResult(winners: WinnersMessage) {
        activity?.also {
            // A null or empty winner list shows the no-result dialog and a tip. Otherwise the
            // winner dialog is shown, with a tip naming only the first winner.
            if (winners.winners == null || winners.winners.isEmpty()) {
                popup = DrawNoResultDialog(it)
                showPopup()
                //无中奖者时提示
                ServiceHelper.getService(RoomServiceApi::class.java).roomBasicMgr.talkManager
                    .sendLocalTip(it.resources.getString(R.string.room_draw_no_result_tips))
            } else {//有中奖者
                popup = DrawWinnerDialog(it).apply {
                    bindWinners(winners)
                }
                showPopup()
                //有中奖者时提示
                var num = winners.winners[0].id2
                // id2 is preferred, and the id is used when id2 is zero or negative. For example,
                // id2 0 and id 1234 put 1234 into the tip.
                if (num <= 0) {
                    num = winners.winners[0].id.toLong()
                }
                val content = String.format(
                        it.resources.getString(R.string.room_draw_result_tips),
                        winners.winners[0].name,
                        num.toInt())
                ServiceHelper.getService(RoomServiceApi::class.java).roomBasicMgr.talkManager.sendLocalTip(content)
            }
        }
    }

    private fun showDrawPop() {
        activity?.also {
            popup = DrawConfirmDialog(it)
            showPopup()
        }
    }

    private fun showOwnerConfirm(event: ParticipantCountMessage) {
        activity?.also {
            popup = DrawConfirmSuccessDialog(it).apply {
                bindData(event)
            }
            showPopup()
        }
    }

    private fun showPopup() {
        popup?.apply {
            // When decorView is null nothing is shown, and curEvent stays pending.
            decorView?.apply {
                setOnDismissListener { popup = null }
                // Centres the popup over the decor view with no offset. curEvent is then cleared
                // because the event has been displayed.
                popup?.showAtLocation(this, Gravity.CENTER, 0, 0)
                curEvent = null
            }
        }
    }

    private fun dispatchEvent() {
        // Returns early without an activity or an event, which leaves curEvent for a later attach
        // to replay.
        if (activity == null || curEvent == null) return
        when (curEvent) {
            is DetailPayload -> {
                showResultPop((curEvent as DetailPayload).detail)
            }
            is DrawResultPayload -> {
                showStartPop()
            }
            is GameClosePayload -> {
                showCancelToast()
                // This case shows no popup, so showPopup never runs for it and the event must be
                // cleared here.
                curEvent = null
            }
            is ResultPayload -> {
                showWinnerResult((curEvent as ResultPayload).result)
            }
            is GameStartPayload -> {
                showDrawPop()
            }
            is NoticePayload -> {
                showOwnerConfirm((curEvent as NoticePayload).notice)
            }
            is DrawSettingPayload -> {
                showWaitPop()
            }
        }
    }

    private fun dismissPopup() {
        // Dismisses the popup only if it is visible, but always drops the reference so the next
        // show starts fresh.
        if (popup != null && popup?.isShowing == true) {
            popup?.dismiss()
        }
        popup = null
    }

    fun attach(act: Activity) {
        // register does nothing once registered. The activity must be set before dispatchEvent,
        // which returns early without one.
        register()
        activity = act
        dispatchEvent()
    }

    fun detach(act: Activity) {
        if (activity == act) {
            //避免 OnCreate 中的 Attach 被 之前的 Activity 的 OnDestrory 中的detach 设置为null
            //也就是先调用新Activity的 OnCreate，后调用旧的OnDestroy
            activity = null
        }
    }

    fun register() {
        // The flag makes repeated calls harmless, so only one LuckyDrawEventHandler exists at a
        // time, and any leftover popup is dismissed first.
        if (!registered) {
            dismissPopup()
            subscriber = LuckyDrawEventHandler(this)
            registered = true
        }
    }

    fun unregister() {
        // curEvent is also cleared, so an event pending at unregister is not shown after a later
        // register.
        if (registered) {
            registered = false
            dismissPopup()
            subscriber?.destroy()
            subscriber = null
            curEvent = null
        }
    }
}
