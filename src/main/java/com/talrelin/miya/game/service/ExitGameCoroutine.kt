/*
 * Sends the player's game-room exit to the server and suspends until GameApi resumes the
 * continuation, then logs the code and message it returned. The ids are logged before the call.
 */
package com.talrelin.miya.game.service

import com.telbenia.app.egg.data.GameApi
import com.dalvenix.core.log.Logger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

    /**
     * 退出当前游戏
     */
    suspend fun exitGameCoroutine(gameid: Long, roomId: Long, playerId: Long) {
        Logger.info("exitGame(),gameid:${gameid},roomId:${roomId},openId:${playerId}")
        val result = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameUserExit(gameid, roomId, playerId, true, it) }
        Logger.info("exitGame(),code:${result.code},msg:${result.msg}")
    }
