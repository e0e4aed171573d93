/*
 * Connects game events, delivered on the main thread through EventBus, to the GameSessionCallback
 * view and to GameManager. OnGameResult, IntPair and OnGameResultDialog events only forward to
 * view methods. OnGameIdle ends the game in the view and asks for readiness again after 200 ms. On
 * its first arrival, if the room's gameState is 4, it also schedules a server restart report 2000
 * ms later under job. OnGameCancel resets the view and cancels job, so a report still waiting in
 * that window is never sent.
 */
package com.talrelin.miya.game.keyboard

import com.telbenia.app.egg.data.GameApi
import com.telbenia.telbenia.service.game.GameEvents
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.BaseFragmentation
import com.dalvenix.core.ui.mvp.BasePresenter
import com.talrelin.miya.game.ui.callback.GameSessionCallback
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameFragmentPresenter : BasePresenter<GameSessionCallback>() {
    /**
     * Parent of the pending restart report; it is replaced rather than reused because a cancelled
     * Job cannot run new children.
     */
    private var job: CompletableJob = Job()
    //为 true 时跳过游戏服重启上报
    private var resourceReadyHandled = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameResult(event: GameEvents.OnGameResult){
        Logger.info("onGameResult()")
        view?.onGameResult(event.gameResult)
    }
    /**
     * 游戏资源下载完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameResourceAllReady(event: GameEvents.OnGameIdle){
        Logger.info("onGameResourceAllReady()")
        view?.onGameEnd()
        (view as BaseFragmentation?)?.scope?.launch {
            delay(200)
            // The session is read again after the 200 ms delay, so readyGame fires only if the
            // state is still not 4 and the session is still running.
            if (ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo?.gameState != 4 && ServiceHelper.getService(GameManager::class.java).gameSession.isRunning()){
                Logger.info("readyGame(),2")
                ServiceHelper.getService(GameManager::class.java).readyGame()
            }
        }
        // Set on the first idle event and never cleared here, so the restart check runs at most
        // once per presenter.
        if(!resourceReadyHandled) {
            resourceReadyHandled = true
            val gameSession = ServiceHelper.getService(GameManager::class.java).gameSession
            if(gameSession.roomInfo?.gameState == 4){
                //游戏中资源下载完成，无准备
                if(job.isActive) {
                    // The still-active job is cancelled, and the new report gets its own Job.
                    job.cancel()
                }
                job = Job()
                launch(job) {
                    delay(2000)
                    // Both are checked again after the delay; if either has become null, the
                    // report is skipped.
                    gameSession.roomInfo ?: return@launch
                    gameSession.gameInfo ?: return@launch
                    Logger.info("reportGameServerRestart()")
                    suspendCoroutineUninterceptedOrReturn<Any?> { GameApi.INSTANCE.gameServerCpRestart(gameSession.gameInfo!!.gameid, gameSession.roomId, gameSession.playerId, it) }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomBeans.IntPair){
        view?.onGameStart()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStart(event: GameEvents.OnGameCancel){
        view?.onGameReset()
        Logger.info("onGameStart()")
        job.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameChanged(event: GameEvents.OnGameResultDialog){
        view?.onGameReady()
    }

    /**
     * 取消准备
     */
    suspend fun cancelReady(){
        Logger.info("cancelReady()")
        if (ServiceHelper.getService(GameManager::class.java).gameSession.isRunning()){
            ServiceHelper.getService(GameManager::class.java).cancelReadyGame()
        }
    }

}
