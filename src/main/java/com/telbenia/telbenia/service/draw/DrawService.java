/*
 * Links the room lucky draw to the rest of the app. After login it subscribes to six push ids and
 * turns each matching push into a RoomBeans payload posted on CoreEvents. Its request methods send
 * draw commands to the room server. onPush routes each id to one handler, which checks the message
 * class before posting and drops a message of any other class. Two handlers filter on the
 * logged-in user, by the exclude list and by the owner id. A failed request shows the server's
 * message as text on CoreEvents, while success of most requests is only logged.
 */
package com.telbenia.telbenia.service.draw;

import com.google.protobuf.nano.MessageNano;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ServiceHelper;

import java.util.Map;

public class DrawService extends BaseService implements LuckyDrawApi, PushListener {
    /**
     * Log tag shared by every message this service writes.
     */
    private static final String TAG = "RoomService_room_draw";

    @Override
    public void onLogin() {
        super.onLogin();

        Logger.info(TAG, "DrawService onLogin()");

        // Subscribing in onLogin means no draw push reaches onPush before login. Each id is paired
        // here with the same message class that its handler below checks for, so the two must
        // change together.
        PushDispatcher.getInstance().registerPushListener(this, 100157, RoomMessages3.ExcludePlayersMessage.class);
        PushDispatcher.getInstance().registerPushListener(this, 100158, RoomMessages3.DrawResultMessage.class);
        PushDispatcher.getInstance().registerPushListener(this, 100159, RoomMessages3.ParticipantCountMessage.class);
        PushDispatcher.getInstance().registerPushListener(this, 100160, RoomMessages3.RoomOwnerMessage.class);
        PushDispatcher.getInstance().registerPushListener(this, 100161, RoomMessages3.GameEndMessage.class);
        PushDispatcher.getInstance().registerPushListener(this, 100162, RoomMessages3.WinnersMessage.class);
    }

    @Override
    public void onPush(int id, MessageNano nano, Map<String, String> map) {
        Logger.info(TAG, "onPush id = " + id);
        // Handler names do not follow the message types: 100161 (GameEndMessage) goes to
        // handleDrawWinners and 100162 (WinnersMessage) goes to handleDrawStage. Any id not listed
        // falls to default and is ignored.
        switch (id) {
            case 100157:
                handleDrawStart(nano);
                break;
            case 100158:
                handleDrawResult(nano);
                break;
            case 100159:
                // 100159 carries the sign-up count the owner's confirm dialog shows.
                if (nano instanceof RoomMessages3.ParticipantCountMessage) {
                    CoreEvents.post(new RoomBeans.NoticePayload((RoomMessages3.ParticipantCountMessage) nano));
                }
                break;
            case 100160:
                handleDrawCanceled(nano);
                break;
            case 100161:
                handleDrawWinners(nano);
                break;
            case 100162:
                handleDrawStage(nano);
                break;
            default:
                break;
        }
    }

    /**
     * Posts GameStartPayload to every user who is not in the exclude list. Example:
     * excludePlayerId [5, 9] with current user 9 stops the scan at index 1 and posts nothing,
     * while user 7 or an empty list gets the event.
     */
    private void handleDrawStart(MessageNano nano) {

        if (nano instanceof RoomMessages3.ExcludePlayersMessage) {
            RoomMessages3.ExcludePlayersMessage msg = (RoomMessages3.ExcludePlayersMessage) nano;
            boolean isExclude = false;
            // The id is read when the push arrives, so the check uses whoever is logged in at that
            // moment.
            long currentUserId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();

            for(int i = 0; i < msg.excludePlayerId.length; i++) {
                if (currentUserId == msg.excludePlayerId[i]) {
                    isExclude = true;
                    break;
                }
            }

            if (!isExclude) {
                CoreEvents.post(new RoomBeans.GameStartPayload());
            }
        }
    }

    /**
     * Wraps the result message unchanged in a DrawResultPayload.
     */
    private void handleDrawResult(MessageNano nano) {
        if (nano instanceof RoomMessages3.DrawResultMessage) {
            RoomMessages3.DrawResultMessage msg = (RoomMessages3.DrawResultMessage) nano;
            CoreEvents.post(new RoomBeans.DrawResultPayload(msg));
        }
    }

    /**
     * A WinnersMessage becomes a ResultPayload.
     */
    private void handleDrawStage(MessageNano nano) {
        if (nano instanceof RoomMessages3.WinnersMessage) {
            RoomMessages3.WinnersMessage msg = (RoomMessages3.WinnersMessage) nano;
            CoreEvents.post(new RoomBeans.ResultPayload(msg));
        }
    }

    /**
     * A GameEndMessage becomes a DetailPayload.
     */
    private void handleDrawWinners(MessageNano nano) {
        if (nano instanceof RoomMessages3.GameEndMessage) {
            RoomMessages3.GameEndMessage msg = (RoomMessages3.GameEndMessage) nano;
            CoreEvents.post(new RoomBeans.DetailPayload(msg));
        }
    }

