/*
 * Batches player ids into one PlayerInfoCache.requestPlayersInfo call. It uses the same 800 ms,
 * five-request fuse and 1600 ms cooldown as the room status handler, but times them with the
 * device clock. Ids arrive as Long objects in EV_ADD_PLAYER_ID messages. A single delayed
 * EV_RELOAD_PLAYERS_INFO per batch, or the set reaching 50 ids, sends the set and clears it.
 */
package com.telbenia.telbenia.service.user.impl

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.collection.ArraySet
import com.dalvenix.core.log.Logger

internal class PlayerInfoHandler(
    private val ctrl: PlayerInfoCache,
    looper: Looper
) : Handler(looper) {

    companion object {
        private const val TAG = "PlayerInfoCtrl"
        private const val EV_ADD_PLAYER_ID = 0
        private const val EV_RELOAD_PLAYERS_INFO = 1
        private const val REQUEST_BURST_WINDOW_MS = 800L
        private const val BURST_MAX_REQUEST = 5
        private const val FUSE_COOL_DOWN_MS = 1600L
    }
    private val pendingPlayerIds = ArraySet<Long>()

    // 频控熔断用到的字段
    //窗口起始时间，超过窗口则重置
    private var windowStartMs: Long = 0L
    //本窗口内的请求次数 , 超过阈值认为高频请求
    private var requestCount = 0
    //开始熔断时间及熔断冷却时间（1.6s）
    private var cooldownStartMs: Long = 0L

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // 处理消息
        when (msg?.what) {
            EV_ADD_PLAYER_ID -> addPlayerId(msg)
            EV_RELOAD_PLAYERS_INFO -> requestPlayersInfo()
        }
    }

    private fun addPlayerId(msg: Message) {
        if (msg.obj != null) {
            Logger.info(TAG, "addPlayerId: ${msg.obj}")
            pendingPlayerIds.add(msg.obj as Long)
        }
        // 每次添加playerId的时候触发延迟加载
        if (!hasMessages(EV_RELOAD_PLAYERS_INFO)) {
            // Queued only when none is pending, so the CacheConfig delay runs from the first id of
            // a batch.
            sendEmptyMessageDelayed(EV_RELOAD_PLAYERS_INFO, CacheConfig.getReloadDelayMillis())
        }
        // 数量达到阈值，直接执行请求
        if (pendingPlayerIds.size >= 50) {
            requestPlayersInfo()
        }
    }

    private fun requestPlayersInfo() {
        if (isCoolingDown()) {
            Logger.error(TAG, "requestPlayersRoomStatus fuse cool down!!!")
            pendingPlayerIds.clear()
            return
        }
        if (isRequestBurst()) { // 熔断
            Logger.error(TAG, "requestPlayersRoomStatus fuse occur!!!")
            cooldownStartMs = System.currentTimeMillis()
            requestCount = 0
            pendingPlayerIds.clear()
            return
        }
        ctrl.requestPlayersInfo(pendingPlayerIds.toLongArray())
        requestCount += 1
        pendingPlayerIds.clear()
    }

    private fun isCoolingDown(): Boolean {
        // cooldownStartMs starts at 0, so the difference from the wall clock is far above 1600 and
        // no cooldown applies until the fuse first trips.
        return System.currentTimeMillis() - cooldownStartMs < FUSE_COOL_DOWN_MS
    }

    private fun isRequestBurst(): Boolean {
        // Follows the same window rule as RoomStatusHandler: the sixth send attempt within 800 ms
        // of the window start trips the fuse and discards that batch.
        val now = System.currentTimeMillis()
        if (windowStartMs == 0L) windowStartMs = now
        val burst = requestCount >= BURST_MAX_REQUEST
        val withinWindow = now - windowStartMs < REQUEST_BURST_WINDOW_MS
        if (!withinWindow) {
            requestCount = 0
            windowStartMs = now
        }
        return withinWindow && burst
    }
}
