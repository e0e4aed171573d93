/*
 * Builds protobuf-nano request messages for room PK operations (inviting, responding,
 * configuration, current PK info, PK lists, history, results and the on/off switch) and sends each
 * one through a shared suspending helper. Each public method fills a fresh request and pairs it
 * with a fresh, empty response message of the expected type and a function name. It then hands
 * both to send together with the caller's continuation. send routes every call to the
 * "roompk.RoomPkExtObj" servant through RequestBuilder and bridges its callback back into the
 * coroutine. The class holds no fields and is reached through INSTANCE.
 */
package com.telbenia.app.egg.data;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import com.google.protobuf.nano.MessageNano;

import app.room.PkMessages;

public final class PkApi {
    private PkApi() {
    }
    
    /**
     * 回应PK邀请
     *
     * @param roomId 房间id
     * @param inviteId 邀请id
     * @param action 回应动作
     */
    public final Object respondToInvitedPk(long roomId, int inviteId, int action, Continuation<? super ResultBean<PkMessages.CurrentPkResponse>> continuation) {
        PkMessages.PkInviteActionRequest pkInviteActionRequest = new PkMessages.PkInviteActionRequest();
        pkInviteActionRequest.roomId = roomId;
        pkInviteActionRequest.action = action;
        pkInviteActionRequest.inviteId = inviteId;
        return this.send(pkInviteActionRequest, new PkMessages.CurrentPkResponse(), "RespondToInvitedPk", false, continuation);
    }
    
    /**
     * PK相关开关配置信息
     *
     * @param roomId 房间id
     */
    public final Object getPkConfigInfo(long roomId, Continuation<? super ResultBean<PkMessages.PkStateInfo>> continuation) {
        PkMessages.RoomRef roomRef = new PkMessages.RoomRef();
        roomRef.roomId = roomId;
        return this.send(roomRef, new PkMessages.PkStateInfo(), "GetPkConfigInfo", false, continuation);
    }
    
    /**
     * PK进行中获取房间Pk信息
     *
     * @param roomId 查询房间id
     */
    public final Object getRoomCurrencyPkInfo(long roomId, Continuation<? super ResultBean<PkMessages.CurrentPkInfoResponse>> continuation) {
        PkMessages.RoomIdRequest roomIdRequest = new PkMessages.RoomIdRequest();
        roomIdRequest.roomId = roomId;
        return this.send(roomIdRequest, new PkMessages.CurrentPkInfoResponse(), "GetRoomCurrencyPkInfo", false, continuation);
    }

    /**
     * 邀请房间PK
     *
     * @param roomId 房间id
     * @param targetRoomId 被邀请的房间id
     * @param duration 邀约时长
     * @param message 邀约留言，为空时不发送
     * @param inviteType 邀约类型
     */
    public final Object inviteRoomToPk(long roomId, long targetRoomId, int duration, String message, int inviteType, Continuation<? super ResultBean<PkMessages.InviteIdRequest>> continuation) {
        PkMessages.PkInviteRequest pkInviteRequest = new PkMessages.PkInviteRequest();
        pkInviteRequest.roomId = roomId;
        pkInviteRequest.targetRoomId = targetRoomId;
        pkInviteRequest.duration = duration;
        // Null and zero-length messages are treated alike. For "" the length is 0, so empty
        // becomes 1 and the field keeps its default; only a message of one or more characters is
        // copied into the request.
        int empty = (message == null || ((CharSequence)message).length() == 0) ? 1 : 0;
        if (empty == 0) {
            pkInviteRequest.message = (String)message;
        }
        pkInviteRequest.inviteType = inviteType;
        return this.send(pkInviteRequest, new PkMessages.InviteIdRequest(), "InviteRoomToPk", false, continuation);
    }
    
