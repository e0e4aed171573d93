/*
 * Batches player ids into one RoomStatusCtrl request, guarded by a rate fuse. Each
 * EV_ADD_PLAYER_ID message adds its Long id to a set and schedules one delayed reload. That
 * reload, or the set reaching 50 ids, sends the set and empties it. All state changes happen only
 * inside handleMessage on this handler's looper thread, so no locking is needed.
 */
package com.telbenia.telbenia.service.room.control

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.collection.ArraySet
import com.dalvenix.core.log.Logger
import com.dalvenix.core.network.NetworkTime

internal class RoomStatusHandler(
    private val ctrl: RoomStatusCtrl,
    looper: Looper
) : Handler(looper) {

    companion object {
        private const val TAG = "RoomStatusCtrl"
        private const val EV_ADD_PLAYER_ID = 0
        private const val EV_RELOAD_PLAYERS_ROOM_STATUS = 1
        private const val REQUEST_BURST_WINDOW_MS = 800L
        private const val BURST_MAX_REQUEST = 5
        private const val FUSE_COOL_DOWN_MS = 1600L
    }
    /**
     * A set, so an id added twice before a request goes out is sent once.
     */
    private val pendingPlayerIds = ArraySet<Long>()

    // 频控熔断用到的字段
    //窗口起始时间，超过窗口则重置
    private var windowStartMs: Long = 0L
    //本窗口内的请求次数 , 超过阈值认为高频请求
    private var requestCount = 0
    //开始熔断时间及熔断冷却时间（1.6s）
    private var cooldownStartMs: Long = 0L

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // 处理消息
        when (msg?.what) {
            EV_ADD_PLAYER_ID -> addPlayerId(msg)
            EV_RELOAD_PLAYERS_ROOM_STATUS -> requestPlayersRoomStatus()
        }
    }

    private fun addPlayerId(msg: Message) {
        if (msg.obj != null) {
            Logger.info(TAG, "addPlayerId: ${msg.obj}")
            // obj must be a Long; any other type makes the cast throw on the looper.
            pendingPlayerIds.add(msg.obj as Long)
        }
        // 每次添加playerId的时候触发延迟加载
        if (!hasMessages(EV_RELOAD_PLAYERS_ROOM_STATUS)) {
            sendEmptyMessageDelayed(EV_RELOAD_PLAYERS_ROOM_STATUS, RoomStatusConfig.getDelayMs())
        }
        // 数量达到阈值，直接执行请求
        if (pendingPlayerIds.size >= 50) {
            // At 50 pending ids the request goes out at once. The delayed message stays queued and
            // later sends whatever is pending then, if anything.
            requestPlayersRoomStatus()
        }
    }

    private fun requestPlayersRoomStatus() {
        if (pendingPlayerIds.isEmpty()) return
        if (isCoolingDown()) {
            Logger.error(TAG, "requestPlayersRoomStatus fuse cool down!!!")
            pendingPlayerIds.clear()
            return
        }
        if (isRequestBurst()) { // 熔断
            Logger.error(TAG, "requestPlayersRoomStatus fuse occur!!!")
            cooldownStartMs = NetworkTime.now()
            requestCount = 0
            pendingPlayerIds.clear()
            return
        }
        ctrl.requestPlayersRoomStatus(pendingPlayerIds.toLongArray())
        requestCount += 1
        pendingPlayerIds.clear()
    }

    private fun isCoolingDown(): Boolean {
        return NetworkTime.now() - cooldownStartMs < FUSE_COOL_DOWN_MS
    }

    /**
     * Counts sends per 800 ms window. Suppose the window opens at t=0 with sends at 0, 100, 200,
     * 300 and 400. The check at t=500 sees 5, trips the fuse and discards that batch.
     * isCoolingDown then drops every batch until t=2100. The window resets on the next check made
     * 800 ms or more after it opened.
     */
    private fun isRequestBurst(): Boolean {
        val now = NetworkTime.now()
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
