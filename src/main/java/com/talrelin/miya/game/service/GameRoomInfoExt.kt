package com.talrelin.miya.game.service

import app.room.GameRoomProto
import com.dalvenix.core.service.ServiceHelper
import com.telbenia.telbenia.service.user.UserServiceApi

private fun selfId(): Long = ServiceHelper.getService(UserServiceApi::class.java).userSession.getProfile().id

/** 1 while the game is being played (gameState 4, the state GameSessionImpl.isReady reads), else 0. */
val GameRoomProto.GameRoomInfo.gameRunning: Int
    get() = if (gameState == 4) 1 else 0

/** This user holds a chair of the room's game while it is being played. */
fun GameRoomProto.GameRoomInfo.isSelfInGame(): Boolean =
    gameRunning > 0 && gameChairList?.any { it.playerId == selfId() } == true

/** This user is the owner of the room's game. */
fun GameRoomProto.GameRoomInfo.isSelfGameOwner(): Boolean = ownerIdGame == selfId()
