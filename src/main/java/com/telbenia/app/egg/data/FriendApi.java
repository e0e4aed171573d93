/*
 * Exposes a suspending call to the "friend.FriendExtObj" servant. friendOper builds an
 * IdOperation, and request$default and request hand it to a RequestBuilder, whose callback resumes
 * the caller with a ResultBean holding a FriendInfo or an error code.
 */
package com.telbenia.app.egg.data;

import app.room.RoomMessages2;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class FriendApi {
    public static final FriendApi INSTANCE = new FriendApi();

    private FriendApi() {
    }

    final <REQ extends MessageNano, RSP extends MessageNano> Object request(REQ req, RSP rsp, String funName, boolean shortLink, Continuation<? super ResultBean<RSP>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        new RequestBuilder(safeContinuation).setRequest(req).setResponse(rsp).setFunName(funName).setServantName("friend.FriendExtObj").setShortLink(shortLink).execute2();
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Bit 8 of the mask means shortLink falls back to its default (false).
    static Object request$default(FriendApi friendApi, MessageNano req, MessageNano rsp, String funName, boolean shortLink, Continuation continuation, int mask, Object marker) {
        if ((mask & 8) != 0) {
            shortLink = false;
        }
        return friendApi.request(req, rsp, funName, shortLink, continuation);
    }

    public final Object friendOper(long id, int oper, Continuation<? super ResultBean<RoomMessages2.FriendInfo>> continuation) {
        RoomMessages2.IdOperation request = new RoomMessages2.IdOperation();
        request.id = id;
        // Neither id nor oper is validated here, and no meaning is given to oper values; both are
        // sent as-is.
        request.oper = oper;
        // Mask 8 with false means shortLink is false, so the builder keeps long-link support on.
        return request$default(this, request, new RoomMessages2.FriendInfo(), "FriendOper", false, continuation, 8, null);
    }
}
