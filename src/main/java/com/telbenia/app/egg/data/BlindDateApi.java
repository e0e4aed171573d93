/*
 * Exposes suspending calls to the "blinddate.BlindDateExtObj" servant. Each public method builds
 * its own request message and hands it, with an empty response of the expected type, to
 * request$default and then request. request drives a RequestBuilder and returns either the
 * finished ResultBean or the coroutine suspension marker. The INSTANCE singleton keeps no fields
 * between calls.
 */
package com.telbenia.app.egg.data;

import app.room.BlindDateProto;
import com.google.protobuf.nano.MessageNano;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import java.util.List;

public final class BlindDateApi {
    public static final BlindDateApi INSTANCE = new BlindDateApi();

    private BlindDateApi() {
    }

    final <REQ extends MessageNano, RSP extends MessageNano> Object request(REQ req, RSP rsp, String funName, boolean shortLink, Continuation<? super ResultBean<RSP>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // All setters must run before execute2, because RequestCall reads the request in its
        // constructor and reads the other values through getters that throw if they are unset.
        new RequestBuilder(safeContinuation).setRequest(req).setResponse(rsp).setFunName(funName).setServantName("blinddate.BlindDateExtObj").setShortLink(shortLink).execute2();
        // If the callback resumed the continuation synchronously during execute2, this is already
        // the ResultBean; otherwise it is the suspension marker and the caller is resumed later.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Bit 8 of the mask means shortLink falls back to its default (false).
    static Object request$default(BlindDateApi blindDateApi, MessageNano req, MessageNano rsp, String funName, boolean shortLink, Continuation continuation, int mask, Object marker) {
        if ((mask & 8) != 0) {
            shortLink = false;
        }
        return blindDateApi.request(req, rsp, funName, shortLink, continuation);
    }

    public final Object changeState(int nextState, Continuation<? super ResultBean<BlindDateProto.BlindDateInfoNotice>> continuation) {
        BlindDateProto.NextStateNotice request = new BlindDateProto.NextStateNotice();
        request.nextState = nextState;
        // Only mask 8 is passed from this class, so shortLink is forced to false and the long link
        // is used for every call here.
        return request$default(this, request, new BlindDateProto.BlindDateInfoNotice(), "ChangeState", false, continuation, 8, null);
    }

    public final Object chooseLove(long chooseId, int type, Continuation<? super ResultBean<BlindDateProto.EmptyRequest>> continuation) {
        BlindDateProto.ChooseRequest request = new BlindDateProto.ChooseRequest();
        request.chooseId = chooseId;
        request.type = type;
        return request$default(this, request, new BlindDateProto.EmptyRequest(), "ChooseLove", false, continuation, 8, null);
    }

    public final Object publicResult(long blindDateId, List<Long> list, Continuation<? super ResultBean<BlindDateProto.MatchListResponse>> continuation) {
        BlindDateProto.UidListRequest request = new BlindDateProto.UidListRequest();
        request.blindDateId = blindDateId;
        // The list is copied into a primitive long array in its iteration order; an empty list
        // sends an empty uid array.
        request.uid = CollectionsKt.toLongArray(list);
        return request$default(this, request, new BlindDateProto.MatchListResponse(), "PublicResult", false, continuation, 8, null);
    }

    public final Object endBlindDate(long blindDateId, Continuation<? super ResultBean<BlindDateProto.BlindDateInfoResp>> continuation) {
        BlindDateProto.BlindDateIdRequest request = new BlindDateProto.BlindDateIdRequest();
        request.blindDateId = blindDateId;
        return request$default(this, request, new BlindDateProto.BlindDateInfoResp(), "EndBlindDate", false, continuation, 8, null);
    }

    public final Object vipSit(Continuation<? super ResultBean<BlindDateProto.StateNotice>> continuation) {
        BlindDateProto.MicPosition request = new BlindDateProto.MicPosition();
        // The seat is fixed at 9 instead of coming from the caller, so every vipSit call sends the
        // same micPos value.
        request.micPos = 9;
        return request$default(this, request, new BlindDateProto.StateNotice(), "VIPSit", false, continuation, 8, null);
    }
}
