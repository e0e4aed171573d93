/*
 * Exposes suspending calls to the "game.GameExtObj" servant for room and player actions. Each
 * public method copies its arguments into a request message of its own type, pairs it with an
 * empty reply message, and calls request$default, which forces shortLink to false and forwards to
 * request. request runs a RequestBuilder and returns the ResultBean immediately if the reply
 * already arrived, or the suspension marker so that the coroutine resumes when the callback fires.
 * The singleton holds no shared state.
 */
package com.telbenia.app.egg.data;

import app.room.GameRoomProto;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class GameApi {
    public static final GameApi INSTANCE = new GameApi();

    private GameApi() {
    }

    final <REQ extends MessageNano, RSP extends MessageNano> Object request(REQ req, RSP rsp, String funName, boolean shortLink, Continuation<? super ResultBean<RSP>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // Each call gets its own RequestBuilder and SafeContinuation, so concurrent game calls do
        // not share a continuation.
        new RequestBuilder(safeContinuation).setRequest(req).setResponse(rsp).setFunName(funName).setServantName("game.GameExtObj").setShortLink(shortLink).execute2();
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Bit 8 of the mask means shortLink falls back to its default (false).
    static Object request$default(GameApi gameApi, MessageNano req, MessageNano rsp, String funName, boolean shortLink, Continuation continuation, int mask, Object marker) {
        if ((mask & 8) != 0) {
            shortLink = false;
        }
        return gameApi.request(req, rsp, funName, shortLink, continuation);
    }

    public final Object gameUserExit(long gameid, long roomid, long playerId, boolean inChair, Continuation<? super ResultBean<GameRoomProto.EmptyQuery>> continuation) {
        GameRoomProto.PlayerStateFlags request = new GameRoomProto.PlayerStateFlags();
        request.playerId = playerId;
        request.roomid = roomid;
        request.gameid = gameid;
        request.inChair = inChair;
        // The order in which fields are assigned has no effect; only the final values of the
        // PlayerStateFlags message are sent.
        return request$default(this, request, new GameRoomProto.EmptyQuery(), "GameUserExit", false, continuation, 8, null);
    }

    public final Object gameList(int page, Continuation<? super ResultBean<GameRoomProto.GameListPage>> continuation) {
        GameRoomProto.PageRequest request = new GameRoomProto.PageRequest();
        request.page = page;
        // Only the page number is sent; this class sets no page size, and the reply is decoded
        // into a GameListPage.
        return request$default(this, request, new GameRoomProto.GameListPage(), "GameList", false, continuation, 8, null);
    }

    public final Object gameOpenIdCode(long cpid, long gameid, long roomid, long appid, Continuation<? super ResultBean<GameRoomProto.PlayerVerifyCode>> continuation) {
        GameRoomProto.GameAppInfo request = new GameRoomProto.GameAppInfo();
        request.cpid = cpid;
        request.gameid = gameid;
        request.roomid = roomid;
        request.appid = appid;
        // All four ids are sent unchanged in a GameAppInfo; the reply's PlayerVerifyCode is
        // returned inside the ResultBean's res.
        return request$default(this, request, new GameRoomProto.PlayerVerifyCode(), "GameOpenIdCode", false, continuation, 8, null);
    }

    public final Object gameRoomInfo(long roomid, int version, Continuation<? super ResultBean<GameRoomProto.GameRoomInfoResponse>> continuation) {
        GameRoomProto.RoomVersionInfo request = new GameRoomProto.RoomVersionInfo();
        request.roomid = roomid;
        request.version = version;
        // version is sent together with roomid, and both are copied unchanged into
        // RoomVersionInfo.
        return request$default(this, request, new GameRoomProto.GameRoomInfoResponse(), "GameRoomInfo", false, continuation, 8, null);
    }

    public final Object gameCreateRoom(long gameid, long playerId, long roomid, int version, boolean isChange, Continuation<? super ResultBean<GameRoomProto.EmptyLeave>> continuation) {
        GameRoomProto.ReadyChangeRequest request = new GameRoomProto.ReadyChangeRequest();
        request.gameid = gameid;
        request.roomid = roomid;
        request.playerId = playerId;
        request.version = version;
        request.isChange = isChange;
        // isChange and version are sent unchanged; the reply type is EmptyLeave, so a caller can
        // rely only on the bean's code and msg.
        return request$default(this, request, new GameRoomProto.EmptyLeave(), "GameCreateRoom", false, continuation, 8, null);
    }

    public final Object gameReady(long gameid, long roomid, long playerId, Continuation<? super ResultBean<GameRoomProto.EmptyLogin>> continuation) {
        GameRoomProto.PlayerRoomRef request = new GameRoomProto.PlayerRoomRef();
        request.gameid = gameid;
        request.roomid = roomid;
        request.playerId = playerId;
        // gameReady and gameReadyCancel below send the same three ids, but in different message
        // types (PlayerRoomRef versus PlayerRoomQuery), and they expect different reply types.
        return request$default(this, request, new GameRoomProto.EmptyLogin(), "GameReady", false, continuation, 8, null);
    }

    public final Object gameReadyCancel(long gameid, long roomid, long playerId, Continuation<? super ResultBean<GameRoomProto.EmptyHeartbeat>> continuation) {
        GameRoomProto.PlayerRoomQuery request = new GameRoomProto.PlayerRoomQuery();
        request.gameid = gameid;
        request.roomid = roomid;
        request.playerId = playerId;
        return request$default(this, request, new GameRoomProto.EmptyHeartbeat(), "GameReadyCancel", false, continuation, 8, null);
    }

    public final Object gameStart(long gameid, long roomid, long playerId, Continuation<? super ResultBean<GameRoomProto.EmptyPing>> continuation) {
        GameRoomProto.PlayerRoomKey request = new GameRoomProto.PlayerRoomKey();
        request.gameid = gameid;
        request.roomid = roomid;
        request.playerId = playerId;
        // The ids are carried in a PlayerRoomKey; failures reach the caller as a bean with a
        // non-zero code, not as an exception.
        return request$default(this, request, new GameRoomProto.EmptyPing(), "GameStart", false, continuation, 8, null);
    }

    public final Object gameJoin(long gameid, long roomid, long playerId, int chairIdGame, Continuation<? super ResultBean<GameRoomProto.EmptyExit>> continuation) {
        GameRoomProto.SitDownRequest request = new GameRoomProto.SitDownRequest();
        request.chairIdGame = chairIdGame;
        request.playerId = playerId;
        request.roomid = roomid;
        request.gameid = gameid;
        // chairIdGame is sent as given, with no range check in this class.
        return request$default(this, request, new GameRoomProto.EmptyExit(), "GameJoin", false, continuation, 8, null);
    }

    public final Object gameJoinOut(long gameid, long roomid, long playerId, Continuation<? super ResultBean<GameRoomProto.EmptyStart>> continuation) {
        GameRoomProto.PlayerRoomLink request = new GameRoomProto.PlayerRoomLink();
        request.playerId = playerId;
        request.roomid = roomid;
        request.gameid = gameid;
        // The three ids go into a PlayerRoomLink, and the reply type is EmptyStart.
        return request$default(this, request, new GameRoomProto.EmptyStart(), "GameJoinOut", false, continuation, 8, null);
    }

    public final Object gameHeartbeat(long gameid, long roomid, long playerId, Continuation<? super ResultBean<GameRoomProto.EmptyNotice>> continuation) {
        GameRoomProto.GameRoomPlayerRef request = new GameRoomProto.GameRoomPlayerRef();
        request.gameid = gameid;
        request.roomid = roomid;
        request.playerId = playerId;
        // This method only sends a single request; it sets up no timer, so any repeated calls must
        // be made by the caller.
        return request$default(this, request, new GameRoomProto.EmptyNotice(), "GameHeartbeat", false, continuation, 8, null);
    }

    public final Object gameKick(long gameid, long roomid, long playerId, long kickedId, Continuation<? super ResultBean<GameRoomProto.EmptyReply>> continuation) {
        GameRoomProto.KickPlayerRequest request = new GameRoomProto.KickPlayerRequest();
        request.gameid = gameid;
        request.roomid = roomid;
        request.playerId = playerId;
        request.kickedId = kickedId;
        // playerId and kickedId are separate fields, and both are sent unchanged.
        return request$default(this, request, new GameRoomProto.EmptyReply(), "GameKick", false, continuation, 8, null);
    }

    public final Object gamePlayerInfo(long playerId, Continuation<? super ResultBean<GameRoomProto.RoomGameIds>> continuation) {
        GameRoomProto.PlayerIdMessage request = new GameRoomProto.PlayerIdMessage();
        request.playerId = playerId;
        // Only the player id is needed; the reply's RoomGameIds is returned in the bean's res on
        // success.
        return request$default(this, request, new GameRoomProto.RoomGameIds(), "GamePlayerInfo", false, continuation, 8, null);
    }

    public final Object gameServerCpRestart(long gameid, long roomid, long playerId, Continuation<? super ResultBean<GameRoomProto.EmptyAck>> continuation) {
        GameRoomProto.GameRoomPlayerIds request = new GameRoomProto.GameRoomPlayerIds();
        request.gameid = gameid;
        request.playerId = playerId;
        request.roomid = roomid;
        // The three ids are sent in a GameRoomPlayerIds, and the reply is decoded into EmptyAck.
        return request$default(this, request, new GameRoomProto.EmptyAck(), "GameServerCpRestart", false, continuation, 8, null);
    }
}
