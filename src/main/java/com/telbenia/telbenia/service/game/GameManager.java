/*
 * Contract for a room game: heartbeat, templates, fetching room and game info, creating a room,
 * joining, readying, starting, cancelling and exiting, plus loading the game URL, login code and
 * user icon. It also owns the GameSession. Methods that return Object take a final d_2 argument.
 * The others reply either through a b_2 callback or by return value.
 */
package com.telbenia.telbenia.service.game;

import com.telbenia.app.egg.data.ResultBean;

import app.room.GameRoomProto;
import app.room.RoomMessages3;

import e.c.d_2;
import e.f.a.b_2;
import e.u;

public interface GameManager {
    void startHeartBeat();

    void selectGameTemplate();

    /**
     * This exitGame takes the user, game and room ids and returns nothing. The d_2 overload
     * further down takes none of those ids.
     */
    void exitGame(long userId, long gameId, long roomId);

    void getMyLastGameInfoAsync();

    GameRoomProto.ChairPlayerInfo getGameChairInfoByPlayerId(long playerId);

    GameSession getGameSession();

    /**
     * Async variant that delivers the room info to a b_2 callback instead of returning it.
     */
    void getGameRoomInfoAsync(long gameId, b_2<? super GameRoomProto.GameRoomInfo, u> callback);

    //获取房间可选游戏
    Object getRoomGameList(d_2<? super RoomMessages3.RoomGameListRes> continuation);

    /**
     * ResultBean wraps the response, and the wrapped type differs per call, such as EmptyLeave for
     * createGameRoom and EmptyLogin for readyGame.
     */
    Object getGameRoomInfo(long gameId,
                           d_2<? super ResultBean<GameRoomProto.GameRoomInfoResponse>> continuation);

    //创建游戏房间
    Object createGameRoom(long gameId,
                          long roomId,
                          long ownerId,
                          boolean isOpen,
                          d_2<? super ResultBean<GameRoomProto.EmptyLeave>> continuation);

    //询问是否退出游戏
    void confirmExitGame(b_2<? super Boolean, u> callback);

    //结果弹窗
    void showGameResultDialog(GameRoomProto.GameSettlement result);

    //重置游戏
    void releaseGameResource();

    boolean isAllPlayerReady();

    //准备游戏
    Object readyGame(d_2<? super ResultBean<GameRoomProto.EmptyLogin>> continuation);

    //开始游戏
    Object startGame(d_2<? super ResultBean<GameRoomProto.EmptyPing>> continuation);

    //请求加入游戏
    Object joinGame(d_2<? super ResultBean<GameRoomProto.EmptyExit>> continuation);

    //请求取消加入游戏
    Object cancelJoinGame(d_2<? super ResultBean<GameRoomProto.EmptyStart>> continuation);

    //取消准备游戏
    Object cancelReadyGame(d_2<? super ResultBean<GameRoomProto.EmptyHeartbeat>> continuation);

    //退出游戏
    Object exitGame(d_2<? super ResultBean<GameRoomProto.EmptyQuery>> continuation);

    /**
     * isovet is a boxed Boolean, so callers can pass null as well as true or false.
     */
    Object getGameUrl(GameRoomProto.GameConfigItem gameInfo, Boolean isovet, d_2<? super String> continuation);

    Object getOpenIdAndCode(String appId, String appKey, d_2<? super ResultBean<GameRoomProto.PlayerVerifyCode>> continuation);

    Object getGameInfoById(long gameId, d_2<? super GameRoomProto.GameConfigItem> continuation);

    Object getUserIconBase64(String iconUrl, d_2<? super String> continuation);
}
