/*
 * Implements the game side of a voice room: it caches the game catalogue by id, finds a playable
 * URL or folder for an H5 game from a cached or downloaded zip, and wraps the GameApi, RoomApi,
 * UserApi and downloader callbacks as suspend functions through
 * suspendCoroutineUninterceptedOrReturn. The mutable gameSession holds the game, room and player
 * ids the requests read, and releaseGameResource swaps it for a new GameSessionImpl. A successful
 * join starts a self-rescheduling heartbeat, which stopHeartBeat cancels; leaving the room,
 * certain room-setting changes and re-login all reach it through releaseGameResource. EventBus
 * subscribers turn room events into kick, exit or release calls, and many wrappers launch on
 * GlobalScope and report back through callbacks or CoreEvents posts.
 */
package com.talrelin.miya.game.service

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import com.telbenia.app.egg.data.GameApi
import com.telbenia.app.egg.data.ResultBean
import com.telbenia.app.egg.data.RoomApi
import com.telbenia.app.egg.data.UserApi
import com.telbenia.telbenia.service.game.GameEvents
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.telbenia.service.game.GameSession
import com.telbenia.telbenia.service.game.GameStatus
import com.telbenia.telbenia.service.gift.SuspendDownloader
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.telbenia.service.room.control.RoomEvents
import com.telbenia.telbenia.service.room.resource.ResourceManager
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.web.WebHost
import com.fenlario.jdnuwa.util.Md5Utils
import com.talrelin.miya.game.ui.dialog.GameListDialog
import com.talrelin.miya.game.ui.dialog.GameResultDialog
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.BaseService
import com.dalvenix.core.service.ManagedService
import com.dalvenix.core.service.ServiceHelper
import com.galdador.downloadcenter.backgroundprocess.task.DownloadUtil
import app.room.GameRoomProto
import app.room.RoomMessages3
import com.telbenia.telbenia.service.user.model.UserEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Acts as GameManager, yet several methods read the session through
 * ServiceHelper.getService(GameManager::class.java) instead of this, so they see whichever
 * instance the helper returns.
 */
class GameService : BaseService(), GameManager {
    private val TAG = "GameService"
    /**
     * Catalogue cache keyed by gameid, filled from coroutines on various dispatchers; getGameList
     * clears and refills it only when the server returns a non-empty list.
     */
    private val gameMap = ConcurrentHashMap<Long, GameRoomProto.GameConfigItem>()

    /**
     * Per-game state read by the requests below; releaseGameResource replaces the object rather
     * than resetting it, so a reference taken earlier keeps the old session.
     */
    override var gameSession: GameSession = GameSessionImpl()

    /**
     * Non-null while a settlement dialog is open; the dismiss callback sets it back to null so the
     * next settlement can show a dialog.
     */
    private var gameResultDialog: GameResultDialog? = null

    /**
     * Set by startHeartBeat and cleared only by stopHeartBeat; while true, further startHeartBeat
     * calls return at once.
     */
    private var isHeartBeating = false

    /**
     * Parent job of every heartbeat round; cancelling it ends the pending delay and with it the
     * chain of rescheduled rounds.
     */
    private var heartbeatJob = Job()

    /**
     * Sent with the createGameRoom and gameRoomInfo requests.
     */
    private val gameClientVersion = 3

    /**
     * Answers from the cache when the id is present; otherwise it refetches the whole catalogue
     * and looks again, so an id the server doesn't list gives null after one round trip.
     */
    override suspend fun getGameInfoById(gameId: Long): GameRoomProto.GameConfigItem? {
        if (gameMap.containsKey(gameId)) {
            return gameMap[gameId]
        } else {
            getGameList()
        }
        return gameMap[gameId]
    }

    override fun onStart(vararg args: ManagedService) {
        super.onStart(*args)
        // Broadcast handling starts only after the base service's own start has run.
        GameBroadcastHandler().start()
    }

