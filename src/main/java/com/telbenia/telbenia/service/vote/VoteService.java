/*
 * Implements the vote API by sending room RPCs and reporting their outcomes as VoteEvents through
 * postEvent, and turns two room push commands into vote events. Each request method builds its
 * request message and runs an anonymous RoomCall whose onResponse and onError call super first,
 * then log. An event is posted where the result matters to listeners. Pushes arrive only after
 * onLogin registers this service with PushDispatcher for both commands, each bound to the message
 * class it expects.
 */
package com.telbenia.telbenia.service.vote;

import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.rpc.RoomCall;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;

import app.room.RoomProto;
import app.room.RoomMessages;
import app.room.RoomMessages3;

import java.util.Map;

public class VoteService extends BaseService implements VoteApi, PushListener {
    private static final String TAG = "VoteService";

    @Override
    public void onLogin() {
        Logger.log(TAG, "VoteService onLogin");
        // These cmd ids must match the case labels in onPush; a command registered here without a
        // matching case reaches onPush and is dropped.
        PushDispatcher.getInstance().registerPushListener(this, 100138, RoomProto.VoteHolder.class);
        PushDispatcher.getInstance().registerPushListener(this, 100139, RoomProto.VoteEntryList.class);
    }

    @Override
    public void onPush(int cmd, MessageNano messageNano, Map<String, String> map) {
        Logger.log(TAG, "Vote push cmd id = " + cmd);
        // A message of the wrong class for its cmd returns without posting; an unrecognised cmd
        // falls out of the switch and is likewise ignored.
        switch (cmd) {
            case 100138:
                if (messageNano != null && messageNano instanceof RoomProto.VoteHolder) {
                    RoomProto.VoteHolder body = (RoomProto.VoteHolder) messageNano;
                    // Only the vote field of the holder is forwarded to listeners.
                    postEvent(new VoteEvents.VoteUpdateEvent(body.vote));
                    break;
                }
                return;
            case 100139:
                if (messageNano != null && messageNano instanceof RoomProto.VoteEntryList) {
                    RoomProto.VoteEntryList bean = (RoomProto.VoteEntryList) messageNano;
                    postEvent(new VoteEvents.VoteListEvent(bean.vote));
                    break;
                }
                return;
        }
    }

    @Override
    public void startVote(String voteName, int limitAt, long[] ids) {
        Logger.logFormat(TAG, "startVote voteName:%s,limitTime:%d", voteName, limitAt);
        RoomMessages3.VoteQuery query = new RoomMessages3.VoteQuery();
        query.voteName = voteName;
        query.limitAt = limitAt;
        query.ids = ids;
        new RoomCall.StartVoteCall(query) {
            @Override
            public void onResponse(RoomMessages3.EmptyMessageFive response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.log(TAG, "startVote onResponse");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.log(TAG, "startVote onError");
                // Only error code 34041 produces user feedback: a DefaultedText event, the same
                // type CommonInit.toast shows as a toast; other failures are only logged.
                if (error.getErrorCode() == 34041) {
                    VoteService.this.postEvent(new TextDefaults.DefaultedText("请投票结束后再发起"));
                }
            }
        }.execute();
    }

    @Override
    public void vote(long targetId) {
        Logger.logFormat(TAG, "vote targetId:%d", targetId);
        RoomMessages3.TargetRequest request = new RoomMessages3.TargetRequest();
        request.targetId = targetId;

        new RoomCall.VoteCall(request) {
            @Override
            public void onResponse(RoomMessages3.EmptyMessageThree response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.log(TAG, "vote onResponse");
                // Listeners learn the outcome only through VoteResultEvent: true on a response,
                // false on any error, with no detail of why.
                VoteService.this.postEvent(new VoteEvents.VoteResultEvent(true));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.log(TAG, "vote onError");
                VoteService.this.postEvent(new VoteEvents.VoteResultEvent(false));
            }
        }.execute();
    }

    @Override
    public void publishVote() {
        // Publishing posts no event either way; both outcomes only reach the log.
        Logger.log(TAG, "publishVote");
        new RoomCall.PublishVoteCall(new RoomMessages3.EmptyMessageTwo()) {
            @Override
            public void onResponse(RoomMessages3.EmptyMessageOne response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.log(TAG, "publishVote onResponse");
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.log(TAG, "publishVote onError");
            }
        }.execute();
    }

    @Override
    public void getVoteInfo() {
        Logger.log(TAG, "getVoteInfo");
        new RoomCall.GetVoteInfoCall(new RoomMessages3.EmptyMessageFour()) {

            @Override
            public void onResponse(RoomMessages3.VoteWrapper response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.log(TAG, "getVoteInfo onResponse");
                // Only a successful response posts VoteInfoEvent; onError posts nothing, so a
                // listener waiting for it gets no reply on failure.
                VoteService.this.postEvent(new VoteEvents.VoteInfoEvent(response.vote));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.log(TAG, "getVoteInfo onError");
            }
        }.execute();
    }

    @Override
    public void getRoomVoteRecord(long roomId, int page, int pageSize) {
        Logger.log(TAG, "getRoomVoteRecord");
        // roomId, page and pageSize are copied into the request unchanged; their meaning, such as
        // whether pages start at 0 or 1, rests with the server.
        RoomMessages3.RoomPageRequest request = new RoomMessages3.RoomPageRequest();
        request.roomId = roomId;
        request.page = page;
        request.pageSize = pageSize;

        new RoomCall.RoomVoteLogCall(request) {
            @Override
            public void onResponse(RoomMessages3.VoteLogList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.log(TAG, "getRoomVoteRecord onResponse");
                VoteService.this.postEvent(new VoteEvents.RoomVoteRecordEvent(response.voteLogs, true));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.log(TAG, "getRoomVoteRecord onError");
                // On failure an empty array with success false is posted, so listeners can iterate
                // the records without a null check and use the flag to tell a failure from an
                // empty page.
                VoteService.this.postEvent(new VoteEvents.RoomVoteRecordEvent(new RoomMessages.VoteRecord[0], false));
            }
        }.execute();
    }

    @Override
    public void getUserVoteRecord(int page, int pageSize) {
        Logger.log(TAG, "getUserVoteRecord");
        RoomMessages3.PageRequest3 request = new RoomMessages3.PageRequest3();
        request.page = page;
        request.pageSize = pageSize;

        new RoomCall.UserVoteLogCall(request) {
            @Override
            public void onResponse(RoomMessages3.VoteLogList2 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.log(TAG, "getUserVoteRecord onResponse");
                VoteService.this.postEvent(new VoteEvents.UserVoteRecordEvent(response.voteLogs, true));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.log(TAG, "getUserVoteRecord onError");
                // Mirrors the room record path: a failure posts an empty UserVoteLog array with
                // success false.
                VoteService.this.postEvent(new VoteEvents.UserVoteRecordEvent(new RoomProto.UserVoteLog[0], false));
            }
        }.execute();
    }
}
