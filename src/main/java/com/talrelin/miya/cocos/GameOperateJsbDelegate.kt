/*
 * Answers calls from the Cocos game on the app side. Load-progress, all-ready and start calls
 * update the shared game session's status and post life-status events on CoreEvents. Login,
 * system, room and user queries build JSON strings from the game service, the user profile and the
 * display metrics. Results the game waits for go back through GameJsbHelper, while module
 * registration and client-function dispatch go to the interface's default implementations, and
 * most of the other calls are only logged.
 */
package com.talrelin.miya.cocos

import android.content.Context
import android.os.Vibrator
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.util.NetworkUtils
import com.dorratro.tt.gamebaselib.BaseTGameJsbModule
import com.dorratro.tt.gamebaselib.GameJsbHelper
import com.dorratro.tt.gamebaselib.IGameOperateJsbDelegate
import com.dorratro.tt.gamebaselib.RunClientFunctionResult
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.telbenia.service.game.GameEvents
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.telbenia.service.game.GameStatus
import com.telbenia.telbenia.service.user.UserServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The Cocos game's calls into the app, as the H5 game's bridges (com.talrelin.miya.game.jsbridge)
 * take them: the game's life states go to the game session and its events, replies go back to the
 * game through GameJsbHelper.
 */
class GameOperateJsbDelegate : IGameOperateJsbDelegate {
    private val TAG = "GameOperateJsbDelegate"
    /**
     * Handed out through getClientJsbModuleList; nothing in this class adds to it directly.
     */
    private val modules = ArrayList<BaseTGameJsbModule>()

    /**
     * Looked up on every access rather than cached, so each call reaches whatever GameManager the
     * service registry holds at that moment.
     */
    private val gameManager get() = ServiceHelper.getService(GameManager::class.java)

    override fun getNetworkType(): String = NetworkUtils.getNetworkType(BaseApp.gContext)

    override fun getJsbDelegateParam(): String = ""

    override fun getClientJsbModuleList(): ArrayList<BaseTGameJsbModule> = modules

    override fun registerJsbModule(baseTGameJsbModule: BaseTGameJsbModule) =
        IGameOperateJsbDelegate.DefaultImpls.registerJsbModule(this, baseTGameJsbModule)

    override fun runClientFunction(moduleName: String, secondModuleName: String, methodName: String, param: String, callbackId: Int): RunClientFunctionResult =
        IGameOperateJsbDelegate.DefaultImpls.runClientFunction(this, moduleName, secondModuleName, methodName, param, callbackId)

    override fun log(msg: String) = Logger.info(TAG, msg)

    override fun onGameLoadSuccess() = log("onGameLoadSuccess()")

    override fun onGameLoadFail() = log("onGameLoadFail()")

    override fun onGameLoading(progress: Int) {
        // Only the first progress call after another status changes the state and posts an event;
        // later calls are dropped, so listeners get one GAME_LOADING event per load, not one per
        // percent.
        if (gameManager.gameSession.gameStatus != GameStatus.GAME_LOADING) {
            gameManager.gameSession.gameStatus = GameStatus.GAME_LOADING
            CoreEvents.post(GameEvents.OnGameLifeStatusChanged(GameStatus.GAME_LOADING))
        }
    }

    override fun onGameAllReady() {
        // The ready flag and status are set before posting, so subscribers read the updated
        // session; the life-status event goes out before OnGameIdle.
        gameManager.gameSession.setReadyState(true)
        gameManager.gameSession.gameStatus = GameStatus.GAME_ALL_READY
        CoreEvents.post(GameEvents.OnGameLifeStatusChanged(GameStatus.GAME_ALL_READY))
        CoreEvents.post(GameEvents.OnGameIdle())
    }

    override fun onGameAllReadyV2() = onGameAllReady()

    override fun onGameStart(msg: String) {
        log("onGameStart(),info:$msg")
        // The session already reads GAME_STARTED when OnGameCancel and then
        // OnGameLifeStatusChanged are posted, in that order.
        gameManager.gameSession.gameStatus = GameStatus.GAME_STARTED
        CoreEvents.post(GameEvents.OnGameCancel())
        CoreEvents.post(GameEvents.OnGameLifeStatusChanged(GameStatus.GAME_STARTED))
    }

    override fun onJoinGame(msg: String) = log("onJoinGame(),info:$msg")

    override fun onReadyGame(msg: String) = log("onReadyGame(),info:$msg")

    override fun onButtonClick(type: Int) = log("onButtonClick(),type:$type")

    override fun prepareV2T() = log("prepareV2T()")

    override fun startTransform() = log("startTransform()")

    override fun endTransform() = log("endTransform()")

    override fun keepTransform() = log("keepTransform()")

    override fun setPresenterRole(presenter: Boolean) = log("setPresenterRole(),presenter:$presenter")

    override fun setTalkEnable(presenter: Boolean) = log("setTalkEnable(),canTalk:$presenter")

    override fun showMicViews(show: Boolean) = log("showMicViews(),show:$show")

    override fun setChattingBoxEnable(show: Boolean) = log("setChattingBoxEnable(),canChat:$show")