    /**
     * Posts GameClosePayload to everyone but the owner named in the message. Example: ownerId 42
     * with current user 42 posts nothing, and with user 43 it posts.
     */
    private void handleDrawCanceled(MessageNano nano) {
        if (nano instanceof RoomMessages3.RoomOwnerMessage) {
            RoomMessages3.RoomOwnerMessage msg = (RoomMessages3.RoomOwnerMessage) nano;
            long currentUserId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();

            if (msg.ownerId != currentUserId) {
                CoreEvents.post(new RoomBeans.GameClosePayload());
            }
        }
    }

    @Override
    public void luckyDrawSignUp() {
        RoomMessages3.EmptyUpdate req = new RoomMessages3.EmptyUpdate();
        new RoomCall.LuckyDrawSignUpCall(req) {
            @Override
            public void onResponse(RoomMessages3.EmptySignal response, boolean fromCache) {
                Logger.info(TAG, " LuckyDrawSignUpReq-success ");
                CoreEvents.post(new TextDefaults.DefaultedText("报名成功"));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> form) {
                // The exception's message is posted as it stands, so the user sees whatever text
                // the server or transport put in it.
                CoreEvents.post(new TextDefaults.DefaultedText(e.getMessage()));
                Logger.error(TAG, " LuckyDrawSignUpReq-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
            }
        }.execute();
    }

    @Override
    public void luckyDrawCancel() {
        RoomMessages3.EmptyEvent req = new RoomMessages3.EmptyEvent();
        new RoomCall.LuckyDrawCancelCall(req) {
            @Override
            public void onResponse(RoomMessages3.EmptyAck4 response, boolean fromCache) {
                Logger.info(TAG, " LuckyDrawCancel-success ");
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> form) {
                CoreEvents.post(new TextDefaults.DefaultedText(e.getMessage()));
                Logger.error(TAG, " LuckyDrawCancel-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
            }
        }.execute();
    }

    @Override
    public void luckyDrawEnd(int option) {
        RoomMessages3.OptionMessage req = new RoomMessages3.OptionMessage();
        // The caller's option is sent unchanged in the request.
        req.option = option;
        new RoomCall.LuckyDrawEndCall(req) {
            @Override
            public void onResponse(RoomMessages3.EmptyQuery2 response, boolean fromCache) {
                Logger.info(TAG, " LuckyDrawEnd-success ");
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> form) {
                CoreEvents.post(new TextDefaults.DefaultedText(e.getMessage()));
                Logger.error(TAG, " LuckyDrawEnd-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
            }
        }.execute();
    }

    @Override
    public void luckyDrawMakeResult() {
        RoomMessages3.EmptyRequest10 req = new RoomMessages3.EmptyRequest10();
        new RoomCall.LuckyDrawMakeResultCall(req) {
            @Override
            public void onResponse(RoomMessages3.EmptyResponse6 response, boolean fromCache) {
                Logger.info(TAG, " LuckyDrawMakeResult-success ");
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> form) {
                CoreEvents.post(new TextDefaults.DefaultedText(e.getMessage()));
                Logger.error(TAG, " LuckyDrawMakeResult-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
            }
        }.execute();
    }

    @Override
    public void luckyDrawStart(int win, RoomMessages3.TypeValue[] prizes) {
        RoomMessages3.TypedOptions typedOptions = new RoomMessages3.TypedOptions();
        // win becomes the request's type, and the prizes array is assigned by reference rather
        // than copied, so changing it before the request is serialised changes what is sent.
        typedOptions.type = win;
        typedOptions.options = prizes;
        new RoomCall.LuckyDrawStartCall(typedOptions) {
            @Override
            public void onResponse(RoomMessages3.EmptyNotice6 response, boolean fromCache) {
                Logger.info(TAG, " LuckyDrawStartRes-success ");
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> form) {
                CoreEvents.post(new TextDefaults.DefaultedText(e.getMessage()));
                Logger.error(TAG, " LuckyDrawStartRes-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
            }
        }.execute();
    }

    /**
     * This method is not declared in LuckyDrawApi, so it can only be called through the
     * DrawService type. It is the only request whose response is forwarded as an event
     * (ContentPayload). Its failure is only logged and never shown to the user.
     */
    public void luckyDrawStage() {
        RoomMessages3.EmptyNotice5 notice = new RoomMessages3.EmptyNotice5();
        new RoomCall.LuckyDrawStageCall(notice) {
            @Override
            public void onResponse(RoomMessages3.AuthStatusMessage response, boolean fromCache) {
                Logger.info(TAG, " LuckyDrawStage-success ");
                CoreEvents.post(new RoomBeans.ContentPayload(response));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> form) {
                Logger.error(TAG, " LuckyDrawStage-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
            }
        }.execute();
    }

    @Override
    public void getDrawCount() {

    }
}