    /**
     * 获取可PK的房间列表
     *
     * @param roomId 用户当前房间id
     */
    public final Object getEnablePkList(long roomId, Continuation<? super ResultBean<PkMessages.RoomListResponse>> continuation) {
        PkMessages.RoomIdWrapper roomIdWrapper = new PkMessages.RoomIdWrapper();
        roomIdWrapper.roomId = roomId;
        return this.send(roomIdWrapper, new PkMessages.RoomListResponse(), "GetEnablePkList", false, continuation);
    }
    
    /**
     * 获取近期PK历史
     *
     * @param roomId 查询房间id
     * @param historyDuration 历史时间
     */
    public final Object getRecentlyPkHistory(long roomId, int historyDuration, Continuation<? super ResultBean<PkMessages.RoomPkInfoList>> continuation) {
        PkMessages.RoomHistoryRequest roomHistoryRequest = new PkMessages.RoomHistoryRequest();
        roomHistoryRequest.roomId = roomId;
        roomHistoryRequest.historyDuration = historyDuration;
        return this.send(roomHistoryRequest, new PkMessages.RoomPkInfoList(), "GetRecentlyPkHistory", false, continuation);
    }
    
    /**
     * 获取近期PK结果
     *
     * @param roomId 房间id
     */
    public final Object getRecentlyPkResult(long roomId, Continuation<? super ResultBean<PkMessages.RoomInfoList>> continuation) {
        PkMessages.RoomIdList roomIdList = new PkMessages.RoomIdList();
        // The request carries a list of room ids, so the single roomId is wrapped in a one-element
        // array; passing 42 sends roomIds = {42}.
        roomIdList.roomIds = new long[] { roomId };
        return this.send(roomIdList, new PkMessages.RoomInfoList(), "GetRecentlyPkResult", false, continuation);
    }
    
    /**
     * 设置房间PK开关
     *
     * @param roomId 房间id
     * @param close 是否关闭
     */
    public final Object setRoomPkSwitch(long roomId, boolean close, Continuation<? super ResultBean<PkMessages.EmptyMessage>> continuation) {
        PkMessages.RoomCloseRequest roomCloseRequest = new PkMessages.RoomCloseRequest();
        roomCloseRequest.close = close;
        roomCloseRequest.roomId = roomId;
        return this.send(roomCloseRequest, new PkMessages.EmptyMessage(), "SetRoomPkSwitch", false, continuation);
    }

    /**
     * The sole instance, since the constructor is private; the class keeps no mutable state, so
     * calls through it share nothing but constant strings.
     */
    public static final PkApi INSTANCE = new PkApi();

    /** 发送请求并挂起，直到回调恢复协程 */
    final <REQ extends MessageNano, RSP extends MessageNano> Object send(REQ req, RSP response, String name, boolean shortLink, Continuation<? super ResultBean<RSP>> continuation) {
        // The caller's continuation goes through e.c.a.b_2.a and is then wrapped in SafeContinuation. The
        // builder is given that wrapper as its callback, not the original continuation.
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        // SafeContinuation lets the callback resume at most once, and a second resume throws. It
        // also records whether resumption already happened before getOrThrow is reached.
        SafeContinuation safeContinuation = new SafeContinuation<>(intercepted);
        Continuation callback = (Continuation)safeContinuation;
        // The builder is fully configured before execute2 runs. shortLink is false from every
        // method in this class, and the response argument is always a newly created message of the
        // type the caller expects.
        new RequestBuilder<>(callback).setRequest(req).setResponse(response).setFunName(name).setServantName("roompk.RoomPkExtObj").setShortLink(shortLink).execute2();
        // getOrThrow returns the suspension marker if the callback has not resumed yet. It returns
        // the result if the callback resumed synchronously during execute2, and it rethrows if it
        // resumed with an exception.
        Object object = safeContinuation.getOrThrow();
        // This is an identity comparison. e.c.b.a.h_2.c receives the original continuation only
        // when the value matches the one from IntrinsicsKt.getCOROUTINE_SUSPENDED().
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        // Returning the marker tells the caller's state machine to suspend until the callback
        // fires; any other value is the ResultBean delivered directly.
        return object;
    }
}
