/*
 * Connects server push commands to the app's event bus and session. registerPushHandlers() hands
 * one AppPushListener to PushDispatcher for eleven command ids, each paired with the message class
 * to decode it into, and one TypedPushDispatcher for a further proto id. AppPushListener switches
 * on the command id, checks or casts the message, and turns it into a CoreEvents post, an
 * AppSessionImpl config change or an outgoing private message. TypedPushDispatcher posts each
 * decoded message as it arrives, with no wrapping.
 */
package com.telbenia.telbenia.service.app.control;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppSessionImpl;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.TextMessage;
import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.model.UserToken;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.ProtoListener;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.tencent.imsdk.TIMMessage;

import app.room.ImageProtos;
import app.room.ProtoMessages;
import app.room.RocketMessages;

import java.util.Map;

public class PushRegistrar {
    /**
     * Session that on/off pushes update through setConfig.
     */
    private AppSessionImpl app;

    public PushRegistrar(AppSessionImpl app2) {
        this.app = app2;
    }

    public void registerPushHandlers() {
        AppPushListener protoListener = new AppPushListener();
        TypedPushDispatcher pushListener = new TypedPushDispatcher();
        // Each registration ties a command id to the class used to decode its payload; the case
        // labels in onPush must use the same ids.
        PushDispatcher.getInstance().registerPushListener(protoListener, 500011, ImageProtos.OnOffInfo.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 101004, ProtoMessages.DeviceContent.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 101013, ProtoMessages.TypeInfo.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 101011, ProtoMessages.DurationInfo.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 101015, ProtoMessages.ResultInfo.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 101021, ProtoMessages.NoticeMessage.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 101023, ProtoMessages.DialogContent.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 101024, ProtoMessages.TargetedMessage.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 101027, ProtoMessages.DialogInfo.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 500015, ImageProtos.ImageInfo.class);
        PushDispatcher.getInstance().registerPushListener(protoListener, 500016, ImageProtos.ForwardedPush.class);
        // This id goes through registerProtoListener and so reaches TypedPushDispatcher instead of
        // onPush.
        PushDispatcher.getInstance().registerProtoListener(pushListener, 910001, RocketMessages.RocketConfigResponse.class);
    }

    private class TypedPushDispatcher implements ProtoListener {

        @Override // com.dalvenix.core.connect.ProtoListener
        public void onProtoResponse(int uri, Class requestCls, MessageNano response, Map<String, String> map) {
            // Casting through requestCls makes the posted object the concrete message type for
            // subscribers; a response of another class would throw ClassCastException.
            CoreEvents.post(requestCls.cast(response));
        }
    }

    private class AppPushListener implements PushListener {

        @Override // com.dalvenix.core.connect.PushListener
        public void onPush(int uri, MessageNano push, Map<String, String> map) {
            Logger.info("AppPush", "onPush cmd id=%d", Integer.valueOf(uri));
            // Each case returns at once, and an id without a case only produces the log line
            // above.
            switch (uri) {
                case 101004:
                    handleAlertPush(push);
                    return;
                default:
                    return;
                case 101013:
                    handleBroadcastPush(push);
                    return;
                case 101015:
                    handleToastPush(push);
                    return;
                case 101021:
                    // Cast without an instanceof check, relying on the class registered for this
                    // id.
                    ProtoMessages.NoticeMessage notice = (ProtoMessages.NoticeMessage) push;
                    // The notice's text and button style become a UserToken whose state is the
                    // notice type.
                    UserToken userToken = new UserToken(notice.msg, notice.buttonStyle);
                    userToken.setState(notice.noticeType);
                    CoreEvents.post(userToken);
                    return;
                case 101023:
                    handleDialogPop(push);
                    return;
                case 101024:
                    sendPrivateMessage(push);
                    return;
                case 101027:
                    handleCommonNotice(push);
                    return;
                case 500011:
                    handleOnOffInfo(push);
                    return;
                case 500015:
                    // Also a direct cast; the ImageInfo is wrapped in a SettingHolder.
                    CoreEvents.post(new AppDataHolder.SettingHolder((ImageProtos.ImageInfo) push));
                    return;
                case 500016:
                    // Forwarded pushes are posted unwrapped, so subscribers receive the
                    // ForwardedPush message itself.
                    CoreEvents.post(push);
                    return;
            }
        }

