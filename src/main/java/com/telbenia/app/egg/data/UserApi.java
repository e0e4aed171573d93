/*
 * Sends player queries (single player, player info list, ChongZhi listing, paged charge history)
 * as protobuf-nano messages to the "user.UserExtObj" servant. Each method builds a new request,
 * pairs it with an empty response message of the expected type and calls send. send wraps the
 * intercepted continuation in a SafeContinuation and gives it to RequestBuilder as the callback.
 * It then returns either the suspension marker or the result, if the callback already ran.
 */
package com.telbenia.app.egg.data;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.collections.CollectionsKt;
import com.google.protobuf.nano.MessageNano;

import app.room.ImageProtos;

import java.util.List;

public final class UserApi {
    private UserApi() {
    }
    
    /**
     * 获取玩家信息
     *
     * @param id  用户ID
     */
    public final Object getPlayer(long id, Continuation<? super ResultBean<ImageProtos.GetPlayerRsp>> continuation) {
        ImageProtos.GetPlayerReq playerRequest = new ImageProtos.GetPlayerReq();
        playerRequest.id = id;
        return this.send(playerRequest, new ImageProtos.GetPlayerRsp(), "GetPlayer", false, continuation);
    }

    /**
     * 获取玩家角色详细信息列表
     * @param list 待查询角色ID列表
      */
    public final Object getPlayerInfoList(List<Long> list, Continuation<? super ResultBean<ImageProtos.GetPlayerInfoListRsp>> continuation) {
        ImageProtos.GetPlayerInfoListReq playerInfoListRequest = new ImageProtos.GetPlayerInfoListReq();
        // The list is passed as a Collection to CollectionsKt.toLongArray, and the result is stored in ids.
        // Nothing here checks for a null or empty list.
        playerInfoListRequest.ids = CollectionsKt.toLongArray(list);
        return this.send(playerInfoListRequest, new ImageProtos.GetPlayerInfoListRsp(), "GetPlayerInfoList", false, continuation);
    }

    /**
     * 获取角色充值信息
     * @param type 类型
     * @param playerId 角色Id
      */
    public final Object getChongZhi(int type, long playerId, Continuation<? super ResultBean<ImageProtos.ChargeListRes>> continuation) {
        ImageProtos.ChongZhiRequest chongZhiRequest = new ImageProtos.ChongZhiRequest();
        // Both values are forwarded as given; type is not checked against any set of allowed
        // values here.
        chongZhiRequest.type = type;
        chongZhiRequest.playerId = playerId;
        return this.send(chongZhiRequest, new ImageProtos.ChargeListRes(), "GetChongZhi", false, continuation);
    }

    /**
     * 充值历史记录
     * @param page 充值记录页数
      */
    public final Object getChargeHistory(int page, Continuation<? super ResultBean<ImageProtos.ChargeHistoryRes>> continuation) {
        ImageProtos.ChargeHistoryRequest chargeHistoryRequest = new ImageProtos.ChargeHistoryRequest();
        // The page number is sent unchanged, and no lower bound is checked here.
        chargeHistoryRequest.page = page;
        return this.send(chargeHistoryRequest, new ImageProtos.ChargeHistoryRes(), "GetChargeHistory", false, continuation);
    }

    /**
     * The singleton access point; the private constructor stops any other instance from being
     * created.
     */
    public static final UserApi INSTANCE = new UserApi();

    /** 发送请求并挂起，直到回调恢复协程 */
    final <REQ extends MessageNano, RSP extends MessageNano> Object send(REQ req, RSP response, String name, boolean shortLink, Continuation<? super ResultBean<RSP>> continuation) {
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        SafeContinuation safeContinuation = new SafeContinuation<>(intercepted);
        Continuation callback = safeContinuation;
        new RequestBuilder<>(callback).setRequest(req).setResponse(response).setFunName(name).setServantName("user.UserExtObj").setShortLink(shortLink).execute2();
        // The suspension marker means the callback will resume the coroutine later. Any other
        // value is the finished result, and an exception delivered through the callback is
        // rethrown here.
        Object object = safeContinuation.getOrThrow();
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return object;
    }
}