    override fun setVoiceMode(mode: String) = log("setVoiceMode(),info:$mode")

    override fun setModeInfo(mode: String) = log("setModeInfo(),info:$mode")

    override fun setUserValidatedInfo(info: String) = log("setUserValidatedInfo(),info:$info")

    override fun savePathToAlbum(path: String) = log("savePathToAlbum(),path:$path")

    override fun followUser(userId: String) = log("followUser(),openId:$userId")

    override fun isFollowUsers(msg: String) = log("isFollowUsers(),openIdList:$msg")

    override fun reportGameResult(userId: String) = log("reportGameResult(),result:$userId")

    override fun showToast(msg: String) {
        // Launched on the main dispatcher, so the toast is shown on the UI thread whichever thread
        // calls in.
        GlobalScope.launch(Dispatchers.Main) { ToastUtil.showToast(msg) }
    }

    /** {"openId":...} opens that user's room, as the H5 game's user card does. */
    override fun showUserInfoCard(msg: String) {
        // The openId string is parsed as a Long to build the room-entry options; a message without
        // openId posts nothing.
        val info = JSONObject(msg)
        if (info.has("openId")) {
            CoreEvents.post(EnterRoomKit.EnterOptions(info.optString("openId").toLong(), true))
        }
    }

    /** The game's login: the player's open id and code for this game, answered through loginResult. */
    override fun login(msg: String, param: String) {
        // loginInfo suspends on the game service, so the reply is sent from a coroutine and login
        // itself returns at once.
        GlobalScope.launch {
            GameJsbHelper.INSTANCE.loginResult(loginInfo(msg, param))
        }
    }

    override fun loginV2(msg: String, param: String) {
        // Same lookup as login, answered through the V2 result call.
        GlobalScope.launch {
            GameJsbHelper.INSTANCE.loginV2Result(loginInfo(msg, param))
        }
    }

    /**
     * The game's msg and param arrive here as cpId and gameId.
     */
    private suspend fun loginInfo(cpId: String, gameId: String): String {
        val result = gameManager.getOpenIdAndCode(cpId, gameId)
        // A missing result yields "{}", so the game still gets a reply.
        val info = result.res ?: return "{}"
        // The ids are sent as strings and roomType is always 0.
        return JSONObject()
            .put("openId", info.playerId.toString())
            .put("code", info.code.toString())
            .put("roomId", gameManager.gameSession.roomId.toString())
            .put("roomType", 0)
            .toString()
    }

    override fun getSystemInfoSync(): String {
        // Sizes are in pixels, with density as pixelRatio: a 1080 by 2340 screen at density 3
        // reports 1080, 2340 and 3.0.
        val metrics = BaseApp.gContext.resources.displayMetrics
        return JSONObject()
            .put("screenWidth", metrics.widthPixels)
            .put("screenHeight", metrics.heightPixels)
            .put("pixelRatio", metrics.density.toDouble())
            .put("networkType", networkType)
            .toString()
    }

    override fun vibrate(longTime: Int) {
        (BaseApp.gContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(longTime.toLong())
    }

    /** The game room this game runs in: its room id, game id, state and the players' chairs. */
    override fun getRoomInfo(): String {
        val session = gameManager.gameSession
        // Both ids are sent as strings; gameId and gameState are added only when the session has
        // game info and room info.
        val room = JSONObject().put("roomId", session.roomId.toString()).put("ownerId", session.ownerId.toString())
        session.gameInfo?.let { room.put("gameId", it.gameid.toString()) }
        session.roomInfo?.let { room.put("gameState", it.gameState) }
        val players = org.json.JSONArray()
        // Each chair becomes an openId with ready true only when gameReadyStatus is 1; without
        // room info, players is an empty array.
        session.roomInfo?.gameChairList?.forEach { players.put(JSONObject().put("openId", it.playerId.toString()).put("ready", it.gameReadyStatus == 1)) }
        return room.put("players", players).toString()
    }

    private fun myUserInfo(): JSONObject {
        // Built fresh from the profile on every call, with id and sex sent as strings.
        val profile = ServiceHelper.getService(UserServiceApi::class.java).userSession.profile
        return JSONObject()
            .put("openId", profile.id.toString())
            .put("nickName", profile.name)
            .put("sex", profile.sex.toString())
            .put("headerUrl", profile.icon)
    }

    /**
     * Only the openId field of the user info is passed on.
     */
    override fun getMyMicInfo(): String = JSONObject().put("openId", myUserInfo().getString("openId")).toString()

    /**
     * These three answer through GameJsbHelper rather than returning the data; getMyUserInfo and
     * getCurrentUserInfo send the same object.
     */
    override fun getMic() = GameJsbHelper.INSTANCE.getMicResult(getMyMicInfo())

    override fun getMyUserInfo() = GameJsbHelper.INSTANCE.getMyUserInfoResult(myUserInfo().toString())

    override fun getCurrentUserInfo() = GameJsbHelper.INSTANCE.getCurrentUserInfoResult(myUserInfo().toString())
}
