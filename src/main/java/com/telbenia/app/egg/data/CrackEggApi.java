/*
 * Exposes suspending calls to the "crackegg.CrackEggExtObj" servant. Each public method builds a
 * RoomMessages request, pairs it with an empty reply message, and goes through request$default
 * into request, which runs a RequestBuilder and returns the ResultBean or the suspension marker.
 */
package com.telbenia.app.egg.data;

import app.room.RoomMessages;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class CrackEggApi {
    public static final CrackEggApi INSTANCE = new CrackEggApi();

    private CrackEggApi() {
    }

    final <REQ extends MessageNano, RSP extends MessageNano> Object request(REQ req, RSP rsp, String funName, boolean shortLink, Continuation<? super ResultBean<RSP>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // The servant name is the only line that differs from the other request helpers in this
        // package; the rest of the builder chain is identical.
        new RequestBuilder(safeContinuation).setRequest(req).setResponse(rsp).setFunName(funName).setServantName("crackegg.CrackEggExtObj").setShortLink(shortLink).execute2();
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Bit 8 of the mask means shortLink falls back to its default (false).
    static Object request$default(CrackEggApi crackEggApi, MessageNano req, MessageNano rsp, String funName, boolean shortLink, Continuation continuation, int mask, Object marker) {
        if ((mask & 8) != 0) {
            shortLink = false;
        }
        return crackEggApi.request(req, rsp, funName, shortLink, continuation);
    }

    public final Object getCrackLogHorse(int pageNo, int pageSize, Continuation<? super ResultBean<RoomMessages.CrackLogPage>> continuation) {
        RoomMessages.PageRequest request = new RoomMessages.PageRequest();
        request.pageNo = pageNo;
        request.pageSize = pageSize;
        // pageNo and pageSize are copied without any range checks in this class; mask 8 keeps the
        // call on the long link.
        return request$default(this, request, new RoomMessages.CrackLogPage(), "GetCrackLogHorse", false, continuation, 8, null);
    }

    public final Object manyCrackEgg(int num, boolean open, Continuation<? super ResultBean<RoomMessages.AwardList>> continuation) {
        RoomMessages.CrackStatus request = new RoomMessages.CrackStatus();
        request.num = num;
        // num and open are copied into a CrackStatus unchanged, and the awards come back in the
        // AwardList inside the ResultBean.
        request.open = open;
        return request$default(this, request, new RoomMessages.AwardList(), "ManyCrackEgg", false, continuation, 8, null);
    }
}