        /**
         * Sends the pushed text to toId as a TextMessage through the IM friend manager; the
         * outcome is only logged, with no retry here.
         */
        public void sendPrivateMessage(MessageNano push) {
            if (push instanceof ProtoMessages.TargetedMessage) {
                ProtoMessages.TargetedMessage priContent = (ProtoMessages.TargetedMessage) push;
                ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().sendMessage(priContent.toId, new TextMessage(priContent.msg).getMessage(), new MessageCallback() {

                    @Override // com.telbenia.telbenia.service.im.callback.MessageCallback
                    public void onError(int code, String desc) {
                        Logger.error("RoomService_settingLog", "sendPrivateMessage error :  code = %d , message = %s", Integer.valueOf(code), desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage data) {
                        Logger.debug("RoomService_settingLog", "sendPrivateMessage-success");
                    }
                });
            }
        }

        private void handleOnOffInfo(MessageNano push) {
            if (push != null && (push instanceof ImageProtos.OnOffInfo)) {
                ImageProtos.OnOffInfo onOffInfo = (ImageProtos.OnOffInfo) push;
                // A push without the onOff body is ignored entirely.
                if (onOffInfo.onOff != null) {
                    Logger.info("AppPush", "onOffInfo =%s", onOffInfo.toString());
                    int type = onOffInfo.onOff.type;
                    int status = onOffInfo.onOff.status;
                    // The switch is stored before the event goes out, and status 1 maps to true
                    // while any other value, 0 or 2 alike, maps to false.
                    PushRegistrar.this.app.setConfig(type, status);
                    CoreEvents.post(new AppDataHolder.CountHolder(type, status == 1));
                }
            }
        }

        private void handleAlertPush(MessageNano push) {
            if (push != null && (push instanceof ProtoMessages.DeviceContent)) {
                CoreEvents.post(new AppDataHolder.ProfileHolder((ProtoMessages.DeviceContent) push));
            }
        }

        private void handleBroadcastPush(MessageNano push) {
            if (push != null && (push instanceof ProtoMessages.TypeInfo)) {
                CoreEvents.post(new AppDataHolder.InfoHolder((ProtoMessages.TypeInfo) push));
            }
        }

        private void handleToastPush(MessageNano push) {
            if (push != null && (push instanceof ProtoMessages.ResultInfo)) {
                ProtoMessages.ResultInfo resultInfo = (ProtoMessages.ResultInfo) push;
                // Only type 0 results become a DefaultedText event; other types are dropped.
                if (resultInfo.type == 0) {
                    CoreEvents.post(new TextDefaults.DefaultedText(false, resultInfo.msg));
                }
            }
        }

        private void handleDialogPop(MessageNano push) {
            if (push instanceof ProtoMessages.DialogContent) {
                ProtoMessages.DialogContent content = (ProtoMessages.DialogContent) push;
                Logger.debug("AppPush", "handlerDialogPop DialogStyle:" + ((ProtoMessages.DialogContent) push).dialogStyle);
                // The whole DialogContent is wrapped in a ConfigHolder, and it is the only event
                // in this listener sent with postSticky.
                CoreEvents.postSticky(new AppDataHolder.ConfigHolder(content));
            }
        }

        private void handleCommonNotice(MessageNano push) {
            if (push instanceof ProtoMessages.DialogInfo) {
                ProtoMessages.DialogInfo content = (ProtoMessages.DialogInfo) push;
                Logger.debug("AppPush", "handlerCommonNotice type:" + ((ProtoMessages.DialogInfo) push).type);
                // Only type 1 notices are forwarded as a ResultHolder; other types are logged and
                // dropped.
                if (content.type == 1) {
                    CoreEvents.post(new AppDataHolder.ResultHolder(content));
                }
            }
        }
    }
}
