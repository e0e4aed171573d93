/*
 * Turns game-room push messages into event-bus events. start registers one shared listener for six
 * proto ids, each bound to a message class. When a push arrives, the listener checks the decoded
 * message's runtime type, logs it and posts the matching game event. Change-game-id pushes and
 * failed start results both post a result-dialog event with no payload. A failed start posts
 * nothing when no room info is held or the room's game state is 4.
 */
package com.talrelin.miya.game.service;

import com.telbenia.telbenia.service.game.GameEvents;
import com.telbenia.telbenia.service.game.GameManager;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.ProtoListener;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.GameRoomProto;

import java.util.Map;

public final class GameBroadcastHandler {
    public final void start() {
        registerListeners();
    }

    private final void registerListeners() {
        // One listener instance serves every registration, so dispatch depends on the message's
        // class, not on the proto id it arrived under.
        BroadcastListener broadcastListener = new BroadcastListener();
        PushDispatcher.getInstance().registerProtoListener(broadcastListener, 110001, GameRoomProto.GameSettlement.class);
        PushDispatcher.getInstance().registerProtoListener(broadcastListener, 110002, GameRoomProto.RoomStateInfo.class);
        PushDispatcher.getInstance().registerProtoListener(broadcastListener, 110003, GameRoomProto.RoomChairList.class);
        PushDispatcher.getInstance().registerProtoListener(broadcastListener, 110004, GameRoomProto.GameRoomInfoHolder.class);
        PushDispatcher.getInstance().registerProtoListener(broadcastListener, 110006, GameRoomProto.GameIdMessage.class);
        PushDispatcher.getInstance().registerProtoListener(broadcastListener, 110005, GameRoomProto.StartResult.class);
    }

    public final class BroadcastListener implements ProtoListener {
        @Override
        public void onProtoResponse(int protoId, Class classType, MessageNano messageNano, Map<String, String> headers) {
            // protoId and headers are not used here, and a message whose class matches no branch
            // is dropped without a log line.
            if (messageNano instanceof GameRoomProto.GameSettlement) {
                Logger.log("broadcast received: GameExt.BroadcastGameResult");
                CoreEvents.post(new GameEvents.OnGameResult((GameRoomProto.GameSettlement) messageNano));
            } else if (messageNano instanceof GameRoomProto.RoomStateInfo) {
                Logger.log("broadcast received: GameExt.BroadGameMatch");
                CoreEvents.post(new GameEvents.OnGameMatchResult((GameRoomProto.RoomStateInfo) messageNano));
            } else if (messageNano instanceof GameRoomProto.RoomChairList) {
                Logger.log("broadcast received: GameExt.BroadcastGameChair");
                CoreEvents.post(new GameEvents.OnGameChairChanged((GameRoomProto.RoomChairList) messageNano));
            } else if (messageNano instanceof GameRoomProto.GameRoomInfoHolder) {
                Logger.log("broadcast received: GameExt.BroadcastGameRoomInfo");
                CoreEvents.post(new GameEvents.OnBroadcastGameRoomInfoChanged((GameRoomProto.GameRoomInfoHolder) messageNano));
            } else if (messageNano instanceof GameRoomProto.GameIdMessage) {
                Logger.log("broadcast received: GameExt.BroadGameChangeGameId");
                // The id-change message itself is not forwarded; the dialog event is posted with
                // null.
                CoreEvents.post(new GameEvents.OnGameResultDialog(null));
            } else if (messageNano instanceof GameRoomProto.StartResult) {
                // The game state comes from the room info the GameManager session last stored, not
                // from this message, so an unset room info means nothing is logged or posted.
                GameRoomProto.GameRoomInfo roomInfo = ServiceHelper.getService(GameManager.class).getGameSession().getRoomInfo();
                if (roomInfo != null) {
                    int gameState = roomInfo.gameState;
                    Logger.log("broadcast received: GameExt.BroadGameStartResult --> message.isStartSucceed:" + ((GameRoomProto.StartResult) messageNano).isStartSucceed + ",gameStatus:" + gameState);
                    // Example: isStartSucceed false with gameState 3 posts the dialog event, while
                    // gameState 4 or a successful start posts nothing.
                    if (!((GameRoomProto.StartResult) messageNano).isStartSucceed && gameState != 4)
                        CoreEvents.post(new GameEvents.OnGameResultDialog(null));
                }
            }
        }
    }
}
