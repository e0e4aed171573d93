/*
 * Sends room-management requests (room model list, paged black list, admin assignment, tone
 * quality) as protobuf-nano messages to the "room.RoomExtObj" servant. Each public method fills a
 * new request and calls send. send suspends the caller's coroutine until the RequestBuilder
 * callback resumes it, or returns the result at once if the callback already ran.
 */
package com.telbenia.app.egg.data;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import com.google.protobuf.nano.MessageNano;

import app.room.RoomMessages3;

public final class RoomApi {
    private RoomApi() {
    }
    
    public final Object getRoomModelList(long roomId, Continuation<? super ResultBean<RoomMessages3.RoomConfig2>> continuation) {
        RoomMessages3.RoomIdRequest roomIdRequest = new RoomMessages3.RoomIdRequest();
        roomIdRequest.roomId = roomId;
        return this.send(roomIdRequest, new RoomMessages3.RoomConfig2(), "RoomModelList", false, continuation);
    }

    public final Object getBlackList(int pageNo, int pageSize, Continuation<? super ResultBean<RoomMessages3.VipRoomList>> continuation) {
        // pageNo and pageSize are copied unchanged, and no range check is made here on zero or
        // negative values.
        RoomMessages3.PageRequest2 pageRequest2 = new RoomMessages3.PageRequest2();
        pageRequest2.pageNo = pageNo;
        pageRequest2.pageSize = pageSize;
        return this.send(pageRequest2, new RoomMessages3.VipRoomList(), "GetBlackList", false, continuation);
    }

    public final Object setRoomAdmin(long toPlayerId, Continuation<? super ResultBean<RoomMessages3.PlayerAdminInfo>> continuation) {
        RoomMessages3.AdminToPlayer adminToPlayer = new RoomMessages3.AdminToPlayer();
        adminToPlayer.toPlayerId = toPlayerId;
        // adminType is always 0 in this call; the only caller-supplied value is the target player
        // id.
        adminToPlayer.adminType = 0;
        return this.send(adminToPlayer, new RoomMessages3.PlayerAdminInfo(), "SetRoomAdmin", false, continuation);
    }

    public final Object setToneQuality(int voice, Continuation<? super ResultBean<RoomMessages3.EmptyMessage10>> continuation) {
        RoomMessages3.VoiceSetting voiceSetting = new RoomMessages3.VoiceSetting();
        voiceSetting.voice = voice;
        return this.send(voiceSetting, new RoomMessages3.EmptyMessage10(), "SetToneQuality", false, continuation);
    }

    public static final RoomApi INSTANCE = new RoomApi();
    
    /** 发送请求并挂起，直到回调恢复协程 */
    final <REQ extends MessageNano, RSP extends MessageNano> Object send(REQ req, RSP response, String name, boolean shortLink, Continuation<? super ResultBean<RSP>> continuation) {
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        SafeContinuation safeContinuation = new SafeContinuation<>(intercepted);
        Continuation callback = safeContinuation;
        // This is the same bridge as in the other API classes apart from the servant name, and
        // every method here passes shortLink as false.
        new RequestBuilder<>(callback).setRequest(req).setResponse(response).setFunName(name).setServantName("room.RoomExtObj").setShortLink(shortLink).execute2();
        // This yields either the suspension marker or the already-delivered result, which send
        // returns unchanged.
        Object object = safeContinuation.getOrThrow();
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return object;
    }
}