    /**
     * Uses 0 as the game id when the session has no game info.
     */
    override suspend fun startGame(): ResultBean<GameRoomProto.EmptyPing> {
        Logger.i("suspend fun startGame()")
        return suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameStart(
            gameSession.gameInfo?.gameid ?: 0L,
            gameSession.roomId,
            gameSession.playerId,
            it
        ) }
    }

    override fun selectGameTemplate() {
        showGameListDialog()
    }

    fun showGameListDialog() {
        // The dialog needs a resumed activity; with none on the stack nothing is shown.
        val activity = BaseApp.gStack.resumedActivity ?: return
        GameListDialog(activity).show()
    }

    override suspend fun getGameUrl(gameInfo: GameRoomProto.GameConfigItem?,folder:Boolean?): String? {
        Logger.i("getGameUrl(),zip url:${gameInfo?.gameUrlZip}")
        if (gameInfo == null) {
            return null
        }
        // Without both a zip URL and its md5 there is no local copy to use, so only the remote URL
        // (or null in folder mode) can be returned.
        if (TextUtils.isEmpty(gameInfo.gameUrlZip) || TextUtils.isEmpty(gameInfo.gameUrlZipMd5)) {
            Logger.i("no zip url or md5! return gameUrl:${gameInfo.gameUrl}")
            if(folder==true){
                return null
            }
            return gameInfo.gameUrl
        }

        try {
            // Layout is externalCacheDir/h5_game/<gameid>/, holding <key>.zip and the extracted
            // <key>/ directory, where key comes from getZipFileName.
            val rootDir = getGameCacheDir2(gameInfo.gameid)
            if (!rootDir.exists()) {
                rootDir.mkdirs()
            }

            // The key is derived from the zip URL, so a config with a new zip URL gets new file
            // and directory names.
            val zipFileName = getZipFileName(gameInfo)
            val gameDir = File(rootDir, zipFileName)
            val htmlFile = File(gameDir,"index.html")
            val jsFile = File(gameDir,"main.js")

            // URL mode reuses an extracted index.html without checking the zip again.
            if(folder==false&&htmlFile.exists()){
                Logger.i("local files found !")
                return if (folder==true)gameDir.absolutePath else "file://${htmlFile.absolutePath}"
            }


            // Folder mode accepts an extraction only when main.js is present in it.
            if(folder==true&&jsFile.exists()){
                Logger.i("main.js found! and 'folder' is true, return folder path!")
                return gameDir.absolutePath
            }else{
                Logger.i("local files not found !")
                //如果文件夹有，但是没有依赖的文件，需要删除文件夹
                if(gameDir.exists()) {
                    // The whole per-game rootDir is handed to deleteRecursive, which is also the
                    // directory holding the cached zip checked next.
                    DownloadUtil.deleteRecursive(rootDir)
                }
                //检查是否有本地的压缩包
                val zipFile = File(rootDir.absolutePath + File.separator + "$zipFileName.zip")
                // Without a cached zip, downloadGameRes2 handles everything from here, including
                // the folder/URL choice.
                if(!zipFile.exists()){
                    return downloadGameRes2(gameInfo,folder)
                }else{
                    Logger.i("local zipFile exists !")
                    //检查md5
                    val zipMd5 = Md5Utils.fileMd5(zipFile).toLowerCase(Locale.getDefault())
                    val localMd5 = gameInfo.gameUrlZipMd5.toLowerCase(Locale.getDefault())
                    if(zipMd5!=localMd5){
                        //删除md5不一致的本地zip包
                        zipFile.delete()
                        //删除之后的操作都是按照 文件 == null || md5 != 重新进入流程！
                        return downloadGameRes2(gameInfo,folder)
                    }else{
                        // gameUrlCoroutine gets the zip and the target directory on the IO
                        // dispatcher; success is judged afterwards only by which files exist.
                        withContext(Dispatchers.IO){
                            gameUrlCoroutine(zipFile, gameDir)
                        }

                        if (folder==true){
                            return gameDir.absolutePath
                        }else{
                            return if (htmlFile.exists()){
                                Logger.i("local zipFile check success !")
                                "file://${htmlFile.absolutePath}"
                            }else{
                                // Extraction left no index.html, so the remote address is used.
                                Logger.i("local zipFile check fail !")
                                //检查完了依然没有相应文件，返回远程地址
                                gameInfo.gameUrl
                            }
                        }
                    }
                }

            }

        } catch (e: Exception) {
            // Any exception from file work, md5 or extraction ends here and falls through to the
            // same null-or-remote fallback as the no-zip case.
            e.printStackTrace()
        }
        if(folder == true){
            return null
        }
        return gameInfo.gameUrl
    }

    /**
     * Requests the catalogue with argument 1. A failed request or an empty list returns a new
     * empty list and leaves gameMap as it was.
     */
    suspend fun getGameList(): List<GameRoomProto.GameConfigItem> {
        Logger.i("getGameList()")
        val res = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameList(1, it) }
        if (res.isSuccess && res.res?.gameList?.isNotEmpty() == true) {
            val gameList = res.res?.gameList?.toList() ?: listOf()
            gameMap.clear()
            gameList.forEach {
                gameMap[it.gameid] = it
            }
            return gameList
        }

        return ArrayList()
    }

    /**
     * 获取房间游戏列表
     *
     * gameList 为房间可使用的游戏模版
     */
    override suspend fun getRoomGameList(): RoomMessages3.RoomConfig2? {
        Logger.i("getRoomGameList()")
        // In debugForced mode the catalogue is refreshed first so the filter below can look up the
        // room's templates in gameMap.
        if(CoreEnv.debugForced){
            getGameList()
        }

        // The room id comes from the room service's session, not from gameSession.
        val roomSession = ServiceHelper.getService(RoomServiceApi::class.java).roomSession
        val roomId = roomSession.roomBaseInfo.roomId
        val res = suspendCoroutineUninterceptedOrReturn { RoomApi.INSTANCE.getRoomModelList(roomId, it) }
        // Debug: each template is replaced by the cached config with the same gameid, and ids
        // missing from gameMap are dropped. Otherwise the list is set to empty, so outside debug
        // the caller gets the room config with no templates.
        if(CoreEnv.debugForced){
            val gameList = mutableListOf<GameRoomProto.GameConfigItem>()
            res.res?.gameList?.forEach {
                gameMap[it.gameid]?.let { item->
                    gameList.add(item)
                }
            }
            res.res?.gameList = gameList.toTypedArray()
        }else{
            res.res?.gameList = arrayOf()
        }
        // Null when the response has no body; the safe calls above skip the gameList assignments
        // in that case.
        return res.res
    }

    /**
     * Runs on the main thread and writes the broadcast room info into the session of the
     * GameManager service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameRoomInfoUpdate(event: GameEvents.OnBroadcastGameRoomInfoChanged) {
        ServiceHelper.getService(GameManager::class.java).gameSession.setRoomInfo(event.gameRoomInfo.gameRoomInfo)
    }


    override suspend fun exitGame(): ResultBean<GameRoomProto.EmptyQuery> {
        Logger.i("suspend exitGame(),gameid:${gameSession.gameInfo?.gameid},roomId:${gameSession.roomId},openId:${gameSession.playerId}")
        // The player counts as in the game when their id is in the session's chair list; that flag
        // is passed as gameUserExit's fourth argument.
        var isGamePlayer = getGameChairInfoByPlayerId(gameSession.playerId) != null
        val result = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameUserExit(
            gameSession.gameInfo?.gameid ?: 0L,
            gameSession.roomId,
            gameSession.playerId,
            isGamePlayer,
            it
        ) }

        return result
    }

    /**
     * Exit for explicit ids: the in-game flag is the literal false and the result is discarded.
     */
    override fun exitGame(gameId: Long, roomId: Long, openId: Long) {
        GlobalScope.launch {
            val result = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameUserExit(
                gameId,
                roomId,
                openId,
                false,
                it
            ) }
        }
    }

    /**
     * Runs the suspend exitGame off the main thread and hands only its success flag to the
     * callback on the main thread.
     */
    fun exitGame(callback: (exitSuccess: Boolean) -> Unit) {
        Logger.i("exitGameAsync()")
        GlobalScope.launch {
            val exitResult = exitGame()
            withContext(Dispatchers.Main) {
                callback(exitResult.isSuccess)
            }
        }
    }

    override suspend fun getOpenIdAndCode(
        appid: String,
        secretId: String
    ): ResultBean<GameRoomProto.PlayerVerifyCode> {
        // Room and owner ids come from the GameManager service's session. appid and secretId must
        // be decimal numbers: toLong throws NumberFormatException otherwise, and nothing here
        // catches it.
        val roomId = ServiceHelper.getService(GameManager::class.java).gameSession.roomId
        val ownerId = ServiceHelper.getService(GameManager::class.java).gameSession.ownerId
        return suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameOpenIdCode(appid.toLong(), secretId.toLong(),roomId,ownerId, it) }
    }

    override suspend fun createGameRoom(
        gameId: Long,
        ownerId: Long,
        roomId: Long,
        isPrivate: Boolean
    ): ResultBean<GameRoomProto.EmptyLeave> {
        Logger.i("suspend createGameRoom()")
        return suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameCreateRoom(gameId, ownerId, roomId, gameClientVersion,isPrivate, it) }
    }

    /**
     * The result is posted as OnCreateGameRoomResult whether or not it succeeded, paired with the
     * config that was requested.
     */
    fun createGameRoomAsync(
        gameInfo: GameRoomProto.GameConfigItem,
        ownerId: Long,
        roomId: Long,
        isPrivate: Boolean
    ) {
        GlobalScope.launch {
            val result = createGameRoom(gameInfo.gameid, ownerId, roomId, isPrivate)
            CoreEvents.post(GameEvents.OnCreateGameRoomResult(gameInfo, result))
        }
    }

    /**
     * Chooses how to leave from freshly fetched room info. If the player is still in the game the
     * callback gets true with no exit request. Otherwise the owner of a game that isn't running
     * sends gameJoinOut, and everyone else sends gameUserExit with the in-game flag true; the
     * callback gets that request's success flag. A failed fetch leaves gameInfo null, which takes
     * the last branch.
     */
    override fun confirmExitGame(callback: (exitGame: Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getGameRoomInfo(gameSession.roomId)
            val gameInfo = result.res?.gameRoomInfo


            if (gameInfo?.isSelfInGame() == true) {
            callback.invoke(true)
            }else{
                val exitResult = if (gameInfo?.isSelfGameOwner() == true) {
                    // A gameRunning of 0 or below counts as not running, e.g. 0 leads to
                    // gameJoinOut and 1 to gameUserExit.
                    if (gameInfo.gameRunning <= 0) {
                        suspendCoroutineUninterceptedOrReturn<ResultBean<*>> { GameApi.INSTANCE.gameJoinOut(
                            gameSession.gameInfo?.gameid ?: 0L,
                            gameSession.roomId,
                            gameSession.playerId,
                            it
                        ) }
                    } else {
                        suspendCoroutineUninterceptedOrReturn<ResultBean<*>> { GameApi.INSTANCE.gameUserExit(
                            gameSession.gameInfo?.gameid ?: 0L,
                            gameSession.roomId,
                            gameSession.playerId,
                            true,
                            it
                        ) }
                    }
                } else {
                    suspendCoroutineUninterceptedOrReturn<ResultBean<*>> { GameApi.INSTANCE.gameUserExit(
                        gameSession.gameInfo?.gameid ?: 0L,
                        gameSession.roomId,
                        gameSession.playerId,
                        true,
                        it
                    ) }
                }

                callback(exitResult.isSuccess)
            }


        }
    }

    override suspend fun getGameRoomInfo(roomId: Long): ResultBean<GameRoomProto.GameRoomInfoResponse> {
        return suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameRoomInfo(roomId, gameClientVersion, it) }
    }

    /**
     * Posts OnRoomGameInfoGet only on success; failures produce no event.
     */
    fun getGameRoomInfoAsync(roomId: Long) {
        GlobalScope.launch {
            val result = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameRoomInfo(roomId, gameClientVersion, it) }
            if (result.isSuccess) {
                CoreEvents.post(GameEvents.OnRoomGameInfoGet(result.res))
            }
        }
    }

    /**
     * The callback runs on the main thread and gets null when the request failed or the response
     * had no room info.
     */
    override fun getGameRoomInfoAsync(
        roomId: Long,
        callback: (roomInfo: GameRoomProto.GameRoomInfo?) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            callback(getGameRoomInfo(roomId).res?.gameRoomInfo)
        }
    }

    /**
     * gamePage has to be read from the old session before the swap at the end; after it, later
     * requests use whatever ids a new GameSessionImpl holds.
     */
    override fun releaseGameResource() {
        Logger.i("releaseGameResource()")
        stopHeartBeat()
        gameSession.gamePage?.destroy()
        ServiceHelper.getService(WebHost::class.java).destroy()
        gameSession = GameSessionImpl()
    }

    /**
     * Joins the current game, seating the player first when they hold no room seat. No roomInfo is
     * treated as a game that has ended. After a successful gameJoin the heartbeat starts and
     * readyGame is tried, and its result is not used.
     */
    override suspend fun joinGame(): ResultBean<GameRoomProto.EmptyExit?> {
        Logger.i("suspend joinGame()")
        if (gameSession.roomInfo == null) {
            return ResultBean(-1, "游戏已结束", null)
        }
        // These room-role flags pick which empty-chair search runs below for a player without a
        // seat.
        var isSelfMaster = ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomStatus.isRoomOwner
        var isSeatType15 = ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomStatus.adminType == 15
        var isSeatType40 = ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomStatus.adminType == 40
        var isLock = ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomAttr.isPlayerOnSeat(gameSession.playerId)
        val gameId = gameSession.gameInfo?.gameid ?: 0L
        if (isLock) {
            // Full once the chair list holds playerCount entries, e.g. 4 chairs with playerCount 4
            // returns the failure without asking the server.
            if (gameSession.roomInfo!!.gameChairList.size >= gameSession.playerCount) {
                return ResultBean(-1, "游戏已满人", null)
            }
            val result = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameJoin(gameId, gameSession.roomId, gameSession.playerId, 0, it) }
            if (result.isSuccess) {
                startHeartBeat()
                Logger.i("readyGame(),1")
                readyGame()
            }
            return result
        }
        var isLocked = isSeatType15
        // A negative chair index from either search means no chair is free.
        var unSeatedChairs = if (isLocked||isSelfMaster||isSeatType40) {
            ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomAttr.findEmptyChair()//房主、锁坐者和锁去找第一个座位坐下
        } else {
            ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomAttr.findEmptyChairExcludingFirst()
        }
        if(unSeatedChairs<0){
            return ResultBean(-1, "游戏已满人", null)
        }
        // Capacity is checked only after a chair is found, and sitChair runs before gameJoin;
        // nothing here undoes the seat if the join fails.
        if (gameSession.roomInfo!!.gameChairList.size >= gameSession.playerCount) {
            return ResultBean(-1, "游戏已满人", null)
        }

        ServiceHelper.getService(RoomServiceApi::class.java).roomBasicMgr.seatMgr.sitChair(gameSession.playerId, unSeatedChairs)

        val result = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameJoin(gameId, gameSession.roomId, gameSession.playerId, 0, it) }


        if (result.isSuccess) {
            startHeartBeat()
            Logger.i("readyGame(),4")
            readyGame()
        }

        return result
    }


    /**
     * Starts one loop, and only while both roomInfo and gameInfo are set.
     */
    override fun startHeartBeat() {
        Logger.i("startHeartBeat()")
        if (isHeartBeating) {
            return
        }
        if (gameSession.roomInfo == null) {
            return
        }
        if (gameSession.gameInfo == null) {
            return
        }
        // A cancelled Job, whether still cancelling or completed, is no longer active, and anything
        // launched into it is cancelled at once, so a new Job is needed before heartBeatLoop can run again.
        if (!heartbeatJob.isActive) {
            heartbeatJob = Job()
        }
        isHeartBeating = true
        heartBeatLoop()
    }

    /**
     * Looks up the player's icon URL and converts it with userIconCoroutine on the IO dispatcher.
     * Returns null when openId isn't numeric, the lookup fails, the icon is empty, or anything
     * throws, since every exception is caught.
     */
    override suspend fun getUserIconBase64(openId: String): String? {
        var result: String? = null
        try {
            val res = suspendCoroutineUninterceptedOrReturn { UserApi.INSTANCE.getPlayer(openId.toLong(), it) }
            if (res.isSuccess) {
                val iconUrl: String? = res.res?.player?.icon
                if (!TextUtils.isEmpty(iconUrl)) {
                    withContext(Dispatchers.IO) {
                        result = userIconCoroutine(iconUrl!!)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * After a 100 ms pause on the main thread, the dialog is shown only if the resumed activity's
     * simple class name is RoomActivity, the room pattern equals 81 and no result dialog is
     * already open; otherwise the settlement is dropped.
     */
    override fun showGameResultDialog(gameResult: GameRoomProto.GameSettlement) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            val currentActivity = BaseApp.gStack.resumedActivity ?: return@launch
            if (currentActivity.javaClass.simpleName != "RoomActivity") return@launch
            var roomBaseInfo = ServiceHelper.getService(RoomServiceApi::class.java).roomSession.roomBaseInfo

            val roomPatern =  roomBaseInfo.getRoomPattern()

            if (roomPatern == 81 && gameResultDialog == null) {
                // The field is assigned once the apply block, including show and startCountDown,
                // has finished; the dismiss callback resets it.
                gameResultDialog = GameResultDialog(currentActivity, gameResult).apply {
                    setDismissCallback {
                        gameResultDialog = null
                    }
                    show()
                    startCountDown()
                }
            }
        }

    }

    /**
     * Encodes as JPEG at quality 100, then Base64 with DEFAULT flags, which wraps lines every 76
     * characters; a null bitmap gives null. Closing a ByteArrayOutputStream has no effect, so
     * toByteArray still works after close and the second close in finally changes nothing.
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                baos.flush()
                baos.close()

                result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Each round is a new coroutine under heartbeatJob that sends one heartbeat, waits, then
     * schedules the next round by calling this again. A failed heartbeat is only logged and the
     * loop continues. A round ends without rescheduling when gameInfo is null before the send or
     * roomInfo is null after it.
     */
    private fun heartBeatLoop() {
        GlobalScope.launch(heartbeatJob) {
            Logger.i(TAG, "heartBeat()")
            if (gameSession.gameInfo == null) {
                return@launch
            }
            val result = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameHeartbeat(
                gameSession.gameInfo!!.gameid,
                gameSession.roomId,
                gameSession.playerId,
                it
            ) }
            if (result.isSuccess) {
                Logger.i(TAG, "gameHeartBeat() --> success ")
            } else {
                Logger.i(TAG, "gameHeartBeatFail() --> msg:${result.msg} ")
            }
            if (gameSession.roomInfo == null) {
                return@launch
            }
            // heartbeatTime is in seconds: below 1, or absent, waits 60 s; otherwise e.g. 15 waits
            // 15000 ms. The 60 fallback in the second branch is only reached if roomInfo turns
            // null between the two reads.
            val time = gameSession.roomInfo?.heartbeatTime ?: 0L
            if (time < 1) {
                delay(60000)
            } else {
                delay((gameSession.roomInfo?.heartbeatTime ?: 60L) * 1000)
            }
            // The new round is launched into heartbeatJob, not as a child of this round, so this
            // coroutine finishes and no call stack builds up.
            heartBeatLoop()
        }
    }

    /**
     * Stops the heartbeat at once, then on the main thread leaves the join queue if the game is
     * running, sends the exit and releases. Each request finishes before the next starts, and
     * release comes last because the requests read ids from the current session.
     */
    @Subscribe
    fun onLeaveRoom(event: RoomBeans.MaxPayload) {
        Logger.i("onLeaveRoom(RoomEvent.RoomLeaveSuccess)")
        if (isHeartBeating) {
            stopHeartBeat()
        }
        GlobalScope.launch(Dispatchers.Main) {
            if (gameSession.isRunning) {
                cancelJoinGame()
            }
            exitGame()
            releaseGameResource()
        }

    }

    /**
     * When the local player left a chair, checkToExitGame picks exit or queue leave. When another
     * player the session reports as seated left, a gameKick is sent naming the local player as
     * requester and the leaver as target.
     */
    @Subscribe
    fun onLeaveChairSuccess(event: RoomEvents.RoomTimeSequenceEvent) {
        Logger.i("onLeaveChair(RoomEvent.LeaveChairSuccess)")
        if (event.playerId == gameSession.playerId) {
            GlobalScope.launch {
                checkToExitGame()
            }
        } else if (gameSession.isSeatedPlayer(event.playerId)) {
            GlobalScope.launch {
                if (gameSession.gameInfo == null) {
                    return@launch
                }
                suspendCoroutineUninterceptedOrReturn<Any?> { GameApi.INSTANCE.gameKick(
                    gameSession.gameInfo!!.gameid,
                    gameSession.roomId,
                    gameSession.playerId,
                    event.playerId,
                    it
                ) }
            }
        }
    }

    @Subscribe
    fun onBroadcastChairLeave(event: RoomMessages3.ChairAssignment) {
        Logger.i("onEvent(BroadcastChairLeave)")
        // targetId is converted with toLong before comparing with the session's playerId.
        if (event.targetId.toLong() == gameSession.playerId) {
            GlobalScope.launch {
                checkToExitGame()
            }
        }
    }

    /**
     * Mirrors a room kick into the game, but only for players the session reports as seated and
     * only while a game is set.
     */
    @Subscribe
    fun onKickUserOutSuccess(event: RoomBeans.SequencePayload) {
        Logger.i("onKickUserOutSuccess(),userId:${event.sequence}")
        if (gameSession.gameInfo == null) {
            return
        }
        //只处理自己游戏内的用户
        if (gameSession.isSeatedPlayer(event.sequence)) {
            GlobalScope.launch {
                suspendCoroutineUninterceptedOrReturn<Any?> { GameApi.INSTANCE.gameKick(
                    gameSession.gameInfo!!.gameid,
                    gameSession.roomId,
                    gameSession.playerId,
                    event.sequence,
                    it
                ) }
            }
        }
    }

    /**
     * A roomUpdateType of 8 sends the exit and then releases all game state on the main thread;
     * any other update is ignored.
     */
    @Subscribe
    fun onRoomSettingBack(event: RoomBeans.AvatarHolder?) {
        //房间信息更改
        if (event?.avatar?.roomUpdateType == 8) {
            GlobalScope.launch(Dispatchers.Main) {
                exitGame()
                releaseGameResource()
            }
        }
    }

    /**
     * Re-login releases local game state only; no exit request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserReLogin(event: UserEvents.UserReLoginEvent) {
        Logger.i("onUserReLogin()")
        releaseGameResource()
    }

    /**
     * A ready player sends a full exit; otherwise a running session only sends gameJoinOut. With
     * neither flag set nothing is sent.
     */
    private suspend fun checkToExitGame() {
        if (gameSession.isReady) {
            exitGame()
        } else if (gameSession.isRunning) {
            cancelJoinGame()
        }
    }

    /**
     * The flag is cleared along with the cancel, so the next startHeartBeat sees a job that isn't
     * active, creates a new one and starts a fresh loop.
     */
    private fun stopHeartBeat() {
        Logger.i(TAG, "stopHeartBeat")
        isHeartBeating = false
        heartbeatJob.cancel()
    }

    override suspend fun readyGame(): ResultBean<GameRoomProto.EmptyLogin> {
        Logger.i("readyGame()")
        // Only GAME_ALL_READY sends gameReady; any other status returns code -1 with an empty
        // message and no request.
        if (gameSession.gameStatus == GameStatus.GAME_ALL_READY) {
            return suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameReady(
                gameSession.gameInfo?.gameid ?: 0L,
                gameSession.roomId,
                gameSession.playerId,
                it
            ) }
        } else {
            return ResultBean(-1, "", null)
        }
    }

    /**
     * Sent regardless of session state, with 0 as the game id when no game info is set.
     */
    override suspend fun cancelReadyGame(): ResultBean<GameRoomProto.EmptyHeartbeat> {

        val result = suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameReadyCancel(
            gameSession.gameInfo?.gameid ?: 0L,
            gameSession.roomId,
            gameSession.playerId,
            it
        ) }

        return result
    }

    fun cancelReadyGameAsync() {
        GlobalScope.launch {
            cancelReadyGame()
        }
    }

    /**
     * Returns -1 when there is no room info or the chair count equals gameNum, otherwise 0; e.g.
     * gameNum 4 with 3 chairs gives 0. The value is a free/full flag, not a chair index.
     */
    fun getNextGameChairId(): Int {
        val roomPlayInfo = gameSession.roomInfo ?: return -1
        if (roomPlayInfo.gameNum == roomPlayInfo.gameChairList.size) {
            return -1
        }
        return 0
    }

    /**
     * Sends gameJoinOut, the same request confirmExitGame uses for the owner of a game that isn't
     * running.
     */
    override suspend fun cancelJoinGame(): ResultBean<GameRoomProto.EmptyStart> {
        Logger.i("suspend cancelJoinGame()")
        return suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gameJoinOut(
            gameSession.gameInfo?.gameid ?: 0L,
            gameSession.roomId,
            gameSession.playerId,
            it
        ) }
    }

    fun cancelJoinGameAsync() {
        GlobalScope.launch {
            cancelJoinGame()
        }
    }

    /**
     * Linear scan of the session's chair list; null when there is no room info, the list is empty,
     * or no chair has this player id.
     */
    override fun getGameChairInfoByPlayerId(openId: Long): GameRoomProto.ChairPlayerInfo? {
        val gameRoomInfo = gameSession.roomInfo
        val gameChairList = gameRoomInfo?.gameChairList
        if (!gameChairList.isNullOrEmpty()) {
            gameChairList.forEach {
                if (it.playerId == openId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * True only when the chair count is one of the allowed counts in gameNumList and every chair
     * has gameReadyStatus 1; e.g. gameNumList [2, 4] with 3 ready chairs is false, with 4 ready
     * chairs true.
     */
    override fun isAllPlayerReady(): Boolean {
        val gameInfo = gameSession.roomInfo ?: return false
        val chairList = gameInfo.gameChairList
        if (chairList.isNullOrEmpty()) {
            return false
        }
        val gameConfig = gameSession.gameInfo ?: return false
        val gameNumList = gameConfig.gameNumList
        if (gameNumList != null && gameNumList.isNotEmpty() && gameNumList.contains(chairList.size)) {
            chairList.forEach {
                if (it.gameReadyStatus != 1) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Waits one second on the main thread, then asks which game the signed-in profile is in; the
     * result is posted as OnUserLastGameStateGet only on success.
     */
    override fun getMyLastGameInfoAsync() {
        Logger.i("getMyLastGameInfoAsync()")
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            val userInfo = ServiceHelper.getService(UserServiceApi::class.java).userSession.getProfile()
            val result = getUserCurrentGameInfo(userInfo.id)
            if (result.isSuccess) {
                CoreEvents.post(GameEvents.OnUserLastGameStateGet(result.res))
            }
        }
    }

    suspend fun getUserCurrentGameInfo(openId: Long): ResultBean<GameRoomProto.RoomGameIds> {
        return suspendCoroutineUninterceptedOrReturn { GameApi.INSTANCE.gamePlayerInfo(openId, it) }
    }

    /**
     * Builds the path only; callers create or delete the directory.
     */
    private fun getGameCacheDir2(gameId: Long): File {
        var cacheDir = File(BaseApp.gContext.externalCacheDir, "h5_game")
        cacheDir = File(cacheDir, gameId.toString())
        return cacheDir
    }

    /**
     * Both getGameUrl and downloadGameRes2 call this, so they agree on the zip file and directory
     * names for one config.
     */
    private fun getZipFileName(gameInfo:GameRoomProto.GameConfigItem):String{
        val generator = ResourceManager.getInstance().keyGenerator
        return generator.generate(gameInfo.gameUrlZip)
    }

    /**
     * Wipes the per-game cache, downloads the zip as <key>.zip and extracts it only when its md5
     * matches the config. Folder mode returns the target directory path even when the download,
     * md5 check or extraction failed, so its contents are not guaranteed; URL mode returns the
     * extracted index.html or falls back to the remote gameUrl.
     */
    private suspend fun downloadGameRes2(gameInfo: GameRoomProto.GameConfigItem?,folder: Boolean?): String? {
        Logger.i("downloadGameRes(),zipUrl:${gameInfo?.gameUrlZip}")
        if (gameInfo == null) {
            return null
        }

        val cacheDir = getGameCacheDir2(gameInfo.gameid)
        val zipName = getZipFileName(gameInfo)
        val zipDir = File(cacheDir, zipName)
        // Any earlier zip or extraction for this game is removed before the download starts.
        if (cacheDir.exists()) {
            DownloadUtil.deleteRecursive(cacheDir)
        }
        cacheDir.mkdirs()

        val downloadFilePath = suspendCoroutineUninterceptedOrReturn<String?> { SuspendDownloader.INSTANCE.downloadIfNotExist(
                gameInfo.gameUrlZip,
                getGameCacheDir2(gameInfo.gameid).absolutePath,
                "$zipName.zip",
                it
        ) }
        Logger.i("download complete!downloadFilePath:$downloadFilePath")
        // A null or empty path, a missing file or an md5 mismatch skips extraction; a mismatching
        // zip stays on disk, where the next getGameUrl call deletes it after its own md5 check.
        if (!TextUtils.isEmpty(downloadFilePath)) {
            val zipFile = File(downloadFilePath)
            if(zipFile.exists()){
                Logger.i("zipFile.exists()")
                val fileMd5 = Md5Utils.fileMd5(zipFile).toLowerCase(Locale.getDefault())
                val md5 = gameInfo.gameUrlZipMd5.toLowerCase(Locale.getDefault())
                if (fileMd5 == md5) {
                    Logger.i("zipFile md5 file check ok !")
                    withContext(Dispatchers.IO) {
                        downloadResCoroutine(zipFile, zipDir)
                    }
                }
            }


        }
        if(folder == true){
            return zipDir.absolutePath
        }

        val gameHtmlFile = File(zipDir, "index.html")
        if (gameHtmlFile.exists()) {
            Logger.i("gameHtmlFile.exists(),$gameHtmlFile")
            return "file://${gameHtmlFile.absolutePath}"
        }

        return gameInfo.gameUrl
    }


}
