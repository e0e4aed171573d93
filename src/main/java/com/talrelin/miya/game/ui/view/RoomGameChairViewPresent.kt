/*
 * Keeps the game seat view in step with game events from the core event bus. Each handler consumes
 * its sticky event, updates the room info in the shared GameManager session when the event carries
 * it, and asks an attached GameChairView to refresh. Events arrive only between onCreate and
 * onDestroy. Because the subscriptions are sticky, an event posted before registration is still
 * delivered once when the presenter registers.
 */
package com.talrelin.miya.game.ui.view

import com.telbenia.telbenia.service.game.GameEvents.OnBroadcastGameRoomInfoChanged
import com.telbenia.telbenia.service.game.GameEvents.OnGameChairChanged
import com.telbenia.telbenia.service.game.GameEvents.OnGameReset
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.room.RoomMessages3.CharmTransfer

class RoomGameChairViewPresent : UserChairPresenter() {

    override fun onCreate() {
        super.onCreate()
        CoreEvents.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreEvents.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGameChairUpdate(event: OnGameChairChanged) {
        // Removing the sticky copy stops the same event from being delivered again to any later
        // subscriber.
        CoreEvents.removeSticky(event)

        Logger.debug("onGameChairUpdate()")
        ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo?.apply {
            gameChairList = event.message.gameChairList;
        }
        val chairView = view

        ((chairView as? GameChairView)?.apply {
            refreshChair()
        })

    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGameRoomInfoUpdate(event: OnBroadcastGameRoomInfoChanged) {
        CoreEvents.removeSticky(event)

        Logger.debug("onGameRoomInfoUpdate()")
        ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo = event.gameRoomInfo.gameRoomInfo

        view?.apply {
            if (this is GameChairView) {
                // The view is read again inside the delayed block rather than captured here, so a
                // view that is gone after the 100 ms delay gives null and the refresh is skipped.
                launch(delayMillis = 100) {
                    (view as GameChairView?)?.apply {
                        refreshChair()
                    }
                }
            }
        }
        checkIfGameOwnerReady()
    }

    private fun checkIfGameOwnerReady() {
        val roomInfo = ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo

        // A gameState of 4 ends the check without sending anything; any other state, or room info
        // that is still null, goes on to the ready check.
        if (roomInfo != null && roomInfo.gameState == 4) {
        } else {

            val isGameOwner = ServiceHelper.getService(GameManager::class.java).gameSession.isGameEnded
            val isGameReady = ServiceHelper.getService(GameManager::class.java).gameSession.isGameStarted
            if (isGameOwner && !isGameReady) { // 是房主且未准备时，直接发送准备信息

                launch {
                    ServiceHelper.getService(GameManager::class.java).readyGame()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBroadcastChairMove(event: CharmTransfer) {
        CoreEvents.removeSticky(event)

        Logger.debug("onBroadcastChairMove()")

        (view as? GameChairView)?.apply {
            refreshChair()
        }
    }

    /**
     * This overload of the handler above is picked by event type. After a reset it also runs the
     * ready check again, as a room info update does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBroadcastChairMove(event: OnGameReset) {
        CoreEvents.removeSticky(event)

        Logger.debug("onBroadcastChairMove()")

        (view as? GameChairView)?.apply {
            refreshChair()
        }

        checkIfGameOwnerReady()

    }
}
