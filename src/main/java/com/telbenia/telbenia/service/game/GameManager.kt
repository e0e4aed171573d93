package com.telbenia.telbenia.service.game

import app.room.GameRoomProto
import app.room.RoomMessages3
import com.telbenia.app.egg.data.ResultBean

/**
 * Most calls come in pairs: one with a callback, and one suspending.
 */
interface GameManager {
    var gameSession: GameSession

    fun startHeartBeat()

    fun selectGameTemplate()

    /**
     * Takes explicit ids. The exitGame overload further down takes no arguments.
     */
    fun exitGame(gameId: Long, roomId: Long, openId: Long)

    fun getMyLastGameInfoAsync()

    /**
     * Looks a player up by player id, not by chair index.
     */
    fun getGameChairInfoByPlayerId(openId: Long): GameRoomProto.ChairPlayerInfo?

    /**
     * Callback form of the room lookup. getGameRoomInfo below returns the full response wrapped in
     * ResultBean.
     */
    fun getGameRoomInfoAsync(roomId: Long, callback: (roomInfo: GameRoomProto.GameRoomInfo?) -> Unit)

    //获取房间可选游戏
    suspend fun getRoomGameList(): RoomMessages3.RoomConfig2?

    suspend fun getGameRoomInfo(roomId: Long): ResultBean<GameRoomProto.GameRoomInfoResponse>

    //创建游戏房间
    suspend fun createGameRoom(gameId: Long, ownerId: Long, roomId: Long, isPrivate: Boolean): ResultBean<GameRoomProto.EmptyLeave>

    //询问是否退出游戏
    fun confirmExitGame(callback: (exitGame: Boolean) -> Unit)

    //结果弹窗
    fun showGameResultDialog(gameResult: GameRoomProto.GameSettlement)

    //重置游戏
    fun releaseGameResource()

    fun isAllPlayerReady(): Boolean

    //准备游戏
    suspend fun readyGame(): ResultBean<GameRoomProto.EmptyLogin>

    //开始游戏
    suspend fun startGame(): ResultBean<GameRoomProto.EmptyPing>

    //请求加入游戏
    suspend fun joinGame(): ResultBean<GameRoomProto.EmptyExit?>

    //请求取消加入游戏
    suspend fun cancelJoinGame(): ResultBean<GameRoomProto.EmptyStart>

    //取消准备游戏
    suspend fun cancelReadyGame(): ResultBean<GameRoomProto.EmptyHeartbeat>

    //退出游戏
    suspend fun exitGame(): ResultBean<GameRoomProto.EmptyQuery>

    /**
     * folder is a boxed Boolean, so null is a possible third value besides true and false.
     */
    suspend fun getGameUrl(gameInfo: GameRoomProto.GameConfigItem?, folder: Boolean?): String?

    suspend fun getOpenIdAndCode(appid: String, secretId: String): ResultBean<GameRoomProto.PlayerVerifyCode>

    suspend fun getGameInfoById(gameId: Long): GameRoomProto.GameConfigItem?

    suspend fun getUserIconBase64(openId: String): String?
}
