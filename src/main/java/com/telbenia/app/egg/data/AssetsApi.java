/*
 * Exposes suspending calls to the "assets.AssetsExtObj" servant. Each public method fills a
 * protobuf nano request, pairs it with an empty response message of the expected type, and passes
 * both through request$default into request. request hands them to a RequestBuilder, whose network
 * callbacks resume the caller's continuation with a ResultBean. The single INSTANCE holds no
 * state, so calls do not affect one another.
 */
package com.telbenia.app.egg.data;

import app.room.GameMessages;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class AssetsApi {
    public static final AssetsApi INSTANCE = new AssetsApi();

    private AssetsApi() {
    }

    final <REQ extends MessageNano, RSP extends MessageNano> Object request(REQ req, RSP rsp, String funName, boolean shortLink, Continuation<? super ResultBean<RSP>> continuation) {
        // Wrapping the intercepted continuation lets the network callback resume it once, on the
        // caller's dispatcher. getOrThrow below returns the bean if the callback already fired
        // inside execute2, or COROUTINE_SUSPENDED if the reply is still pending.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        new RequestBuilder(safeContinuation).setRequest(req).setResponse(rsp).setFunName(funName).setServantName("assets.AssetsExtObj").setShortLink(shortLink).execute2();
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Bit 8 of the mask means shortLink falls back to its default (false).
    static Object request$default(AssetsApi assetsApi, MessageNano req, MessageNano rsp, String funName, boolean shortLink, Continuation continuation, int mask, Object marker) {
        if ((mask & 8) != 0) {
            shortLink = false;
        }
        return assetsApi.request(req, rsp, funName, shortLink, continuation);
    }

    public final Object getEffect(long playerId, Continuation<? super ResultBean<GameMessages.EffectListResponse>> continuation) {
        GameMessages.PlayerIdRequest request = new GameMessages.PlayerIdRequest();
        request.playerId = playerId;
        // Every public method here passes mask 8 with shortLink false, so each request goes out
        // with long-link support on and short-link support off.
        return request$default(this, request, new GameMessages.EffectListResponse(), "GetEffect", false, continuation, 8, null);
    }

    public final Object useEffect(int id, boolean useType, Continuation<? super ResultBean<GameMessages.ItemType>> continuation) {
        GameMessages.UseItemInfo request = new GameMessages.UseItemInfo();
        request.id = id;
        // The boolean travels as an int: true is sent as 1 and false as 0; userAvatarUpdate below
        // encodes it the same way.
        request.useType = useType ? 1 : 0;
        return request$default(this, request, new GameMessages.ItemType(), "UseEffect", false, continuation, 8, null);
    }

    public final Object userAvatarUpdate(int id, boolean useType, Continuation<? super ResultBean<GameMessages.ItemType>> continuation) {
        GameMessages.UseItemInfo request = new GameMessages.UseItemInfo();
        request.id = id;
        request.useType = useType ? 1 : 0;
        return request$default(this, request, new GameMessages.ItemType(), "UserAvatarUpdate", false, continuation, 8, null);
    }

    public final Object getMoney(Continuation<? super ResultBean<GameMessages.WalletInfo>> continuation) {
        // No input is needed, so an EmptyBody is sent; the WalletInfo instance is the message the
        // reply is read into.
        return request$default(this, new GameMessages.EmptyBody(), new GameMessages.WalletInfo(), "GetMoney", false, continuation, 8, null);
    }
}
